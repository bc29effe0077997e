/*
 * Shows the details of one complaint task and lets the user approve or reject it. onCreate calls
 * initView, which reads the task step and remarks from the Intent, binds the views and wires the
 * buttons. huoquxiangqing then starts an async detail fetch, and gexiapaixiangqingHandler writes
 * its result into those views. Approving sends workstep "0", or "4" plus the target group when the
 * task is at step "8". Rejecting sends workstep "3", and the reject button requires a remark
 * first. Both actions report to a handler that, on a "true" result, broadcasts "ZDSX" and closes
 * the screen.
 */
package com.renvora.tousuchuli;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.data2.Const;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.marketjgl.ItemTousuxiangqing;
import com.renvora.marketjgl.shangji_xiapai_tousu_xiangqing;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Iterator;

public class SJTS_selfdescribe extends AbstractCwdtActivity {
    public TextView dengjishijian ;
    public TextView tousuren ;
    public TextView tousurendianhua ;
    public TextView beitousuren ;
    public TextView tousulaiyuan ;
    public TextView chuliqixian ;
    public TextView fenliuxinxi ;
    public TextView jubaoneirong ;
    public TextView beizhushuoming ;
    public TextView tousuchulirenyuan ;
    public TextView yanqiliyou ;
    public TextView huituiyuanyin ;
    public TextView huifuyuanyin ;
    public TextView title ;
    public EditText xiapaishuoming ;
    public ImageView tianjiarenyuan ;
    public Button xiapaianniu ;
    public TextView xiapaibeizushuoming ;
    public LinearLayout yincangta;
    public RelativeLayout beizhushuoming1;
    public Iterator ite;
    public LinearLayout jieshouren ;
    public RelativeLayout  rl_yanqi;
    private String jieshourenname = "";
    private String jieshourenid = "";
    private String retremark;
    private String retremark1;
    private String renyuanname;
    private String renyuanid;
    private String renwuid;
    private RelativeLayout shifouhuifu;
    private String app_workstep;
    private String app_worktargetgroup;
    public RelativeLayout rl_huitui;
    public RelativeLayout rl_huifu;
    public Button bt_butongyi;
    public Button bt_tongyi;
    private String ZDSX11="ZDSX11";
    private TextView shangjitongyibeizhu;
    private ArrayList<String> touser_ids_list = new ArrayList<String>();
    private ArrayList<String> touser_names_list = new ArrayList<String>();
    private TextView shifouhuifu2;
    /**
     * Starts as an empty item and is replaced by the fetched item once the detail handler
     * succeeds.
     */
    public  ItemTousuxiangqing nnDateBack=new ItemTousuxiangqing();
    /**
     * Result handler shared by both approve paths, tongyi and tongyi2. arg1 of 0 with obj equal to
     * the string "true" counts as success. Any other arg1 is ignored silently, with no toast.
     */
    private Handler getongyiHandler = new Handler(){
        public void handleMessage(Message msg) {
            if  (msg.arg1 == 0){
                if ("true".equals(msg.obj)){
                    // Notifies any receiver registered for the "ZDSX" action before this screen
                    // closes.
                    Tools.SendBroadCast(SJTS_selfdescribe.this, "ZDSX");
                finish();
                }
                else {
                    Tools.ShowToast(SJTS_selfdescribe.this, "任务完成失败！");
                }
            }
        } };
    /**
     * Same contract as getongyiHandler, but used by butongyi and with its own failure toast.
     */
    private Handler gebutongyiHandler = new Handler(){
        public void handleMessage(Message msg) {
            if  (msg.arg1 == 0){
                // Any result other than "true" shows the reject-failure toast.
                if ("true".equals(msg.obj)){
                    Tools.SendBroadCast(SJTS_selfdescribe.this, "ZDSX");
                finish();
                }
                else {
                    Tools.ShowToast(SJTS_selfdescribe.this, "任务驳回失败！");
                }
            }
        } };
    /**
     * arg1 of 0 means obj holds the fetched ItemTousuxiangqing. Its fields are copied into views
     * that initView binds, so this relies on initView having already run.
     */
    private Handler gexiapaixiangqingHandler = new Handler(){
        public void handleMessage(Message msg) {
            if  (msg.arg1 == 0){
                nnDateBack=(ItemTousuxiangqing)msg.obj;
                dengjishijian.setText(nnDateBack.reg_time);
                tousuren.setText(nnDateBack.from_man);
                tousurendianhua.setText(nnDateBack.from_phone);
                beitousuren.setText(nnDateBack.to_man);
                tousulaiyuan.setText(nnDateBack.soname);
                // At step "7" this replaces the retremark1 text that initView put in the same view
                // with the fetched huifu_shuoming.
                huifuyuanyin.setText(nnDateBack.huifu_shuoming);
                chuliqixian.setText(nnDateBack.deadline);
                fenliuxinxi.setText(nnDateBack.wholeflowname);
                jubaoneirong.setText(nnDateBack.contents);
                beizhushuoming.setText(nnDateBack.zbyj);
                tousuchulirenyuan.setText(nnDateBack.dealname);
                // The shifouhuifu row stays as laid out unless is_huifu is non-empty. equals is
                // called on is_huifu, so the fetched item must carry a non-null value.
                if (!nnDateBack.is_huifu.equals("")){
                    shifouhuifu.setVisibility(View.VISIBLE);
                    shifouhuifu2.setText(nnDateBack.is_huifu);
                }
            }
            else {
                Tools.ShowToast(SJTS_selfdescribe.this, "获取失败！");
            }
        } };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though the layout holds a
        // remark field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Android only accepts window features requested before setContentView adds content, so
        // this call must stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.threeselfdescribe);
        PrepareComponents();
        SetAppTitle("投诉详情");
        // initView must run before the fetch result is handled, because the handler writes into
        // views and fields it sets. Handler messages on the main thread are processed only after
        // onCreate returns.
        initView();
        renwuid = getIntent().getStringExtra("renwuid");
        huoquxiangqing();

    }
    /**
     * Sends the "renwuid" extra as app_id; the fetched item arrives in gexiapaixiangqingHandler.
     */
    private void huoquxiangqing() {
        renwuid = getIntent().getStringExtra("renwuid");
        shangji_xiapai_tousu_xiangqing tousutongyi=new shangji_xiapai_tousu_xiangqing();
        tousutongyi.app_id=renwuid;
        tousutongyi.dataHandler=gexiapaixiangqingHandler;
        tousutongyi.RunDataAsync();

    }
    /**
     * The Intent must carry "app_workstep", since every branch calls equals on it. Steps "6", "7"
     * and "8" reveal rl_huitui, rl_huifu or rl_yanqi respectively and put retremark1 in that row's
     * text view. Steps "3" and "4" hide yincangta and beizhushuoming1. Any other step leaves the
     * layout unchanged.
     */
    private void initView() {
        retremark=getIntent().getStringExtra("retremark");
        retremark1=getIntent().getStringExtra("retremark1");
        app_worktargetgroup=getIntent().getStringExtra("app_worktargetgroup");
        app_workstep=getIntent().getStringExtra("app_workstep");
        if (app_workstep.equals("6")){
             rl_huitui=(RelativeLayout) findViewById(R.id.rl_huitui);
            rl_huitui.setVisibility(View.VISIBLE);
          huituiyuanyin=(TextView) findViewById(R.id.huituiyuanyin);
            huituiyuanyin.setText(retremark1);
        }else if (app_workstep.equals("7")){
             rl_huifu=(RelativeLayout) findViewById(R.id.rl_huifu);
            rl_huifu.setVisibility(View.VISIBLE);
         huifuyuanyin=(TextView) findViewById(R.id.huifuyuanyin);
            huifuyuanyin.setText(retremark1);
        }else if (app_workstep.equals("8")){
            rl_yanqi=(RelativeLayout) findViewById(R.id.rl_yanqi);
            rl_yanqi.setVisibility(View.VISIBLE);
         yanqiliyou=(TextView) findViewById(R.id.yanqiliyou);
            yanqiliyou.setText(retremark1);
        }else if(app_workstep.equals("3")) {
            yincangta=(LinearLayout)findViewById(R.id.yincangta);
            beizhushuoming1=(RelativeLayout)findViewById(R.id.beizhushuoming1);
            yincangta.setVisibility(View.GONE);
            beizhushuoming1.setVisibility(View.GONE);
        }
        else if(app_workstep.equals("4")) {
            yincangta=(LinearLayout)findViewById(R.id.yincangta);
            beizhushuoming1=(RelativeLayout)findViewById(R.id.beizhushuoming1);
            yincangta.setVisibility(View.GONE);
            beizhushuoming1.setVisibility(View.GONE);
        }
        shifouhuifu = (RelativeLayout) findViewById(R.id.shifouhuifu);
        // Looked up again after the branches so that huifuyuanyin is bound at every step, not only
        // step "7". The detail handler writes into it unconditionally.
        huifuyuanyin=(TextView)findViewById(R.id.huifuyuanyin);
        shifouhuifu2 = (TextView) findViewById(R.id.shifouhuifu2);
        dengjishijian = (TextView) findViewById(R.id.dengjishijian);
        xiapaibeizushuoming = (TextView) findViewById(R.id.xiapaibeizushuoming);
        // Shows the "retremark" extra as it arrived from the Intent.
        xiapaibeizushuoming.setText(retremark);
        // This field's text is sent as app_retremark by all three action methods.
        shangjitongyibeizhu = (EditText) findViewById(R.id.shangjitongyibeizhu);
        title = (TextView) findViewById(R.id.title);
        tousulaiyuan = (TextView) findViewById(R.id.tousulaiyuan);
        chuliqixian = (TextView) findViewById(R.id.chuliqixian);
        fenliuxinxi = (TextView) findViewById(R.id.fenliuxinxi);
        jubaoneirong = (TextView) findViewById(R.id.jubaoneirong);
        beizhushuoming = (TextView) findViewById(R.id.beizhushuoming);
        tousuchulirenyuan = (TextView) findViewById(R.id.tousuchulirenyuan);
        jieshouren = (LinearLayout) findViewById(R.id.jieshouren);
        tousuren = (TextView) findViewById(R.id.tousuren);
        tousurendianhua = (TextView) findViewById(R.id.tousurendianhua);
        // setFlags replaces every paint flag with the underline flag alone.
        tousurendianhua.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tousurendianhua.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_CALL places the call directly instead of opening the dialer, which
                // Android allows only when the app holds the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + tousurendianhua.getText().toString()));
                startActivity(intent);
            }
        });
        beitousuren = (TextView) findViewById(R.id.beitousuren);
        bt_tongyi = (Button) findViewById(R.id.bt_tongyi);
        bt_butongyi = (Button) findViewById(R.id.bt_butongyi);
        bt_butongyi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The remark is compared with "" exactly, so a remark of only spaces passes the
                // check and is sent.
                if (shangjitongyibeizhu.getText().toString().equals("")){
                    Tools.ShowToast(SJTS_selfdescribe.this, "请填写备注信息！");
                }else {
                    butongyi();
                }

            }
        });
        bt_tongyi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Step 8 (extension request) needs a remark before it can be approved
              if (app_workstep.equals("8")&&!shangjitongyibeizhu.getText().toString().equals("")){
                  tongyi2();
            }else if (app_workstep.equals("8")&&shangjitongyibeizhu.getText().toString().equals("")){
                Tools.ShowToast(SJTS_selfdescribe.this, "请填写备注信息！");
            }
                // This check is separate from the chain above. Every step other than "8" approves
                // through tongyi without checking the remark, so an empty remark is sent as is.
                if (!app_workstep.equals("8")){
                    tongyi();
                }

            }
        });

    }

    /**
     * Rejects the task by sending workstep "3" with the current user from Const.strUserID and the
     * typed remark. The result goes to gebutongyiHandler.
     */
    public void butongyi(){
        shangji_butongyi_tousu tousubutongyi=new shangji_butongyi_tousu();
        tousubutongyi.Appid=renwuid;
        tousubutongyi.app_userid=Const.strUserID;
        tousubutongyi.app_workstep="3";
        tousubutongyi.app_retremark=shangjitongyibeizhu.getText().toString();
        tousubutongyi.dataHandler=gebutongyiHandler;
        tousubutongyi.RunDataAsync();

    }

    /**
     * Approves with workstep "0". Unlike tongyi2, it leaves app_worktargetgroup unset.
     */
    public void tongyi(){
        shangji_tongyi_tousu tousutongyi=new shangji_tongyi_tousu();
        tousutongyi.Appid=renwuid;
        tousutongyi.app_userid=Const.strUserID;
        tousutongyi.app_workstep="0";
        tousutongyi.app_retremark=shangjitongyibeizhu.getText().toString();
        tousutongyi.dataHandler=getongyiHandler;
        tousutongyi.RunDataAsync();

    }

    /**
     * Called by the approve button at step "8". It sends workstep "4" together with the
     * "app_worktargetgroup" extra, and its result goes to the same getongyiHandler.
     */
    public void tongyi2(){
        shangji_tongyi_tousu tousutongyi=new shangji_tongyi_tousu();
        tousutongyi.Appid=renwuid;
        tousutongyi.app_worktargetgroup=app_worktargetgroup;
        tousutongyi.app_userid=Const.strUserID;
        tousutongyi.app_workstep="4";
        tousutongyi.app_retremark=shangjitongyibeizhu.getText().toString();
        tousutongyi.dataHandler=getongyiHandler;
        tousutongyi.RunDataAsync();

    }
}
