/*
 * Shows the supervision check result form. It calls PrepareComponents and titles the screen
 * "监督检查结果", then passes the shuoming text view to Tools.setjiaodian.
 */
package com.renvora.jings.richangjianguan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

public class RiChangjianguanjieguojiluActivity extends AbstractCwdtActivity {

    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.richangjiandujianchajieguojilubiao);
        PrepareComponents();
        SetAppTitle("监督检查结果");
        TextView shuoming = (TextView) findViewById(R.id.shuoming);
        Tools.setjiaodian(shuoming);

    }
}
