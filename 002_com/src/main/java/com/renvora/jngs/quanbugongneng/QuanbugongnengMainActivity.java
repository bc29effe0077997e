/*
 * Shows a grid of the functions the server returns and starts the activity for whichever cell is
 * tapped. onCreate binds the adapter to arrPolicy_qbgn before getAppsInfo starts the asynchronous
 * get_valid_apps request. The entries that the reply handler later appends appear once it calls
 * notifyDataSetChanged. Each reply entry is copied into a singledongguanmaindata with a color
 * chosen by its position, and entries whose modelgroup is "0" are left out. A tap reads the entry
 * back from the cell's tag, copies it into a single_app_info and launches it by class name; one
 * class name is instead handed to an external package.
 */
package com.renvora.jngs.quanbugongneng;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renvora.barcode.activity.SaoMiaoActivity;
import com.renvora.jings.xianchangjiancha.TaskMoniListActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.get_valid_apps;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.shichangjianguan_new.singledongguanmaindata;
import com.renvora.tongxunlu.tongxunluMainActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.Random;

public class QuanbugongnengMainActivity extends AbstractCwdtActivity {
    private quanbugongnengGridView Policyview_qbgn;
    private QuanbugongnengviewAdapter dongguanAdapter;
    /**
     * The list the grid shows. The adapter keeps this same list object, so appending here and then
     * notifying the adapter updates the grid.
     */
    private ArrayList<singledongguanmaindata> arrPolicy_qbgn = new ArrayList<singledongguanmaindata>();
    public String strCurrentPage = "1";
    /**
     * Holds the latest unfiltered server reply; it is cleared at the start of every reply.
     */
    private ArrayList<single_app_info> app_infos = new ArrayList<single_app_info>();
	/**
	 * Request code used when the scan activity is started for a result.
	 */
	public static final int iSaomiaoResult = 10;


    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // The title feature is dropped before setContentView, since window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉 标题栏
        setContentView(R.layout.quanbugongneng_main);
        PrepareComponents();
        Quanbugongnengview();
        // The grid and its adapter must exist before this call, because the reply handler calls
        // dongguanAdapter.notifyDataSetChanged.
        getAppsInfo();
        SetAppTitle("全部功能");

        // FLAG_TRANSLUCENT_STATUS exists only from KITKAT onward, so older versions skip the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatus(true);
        }
        // The tint is enabled on every version, while the translucent flag is set only from
        // KITKAT.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // 激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
    }
    /**
     * Receives the get_valid_apps result on the thread that created this handler, the main thread
     * here, so it may touch the adapter. arg1 0 means obj holds an ArrayList of single_app_info;
     * any other arg1 leaves the grid unchanged.
     */
    @SuppressLint("HandlerLeak")
    private Handler appsDataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            app_infos.clear();
            if (msg.arg1 == 0) {
                ArrayList<single_app_info> tmpApp_infos = (ArrayList<single_app_info>) msg.obj;
                app_infos.addAll(tmpApp_infos);
                // Copies each entry field by field into a grid entry, skipping entries whose
                // modelgroup is "0".
                for (int i = 0; i < app_infos.size(); i++) {
              //跳过 modelgroup 为 0 的应用
                    if(app_infos.get(i).modelgroup.equals("0"))
                    {

                    }else {
                        single_app_info saApp_info = app_infos.get(i);
                        singledongguanmaindata sdginfo = new singledongguanmaindata();
                        sdginfo.id = saApp_info.id;
                        sdginfo.modelclass = saApp_info.modelclass;
                        sdginfo.modeltitle = saApp_info.modeltitle;
                        sdginfo.modelicon = saApp_info.modelicon;
                        sdginfo.modelindex = saApp_info.modelindex;
                        sdginfo.modelgroup = saApp_info.modelgroup;
                        sdginfo.isshown = saApp_info.isshown;
                        sdginfo.isread = saApp_info.isread;
                        // The color index is the number of cells already in the grid, so skipped
                        // entries do not advance it. For example, the first kept entry gets arr[0]
                        // and the second gets arr[1].
                        sdginfo.backgroundcolor = suijicolor(arrPolicy_qbgn.size());
                        arrPolicy_qbgn.add(sdginfo);
                    }
                    }
                // Notifying once after the loop redraws the grid a single time for the whole
                // batch.
                dongguanAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Appends a fixed set of local entries straight to arrPolicy_qbgn. Each names its activity by
     * full class name and its icon by drawable name; id and backgroundcolor are not set here.
     */
    private void addbendigongenng(){
        //法规库
        singledongguanmaindata faguiku = new singledongguanmaindata();
        // modelclass must be a full class name, because startAppByAppInfo resolves it with
        // Class.forName.
        faguiku.modelclass = "com.renvora.jings.faguiku.banlizhinanActivity";
        faguiku.modeltitle = "法规库";
        faguiku.modelicon = "tupian22";
        faguiku.modelindex = "1";
        faguiku.modelgroup = "";
        faguiku.isshown = "0";
        faguiku.isread = "0";
        arrPolicy_qbgn.add(faguiku);

        //日常监管
        singledongguanmaindata richangjianguan = new singledongguanmaindata();
        richangjianguan.modelclass = "com.renvora.jings.richangjianguan.RichangjianchaActivity";
        richangjianguan.modeltitle = "日常监管";
        richangjianguan.modelicon = "tupian34";
        richangjianguan.modelindex = "1";
        richangjianguan.modelgroup = "";
        richangjianguan.isshown = "0";
        richangjianguan.isread = "0";
        arrPolicy_qbgn.add(richangjianguan);
        //任务管理
        singledongguanmaindata renwuguanli = new singledongguanmaindata();
        renwuguanli.modelclass = "com.renvora.jings.renwuguanli.TaskMoniActivity";
        renwuguanli.modeltitle = "任务管理";
        renwuguanli.modelicon = "tupian11";
        renwuguanli.modelindex = "1";
        renwuguanli.modelgroup = "";
        renwuguanli.isshown = "0";
        renwuguanli.isread = "0";
        arrPolicy_qbgn.add(renwuguanli);
        //现场检查
        singledongguanmaindata xianchangjiancha = new singledongguanmaindata();
        xianchangjiancha.modelclass = "com.renvora.jings.xianchangjiancha.TaskMoniListActivity";
        xianchangjiancha.modeltitle = "现场检查";
        xianchangjiancha.modelicon = "tupian12";
        xianchangjiancha.modelindex = "1";
        xianchangjiancha.modelgroup = "";
        xianchangjiancha.isshown = "0";
        xianchangjiancha.isread = "0";
        arrPolicy_qbgn.add(xianchangjiancha);
        //数据维护
        singledongguanmaindata shujuweihu = new singledongguanmaindata();
        shujuweihu.modelclass = "com.renvora.jings.shujuweihu.UnitsSTList";
        shujuweihu.modeltitle = "数据维护";
        shujuweihu.modelicon = "tupian13";
        shujuweihu.modelindex = "1";
        shujuweihu.modelgroup = "";
        shujuweihu.isshown = "0";
        shujuweihu.isread = "0";
        arrPolicy_qbgn.add(shujuweihu);
        //数据查询
        singledongguanmaindata shujuchaxun = new singledongguanmaindata();
        shujuchaxun.modelclass = "com.renvora.jings.jianguanshujuchaxun.jianguanshujuchaxun";
        shujuchaxun.modeltitle = "数据查询";
        shujuchaxun.modelicon = "tupian14";
        shujuchaxun.modelindex = "1";
        shujuchaxun.modelgroup = "";
        shujuchaxun.isshown = "0";
        shujuchaxun.isread = "0";
        arrPolicy_qbgn.add(shujuchaxun);
        //数据分析
        singledongguanmaindata shujufenxi = new singledongguanmaindata();
        shujufenxi.modelclass = "com.renvora.jings.tongji.TongJi_MainActivity";
        shujufenxi.modeltitle = "数据分析";
        shujufenxi.modelicon = "tupian15";
        shujufenxi.modelindex = "1";
        shujufenxi.modelgroup = "";
        shujufenxi.isshown = "0";
        shujufenxi.isread = "0";
        arrPolicy_qbgn.add(shujufenxi);
        //投诉管理
        singledongguanmaindata tousuguanli = new singledongguanmaindata();
        tousuguanli.modelclass = "com.renvora.jings.tousuguanli.Threepage";
        tousuguanli.modeltitle = "投诉管理";
        tousuguanli.modelicon = "tupian116";
        tousuguanli.modelindex = "1";
        tousuguanli.modelgroup = "";
        tousuguanli.isshown = "0";
        tousuguanli.isread = "0";
        arrPolicy_qbgn.add(tousuguanli);
        //投诉处理
        singledongguanmaindata tousuchuli = new singledongguanmaindata();
        tousuchuli.modelclass = "com.renvora.jings.tousuchuli.ThreePageMine";
        tousuchuli.modeltitle = "投诉处理";
        tousuchuli.modelicon = "tupian115";
        tousuchuli.modelindex = "1";
        tousuchuli.modelgroup = "";
        tousuchuli.isshown = "0";
        tousuchuli.isread = "0";
        arrPolicy_qbgn.add(tousuchuli);
        //绩效管理
        singledongguanmaindata jixiaoguanli = new singledongguanmaindata();
        jixiaoguanli.modelclass = "com.renvora.jings.jixiaoguanli.jixiaoguanli";
        jixiaoguanli.modeltitle = "绩效管理";
        jixiaoguanli.modelicon = "adg_gongshigonggao";
        jixiaoguanli.modelindex = "1";
        jixiaoguanli.modelgroup = "";
        jixiaoguanli.isshown = "0";
        jixiaoguanli.isread = "0";
        arrPolicy_qbgn.add(jixiaoguanli);
        //检查结果记录
        singledongguanmaindata jiandujiancghajilu = new singledongguanmaindata();
        jiandujiancghajilu.modelclass = "com.renvora.jings.richangjianguan.RiChangjianguanjieguojiluActivity";
        jiandujiancghajilu.modeltitle = "监督检查结果";
        jiandujiancghajilu.modelicon = "adg_gongshigonggao";
        jiandujiancghajilu.modelindex = "1";
        jiandujiancghajilu.modelgroup = "";
        jiandujiancghajilu.isshown = "0";
        jiandujiancghajilu.isread = "0";
        arrPolicy_qbgn.add(jiandujiancghajilu);
    }
    //透明状态栏
    private void setTranslucentStatus(boolean on) {
        // Sets or clears only the translucent-status bit and leaves the other window flags
        // unchanged. It then reapplies the attributes so the window picks up the change.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    /**
     * Binds the grid to arrPolicy_qbgn through the adapter's list-sharing constructor and routes
     * taps to startAppByAppInfo.
     */
    private void Quanbugongnengview(){

        Policyview_qbgn = (quanbugongnengGridView) this.findViewById(R.id.qbgngridview);
        dongguanAdapter=new QuanbugongnengviewAdapter(this, arrPolicy_qbgn);
        Policyview_qbgn.setAdapter(dongguanAdapter);

        Policyview_qbgn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry comes from the cell's tag, which the adapter's getView sets, rather
                // than from position.
                singledongguanmaindata sdgdata = (singledongguanmaindata) view.getTag();
                singledongguanmaindata tag = (singledongguanmaindata) view.getTag();
                single_app_info sApp_info = new single_app_info();
                sApp_info.id = sdgdata.id;
                sApp_info.modelclass = sdgdata.modelclass;
                sApp_info.modeltitle = sdgdata.modeltitle;
                sApp_info.modelicon = sdgdata.modelicon;
                sApp_info.modelindex = sdgdata.modelindex;
                sApp_info.modelgroup = sdgdata.modelgroup;
                sApp_info.isshown = sdgdata.isshown;
                sApp_info.isread = sdgdata.isread;
                // Only the copied fields reach startAppByAppInfo; backgroundcolor is not carried
                // over.
                startAppByAppInfo(sApp_info);
             }
        });
    }
    /**
     * Launches the function named by modelclass. One class name opens an external package's launch
     * intent and passes the user's account prefixed with "86". Any other name is loaded with
     * Class.forName and started in-app, with extras chosen by class. The contact list gets
     * "biaoji", the task list gets "settasktype", and the scan activity is started for a result
     * without "cntitle".
     */
    protected void startAppByAppInfo(single_app_info saiApp_info) {
        // 特定APP通过包名单独启动
        try {
            if (saiApp_info.modelclass
                    .equals("yuxin.huanxin.jinandaqiye_quan.HuanXinMainActivity")) {
                try {

                    // getLaunchIntentForPackage returns null when the package is not installed.
                    // putExtra then throws, and the catch shows the install toast.
                    Intent myintent = getPackageManager()
                            .getLaunchIntentForPackage(
                                    "yuxin.huanxin.jinandaqiye_quan");
                    myintent.putExtra("userphone",
                            "86" + Const.curUserInfo.UserAccount);

                    startActivity(myintent);

                } catch (Exception ex) {
                    Toast.makeText(this,
                            "没有找到应用yuxin.huanxin.qunliaodemo，请首先安装！",
                            Toast.LENGTH_LONG).show();

                }
            } else {
                // An unknown class name throws ClassNotFoundException, which shows a toast.
                Intent intent = new Intent(this, Class.forName(saiApp_info.modelclass));
                if (saiApp_info.modelclass.equals(
                        tongxunluMainActivity.class.getName())) // 如果是通讯录
                    intent.putExtra("biaoji", "tongxunlu");// 标记为通讯录
                if (saiApp_info.modelclass.equals(
                        TaskMoniListActivity.class.getName()))
                    intent.putExtra("settasktype", "yibanli");
                if(saiApp_info.modelclass.equals(
                        SaoMiaoActivity.class.getName())){
                    // The scan result returns through onActivityResult with request code
                    // iSaomiaoResult.
                    startActivityForResult(intent,iSaomiaoResult);
                }
                else {
                    intent.putExtra("cntitle", saiApp_info.modeltitle);
                    startActivity(intent);
                }
                 }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "该功能暂不可用", Toast.LENGTH_LONG).show();
        }
    }
    // 获取功能列表数据
    public void getAppsInfo() {
        // The request runs asynchronously and its reply arrives later through appsDataHandler, so
        // the grid is not yet filled when this method returns.
        get_valid_apps valid_apps = new get_valid_apps();
        valid_apps.dataHandler = appsDataHandler;
        valid_apps.RunDataAsync();// 异步开始网络动作
    }
    /**
     * Returns arr[i] for i from 0 to 39; the list repeats eight colors, so i and i + 8 get the
     * same color. For any other index arr[i] throws, the empty catch swallows it, and the random
     * pick made first is returned. For example, i = 3 gives "#ffa127", while i = 40 gives a random
     * entry.
     */
    private String suijicolor(int i) {
        String[] arr = { "#3bc2d5", "#fc855f", "#adc882", "#ffa127", "#f95948",
                "#85d023", "#2ab2e2", "#fec263", "#3bc2d5", "#fc855f",
                "#adc882", "#ffa127", "#f95948", "#85d023", "#2ab2e2",
                "#fec263", "#3bc2d5", "#fc855f", "#adc882", "#ffa127",
                "#f95948", "#85d023", "#2ab2e2", "#fec263", "#3bc2d5",
                "#fc855f", "#adc882", "#ffa127", "#f95948", "#85d023",
                "#2ab2e2", "#fec263", "#3bc2d5", "#fc855f", "#adc882",
                "#ffa127", "#f95948", "#85d023", "#2ab2e2", "#fec263" };
        Random rad = new Random();
        String color = arr[rad.nextInt(arr.length)];
        String colors = color;
        try {
            colors = arr[i];
        } catch (Exception e) {

        }
        return colors;
    }
}
