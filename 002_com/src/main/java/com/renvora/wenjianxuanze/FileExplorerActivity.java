package com.renvora.wenjianxuanze;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 文件选择：从存储卡根目录开始浏览，点目录进入，点文件后把路径放在 choosed_file_path 返回
 */
public class FileExplorerActivity extends AbstractCwdtActivity {
	private File rootDir;
	private File currentDir;
	private TextView txt_file_path;
	private ArrayList<File> files = new ArrayList<File>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_explorer);
		PrepareComponents();
		SetAppTitle("选择文件");
		txt_file_path = (TextView) getView(R.id.txt_file_path);
		ListView lv_files = (ListView) getView(R.id.lv_files);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		lv_files.setAdapter(adapter);
		lv_files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File f = files.get(position);
				if (f.isDirectory()) {
					showDir(f);
				} else {
					Intent data = new Intent();
					data.putExtra("choosed_file_path", f.getAbsolutePath());
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});
		rootDir = Environment.getExternalStorageDirectory();
		showDir(rootDir);
	}

	private void showDir(File dir) {
		currentDir = dir;
		txt_file_path.setText(dir.getAbsolutePath());
		files.clear();
		adapter.clear();
		File[] list = dir.listFiles();
		if (list != null) {
			// 目录在前，再按名称排
			Arrays.sort(list, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					if (a.isDirectory() != b.isDirectory()) {
						return a.isDirectory() ? -1 : 1;
					}
					return a.getName().compareToIgnoreCase(b.getName());
				}
			});
			for (File f : list) {
				if (f.isHidden()) {
					continue;
				}
				files.add(f);
				adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		// 返回上一级目录，到根目录时关闭
		if (currentDir != null && !currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
			showDir(currentDir.getParentFile());
		} else {
			super.onBackPressed();
		}
	}
}
