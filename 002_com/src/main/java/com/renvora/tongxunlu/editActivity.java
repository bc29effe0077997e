package com.renvora.tongxunlu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.data.singleContact;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 自定义分组的编辑：mark 为 xinjian 新建分组，edit 重命名分组 pid，tianjia 选择分组 pid 中的联系人
 */
public class editActivity extends AbstractCwdtActivity {
	private ContactsDao contactsDao = new ContactsDao();
	private String mark = "";
	private String pid = "";
	private EditText edt_groupname;
	private ListView lv_contacts;
	private ArrayList<singleContact> contacts = new ArrayList<singleContact>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactgroup_edit);
		PrepareComponents();
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		mark = baseBundle.getString("mark", "");
		pid = baseBundle.getString("pid", "");
		edt_groupname = (EditText) findViewById(R.id.edt_groupname);
		lv_contacts = (ListView) findViewById(R.id.lv_contacts);
		findViewById(R.id.sp_groups).setVisibility(View.GONE);

		if (mark.equals("tianjia")) {
			SetAppTitle("添加联系人：" + baseBundle.getString("pname", ""));
			edt_groupname.setVisibility(View.GONE);
			// 全部联系人，已在分组中的勾选
			contacts = contactsDao.getContactInfos();
			ArrayList<String> names = new ArrayList<String>();
			for (singleContact contact : contacts) {
				names.add(contact.name);
			}
			lv_contacts.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
			lv_contacts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			ArrayList<customContact> members = (ArrayList<customContact>) baseBundle.get("fenzuchengyuan");
			for (int i = 0; members != null && i < contacts.size(); i++) {
				for (customContact member : members) {
					if (member.id.equals(contacts.get(i).id)) {
						lv_contacts.setItemChecked(i, true);
					}
				}
			}
		} else {
			SetAppTitle(mark.equals("edit") ? "重命名分组" : "新建分组");
			lv_contacts.setVisibility(View.GONE);
			if (mark.equals("edit")) {
				edt_groupname.setText(baseBundle.getString("pname", ""));
			}
		}

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	private void save() {
		if (mark.equals("tianjia")) {
			for (int i = 0; i < contacts.size(); i++) {
				singleContact contact = contacts.get(i);
				contactsDao.removeGroupContact(pid, contact.id);
				if (lv_contacts.isItemChecked(i)) {
					contactsDao.addGroupContact(pid, new customContact(contact.id, contact.name));
				}
			}
		} else {
			String name = edt_groupname.getText().toString().trim();
			if (name.length() == 0) {
				Tools.ShowToast(this, "请输入分组名称");
				return;
			}
			if (mark.equals("edit")) {
				contactsDao.renameGroup(pid, name);
			} else {
				contactsDao.addGroup(name);
			}
		}
		Intent data = new Intent();
		data.putExtra("mark1", mark);
		setResult(RESULT_OK, data);
		finish();
	}
}
