/*
 * Shows one notice: it reads the URL, id, title, time and sender details from the launching
 * Intent, loads the URL into a WebView with a stepped progress bar, and offers sharing, a
 * read-detail page, a reply list and a text-size screen. onCreate starts two background requests.
 * One fetches the share link, whose tail is kept in recvString for the share text. The other
 * fetches replies, so the youtongzhi marker shows only when some exist. A reply goes through a
 * public/private choice that fills sReply and hands it okHandler, whose success branch reads
 * sReply.ispublic and closes the screen.
 */
package com.renvora.jngs.tongzhi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TongzhiReadContentActivity extends AbstractCwdtActivity {
    /**
     * Page loaded into the WebView, taken from the "url" extra.
     */
    private String strUrl;
    private ProgressBar myprogress;
    /**
     * Notice id from the "nid" extra. It is used for the share-link request, the read-detail URL
     * and the send-side settings screen, while noticeid holds the same extra for the reply calls.
     */
    private String nid;
    private String title = "";
    private String time = "";
    private String name = "";
    private TextView title_text;
    private TextView time_text;
    private WebSettings webSettings;
    private TextView yueduxiangqing;
    private TextView fenxiang;
    /**
     * Created on the first initPopuWindow1 call and reused afterwards, together with contentView1.
     */
    private PopupWindow popuWindow1;
    private View contentView1;
    private TextView simiTextView;
    private TextView gongkaiTextView;

    private RelativeLayout chakanpinglun;
    private RelativeLayout xianshishezhi;
    private LinearLayout biaoti_linear;
    private TextView chakanTextView;
    private TextView huifuTextView;

    private Handler myHandler;
    private Handler okHandler;
    private EditText etEditText;
    /**
     * Text after the last '=' of the share link, stored by getfenxiang. It stays null until that
     * request answers.
     */
    public String recvString;
    private String noticeid;
    private String toid;
    private String etstr;
    /**
     * "1" for a public reply, "0" for a private one. It is set just before huifu_gongkai or
     * huifu_simi, which copy it into sReply.
     */
    private String ispublic;
    /**
     * "send" switches the display-settings screen to the sender variant. Any other value,
     * including null when the extra is absent, uses the ordinary one.
     */
    private String from = "";
    private TextView youtongzhi;
    /**
     * The poster's user id. It is passed to the reply list and used as the recipient of private
     * replies.
     */
    private String postuserid = "";


    @Override
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // Window features must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.tongzhireadnotifycontent);
        PrepareComponents();

        // getString yields null for an absent key. If the Intent has no extras at all, the
        // exception is swallowed here and the fields keep their initial values.
        try {
            Intent myIntent = this.getIntent();
            strUrl = myIntent.getExtras().getString("url");
            nid = myIntent.getExtras().getString("nid");
            title = myIntent.getExtras().getString("title");
            time = myIntent.getExtras().getString("time");
            name = myIntent.getExtras().getString("name");
            from = myIntent.getExtras().getString("from");  //send 已发送通知
            postuserid = myIntent.getExtras().getString("postuserid");
        } catch (Exception e) {

        }


        // The layout's delete button is not used on this screen.
        Button okdeleteButton = (Button) findViewById(R.id.button1);
        okdeleteButton.setVisibility(View.GONE);

        // Replaced at the end of onCreate by the handler that reports reply results. The reply
        // methods pass along whatever okHandler holds when they run.
        okHandler = new Handler();
        noticeid = getIntent().getExtras().getString("nid");
        etEditText = (EditText) findViewById(com.renvora.yxplatform.R.id.editText1);
        // Initial text only; the reply button reads the field again before sending.
        etstr = etEditText.getText().toString();

        chakanpinglun = (RelativeLayout) findViewById(R.id.chakanpinglun);
        xianshishezhi = (RelativeLayout) findViewById(R.id.xianshishezhi);
        biaoti_linear = (LinearLayout) findViewById(R.id.biaoti_linear);
        chakanTextView = (TextView) findViewById(R.id.tv1);
        huifuTextView = (TextView) findViewById(R.id.tv2);
        youtongzhi = (TextView) findViewById(R.id.youtongzhi);
        title_text = (TextView) findViewById(R.id.title_text);
        time_text = (TextView) findViewById(R.id.time);
        Typeface typeface;
        typeface = Typeface.create("宋体", Typeface.NORMAL);
        title_text.setTypeface(typeface);
        time_text.setTypeface(typeface);
        time_text.setText("日期：" + time);
        title_text.setText(title);

        yueduxiangqing = (TextView) findViewById(R.id.yueduxiangqing);
        yueduxiangqing.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent subIntent = new Intent(TongzhiReadContentActivity.this, Web_public_Activity.class);
                // The read-detail page is built from Const.BASE_URL with this notice id as the
                // query value.
                subIntent.putExtra("URL", Const.BASE_URL + "/interface/readnotifyresult.aspx?id=" + nid);
                subIntent.putExtra("TITLE", "阅读详情");
                startActivity(subIntent);
            }

        });

        // Runs before the share listener is set. Until its answer arrives, recvString is still
        // null in the share text.
        getfenxiangurl();
        //分享
        fenxiang = (TextView) findViewById(R.id.fenxiang);
        fenxiang.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("text/plain");//设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_SUBJECT, "通知分享");//添加分享内容标题
                share_intent.putExtra(Intent.EXTRA_TEXT, "示例单位通知:" + recvString);
                //创建分享的Dialog
                share_intent = Intent.createChooser(share_intent, "分享");
                startActivity(share_intent);
            }
        });

        // Both branches use request code 1, and onActivityResult reads a SIZE extra from whatever
        // comes back.
        xianshishezhi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // from may be null; calling equals on the literal keeps that case from throwing.
                if ("send".equals(from)) {
                    Intent intent = new Intent(TongzhiReadContentActivity.this, xianshishezhi_activity_send.class);
                    intent.putExtra("nid", nid);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(TongzhiReadContentActivity.this, xianshishezhi_activity.class);
                    startActivityForResult(intent, 1);
                }

            }
        });

        chakanpinglun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent subIntent = new Intent(TongzhiReadContentActivity.this, ReadcontentreplyActivity.class);
                subIntent.putExtra("noticeid", noticeid);
                subIntent.putExtra("postuserid", postuserid);
                startActivity(subIntent);
            }
        });

        // Same action as chakanpinglun: both open the reply list for this notice and poster.
        chakanTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent subIntent = new Intent(TongzhiReadContentActivity.this, ReadcontentreplyActivity.class);
                subIntent.putExtra("noticeid", noticeid);
                subIntent.putExtra("postuserid", postuserid);
                startActivity(subIntent);
            }
        });

        huifuTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Read again here because huifu_simi and huifu_gongkai send etstr as it stands. An
                // empty field stops with a toast instead of opening the choice dialog.
                etstr = etEditText.getText().toString();
                if (etstr != null && !etstr.equals("")) {
                    Mydialog_huifu("请选择回复类型", "公开", "私密");
                } else {
                    Tools.ShowToast(getApplicationContext(), "回复内容不能为空！");
                }

            }
        });


        TextView apptitle = (TextView) TongzhiReadContentActivity.this
                .findViewById(R.id.apptitle);
        apptitle.setText("内容阅读");
        myprogress = (ProgressBar) findViewById(R.id.myProgressBar);
        WebView webview1 = (WebView) findViewById(R.id.webload2);
        webview1.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webview1.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        //增加缩放功能
        webSettings = webview1.getSettings();

        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);

        // The starting size follows the stored choice. A value outside the four known keys leaves
        // the WebView default.
        if (Const.ZITIDAXIAO.equals("xiao")) {
            webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        } else if (Const.ZITIDAXIAO.equals("zhong")) {
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        } else if (Const.ZITIDAXIAO.equals("da")) {
            webSettings.setTextSize(WebSettings.TextSize.LARGER);
        } else if (Const.ZITIDAXIAO.equals("teda")) {
            webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        }

        if (webview1 != null) {
            webview1.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Below 100 the bar stays shown and fills one step at a time from the last
                    // value y up to the new one. For example, y=30 and newProgress=60 sets 31
                    // through 60. A value lower than y, as when a new page starts, is set directly
                    // and the loop does not run.
                    if (newProgress != 100) {
                        if (View.GONE == myprogress.getVisibility()) {
                            myprogress.setVisibility(View.VISIBLE);

                        }
                        // 动态更新进度
                        if (newProgress < y) {
                            myprogress.setProgress(newProgress);
                        }
                        for (int i = y; i < newProgress; i++) {
                            myprogress.setProgress(i + 1);
                        }
                        y = newProgress;

                    } else {
                        // At 100 the bar hides and the title block appears. y is reset so the next
                        // load counts from zero.
                        myprogress.setVisibility(View.GONE);
                        biaoti_linear.setVisibility(View.VISIBLE);
                        y = 0;
                    }
                    super.onProgressChanged(view, newProgress);
                }

            });
            //不覆盖webview跳转，直接在当前webview中打开
            webview1.setWebViewClient(new WebViewClient() {
                // Links load in the same WebView; returning true keeps the system from handling
                // the URL elsewhere.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });


        }

        webview1.loadUrl(strUrl);
        // Reply request whose result only toggles the youtongzhi marker.
        getcarList();
        okHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Outcomes are told apart by msg.what: 0 is success, 1 is failure. On success,
                // sReply is the request just sent, so its ispublic picks the toast text.
                int id = msg.what;
                switch (id) {

                    case 0: {
                        if (sReply.ispublic.equals("1")) {
                            Tools.ShowToast(TongzhiReadContentActivity.this, "公开回复成功！");
                        } else {
                            Tools.ShowToast(TongzhiReadContentActivity.this, "私密回复成功！");
                        }
                        // A successful reply closes the screen; a failure leaves it open with the
                        // text still entered.
                        TongzhiReadContentActivity.this.finish();
                    }
                    break;
                    case 1: {
                        Tools.ShowToast(TongzhiReadContentActivity.this, "回复失败！");
                    }
                    break;
                }
            }
        };
    }

    /**
     * Sends the notice id and returns at once; the link arrives on getfenxiang.
     */
    private void getfenxiangurl() {
        getfenxiangurl getfenxiangurl = new getfenxiangurl();
        getfenxiangurl.noticeid = nid;
        getfenxiangurl.dataHandler = getfenxiang;
        getfenxiangurl.RunDataAsync();
    }


    private Handler getfenxiang = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only arg1 0 counts as success. For example, a link ending in id=7 leaves "7" in
            // recvString. Without any '=', lastIndexOf gives -1 and the whole string is kept.
            int id = msg.arg1;
            if (id == 0) {
                String url = (String) msg.obj;
                recvString = url.substring(url.lastIndexOf("=") + 1);
            }
        }
    };


    /**
     * Last progress value shown by the bar. It is shared by successive onProgressChanged calls and
     * reset to 0 when a load completes.
     */
    int y = 0; /* 计步器 */


    /**
     * Offers the same two reply choices as Mydialog_huifu, as a centered popup. It first toggles
     * the soft keyboard so the popup is not covered.
     */
    private void initPopuWindow1(View parent) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Inflated only once; later calls reuse the view but set heights and listeners again.
        if (popuWindow1 == null) {
            contentView1 = LayoutInflater.from(this).inflate(
                    R.layout.popuwindow1, null);

            popuWindow1 = new PopupWindow(contentView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        int pix_num;
        // 80 dp is converted to pixels so both choices keep the same physical height on any screen
        // density.
        pix_num = this.dip2px(getBaseContext(), 80);

        simiTextView = (TextView) contentView1.findViewById(R.id.simihuifu);
        gongkaiTextView = (TextView) contentView1.findViewById(R.id.gongkaihuifu);
        simiTextView.setHeight(pix_num);
        gongkaiTextView.setHeight(pix_num);
        simiTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复操作.
                ispublic = "0";
                huifu_simi();
            }
        });
        gongkaiTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复操作.
                ispublic = "1";
                huifu_gongkai();
            }
        });


        ColorDrawable cd = new ColorDrawable(0);
        // 这里设置显示PopuWindow之后在外面点击是否有效。如果为false的话，那么点击PopuWindow外面并不会关闭PopuWindow。
        popuWindow1.setBackgroundDrawable(cd);


        // 设置好参数之后再show
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity while the popup is up; the dismiss listener sets alpha back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //设置popupWindow外部区域是否可触摸
        popuWindow1.setOutsideTouchable(true);
        //设置popupWindow是否获取焦点
        popuWindow1.setFocusable(true);
        // Anchored to the parent's parent view, centered with no offset.
        popuWindow1.showAtLocation((View) parent.getParent(), Gravity.CENTER, 0, 0);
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
     * Private reply addressed to postuserid. Each reply method replaces sReply, so the result
     * handler always reads the latest request.
     */
    private void huifu_simi() {
        sReply = new sgySubmitReply();
        sReply.noticeid = noticeid;
        sReply.replycontent = etstr;
        sReply.toid = postuserid;
        sReply.ispublic = ispublic;
        sReply.dataHandler = okHandler;
        sReply.RunDataAsync();
    }

    /**
     * Same as huifu_simi except that the recipient comes from toid.
     */
    private void huifu_gongkai() {
        sReply = new sgySubmitReply();
        sReply.noticeid = noticeid;
        sReply.replycontent = etstr;
        sReply.toid = toid;
        sReply.ispublic = ispublic;
        sReply.dataHandler = okHandler;
        sReply.RunDataAsync();
    }


    /**
     * Kept as a field because okHandler's success case reads its ispublic after the call has
     * returned.
     */
    private sgySubmitReply sReply;


    /**
     * Asks for replies to noticeid at strCurrentPage; the answer goes to getlistHandler.
     */
    private void getcarList() {
        getReadContentrReplySingleData gfl = new getReadContentrReplySingleData();
        gfl.noticeId = noticeid;
        gfl.currentPage = strCurrentPage;
        gfl.dataHandler = getlistHandler;
        gfl.RunDataAsync();
    }


    private Handler getlistHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // With arg1 0, the list in obj decides the marker: visible for one or more rows, gone
            // for none. Other arg1 values leave it as it was.
            int x = msg.arg1;
            ArrayList<singledata> tmpdataArrayList = new ArrayList<singledata>();
            if (x == 0) {


                tmpdataArrayList = (ArrayList<singledata>) msg.obj;
                if (tmpdataArrayList.size() != 0) {
                    youtongzhi.setVisibility(View.VISIBLE);

                } else {
                    youtongzhi.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for a non-null result Intent, and only then passes on to super.
        if (data != null) {
            try {
                //获取用户提交的返回值
                String size = data.getStringExtra("SIZE");
                GlobalData.SetSharedData(this, "fontsize", size);
                Const.ZITIDAXIAO = size;
                if (size.equals("xiao")) {
                    webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                } else if (size.equals("zhong")) {
                    webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                } else if (size.equals("da")) {
                    webSettings.setTextSize(WebSettings.TextSize.LARGER);
                } else if (size.equals("teda")) {
                    webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                }
            } catch (Exception e) {

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * PX转为dip
     */
    public int px2dip(Context context, float pxValue) {
        // Rounds to the nearest dip: 161 px at density 2.0 gives 80.5 + 0.5, truncated to 81.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dip转为PX
     */
    public int dip2px(Context context, float dipValue) {
        // Rounds to the nearest pixel: 80 dp at density 2.0 gives 160.5, truncated to 160; at
        // density 1.5 it gives 120.5, truncated to 120.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Asks for the reply type in a MyDialog with the given title and two button texts.
     */
    private void Mydialog_huifu(String title, String queding, String quxiao) {
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

            // The right button sends a private reply (ispublic "0") and the left a public one
            // ("1"). ispublic is set first because the reply method copies it. The close button
            // only dismisses.
            @Override
            public void onRightBtnClick(Dialog dialog) {
                ispublic = "0";
                huifu_simi();
                dialog.dismiss();

            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                ispublic = "1";
                huifu_gongkai();
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }
}
