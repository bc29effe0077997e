/*
 * Search screen for regulations that collects a title keyword and hands it back to the caller
 * instead of searching itself. The Search button rejects an empty field with a toast; otherwise it
 * sets RESULT_OK with the text under "title" and closes. Reset only clears the field. The caller
 * must start this screen with startActivityForResult to receive the keyword.
 */
package com.renvora.jngs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

/**
 * 法规筛选
 * 如果搜索,则返回标题
 */
public class zcfgShaiXuanActivity extends AbstractCwdtActivity {
    private EditText titlecontent;
    private Button btSearch;
    private Button btReset;

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // The title bar is removed before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.zcfgsearchactivity);

        TextView tvtitle = (TextView) findViewById(R.id.apptitle);
        this.PrepareComponents();

        tvtitle.setText("法规查询");

        titlecontent = (EditText) findViewById(R.id.title);
        btSearch = (Button) findViewById(R.id.searchadv);
        btReset = (Button) findViewById(R.id.resetadv);

        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only a completely empty field is rejected; spaces alone pass through as the
                // keyword.
                if (zcfgShaiXuanActivity.this.titlecontent.getText().toString()
                        .equals("")) {
                    Toast.makeText(zcfgShaiXuanActivity.this, "请填写查询内容",
                            Toast.LENGTH_LONG).show();
                } else {
                    // This intent only carries the result to setResult; naming
                    // FaGuiSecondReadListActivity does not launch it.
                    Intent myIntent = new Intent(zcfgShaiXuanActivity.this,
                            FaGuiSecondReadListActivity.class);

                    myIntent.putExtra("title", zcfgShaiXuanActivity.this.titlecontent.getText().toString());
                    setResult(RESULT_OK, myIntent);
                    finish();
                }
            }
        });

        btReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clears only the text field; the screen stays open and nothing is returned.
                titlecontent.setText("");
            }
        });
    }
}
