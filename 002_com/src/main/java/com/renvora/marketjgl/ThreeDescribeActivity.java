/*
 * Shows one complaint case and, for users whose stored area id is "1", lets them dispatch it to a
 * colleague. onCreate starts an asynchronous detail request for the "renwuid" intent extra, and
 * its handler fills the TextViews from an ItemTousuxiangqing. Tapping the add icon opens a contact
 * picker with request code 12. onActivityResult accepts exactly one person other than the current
 * user, records renyuanid and renyuanname, and shows the name as a chip. The dispatch button sends
 * the case with workstep "4" and the typed note; a reply of "true" broadcasts "ZDSX" and closes
 * the screen.
 */
package com.renvora.marketjgl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.Tongxunlu_keshirenyuan_xuanze_activity;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.tousuchuli.shangji_xiapai_tousu;

import java.util.HashMap;
import java.util.Iterator;

public class ThreeDescribeActivity extends AbstractCwdtActivity {

    public TextView dengjishijian;
    public TextView tousuren;
    public TextView tousurendianhua;
    public TextView beitousuren;
    public TextView chuliqixian;
    public TextView tousulaiyuan;
    public TextView fenliuxinxi;
    public TextView jubaoneirong;
    public TextView beizhushuoming;
    public TextView shifouhuifu2;
    public EditText xiapaishuoming;
    public Button xiapaianniu;
    private String keshi_id;
    /**
     * The chip for the person currently chosen, kept so getSelected can remove it before adding a
     * new one.
     */
    private TextView textView;
    public ImageView tianjiarenyuan;
    public LinearLayout jieshouren;
    private String jieshourenname = "";
    private String jieshourenid = "";
    /**
     * Case id from the launching intent, used both for the detail request and for dispatching.
     */
    private String renwuid;
    private RelativeLayout shifouhuifu;
    private RelativeLayout tousuchulirenyuan;
    private RelativeLayout xiapairenyuan;
    private RelativeLayout xiapaianniu1;
    public TextView title ;//描述
    /**
     * Null until a valid pick in onActivityResult; the dispatch button refuses to proceed while it
     * is null.
     */
    private String renyuanname;
    private String renyuanid;
    private ContactsDao contactsDao = null;
    private String pianqu_name="";//判断片区

    public ItemTousuxiangqing nnDateBack = new ItemTousuxiangqing();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.threedescribe);

        PrepareComponents();
        SetAppTitle("投诉详情");
        // The request starts before initView looks up the views. This still works because the
        // handler runs on the main thread, which is busy in onCreate, so the reply is handled only
        // after initView has assigned the TextViews.
        huoquxiangqing();
        initView();
        Const.pianqu_id = (String) GlobalData.getSharedData(this, "pianqu_id");
        // Read after initView so the three dispatch rows exist; any other id, including a missing
        // one, leaves them with their layout visibility.
        if (Const.pianqu_id != null && Const.pianqu_id.equals("1")) {

            tousuchulirenyuan.setVisibility(View.VISIBLE);
            xiapairenyuan.setVisibility(View.VISIBLE);
            xiapaianniu1.setVisibility(View.VISIBLE);

        }

        contactsDao = new ContactsDao();


    }


    private void huoquxiangqing() {
        Intent intent = getIntent();
        renwuid = intent.getStringExtra("renwuid");
        shangji_xiapai_tousu_xiangqing tousutongyi = new shangji_xiapai_tousu_xiangqing();
        tousutongyi.app_id = renwuid;
        tousutongyi.dataHandler = gexiapaixiangqingHandler;
        tousutongyi.RunDataAsync();

    }

    private void initView() {
        dengjishijian = (TextView) findViewById(R.id.dengjishijian);
        shifouhuifu = (RelativeLayout) findViewById(R.id.shifouhuifu);
//片区人员选择
        tousuchulirenyuan= (RelativeLayout) findViewById(R.id.tousuchulirenyuan);
        xiapairenyuan= (RelativeLayout) findViewById(R.id.xiapairenyuan);
        xiapaianniu1= (RelativeLayout) findViewById(R.id.xiapaianniu1);
        shifouhuifu2 = (TextView) findViewById(R.id.shifouhuifu2);
        tousuren = (TextView) findViewById(R.id.tousuren);
        tousurendianhua = (TextView) findViewById(R.id.tousurendianhua);
        tousurendianhua.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tousurendianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials the shown number directly rather than opening the dialer,
                // which needs the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tousurendianhua.getText().toString()));
                startActivity(intent);
            }
        });
        beitousuren = (TextView) findViewById(R.id.beitousuren);
        title = (TextView) findViewById(R.id.title);
        tousulaiyuan = (TextView) findViewById(R.id.tousulaiyuan);
        chuliqixian = (TextView) findViewById(R.id.chuliqixian);
        fenliuxinxi = (TextView) findViewById(R.id.fenliuxinxi);
        jubaoneirong = (TextView) findViewById(R.id.jubaoneirong);
        beizhushuoming = (TextView) findViewById(R.id.beizhushuoming);
        jieshouren = (LinearLayout) findViewById(R.id.jieshouren);
        xiapaishuoming = (EditText) findViewById(R.id.xiapaishuoming);
        xiapaianniu = (Button) findViewById(R.id.xiapaianniu);
        xiapaianniu.setText("下派");
        xiapaianniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (renyuanname != null) {
                        xiapai();
                    }
                else {
                    Tools.ShowToast(getApplicationContext(), "请选择下派人员！");
                }
            }
        });


//点击后在通讯录中选择一个人
        tianjiarenyuan = (ImageView) findViewById(R.id.tianjiarenyuan);
        tianjiarenyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ThreeDescribeActivity.this, Tongxunlu_keshirenyuan_xuanze_activity.class);
                i.putExtra("title", "选择联系人");
                i.putExtra("person","one");
                // Request code 12 is the only case handled in onActivityResult.
                startActivityForResult(i, 12);
            }
        });


    }


    private Handler gexiapaixiangqingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                // A success message must carry an ItemTousuxiangqing in obj, otherwise the cast
                // throws.
                nnDateBack = (ItemTousuxiangqing) msg.obj;
                dengjishijian.setText(nnDateBack.reg_time);
                tousuren.setText(nnDateBack.from_man);
                tousurendianhua.setText(nnDateBack.from_phone);
                beitousuren.setText(nnDateBack.to_man);
                tousulaiyuan.setText(nnDateBack.soname);
                chuliqixian.setText(nnDateBack.deadline);
                fenliuxinxi.setText(nnDateBack.wholeflowname);
                jubaoneirong.setText(nnDateBack.contents);
                beizhushuoming.setText(nnDateBack.zbyj);
                // is_huifu must not be null here; the reply row stays hidden when the value is
                // empty.
                if (!nnDateBack.is_huifu.equals("")) {
                    shifouhuifu.setVisibility(View.VISIBLE);
                    shifouhuifu2.setText(nnDateBack.is_huifu);
                }

            }
            else{
                Tools.ShowToast(ThreeDescribeActivity.this, "获取失败！");
            }
        }
    };

    public void xiapai() {
        shangji_xiapai_tousu tousutongyi = new shangji_xiapai_tousu();
        tousutongyi.Appid = renwuid;
        // The target is the picked person's UserNo, while the self-check in onActivityResult
        // compares UserId.
        tousutongyi.app_worktarget = renyuanid;
        tousutongyi.app_userid = Const.curUserInfo.UserNo;
        // Workstep "4" is the value TousuListAdapter labels as pending ("待办").
        tousutongyi.app_workstep = "4";
        tousutongyi.app_retremark = xiapaishuoming.getText().toString();
        tousutongyi.dataHandler = gexiapaiHandler;
        tousutongyi.RunDataAsync();
    }

    private Handler gexiapaiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                 // Dispatch succeeds only when arg1 is 0 and obj is exactly the string "true"; a
                 // message with arg1 other than 0 produces no toast.
                 if("true".equals(msg.obj)){
                    Bundle b = new Bundle();
                    b.putSerializable("keshi_id", keshi_id);
                    // The broadcast goes out before finish, so receivers registered for "ZDSX" get
                    // it while this screen still exists.
                    Tools.SendBroadCast(ThreeDescribeActivity.this, "ZDSX", b);
                     finish();
                }
                else{
                     Tools.ShowToast(ThreeDescribeActivity.this,"下派失败！");
                 }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                // data is null when the picker returns without a result, for example after Back.
                if (data != null) {
                    HashMap<String, String> yixuanren = (HashMap<String, String>) data.getSerializableExtra("yixuanren");
                    HashMap<String, singlekeshirenyuan_Data> yixuanren_has = (HashMap<String, singlekeshirenyuan_Data>) data.getSerializableExtra("yixuanren_keshi");

                    singlekeshirenyuan_Data jieshourendata = new singlekeshirenyuan_Data();
                    // An empty selection only shows a toast; the size checks are exclusive, so
                    // nothing else runs.
                    if(yixuanren_has.size()==0){
                        Tools.ShowToast("未选择人员");
                    }
                    // Exactly one selection is accepted; with two or more people picked, nothing
                    // changes and no message is shown.
                    if (yixuanren_has.size() == 1) {
                        Iterator<String> ite = yixuanren_has.keySet().iterator();
                        // The loop runs once, leaving the single selected entry in jieshourendata.
                        while (ite.hasNext()) {
                            String key = ite.next();
                            jieshourendata = yixuanren_has.get(key);
                        }
                        // Picking yourself is rejected, and any earlier choice stays in renyuanid
                        // and renyuanname.
                        if (jieshourendata.UserId.equals(Const.curUserInfo.UserId)) {
                            Tools.ShowToast("不可选择自己!");
                        }
                        else {
                            renyuanid = jieshourendata.UserNo;
                            renyuanname = jieshourendata.UserName;
                            getSelected(renyuanname);
                        }
                    }
                }
                break;
        }
    }

    private void getSelected(String name) {
        jieshouren = (LinearLayout) findViewById(R.id.jieshouren);
        // Removing the previous chip first keeps a single chosen name in the container.
        jieshouren.removeView(textView);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4, 4, 4, 4);
        textView = new TextView(this);
        textView.setLayoutParams(lp); // 在这里设置textView的参数，这样比通过布局文件设置更好
        textView.setText(name);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#666666"));


        textView.setBackgroundResource(R.drawable.shape_jieshouren);


        jieshouren.addView(textView);

    }
}
