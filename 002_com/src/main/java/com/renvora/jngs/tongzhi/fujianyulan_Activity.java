package com.renvora.jngs.tongzhi;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.util.OpenFiles;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 附件预览：列出传入的附件（fujianarrList，每项 filename=路径，title=名称），点一下打开
 */
public class fujianyulan_Activity extends AbstractCwdtActivity {
	private ArrayList<HashMap<String, String>> fujianarrList;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fujianarrList = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("fujianarrList");
		if (fujianarrList == null) {
			fujianarrList = new ArrayList<HashMap<String, String>>();
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tv_apptitle = new TextView(this);
		tv_apptitle.setTextSize(18);
		tv_apptitle.setText("附件预览");
		root.addView(tv_apptitle);
		ArrayList<String> titles = new ArrayList<String>();
		for (HashMap<String, String> item : fujianarrList) {
			titles.add(item.get("title") != null ? item.get("title") : item.get("filename"));
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(OpenFiles.openFile(fujianarrList.get(position).get("filename")));
			}
		});
		root.addView(listView);
		setContentView(root);
	}
}
