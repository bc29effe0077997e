/*
 * Displays the details of one complaint task without any approve or reject actions. onCreate reads
 * the task id, attachment list and title from the Intent, starts the async detail fetch, binds the
 * views in initView, then adds one clickable row per attachment path. gexiapaixiangqingHandler
 * fills the views from the fetched item. It reveals the shifoumanyi, shifouhuifu and
 * huifushuoming_rl rows only when the item has values for them. Tapping an attachment, the
 * shifoumanyi_tv text or the phone number opens another activity.
 */
package com.renvora.tousuchuli;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.marketjgl.ItemTousuxiangqing;
import com.renvora.marketjgl.shangji_xiapai_tousu_xiangqing;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SJTS_yibanDescribe extends AbstractCwdtActivity {
    public TextView dengjishijian ;
    public LinearLayout tianjiafujian;
    public TextView tousuren ;
    public TextView tousurendianhua ;
    public TextView beitousuren ;
    public TextView tousulaiyuan ;
    public TextView chuliqixian ;
    public TextView fenliuxinxi ;
    public TextView jubaoneirong ;
    public TextView beizhushuoming ;
    public TextView tousuchulirenyuan ;
    public TextView title ;
    public TextView dengjibianhao;
    public EditText xiapaishuoming ;
    public Button xiapaianniu ;
    public TextView xiapaibeizushuoming ;
    public LinearLayout jieshouren ;
    public HashMap<String, String> xuanzhe = new HashMap<String, String>();
    public HashMap<String, String> yixuanren_xuanze = new HashMap<String, String>();
    public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String, ArrayList<String>>();
    private ArrayList<String> touser_ids_list = new ArrayList<String>();
    private ArrayList<String> touser_names_list = new ArrayList<String>();
    private RelativeLayout shifoumanyi;
    private RelativeLayout shifouhuifu;
    private TextView huifushuoming;
    public RelativeLayout  rl_yanqi;
    private String jieshourenname = "";
    private String retremark1 = "";
    private String retremark = "";
    private String jieshourenid = "";
    private String files;
    private RelativeLayout huifushuoming_rl;
    private TextView shifouhuifu2;
    public RelativeLayout rl_huitui;
    public Iterator ite;
    private String renwuid;
    private String renyuanid;
    private String renyuanname;
    private String app_title;
    public  ItemTousuxiangqing nnDateBack=new ItemTousuxiangqing();
    /**
     * arg1 of 0 means obj is the fetched ItemTousuxiangqing. Every other arg1 shows the failure
     * toast. The views it writes are bound in initView.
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
                chuliqixian.setText(nnDateBack.deadline);
                fenliuxinxi.setText(nnDateBack.wholeflowname);
                jubaoneirong.setText(nnDateBack.contents);
                beizhushuoming.setText(nnDateBack.zbyj);
                tousuchulirenyuan.setText(nnDateBack.dealname);
                // Maps is_manyi "1", "0", "2" and "3" to the four labels below and reveals the
                // row. Any other value, including "", leaves shifoumanyi as laid out, and a null
                // value would throw on equals.
                if ( nnDateBack.is_manyi.equals("1")) {
                    shifoumanyi.setVisibility(View.VISIBLE);
                    shifoumanyi_tv.setText("满意");
                }else if( nnDateBack.is_manyi.equals("0")) {
                    shifoumanyi.setVisibility(View.VISIBLE);
                    shifoumanyi_tv.setText("不满意");
                }
                else if( nnDateBack.is_manyi.equals("2")) {
                    shifoumanyi.setVisibility(View.VISIBLE);
                    shifoumanyi_tv.setText("联系不到当事人");

                }
                else if( nnDateBack.is_manyi.equals("3")) {
                    shifoumanyi.setVisibility(View.VISIBLE);
                    shifoumanyi_tv.setText("基本满意");
                }
                // is_huifu and huifu_shuoming must both be non-null, because equals is called on
                // each of them.
                if (!nnDateBack.is_huifu.equals("")){
                    shifouhuifu.setVisibility(View.VISIBLE);
                    shifouhuifu2.setText(nnDateBack.is_huifu);
                }
                if(!nnDateBack.huifu_shuoming.equals("")){
                    huifushuoming_rl.setVisibility(View.VISIBLE);
                    huifushuoming.setText(nnDateBack.huifu_shuoming);
                }
            }
            else {
                Tools.ShowToast(SJTS_yibanDescribe.this, "获取失败！");
            }
        } };
    /**
     * This field is declared after the handler but is only read when a message arrives, by which
     * time initView has assigned it.
     */
    private TextView shifoumanyi_tv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.threeyibandescribe);
        PrepareComponents();
        renwuid = getIntent().getStringExtra("renwuid");
        files=getIntent().getStringExtra("files");
        // Must be read before initView, which writes app_title into dengjibianhao.
        app_title=getIntent().getStringExtra("app_title");
        SetAppTitle("投诉详情");
        // Starting the fetch before initView still works: this handler was created on the main
        // thread, so its messages are handled only after onCreate returns and the views are bound.
        huoquxiangqing();
        initView();
        // Attachments come in as a comma-separated list of paths
        if(files!=null&&!files.equals("")){
            String[] strarray=files.split("[,]");
            // The label uses the array index, so empty entries leave gaps in the numbering. For
            // example, "a,,b" splits into "a", "" and "b", giving rows labelled 附件1 and 附件3.
            // Trailing empty entries are dropped by split.
            for (int i = 0; i < strarray.length; i++) {
                if(!strarray[i].equals("")){
                    addView(i,strarray[i]);
                }
            }
        }
    }
    /**
     * Inflates one attachment row with no parent, hides its delete icon because this screen is
     * read-only, and opens TupianZhanShiActivity with the path under the "path" extra when the
     * name is tapped. i is the array index and gives the 1-based label.
     */
    private void addView(int i, final String path) {
        View convertView = LayoutInflater.from(SJTS_yibanDescribe.this).inflate(R.layout.fujianziyuan, null);
        TextView fenleimingcheng = (TextView) convertView.findViewById(R.id.fenleimingcheng);
        ImageView shanchu=(ImageView)convertView.findViewById(R.id.shanchu);
        shanchu.setVisibility(View.GONE);
        fenleimingcheng.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(SJTS_yibanDescribe.this, TupianZhanShiActivity.class);
                intent.putExtra("path",path);
                startActivity(intent);
            }
        });
        fenleimingcheng.setText("附件" + (i + 1));
        // Rows are appended in split order beneath any already present in tianjiafujian.
        tianjiafujian.addView(convertView);
    }
    private void huoquxiangqing() {
        renwuid = getIntent().getStringExtra("renwuid");
        shangji_xiapai_tousu_xiangqing tousutongyi=new shangji_xiapai_tousu_xiangqing();
        tousutongyi.app_id=renwuid;
        tousutongyi.dataHandler=gexiapaixiangqingHandler;
        tousutongyi.RunDataAsync();

    }
    /**
     * Reads the two remark extras without null checks; retremark is shown as it arrived.
     */
    private void initView() {
        retremark=getIntent().getStringExtra("retremark");
        retremark1=getIntent().getStringExtra("retremark1");
        dengjishijian = (TextView) findViewById(R.id.dengjishijian);
        shifoumanyi = (RelativeLayout) findViewById(R.id.shifoumanyi);
        shifouhuifu = (RelativeLayout) findViewById(R.id.shifouhuifu);
        tianjiafujian = (LinearLayout) findViewById(R.id.tianjiafujian);
        dengjibianhao = (TextView) findViewById(R.id.dengjibianhao);
        dengjibianhao.setText(app_title);
        huifushuoming_rl = (RelativeLayout) findViewById(R.id.huifushuoming_rl);
        shifoumanyi_tv = (TextView) findViewById(R.id.shifoumanyi_tv);
        // Opens ManyixiangqingActivity for the same task, passing "xianshi" as "11".
        shifoumanyi_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(SJTS_yibanDescribe.this,ManyixiangqingActivity.class);
                intent.putExtra("renwuid", renwuid);
                intent.putExtra("xianshi", "11");
                startActivity(intent);
            }
        });
        huifushuoming=(TextView) findViewById(R.id.huifushuoming);
        shifouhuifu2 = (TextView) findViewById(R.id.shifouhuifu2);
        xiapaibeizushuoming = (TextView) findViewById(R.id.xiapaibeizushuoming);
        xiapaibeizushuoming.setText(retremark);
        title = (TextView) findViewById(R.id.title);
        tousulaiyuan = (TextView) findViewById(R.id.tousulaiyuan);
        chuliqixian = (TextView) findViewById(R.id.chuliqixian);
        fenliuxinxi = (TextView) findViewById(R.id.fenliuxinxi);
        jubaoneirong = (TextView) findViewById(R.id.jubaoneirong);
        beizhushuoming = (TextView) findViewById(R.id.beizhushuoming);
        jieshouren = (LinearLayout) findViewById(R.id.jieshouren);
        tousuren = (TextView) findViewById(R.id.tousuren);
        tousurendianhua = (TextView) findViewById(R.id.tousurendianhua);
        tousurendianhua.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tousurendianhua.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tousurendianhua.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Places the call directly with ACTION_CALL, as on the approval screen, which
                // requires the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + tousurendianhua.getText().toString()));
                startActivity(intent);
            }
        });
        beitousuren = (TextView) findViewById(R.id.beitousuren);
        tousuchulirenyuan = (TextView) findViewById(R.id.tousuchulirenyuan);
    }
}
