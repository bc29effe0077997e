/*
 * Shows a detail screen titled 互评详情: onCreate inflates the layout, sets the title, reads a
 * pingfenjilu record from the launching intent and makes the back button close the activity, while
 * a Handler shows a load-failure toast when a message's arg1 is nonzero.
 */
package com.renvora.jings.huping;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

public class pingfenxciangqing extends AbstractCwdtActivity {
    private pingfenjilu huipingshijianren=new pingfenjilu();
    private ImageButton fanhui;//返回按钮
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hupingxiangqing);
        ((TextView)findViewById(R.id.apptitle)).setText("互评详情");
        // The starter must put a serializable pingfenjilu under "tmpApplication"; with no extras
        // getExtras() returns null and this line throws, and the instance created at the field is
        // replaced.
        huipingshijianren=(pingfenjilu) this.getIntent().getExtras().getSerializable("tmpApplication");
        fanhui=findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private Handler getidHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.arg1 == 0) {
                msg.obj.equals("0");
            } else {
                Tools.ShowToast("加载失败！");
            }
        }
    };
    public void Gethupingxiangqing() {

    }
}
