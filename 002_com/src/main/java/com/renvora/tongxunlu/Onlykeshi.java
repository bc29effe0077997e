package com.renvora.tongxunlu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 只选择科室：display 为 multiple 时可多选，singleone 时只选一个；
 * 交回 data1（"|"分隔的科室编号）和 data2（换行分隔的科室名称）
 */
public class Onlykeshi extends AbstractCwdtActivity {
	private ArrayList<singleDepartmentInfo> departments = new ArrayList<singleDepartmentInfo>();
	private ListView lv_contacts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactgroup_edit);
		PrepareComponents();
		SetAppTitle("选择科室");
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		findViewById(R.id.edt_groupname).setVisibility(View.GONE);
		findViewById(R.id.sp_groups).setVisibility(View.GONE);

		departments = new ContactsDao().getDepartmentInfos();
		ArrayList<String> names = new ArrayList<String>();
		for (singleDepartmentInfo department : departments) {
			names.add(department.name);
		}
		boolean single = "singleone".equals(baseBundle.getString("display"));
		lv_contacts = (ListView) findViewById(R.id.lv_contacts);
		lv_contacts.setAdapter(new ArrayAdapter<String>(this,
				single ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice,
				names));
		lv_contacts.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
		if (departments.isEmpty()) {
			Tools.ShowToast(this, "本地没有科室信息，请先同步通讯录");
		}
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String ids = "";
				String checkedNames = "";
				for (int i = 0; i < departments.size(); i++) {
					if (lv_contacts.isItemChecked(i)) {
						ids += (ids.length() > 0 ? "|" : "") + departments.get(i).id;
						checkedNames += (checkedNames.length() > 0 ? "\n" : "") + departments.get(i).name;
					}
				}
				Intent intent = new Intent();
				intent.putExtra("data1", ids);
				intent.putExtra("data2", checkedNames);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
}
