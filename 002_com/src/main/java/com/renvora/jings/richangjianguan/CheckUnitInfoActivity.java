package com.renvora.jings.richangjianguan;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvora.jings.jianguanshujuchaxun.ContactsActivityNew;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.market.CheckNewMainActivity;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

/**
 * 检查单位信息：核对或填写被检查单位、选择两名检查人员，然后开始检查
 * <p>
 * 当前单位放在静态的 singleUnitInfo 中，之后的检查和各执法文书都从这里读取
 */
public class CheckUnitInfoActivity extends AbstractCwdtActivity {
	public static singleUnitsByTask singleUnitInfo = new singleUnitsByTask();

	private static final int REQUEST_MONITER1 = 1;
	private static final int REQUEST_MONITER2 = 2;

	private EditText et_unit_name, et_corperator, et_address, et_reg_code, et_company_code, et_phone;
	private Button btn_moniter1, btn_moniter2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		singleUnitsByTask unitInfo = (singleUnitsByTask) getIntent().getSerializableExtra("unitinfo");
		singleUnitInfo = unitInfo == null ? new singleUnitsByTask() : unitInfo;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tv_apptitle = new TextView(this);
		tv_apptitle.setTextSize(18);
		tv_apptitle.setText("检查单位信息");
		root.addView(tv_apptitle);
		et_unit_name = addField(root, "单位名称", singleUnitInfo.unit_name);
		et_corperator = addField(root, "法人", singleUnitInfo.unit_corperator);
		et_address = addField(root, "地址", singleUnitInfo.unit_address);
		et_reg_code = addField(root, "许可证编码", singleUnitInfo.unit_reg_code);
		et_company_code = addField(root, "统一社会信用代码", singleUnitInfo.unit_company_code);
		et_phone = addField(root, "联系电话", singleUnitInfo.unit_phone_num);
		et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
		btn_moniter1 = addMoniterButton(root, REQUEST_MONITER1);
		btn_moniter2 = addMoniterButton(root, REQUEST_MONITER2);
		showMoniters();

		btn_TopRightButton = new Button(this);
		btn_TopRightButton.setText("开始检查");
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startCheck();
			}
		});
		root.addView(btn_TopRightButton);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(root);
		setContentView(scroll);
	}

	private EditText addField(LinearLayout root, String label, String value) {
		TextView tv = new TextView(this);
		tv.setText(label);
		root.addView(tv);
		EditText et = new EditText(this);
		et.setText(value);
		root.addView(et);
		return et;
	}

	private Button addMoniterButton(LinearLayout root, final int requestCode) {
		Button btn = new Button(this);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CheckUnitInfoActivity.this, ContactsActivityNew.class);
				intent.putExtra("displaytyep", "singleone");
				startActivityForResult(intent, requestCode);
			}
		});
		root.addView(btn);
		return btn;
	}

	private void showMoniters() {
		btn_moniter1.setText("检查人员一：" + singleUnitInfo.moniter1.name);
		btn_moniter2.setText("检查人员二：" + singleUnitInfo.moniter2.name);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 联系人界面单选后把选中的人放在 keyuanidInfo 中
		if (ContactsActivityNew.keyuanidInfo == null || resultCode == RESULT_CANCELED) {
			return;
		}
		if (requestCode == REQUEST_MONITER1) {
			singleUnitInfo.moniter1 = ContactsActivityNew.keyuanidInfo;
		} else if (requestCode == REQUEST_MONITER2) {
			singleUnitInfo.moniter2 = ContactsActivityNew.keyuanidInfo;
		}
		showMoniters();
	}

	/**
	 * 保存填写的单位信息，进入检查
	 */
	private void startCheck() {
		String name = et_unit_name.getText().toString().trim();
		if (name.length() == 0) {
			Tools.ShowToast(this, "请填写单位名称");
			return;
		}
		if (singleUnitInfo.moniter1.id.length() == 0 || singleUnitInfo.moniter2.id.length() == 0) {
			Tools.ShowToast(this, "请选择两名检查人员");
			return;
		}
		singleUnitInfo.unit_name = name;
		singleUnitInfo.unit_corperator = et_corperator.getText().toString().trim();
		singleUnitInfo.unit_address = et_address.getText().toString().trim();
		singleUnitInfo.unit_reg_code = et_reg_code.getText().toString().trim();
		singleUnitInfo.unit_company_code = et_company_code.getText().toString().trim();
		singleUnitInfo.unit_phone_num = et_phone.getText().toString().trim();
		// 新的一次检查：检查项目和类目都重新获取
		CheckNewMainActivity.arrAllItemContent = new ArrayList<singleCheckItemJson>();
		CheckNewMainActivity.arrgsClassContent.clear();
		CheckNewMainActivity.arrsyClassContent.clear();
		CheckNewMainActivity.arrzjClassContent.clear();
		CheckNewMainActivity.arrwjClassContent.clear();
		startActivity(new Intent(this, CheckNewMainActivity.class));
	}
}
