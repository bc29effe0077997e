package com.renvora.wenjianxuanze;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 文件选择：浏览存储卡上的目录，点击文件时把其路径（choosed_file_path）交回
 */
public class FileExplorerActivity extends AbstractCwdtActivity {
	private File currentDir;
	private ArrayList<File> files = new ArrayList<File>();
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayAdapter<String> listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_explorer);
		PrepareComponents();
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		ListView lv = (ListView) findViewById(R.id.file_explorer_list_lv);
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
		lv.setAdapter(listAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File file = files.get(position);
				if (file.isDirectory()) {
					showDir(file);
				} else {
					Intent data = new Intent();
					data.putExtra("choosed_file_path", file.getAbsolutePath());
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});
		showDir(Environment.getExternalStorageDirectory());
	}

	private void showDir(File dir) {
		currentDir = dir;
		SetAppTitle(dir.getAbsolutePath());
		files.clear();
		names.clear();
		if (dir.getParentFile() != null) {
			files.add(dir.getParentFile());
			names.add("..");
		}
		File[] children = dir.listFiles();
		if (children != null) {
			Arrays.sort(children);
			for (File child : children) {
				files.add(child);
				names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
			}
		}
		listAdapter.notifyDataSetChanged();
	}
}
