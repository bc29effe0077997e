/*
 * Screen that collects an app id, an entrance name and a JSON string, prefilled with defaults, and
 * passes them to WorkFlowUnitiveActivity.startForJSP when confirm is tapped. Views are bound after
 * the layout is set, and the back icon just closes the screen.
 */
package cn.com.solvovex.moac.ui.mine.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

public class JspParamActivity extends BaseActivity {



    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.et_appid)
    EditText etAppid;
    @BindView(R.id.et_entrance)
    EditText etEntrance;
    @BindView(R.id.et_json)
    EditText etJSON;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsp_param);
        // Binding must follow setContentView because the lookups search the inflated layout; the
        // returned unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        // setUp runs after binding, since the EditText fields are null until then.
        setUp();
    }

    @Override
    protected void setUp() {
        etAppid.setText("GAU_HQ");
        etEntrance.setText("gaMPubEntry");
        etJSON.setText("{\"json\":\"{}\",\"page\":\"jk_zdxm_tj\"}");
    }

    @OnClick(R.id.btn_confirm)
    public void confirm(View view) {
        String appid = etAppid.getText().toString();
        // TextUtils.isEmpty only rejects the empty string, so an app id made of spaces still
        // passes.
        if (TextUtils.isEmpty(appid)) {
            onError("请输入AppId");
            return;
        }
        String entrance = etEntrance.getText().toString();
        if (TextUtils.isEmpty(entrance)) {
            onError("请输入Entrance");
            return;
        }
        // The JSON text is not checked and goes through even when empty.
        String json = etJSON.getText().toString();
        WorkFlowUnitiveActivity.startForJSP(this, appid, entrance, json);
    }
    @OnClick(R.id.iv_back)
    public void back(View view){
        finish();
    }

}
