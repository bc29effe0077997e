/*
 * Shows one document in a read-only approval form. onCreate reads the document from the base
 * bundle and, when its id is not "0", starts an asynchronous fetch of its attachments and approval
 * records; it then binds the header fields, the two lists and the buttons. The reply reaches
 * enclosureHandler, which refills the lists the adapters already hold, counts the approvals that
 * carry a remark for the expandable opinions header, and builds a horizontal chain of approver
 * avatars through addview. Tapping an attachment opens a viewer, and the attachment button opens
 * the local attachment editor for this document.
 */
package com.renvora.gongwenqianpi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.ScrolllistView;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class gongwenqianpiyishenheActivity extends WorkFlowFormActivity {
    private TextView biaoti_txt;
    private TextView xiafaren_txt;
    private TextView shijian_txt;
    private TextView neirong_txt;
    private Button fujian_btn;
    private TextView zhankai;
    private ScrolllistView listView;
    private ScrolllistView yijianlistView;
    private enclosure_listAdapter listAdapter;
    private yijian_listAdapter yijianlistAdapter;
    /**
     * Container to which addview appends one approver row per record, in the order the server
     * returns them.
     */
    private LinearLayout shenpirenliebiaoLayout;

    // 用于传递到附件上传页面
    public ArrayList<HashMap<String, String>> fujianarrList = null;
    public int wodefaqi = 0;                    //用于判断我的发起

    private ArrayList<single_enclosure_application> arrayList_wj;
    private ArrayList<single_shenpi_state> arrayList_shenpi;
    /**
     * Holds only the approval records whose remark is non-empty; the opinions list and its header
     * count read from this subset.
     */
    private ArrayList<single_shenpi_state> arrayList_yijian;

    protected single_gongwen_application tcap_application;                    //流程单据
    private String docid;

    final int sWrapContent = LinearLayout.LayoutParams.WRAP_CONTENT;
    final int sFileParent = LinearLayout.LayoutParams.FILL_PARENT;

    /**
     * These three lists are created once here and handed to the adapters, so the handler must
     * clear and refill them in place; assigning new lists would leave the adapters showing the old
     * ones.
     */
    public gongwenqianpiyishenheActivity() {
        arrayList_wj = new ArrayList<single_enclosure_application>();
        arrayList_shenpi = new ArrayList<single_shenpi_state>();
        arrayList_yijian = new ArrayList<single_shenpi_state>();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gongwenqianpiyishenhe);

        PrepareComponents();

        // Any exception in this block, for example a bundle without the application, is caught and
        // ignored, so the screen stays as inflated with no data bound.
        try {
            tcap_application_id = baseBundle.getString(EXT_APPID);
            tcap_application = (single_gongwen_application) baseBundle.get(EXT_CURRENT_APPLICATION);
            // 执行数据获取
            if (!tcap_application.id.equals("0")) {
                docid = tcap_application.id;
                // The reply is handled by enclosureHandler. That handler was created on this
                // thread, so it runs its messages only after onCreate returns, by which time
                // initWorkFlowForm has created the adapters and zhankai that it uses.
                getenclosure_Data();
            }

            initWorkFlowForm();

        } catch (Exception e) {

        }
    }

    // 初始化表单控件并显示单据内容
    protected void initWorkFlowForm() {
        // 获取控件
        biaoti_txt = (TextView) getView(R.id.biaoti);
        xiafaren_txt = (TextView) getView(R.id.xiafaren);
        shijian_txt = (TextView) getView(R.id.xiafashijian);
        neirong_txt = (TextView) getView(R.id.neirong);
        fujian_btn = (Button) getView(R.id.fujian_btn);
        zhankai = (TextView) getView(R.id.zhankai);
        zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle switches between VISIBLE and GONE; GONE frees the list's space, so
                // the layout collapses while the opinions are hidden.
                if (yijianlistView.getVisibility() == View.GONE) {
                    yijianlistView.setVisibility(View.VISIBLE);
                } else {
                    yijianlistView.setVisibility(View.GONE);
                }
            }
        });
        // 设置顶部标题
        SetAppTitle(tcap_application.doctitle);
        // 显示单据信息
        biaoti_txt.setText(tcap_application.doctitle);
        xiafaren_txt.setText(tcap_application.UserName);
        shijian_txt.setText(tcap_application.posttime);
        neirong_txt.setText(tcap_application.docremark);

        // 设置审批人列表的布局
        shenpirenliebiaoLayout = (LinearLayout) findViewById(R.id.shenpirenliebiao);
        LinearLayout.LayoutParams mLineparams = new LinearLayout.LayoutParams(
                sWrapContent, sWrapContent);
        shenpirenliebiaoLayout.setLayoutParams(mLineparams);

        // 底部按钮布局
        LinearLayout lay_buttom = (LinearLayout) getView(R.id.lay_buttom);

        // 设置附件
        listView = (ScrolllistView) findViewById(R.id.list);
        yijianlistView = (ScrolllistView) findViewById(R.id.qianpiyijian_list);
        // 设置附件列表适配器
        listAdapter = new enclosure_listAdapter(this, arrayList_wj);
        // 设置签批意见适配器
        yijianlistAdapter = new yijian_listAdapter(this, arrayList_yijian);
        listView.setAdapter(listAdapter);
        yijianlistView.setAdapter(yijianlistAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                single_enclosure_application ssd = new single_enclosure_application();
                // arg2 is the tapped row's position, and it indexes arrayList_wj because the
                // adapter was built on that same list.
                ssd = arrayList_wj.get(arg2);
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(),
                        wenjianchakanactivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("wenjianxinxi", ssd);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        lay_buttom.setVisibility(View.VISIBLE);
        fujian_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        LocalAttachmentEditActivity.class);
                // The editor receives the document id and fujianarrList, which stays null unless
                // something outside this class assigns the public field.
                intent.putExtra("id", tcap_application.id);
                intent.putExtra("fujianarrList", fujianarrList);
                startActivity(intent);
            }
        });

    }

    // 获取附件 数据
    private void getenclosure_Data() {
        get_enclosure_info getselldata = new get_enclosure_info();
        getselldata.docid = docid;
        getselldata.dataHandler = enclosureHandler;
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

    // 定义数据返回显示Handler
    private Handler enclosureHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An arg1 of 0 means success. Any other value shows a network toast, but both adapters
            // are still refreshed below.
            if (msg.arg1 == 0) {
                try {
                    Intent returnitem = (Intent) msg.obj;
                    // The reply Intent's extras carry the attachments under "fujianlist" and all
                    // approval records under "shenpilist".
                    Bundle bundle = returnitem.getExtras();

                    arrayList_wj.clear();
                    ArrayList<single_enclosure_application> arrayList_wj_h = new ArrayList<single_enclosure_application>();
                    arrayList_wj_h = (ArrayList<single_enclosure_application>) bundle
                            .getSerializable("fujianlist");
                    arrayList_wj.addAll(arrayList_wj_h);

                    //通过获取到的包把附件和审批明细拆分出来
                    arrayList_shenpi.clear();
                    arrayList_yijian.clear();
                    ArrayList<single_shenpi_state> arrayList_shenpi_s = new ArrayList<single_shenpi_state>();
                    arrayList_shenpi_s = (ArrayList<single_shenpi_state>) bundle
                            .getSerializable("shenpilist");
                    arrayList_shenpi.addAll(arrayList_shenpi_s);
                    //签批意见明细单独建立一个集合用于展开后的显示
                    for (int i = 0; i < arrayList_shenpi_s.size(); i++) {
                        if (!(arrayList_shenpi_s.get(i).roamremark
                                .equals(""))) {
                            arrayList_yijian.add(arrayList_shenpi_s.get(i));
                        }
                    }
                    //设置签批意见的可展开控制
                    if (arrayList_yijian.size() != 0) {
                        zhankai.setText("签批意见(" + arrayList_yijian.size() + "条可点击查看)");
                    } else {
                        zhankai.setText("签批意见(暂无)");
                    }
                    //遍历添加头像条
                    for (int i = 0; i < arrayList_shenpi.size(); i++) {
                        addview(arrayList_shenpi.get(i), i);
                    }

                } catch (Exception ex) {
                }
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // This runs on both success and failure, so the lists redraw even after an error or an
            // exception inside the try.
            listAdapter.notifyDataSetChanged();
            yijianlistAdapter.notifyDataSetChanged();
        }
    };

    // 添加审批人头像条目
    private void addview(single_shenpi_state sshenpi, int i) {
        // Builds a vertical column with the avatar button over the user name, wraps it in a
        // horizontal row with a 30dp connector arrow, and appends that row to
        // shenpirenliebiaoLayout.
        LinearLayout shenpirensingletouxiangLayout = new LinearLayout(this);
        LinearLayout.LayoutParams mLineparams = new LinearLayout.LayoutParams(
                sWrapContent, sWrapContent);
        shenpirensingletouxiangLayout.setLayoutParams(mLineparams);
        // dip2px converts at the screen density; at density 2.0, 5dp becomes 10px, 20dp becomes
        // 40px and, below, 50dp becomes 100px.
        int pix_num0 = dip2px(getBaseContext(), 5);
        int pix_num3 = dip2px(getBaseContext(), 20);
        shenpirensingletouxiangLayout.setPadding(0, pix_num0, 0, pix_num0);
        shenpirensingletouxiangLayout.setOrientation(LinearLayout.VERTICAL);
        // 创建头像
        Button btnButton = new Button(this);
        int pix_num1 = dip2px(getBaseContext(), 50);
        btnButton.setPadding(pix_num0, 0, pix_num0, 0);
        // For the avatar colour, status "0" uses shenpi_dangqian only when the record's user is
        // the logged-in user, "1" uses the plain avatar, "2" the rejected avatar, and any other
        // status the grey one.
        if (sshenpi.roamstatus.equals("0")) {
            if (Const.curUserInfo.UserId
                    .equals(sshenpi.roamuser)) {
                btnButton.setBackgroundResource(R.drawable.shenpi_dangqian);
            } else {
                btnButton.setBackgroundResource(R.drawable.touxiang_shenpi_hui);
            }
        } else if (sshenpi.roamstatus.equals("1")) {
            btnButton.setBackgroundResource(R.drawable.touxiang_shenpi);
        } else if (sshenpi.roamstatus.equals("2")) {
            btnButton.setBackgroundResource(R.drawable.touxiang_shenpi_bohui);
        } else {
            btnButton.setBackgroundResource(R.drawable.touxiang_shenpi_hui);
        }

        btnButton
                .setWidth(pix_num1);
        btnButton.setHeight(pix_num1);
        // 创建文字
        TextView tvTextView = new TextView(this);
        tvTextView.setWidth(sWrapContent);
        tvTextView.setHeight(pix_num3);
        tvTextView.setText(sshenpi.UserName);
        tvTextView.setGravity(Gravity.CENTER);
        tvTextView.setTextColor(Color.BLACK);
        shenpirensingletouxiangLayout.addView(btnButton);
        shenpirensingletouxiangLayout.addView(tvTextView);

        // 创建单个审批人的view,负责把头像和后面的箭头加进去
        LinearLayout shenpirensingleLayout = new LinearLayout(this);
        LinearLayout.LayoutParams mLineparams1 = new LinearLayout.LayoutParams(
                sFileParent, sWrapContent);
        shenpirensingleLayout.setLayoutParams(mLineparams1);
        shenpirensingleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 创建连接箭头
        ImageView iv = new ImageView(this);
        int pix_num2 = dip2px(getBaseContext(), 30);
        LinearLayout.LayoutParams mLineparams2 = new LinearLayout.LayoutParams(
                pix_num2, sWrapContent);
        mLineparams2.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(mLineparams2);
        // Only statuses "0" and "1" get an arrow image; for any other status the ImageView stays
        // blank but still takes its 30dp width when added.
        if (sshenpi.roamstatus.equals("0")) {
            iv.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.jiantou_shenpi_hui));
        }

        if (sshenpi.roamstatus.equals("1")) {
            iv.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.jiantou_shenpi));
        }

        shenpirensingleLayout.addView(shenpirensingletouxiangLayout);
        // 如果不是最后一个头像，就在后面加一个状态箭头
        if (i != arrayList_shenpi.size() - 1) {
            shenpirensingleLayout.addView(iv);
        }
        shenpirenliebiaoLayout.addView(shenpirensingleLayout);

    }

    /**
     * Adding 0.5 before truncating rounds positive input to the nearest whole dp: 75px at density
     * 1.5 gives 50.5, which truncates to 50.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The same rounding works in the other direction: 7dp at density 1.5 gives 10.5, plus 0.5
     * makes 11.0, so the result is 11px.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);

    }
}
