/*
 * Shows a document in a WebView. Its address comes from the "html_url" extra, and relative paths
 * are turned into a full address ending in .doc. The "date" extra is compared with the current
 * time: within 120 minutes an edit button opens the editor chosen by the "name" extra for record
 * real_id. After that, only name "zlzg" gets a button that asks whether the rectification is
 * complete and opens CheckRecordActivity with the answer. The return button always finishes the
 * activity.
 */
package com.renvora.market;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.shichangjianguan_new.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowHtml extends AbstractCwdtActivity {
    private WebView web_mingxi;
    private Button replay;

    public String html_url = "";
    public String real_id = "";
    public String title = "";
    public String name = "";
    public String date = "";
    public String task_id = "";

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        super.setContentView(R.layout.docfile);
        this.PrepareComponents();

        Intent intent = getIntent();
        html_url = intent.getStringExtra("html_url");
        // Only non-null values that do not start with "http" are rewritten. Const.BASE_URL is
        // prefixed first and Const.strYongZhongUrl is then placed in front of it, so a path
        // "a/b.html" becomes strYongZhongUrl + BASE_URL + "a/b.doc". replace changes every ".html"
        // in the combined string, not only the last one.
        if (html_url != null && !html_url.startsWith("http")) {
            html_url = Const.BASE_URL + html_url;
            html_url = Const.strYongZhongUrl + html_url;
            html_url = html_url.replace(".html", ".doc");
        }
        real_id = intent.getStringExtra("real_id");
        title = intent.getStringExtra("title");
        name = intent.getStringExtra("name");
        date = intent.getStringExtra("date");

        TextView tvtitle = (TextView) findViewById(R.id.apptitle);
        tvtitle.setText(title);

        Button retButton = (Button) this.findViewById(R.id.quxiaobutton);
        retButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.fanhui);
        retButton.setVisibility(View.VISIBLE);
        retButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        replay = (Button) findViewById(R.id.replay);
        // Hidden by default; it is shown only on the "zlzg" path after the editing window.
        replay.setVisibility(View.GONE);

        Date now = new Date();
        // This pattern must match the one dodatetime parses, and the "date" extra must use it as
        // well.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dt = dateFormat.format(now);

        // 创建后120分钟内允许编辑
        if (dodatetime(dt, date) < 120) {
            Button btn_TopRightButton = (Button) this.findViewById(R.id.editbutton);
            btn_TopRightButton.setBackgroundResource(R.drawable.bianji);
            btn_TopRightButton.setText("编辑");
            btn_TopRightButton.setVisibility(View.VISIBLE);
            btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only these six name values open an editor, and each passes real_id as
                    // "unit_id"; any other name leaves the button doing nothing.
                    if (name.equals("xcbl")) {
                        Intent subIntent = new Intent(ShowHtml.this, CheckRecordActivity.class);
                        subIntent.putExtra("unit_id", real_id);
                        startActivity(subIntent);
                    } else if (name.equals("xwbl")) {
                        Intent subIntent = new Intent(ShowHtml.this, CheckAskingActivity.class);
                        subIntent.putExtra("unit_id", real_id);
                        startActivity(subIntent);
                    } else if (name.equals("tzsb")) {
                        Intent subIntent = new Intent(ShowHtml.this, SpecialEquipmentActivity.class);
                        subIntent.putExtra("unit_id", real_id);
                        startActivity(subIntent);
                    } else if (name.equals("zlzg")) {
                        Intent subIntent = new Intent(ShowHtml.this, Reform_recordActivity.class);
                        subIntent.putExtra("unit_id", real_id);
                        // Rectification records also carry "zhanggai" set to "1", which the other
                        // editors do not receive.
                        subIntent.putExtra("zhanggai", "1");
                        startActivity(subIntent);
                    } else if (name.equals("dccf")) {
                        Intent subIntent = new Intent(ShowHtml.this, Punishment_decisionActivity.class);
                        subIntent.putExtra("unit_id", real_id);
                        startActivity(subIntent);
                    } else if (name.equals("qzcs")) {
                        Intent subIntent = new Intent(ShowHtml.this, Constraint_decisionActivity.class);
                        subIntent.putExtra("unit_id", real_id);
                        startActivity(subIntent);
                    }
                }
            });
        } else {
            if (name.equals("zlzg")) {
                // task_id is read only on this path.
                task_id = intent.getStringExtra("task_id");
                replay.setVisibility(View.VISIBLE);
                replay.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        new AlertDialog.Builder(ShowHtml.this)
                                .setTitle("整改到位？")
                                .setMessage("是否所有项目已改正？")
                                .setPositiveButton("已改正",
                                        new DialogInterface.OnClickListener() {
                                            // Both answers open CheckRecordActivity for the same
                                            // record; they differ only in the "daowei" value,
                                            // "已改正" or "未改正".
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent subIntent = new Intent(ShowHtml.this, CheckRecordActivity.class);
                                                subIntent.putExtra("unit_id", real_id);
                                                subIntent.putExtra("daowei", "已改正");
                                                startActivity(subIntent);
                                            }
                                        })
                                .setNegativeButton("未改正",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent subIntent = new Intent(ShowHtml.this, CheckRecordActivity.class);
                                                subIntent.putExtra("unit_id", real_id);
                                                subIntent.putExtra("daowei", "未改正");
                                                startActivity(subIntent);
                                            }
                                        }).show();
                    }
                });
            }
        }

        web_mingxi = (WebView) findViewById(R.id.webview);
        web_mingxi.loadUrl(html_url);
    }

    /**
     * 时间差
     *
     * @param dt1
     * @param dt2
     * @return 分
     */
    private int dodatetime(String dt1, String dt2) {
        // Returns dt1 minus dt2 in whole minutes, truncated toward zero by long division and then
        // cast to int. Any parse failure is caught and leaves the result at 0.
        int minutes = 0;
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
        java.util.Date d1;
        java.util.Date d2;
        try {
            d1 = df.parse(dt1);
            d2 = df.parse(dt2);
            long mins = (d1.getTime() - d2.getTime()) / (60 * 1000);
            minutes = (int) mins;
        } catch (Exception e) {
        }
        return minutes;

    }


}
