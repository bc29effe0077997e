package com.renvora.attach;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.util.OpenFiles;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 拍照取证：拍下的照片列在这里（点一下打开查看），完成后把照片列表交回调用的界面
 * <p>
 * 照片记在静态的 AllarrList 中（每项 filename=完整路径，title=名称）；bIsMark 为 0 表示已完成，
 * 1 表示取消，-1 表示还没有打开过本界面
 */
public class ImageListActivity extends AbstractCwdtActivity {
	public static ArrayList<HashMap<String, String>> AllarrList = new ArrayList<HashMap<String, String>>();
	public static int bIsMark = -1;

	private static final int REQUEST_CAPTURE = 1;
	protected String unitName = "";
	private File captureFile;
	private ArrayAdapter<String> listAdapter;
	private ArrayList<String> titles = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			AllarrList.clear();
		} else {
			for (HashMap<String, String> item : AllarrList) {
				titles.add(item.get("title"));
			}
			String path = savedInstanceState.getString("captureFile");
			if (path != null) {
				captureFile = new File(path);
			}
		}
		if (baseBundle.getString("unitname") != null) {
			unitName = baseBundle.getString("unitname");
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tv_apptitle = new TextView(this);
		tv_apptitle.setTextSize(18);
		tv_apptitle.setText(getScreenTitle());
		root.addView(tv_apptitle);

		LinearLayout bar = new LinearLayout(this);
		btn_TopLeftButton = new Button(this);
		btn_TopLeftButton.setText("拍照");
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePhoto();
			}
		});
		btn_TopRightButton = new Button(this);
		btn_TopRightButton.setText("完成");
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onComplete();
			}
		});
		bar.addView(btn_TopLeftButton);
		bar.addView(btn_TopRightButton);
		root.addView(bar);

		ListView listView = new ListView(this);
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(OpenFiles.openFile(AllarrList.get(position).get("filename")));
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	protected String getScreenTitle() {
		return "照片";
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (captureFile != null) {
			outState.putString("captureFile", captureFile.getAbsolutePath());
		}
	}

	/**
	 * 打开相机，照片保存到图片目录
	 */
	protected void takePhoto() {
		captureFile = Tools.getImageFileByName(unitName + "_" + Tools.getFileCurrDateStr() + ".jpg");
		if (captureFile == null) {
			Tools.ShowToast(this, "没有可用的存储卡");
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && captureFile != null && captureFile.exists()) {
			addImage(captureFile);
		}
	}

	public void addImage(File file) {
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("filename", file.getAbsolutePath());
		item.put("title", file.getName());
		AllarrList.add(item);
		titles.add(file.getName());
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * 完成：把照片列表交回调用的界面
	 */
	protected void onComplete() {
		bIsMark = 0;
		ArrayList<File> files = new ArrayList<File>();
		for (HashMap<String, String> item : AllarrList) {
			files.add(new File(item.get("filename")));
		}
		Intent data = new Intent();
		data.putExtra("AllarrList", (Serializable) new ArrayList<HashMap<String, String>>(AllarrList));
		data.putExtra("pirtrueFile", files);
		setResult(2, data); // CheckDocsManage 以结果码 2 取回照片
		finish();
	}

	@Override
	public void onBackPressed() {
		bIsMark = 1;
		super.onBackPressed();
	}
}
