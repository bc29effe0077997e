package com.renvora.workflow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 一个表单项的附件管理：列出已有附件，拍照或从相册添加新附件（编号为0，待上传），
 * 完成时把附件列表、表单项和续传起点 xuChuanIndex 交回调用的界面
 */
public class WorkFlowAttachesManagerActivity extends AbstractCwdtActivity {
	public static String EXT_CURRENT_TASKTYPE = "EXT_CURRENT_TASKTYPE";
	public static String EXT_CURRENT_ATTACHES = "EXT_CURRENT_ATTACHES";

	private static final int REQUEST_CAPTURE = 1;
	private static final int REQUEST_GALLERY = 2;

	private singleTaskItemInfo taskItemInfo = new singleTaskItemInfo();
	private single_tcap_application tcap_application;
	protected ArrayList<singleRemoteAttacheData> attacheDatas = new ArrayList<singleRemoteAttacheData>();
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayAdapter<String> listAdapter;
	private File captureFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attachmentlist);
		PrepareComponents();
		SetAppTitle("附件");
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		if (baseBundle.get(EXT_CURRENT_TASKTYPE) != null) {
			taskItemInfo = (singleTaskItemInfo) baseBundle.get(EXT_CURRENT_TASKTYPE);
		}
		tcap_application = (single_tcap_application) baseBundle.get("tcap_application");
		ArrayList<singleRemoteAttacheData> given = (ArrayList<singleRemoteAttacheData>) baseBundle.get(EXT_CURRENT_ATTACHES);
		// 界面重建（如拍照时）恢复已添加的附件和拍照文件
		if (savedInstanceState != null) {
			given = (ArrayList<singleRemoteAttacheData>) savedInstanceState.getSerializable(EXT_CURRENT_ATTACHES);
			String path = savedInstanceState.getString("captureFile");
			if (path != null) {
				captureFile = new File(path);
			}
		}
		if (given != null) {
			attacheDatas.addAll(given);
		}

		ListView lv_attaches = (ListView) findViewById(R.id.lv_attaches);
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
		lv_attaches.setAdapter(listAdapter);
		refreshNames();
		// 长按删除尚未上传的附件
		lv_attaches.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if ("0".equals(attacheDatas.get(position).id)) {
					attacheDatas.remove(position);
					refreshNames();
					return true;
				}
				return false;
			}
		});

		Button btn_photograph = (Button) findViewById(R.id.btn_photograph);
		Button btn_gallery = (Button) findViewById(R.id.btn_gallery);
		btn_photograph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				captureFile = Tools.getImageFileByName("attach_" + Tools.getFileCurrDateStr() + ".jpg");
				if (captureFile == null) {
					Tools.ShowToast(WorkFlowAttachesManagerActivity.this, "没有可用的存储卡");
					return;
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
				startActivityForResult(intent, REQUEST_CAPTURE);
			}
		});
		btn_gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, REQUEST_GALLERY);
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				returnAttaches();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(EXT_CURRENT_ATTACHES, attacheDatas);
		if (captureFile != null) {
			outState.putString("captureFile", captureFile.getAbsolutePath());
		}
	}

	private void refreshNames() {
		names.clear();
		for (singleRemoteAttacheData data : attacheDatas) {
			String name = data.customname.length() > 0 ? data.customname : data.attachfilename;
			names.add("0".equals(data.id) ? name + "（待上传）" : name);
		}
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * 把一个本地文件记为待上传的附件
	 */
	private void addAttache(File file) {
		singleRemoteAttacheData data = new singleRemoteAttacheData();
		data.id = "0";
		data.uid = Const.curUserInfo.UserId;
		data.appid = tcap_application != null ? tcap_application.ID : "0";
		data.app_itemid = taskItemInfo.ID;
		data.attachfilename = file.getName();
		data.customname = file.getName();
		data.filesize = String.valueOf(file.length());
		data.hasfilesize = "0";
		data.fullStringPath = file.getAbsolutePath();
		attacheDatas.add(data);
		refreshNames();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAPTURE && captureFile != null && captureFile.exists()) {
			addAttache(captureFile);
		} else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
			File file = Tools.getImageFileByName("attach_" + Tools.getFileCurrDateStr() + ".jpg");
			if (file == null) {
				Tools.ShowToast(this, "没有可用的存储卡");
				return;
			}
			InputStream in = null;
			OutputStream out = null;
			try {
				in = getContentResolver().openInputStream(data.getData());
				out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.close();
				in.close();
				addAttache(file);
			} catch (Exception e) {
				Log.e(LogTag, "" + e.getMessage());
				Tools.ShowToast(this, "读取图片失败");
			} finally {
				try { if (out != null) out.close(); } catch (Exception ignored) { }
				try { if (in != null) in.close(); } catch (Exception ignored) { }
			}
		}
	}

	/**
	 * 交回附件列表；续传从第一个未传完的附件开始
	 */
	protected void returnAttaches() {
		int xuChuanIndex = 0;
		while (xuChuanIndex < attacheDatas.size()
				&& attacheDatas.get(xuChuanIndex).hasfilesize.equals(attacheDatas.get(xuChuanIndex).filesize)) {
			xuChuanIndex++;
		}
		Intent data = new Intent();
		data.putExtra(EXT_CURRENT_TASKTYPE, taskItemInfo);
		data.putExtra(EXT_CURRENT_ATTACHES, attacheDatas);
		data.putExtra("xuChuanIndex", xuChuanIndex);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onBackPressed() {
		returnAttaches();
	}
}
