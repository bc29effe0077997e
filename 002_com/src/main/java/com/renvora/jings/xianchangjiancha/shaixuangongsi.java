/*
 * Lets the user type a name filter and hands it back to the calling screen. The query button
 * finishes at once with result code 6 and the typed text as the "name" extra. getshaixuan runs a
 * server query by company name instead. lishihandle then returns the fetched rows as the "company"
 * extra, also with result code 6, so the caller must tell the two cases apart by the extra.
 */
package com.renvora.jings.xianchangjiancha;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class shaixuangongsi extends AbstractCwdtActivity {
    private String name;
    private String company;
    private EditText editText1;
    private Button chaxun;
    private ArrayList<getlishichakandata> datalist = new ArrayList<getlishichakandata>();
    private lishichakanadapter flaAdapter;
    private boolean isRefresh;
    private Button spinner1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shaixuanchazhao);
        getIntent();

        SetAppTitle("筛选");
        editText1 = (EditText) findViewById(com.renvora.yxplatform.R.id.editText1);
        chaxun = (Button) findViewById(R.id.chaxun);
        chaxun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // 把返回数据存入Intent
                intent.putExtra("name", editText1.getText().toString());
                // 设置返回数据
                setResult(6, intent);

                // Finishing here returns the text without any server query.
                finish();
            }
        });

    }

    /**
     * The query result is delivered asynchronously to lishihandle.
     */
    private void getshaixuan() {

        getshaixuan jilu = new getshaixuan();
        jilu.company = editText1.getText().toString();

        jilu.dataHandler = lishihandle;
        jilu.RunDataAsync();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            default:
                break;
        }

    }


    private Handler lishihandle = new Handler() {

        public void handleMessage(Message msg) {

            ArrayList<getlishichakandata> tmpdataArrayList = new ArrayList<getlishichakandata>();
            if (msg.arg1 == 0) {
                // datalist is cleared only when isRefresh is true. Otherwise new rows are added
                // after the ones already held.
                if (isRefresh == true) {

                    datalist.clear();
                }
                tmpdataArrayList = (ArrayList<getlishichakandata>) msg.obj;

                datalist.addAll(tmpdataArrayList);

                Intent b = new Intent();
                Bundle bundle = new Bundle();
                // The whole accumulated list, not only this reply's rows, is returned to the
                // caller.
                bundle.putSerializable("company", datalist);
                b.putExtras(bundle);
                setResult(6, b);
                finish();

            } else {

                // On failure the screen stays open, so the user can retry.
                Tools.ShowToast(shaixuangongsi.this, "数据获取不成功，请确认网络是否已经连接");

            }
        }
    };

}
