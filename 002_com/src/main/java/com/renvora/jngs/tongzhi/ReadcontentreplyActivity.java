/*
 * Shows a paged, pull-to-refresh list of replies to one notice and lets the user post a new reply,
 * either plain or quoting a listed reply. onCreate reads the notice id and poster id from the
 * intent extras, binds the list adapter and requests page one through
 * getReadContentrReplySingleData, whose result comes back on getlistHandler. Tapping a row's reply
 * area stores the quoted reply's sender, visibility and text in shared fields (toid,
 * yinyongispublic, newetstr). The send button then either posts at once as private or asks public
 * or private in a dialog, and huifu submits an sgySubmitReply whose outcome arrives on okHandler.
 */
package com.renvora.jngs.tongzhi;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields below are shared between the row listeners, the send button and huifu, so a quote chosen
 * in a row stays in effect until another row is chosen or the activity ends.
 */
public class ReadcontentreplyActivity extends AbstractCwdtActivity {
    private SimpleAdapter myAdapter;

    //-----------载入数据-----------
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent page request; getcarList replaces it on every call.
     */
    private getReadContentrReplySingleData gfl;
    private Handler myHandle;
    private ArrayList<HashMap<String, Object>> waitlist1 = null;
    private PullToRefreshListView mylist1 = null;
    private readcontentreplyListAdapter flaAdapter;
    /**
     * The same list object is handed to flaAdapter, so rows added here appear once
     * notifyDataSetChanged runs.
     */
    private ArrayList<singledata> datalist;
    /**
     * strCurrentPage is the page number sent as text: "1" on first load and refresh, the list's
     * nextPage when scrolling on.
     */
    private String noticeid = "0", postuserid = "", strCurrentPage = "1";
    private EditText etEditText;
    private TextView huifuTextView, simiTextView, gongkaiTextView;
    /**
     * ispublic is "1" for a public reply and "0" for a private one; yinyongispublic holds the same
     * flag for the quoted reply and stays "" until a row is chosen, and newetstr stays "" when
     * nothing is quoted.
     */
    private String etstr, newetstr = "", toid, ispublic, yinyongispublic = "";
    private PopupWindow popuWindow1;
    private View contentView1;
    private sgySubmitReply sReply;
    /**
     * Set before each fetch: true on pull-to-refresh, false on next page; the list handler reads
     * it to decide whether old rows are dropped.
     */
    private boolean isRefresh;
    private Handler okHandler;
    private LinearLayout llbottom;

    /**
     * msg.arg1 of 0 means success with msg.obj holding the page's rows; any other value shows a
     * network toast and adds nothing.
     */
    private Handler getlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//0为成功 1为失败
            ArrayList<singledata> tmpdataArrayList = new ArrayList<singledata>();
            if (msg.arg1 == 0) {
                if (isRefresh) {
                    // Clearing only on refresh makes a next-page load append, so earlier pages
                    // stay visible.
                    datalist.clear();
                }
                tmpdataArrayList = (ArrayList<singledata>) msg.obj;
                datalist.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast(ReadcontentreplyActivity.this, "数据获取不成功，请确认网络是否已经连接");
            }
            // The row count passed is the number just received, or 0 on failure because
            // tmpdataArrayList stays the empty list created above.
            mylist1.dataComplate(tmpdataArrayList.size(), 0);
            flaAdapter.notifyDataSetChanged();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.readcontentreplylist);
        PrepareComponents();

        // Caches the stored user id in Const.strUserID, which the notice link below and huifu both
        // send.
        Const.strUserID = GlobalData.getSharedData(getApplicationContext(), "userid").toString();

        // The right button is hidden here, though its click listener is still set further down.
        btn_TopRightButton.setVisibility(View.GONE);
        btn_TopRightButton.setBackgroundDrawable(null);
        btn_TopRightButton.setTextColor(Color.parseColor("#ffffff"));
        btn_TopRightButton.setTextSize(18);
        btn_TopRightButton.setText("通知");

        // The back button ends the activity with RESULT_OK and an intent with no extras.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                ReadcontentreplyActivity.this.setResult(RESULT_OK,
                        intent);
                ReadcontentreplyActivity.this.finish();
            }

        });

        llbottom = (LinearLayout) findViewById(R.id.bottomlayout);

        TextView apptitle = (TextView) findViewById(R.id.apptitle);
        apptitle.setText("回复评论详情");


        PrepareComponents();
        Bundle exBundle = this.getIntent().getExtras();
        noticeid = exBundle.getString("noticeid");
        postuserid = exBundle.getString("postuserid");
        // An unquoted reply is addressed to the notice's poster, so the null-toid branch of the
        // send button runs only if no postuserid came in the extras.
        toid = postuserid;

        etEditText = (EditText) findViewById(com.renvora.yxplatform.R.id.editText1);
        etstr = etEditText.getText().toString();
        huifuTextView = (TextView) findViewById(R.id.tv2);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the notice's read page, passing this notice id and the current user id as
                // query parameters.
                String url = Const.BASE_URL + "/interface/readlocalnotify.aspx?id=" + noticeid + "&uid=" + Const.strUserID;
                Intent intent = new Intent();
                intent.setClass(ReadcontentreplyActivity.this, TongzhiReadContentActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

        });

        waitlist1 = new ArrayList<HashMap<String, Object>>();

        mylist1 = (PullToRefreshListView) findViewById(R.id.zhurenlist);
        datalist = new ArrayList<singledata>();
        flaAdapter = new readcontentreplyListAdapter(this, datalist);
        prepareListView();
        // First load: strCurrentPage is "1" and isRefresh is false, so the page is appended to the
        // still-empty list.
        getcarList();

        llbottom.setVisibility(View.VISIBLE);
        etEditText.setHint("回复");
        huifuTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both branches refuse an empty reply with a toast before anything is sent.
                if (toid == null) {//直接点击回复按钮，判断是公开还是私密评论
                    etstr = etEditText.getText().toString();
                    if (etstr == null || etstr.equals("")) {
                        Tools.ShowToast(getApplicationContext(), "回复内容不能为空！");
                    } else {
                        Mydialog_huifu("请选择回复类型", "公开", "私密");//新建弹出窗口
                    }

                } else {//点击引用，判断引用回复的类型，和此次回复类型
                    etstr = etEditText.getText().toString();
                    if (etstr == null || etstr.equals("")) {
                        Tools.ShowToast(getApplicationContext(), "回复内容不能为空！");
                    } else if (yinyongispublic.equals("0")) {//判断当前引用的评论为私密评论
                        ispublic = "0";
                        huifu();//私密评论只能回复自己，不能弹出框选择
                    } else {//引用的评论为公开评论
                        Mydialog_huifu("请选择回复类型", "公开", "私密");//可以选择引用评论回复的类型
                    }
                }
            }

        });
        mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });


        // what 0 means the reply was saved and closes this screen; what 1 shows a failure toast
        // and keeps the typed text for another try; other values are ignored.
        okHandler = new Handler() {

            //重写handleMessage方法,根据msg中what的值判断是否执行后续操作
            public void handleMessage(Message msg) {
                int id = msg.what;
                switch (id) {
                    case 0:
                        Tools.ShowToast(ReadcontentreplyActivity.this, "回复成功！");
                        finish();
                        break;
                    case 1:
                        Tools.ShowToast(ReadcontentreplyActivity.this, "回复失败！");
                        break;
                }
            }
        };


    }

    private void prepareListView() {
        //listview的自动翻页绑定
        mylist1.setAdapter(flaAdapter);

        //下一页
        mylist1.setOnGetNextPage(new OnGetNextPage() {

            // Switches to append mode and requests the page the list asks for; this handler always
            // returns false.
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                getcarList();
                return false;
            }
        });

        //刷新回复列表
        mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            // Resets to page one in refresh mode, so the handler replaces the whole list with the
            // new first page.
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getcarList();
            }
        });

    }

    /**
     * Reads isRefresh and strCurrentPage only indirectly through the handler and the request, so
     * callers must set both before calling; the request runs in the background and reports to
     * getlistHandler.
     */
    private void getcarList() {


        gfl = new getReadContentrReplySingleData();
        gfl.noticeId = noticeid;
        gfl.currentPage = strCurrentPage;

        gfl.dataHandler = getlistHandler;
        gfl.RunDataAsync();
    }


    /**
     * Hides the soft keyboard, builds the public/private popup on first use only, dims the window
     * to 40% opacity while it is shown and restores full opacity when it is dismissed.
     */
    private void initPopuWindow1(final View parent) {

        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (popuWindow1 == null) {
            //布局
            contentView1 = LayoutInflater.from(this).inflate(R.layout.popuwindow1, null);
            popuWindow1 = new PopupWindow(contentView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 80 dp in pixels; on a screen with density 2.0 this is 80 × 2.0 + 0.5 = 160.5, cut to
        // 160.
        int pix_num = dip2px(getBaseContext(), 80);
        //TextView
        simiTextView = (TextView) contentView1.findViewById(R.id.simihuifu);
        gongkaiTextView = (TextView) contentView1.findViewById(R.id.gongkaihuifu);
        simiTextView.setHeight(pix_num);
        gongkaiTextView.setHeight(pix_num);
//绑定相关事件
        simiTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ispublic = "0";
                huifu();
            }
        });
        gongkaiTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ispublic = "1";
                huifu();
            }
        });

        //背景透明画面不透明
        ColorDrawable cd = new ColorDrawable(0);
        popuWindow1.setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
//设置坐标
        popuWindow1.showAtLocation((View) (parent.getParent()), Gravity.CENTER, 0, 0);
        //更新状态
        popuWindow1.update();
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Sends the reply with whatever etstr, newetstr, toid and ispublic hold when called, so each
     * caller sets ispublic first; the user id is re-read from shared data just before sending.
     */
    private void huifu() {
        Const.strUserID = GlobalData.getSharedData(getApplicationContext(), "userid").toString();
        sReply = new sgySubmitReply();
        sReply.noticeid = noticeid;
        sReply.replycontent = etstr;
        sReply.refercontent = newetstr;
        sReply.fromid = Const.strUserID;
        sReply.toid = toid;
        sReply.ispublic = ispublic;
        sReply.dataHandler = okHandler;
        sReply.RunDataAsync();
    }


    /**
     * Divides by screen density and adds 0.5 to round; 45 px at density 1.5 gives 30 + 0.5, cut to
     * 30.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Multiplies by screen density and adds 0.5 so the int cast rounds to the nearest pixel
     * instead of truncating.
     */
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The left button sends a public reply ("1"), the right a private one ("0"), and the close
     * button dismisses without sending.
     */
    private void Mydialog_huifu(String title, String queding, String quxiao) {
        MyDialog dialog = new MyDialog(ReadcontentreplyActivity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {

                ispublic = "1";
                huifu();
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {

                ispublic = "0";
                huifu();
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the activity's datalist by reference, so rows added there appear after
     * notifyDataSetChanged; setList swaps in another list and refreshes.
     */
    public class readcontentreplyListAdapter extends CustomListViewAdatpter {
        private ArrayList<singledata> list;


        public readcontentreplyListAdapter(Context context, ArrayList<singledata> datalist) {
            super(context);
            list = datalist;
        }

        public ArrayList<singledata> getList() {
            return list;
        }

        public void setList(ArrayList<singledata> datas) {
            list = datas;
            notifyDataSetChanged();
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is built and wired only when getCacheView returns nothing for this position;
            // otherwise the returned view is shown as is.
            View cacheView = getCacheView(position);

            if (cacheView == null) {
                final singledata itemData = list.get(position);
                cacheView = inflater.inflate(R.layout.readcontentreplylistitem, null);
                final TextView xuhaoText = (TextView) cacheView.findViewById(R.id.xuhao11);
                LinearLayout huifu_l = (LinearLayout) cacheView.findViewById(R.id.huifu_l);
                TextView huifuren = (TextView) cacheView.findViewById(R.id.huifuren);
                TextView yinyongneirong = (TextView) cacheView.findViewById(R.id.neirong);
                TextView zhengwen = (TextView) cacheView.findViewById(R.id.zhengwen);
                TextView huifushijian = (TextView) cacheView.findViewById(R.id.huifushijian);
                final ImageView imageView = (ImageView) cacheView.findViewById(com.renvora.yxplatform.R.id.imageView2);

                //为回复按钮添加焦点改变监听器
                imageView.setFocusableInTouchMode(true);
                // When the reply icon gains focus it makes this row the quoted reply and swaps in
                // the pressed icon; on losing focus only the icon is restored, so the quote stays
                // set.
                imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            etEditText.setHint("回复:" + itemData.fromname);
                            yinyongispublic = itemData.ispublic;
                            toid = itemData.fromid;
                            // Quoted text is the sender, send time and content, with a line break
                            // and indent before the content in this path.
                            newetstr = "回复 " + itemData.fromname + " 发表于" + itemData.replytime + "\n  " + itemData.replycontent;
                            imageView.setImageResource(R.drawable.huifu_pressed);
                            imageView.setFocusable(true);
                        } else {
                            imageView.setImageResource(R.drawable.huifu);
                        }
                    }
                });

                // Tapping the row's reply area sets the same quote state as focusing the icon, but
                // joins the content with two spaces, then moves focus to the input box.
                huifu_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etEditText.setHint("回复" + itemData.fromname + ":");
                        yinyongispublic = itemData.ispublic;
                        toid = itemData.fromid;
                        newetstr = "回复 " + itemData.fromname + " 发表于" + itemData.replytime + "  " + itemData.replycontent;
                        etEditText.setFocusable(true);
                        etEditText.setFocusableInTouchMode(true);
                        etEditText.requestFocus();
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                String isread = itemData.isread;

                // Only public replies get the visibility background; the number text is green for
                // every row.
                if (itemData.ispublic.equals("1")) {
                    xuhaoText.setBackgroundDrawable(getResources().getDrawable(R.drawable.kejian));
                }
                xuhaoText.setTextColor(0xff00c000);

                huifuren.setText(itemData.fromname);
                // The quoted text line is shown only when this reply quotes something and is
                // hidden otherwise.
                if (!itemData.yinyong_replycontent.equals("")) {
                    yinyongneirong.setVisibility(View.VISIBLE);
                    yinyongneirong.setText(itemData.yinyong_replycontent);
                } else {
                    yinyongneirong.setVisibility(View.GONE);
                }
                zhengwen.setText("回复: " + itemData.replycontent);
                huifushijian.setText(itemData.replytime);

            }
            return cacheView;
        }


    }


}
