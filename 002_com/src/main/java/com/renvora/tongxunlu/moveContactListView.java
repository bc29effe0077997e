package com.renvora.tongxunlu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 自定义分组 pid 中的联系人（renyuan）：type 为 2 时删除勾选的联系人，为 3 时移动到选中的分组（group）
 */
public class moveContactListView extends AbstractCwdtActivity {
	private ContactsDao contactsDao = new ContactsDao();
	private String type = "";
	private String pid = "";
	private ListView lv_contacts;
	private Spinner sp_groups;
	private ArrayList<customContact> members = new ArrayList<customContact>();
	private ArrayList<customGroup> groups = new ArrayList<customGroup>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactgroup_edit);
		PrepareComponents();
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		type = baseBundle.getString("type", "");
		pid = baseBundle.getString("pid", "");
		if (baseBundle.get("renyuan") != null) {
			members = (ArrayList<customContact>) baseBundle.get("renyuan");
		}
		findViewById(R.id.edt_groupname).setVisibility(View.GONE);

		ArrayList<String> names = new ArrayList<String>();
		for (customContact member : members) {
			names.add(member.name);
		}
		lv_contacts = (ListView) findViewById(R.id.lv_contacts);
		lv_contacts.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
		lv_contacts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		sp_groups = (Spinner) findViewById(R.id.sp_groups);
		if (type.equals("3")) {
			SetAppTitle("移动联系人");
			// 可移入的其他分组
			if (baseBundle.get("group") != null) {
				for (customGroup group : (ArrayList<customGroup>) baseBundle.get("group")) {
					if (!group.id.equals(pid)) {
						groups.add(group);
					}
				}
			}
			ArrayList<String> groupNames = new ArrayList<String>();
			for (customGroup group : groups) {
				groupNames.add(group.name);
			}
			sp_groups.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, groupNames));
		} else {
			SetAppTitle("删除联系人");
			sp_groups.setVisibility(View.GONE);
		}

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	private void save() {
		customGroup target = null;
		if (type.equals("3")) {
			if (sp_groups.getSelectedItemPosition() < 0) {
				Tools.ShowToast(this, "没有可移入的分组");
				return;
			}
			target = groups.get(sp_groups.getSelectedItemPosition());
		}
		for (int i = 0; i < members.size(); i++) {
			if (lv_contacts.isItemChecked(i)) {
				contactsDao.removeGroupContact(pid, members.get(i).id);
				if (target != null) {
					contactsDao.removeGroupContact(target.id, members.get(i).id);
					contactsDao.addGroupContact(target.id, members.get(i));
				}
			}
		}
		Intent data = new Intent();
		data.putExtra("mark1", type);
		setResult(RESULT_OK, data);
		finish();
	}
}
