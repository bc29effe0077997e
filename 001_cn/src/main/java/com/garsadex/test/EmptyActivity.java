/*
 * Shows a layout whose button opens ProcessActivity: onCreate attaches a click listener, and
 * startProcessActivity builds an explicit intent, starts ProcessActivity and logs the launch.
 */
package com.garsadex.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.taobao.weex.R;

public class EmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903043);

        Log.i("EmptyActivity", "EmptyActivity onCreate");

        // The cast assumes the view under this id is a Button; if the layout lacks it,
        // findViewById returns null and setOnClickListener throws.
        Button btn = (Button) findViewById(R.drawable.abc_ic_clear_material);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startProcessActivity();
            }
        });
    }

    final void startProcessActivity() {
        Intent intent = new Intent();
        intent.setClass(this, ProcessActivity.class);
        startActivity(intent);

        Log.i("EmptyActivity", "startProcessActivity");
    }

}
