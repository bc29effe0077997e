package com.renvora.dzdang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.dzdangdata.JiChaDataDao;
import com.renvora.dzdangdata.getDzDangId;
import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.dzdangdata.singleComponyInfo;
import com.renvora.dzdangdata.singleLocalJichaData;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 档案采集：为一家企业的一个采集分组（extData）拍照、录音、录像或录入文字，采集的文件记在本地
 * （JiChaDataDao），点一项可修改名称和说明，右上角上传：先取电子档案号（nsr_post_an_eddoc），
 * 再把未上传的文件逐个传到 edocfileupload
 */
public class DacjCollectActivity extends AbstractCwdtActivity {
	private static final int REQUEST_PHOTO = 4;
	private static final int REQUEST_MEDIA = 5;
	private static final int REQUEST_EDIT = 7;

	private singleCjGroup cjgroup = new singleCjGroup();
	private String comid = "";
	private String comname = "";
	private String photoName = "";
	private JiChaDataDao datadao = new JiChaDataDao();
	private ArrayList<singleLocalJichaData> datas = new ArrayList<singleLocalJichaData>();
	private JichaAttachListAdatpter adapter;

	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			btn_TopRightButton.setEnabled(true);
			Tools.ShowToast(getApplicationContext(), msg.arg1 == 0 ? "上传完成" : "上传失败，请重试");
			loadDatas();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dacj_collect);
		PrepareComponents();
		if (baseBundle.getSerializable("extData") != null) {
			cjgroup = (singleCjGroup) baseBundle.getSerializable("extData");
		}
		comid = baseBundle.getString("id", "");
		comname = baseBundle.getString("name", "");
		singleComponyInfo cominfo = (singleComponyInfo) baseBundle.getSerializable("cominfo");
		if (cominfo != null) {
			comid = cominfo.id;
			comname = cominfo.company_name;
		}
		SetAppTitle(cjgroup.name);
		((TextView) findViewById(R.id.danweimingcheng)).setText(comname);

		findViewById(R.id.btn_photo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoName = Tools.getFileCurrDateStr() + ".jpg";
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(Tools.getImageFileByName(photoName)));
				startActivityForResult(intent, REQUEST_PHOTO);
			}
		});
		findViewById(R.id.btn_audio).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DacjCollectActivity.this, AudioActivity.class);
				intent.putExtra("fileName", Tools.getFileCurrDateStr() + ".amr");
				startActivityForResult(intent, REQUEST_MEDIA);
			}
		});
		findViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DacjCollectActivity.this, VideoActivity.class);
				intent.putExtra("fileName", Tools.getFileCurrDateStr() + ".mp4");
				startActivityForResult(intent, REQUEST_MEDIA);
			}
		});
		findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DacjCollectActivity.this, TextInputActivity.class);
				intent.putExtra(TextInputActivity.EXT_TEMP_FILE,
						Tools.getImageFileByName(Tools.getFileCurrDateStr() + ".txt").getAbsolutePath());
				startActivityForResult(intent, REQUEST_MEDIA);
			}
		});

		ListView lv = (ListView) findViewById(R.id.lv_jicha);
		adapter = new JichaAttachListAdatpter(this, datas);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(DacjCollectActivity.this, dacjItemEditActivity.class);
				intent.putExtra("extData", datas.get(position));
				startActivityForResult(intent, REQUEST_EDIT);
			}
		});

		btn_TopRightButton.setText("上传");
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_TopRightButton.setEnabled(false);
				showProgressDialog("上传", "正在上传采集的文件...");
				new Thread(new Runnable() {
					@Override
					public void run() {
						Message msg = uploadHandler.obtainMessage();
						msg.arg1 = upload() ? 0 : 1;
						uploadHandler.sendMessage(msg);
					}
				}).start();
			}
		});
		loadDatas();
	}

	private void loadDatas() {
		datas.clear();
		datas.addAll(datadao.GetFileList(comid, cjgroup.id));
		adapter.clearCacheViews();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String path = null;
		if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
			path = Tools.getImageFileByName(photoName).getAbsolutePath();
		} else if (data != null && resultCode == 1) {
			path = data.getStringExtra("audioPath");
		} else if (data != null && resultCode == 2) {
			path = data.getStringExtra("videoPath");
		} else if (data != null && resultCode == 0x06) {
			path = data.getStringExtra(TextInputActivity.EXT_TEMP_FILE);
		}
		if (path != null) {
			File file = new File(path);
			singleLocalJichaData jcdata = new singleLocalJichaData();
			jcdata.groid = cjgroup.id;
			jcdata.comid = comid;
			jcdata.uid = Const.strUserID;
			jcdata.filename = file.getName();
			jcdata.customname = file.getName();
			jcdata.postdate = Tools.getDateStr();
			jcdata.filesize = String.valueOf(file.length());
			datadao.InsertFile(jcdata);
		}
		loadDatas();
	}

	/**
	 * 在后台线程中调用：取档案号后上传所有还没有远端编号（rid 为 0）的文件
	 */
	private boolean upload() {
		getDzDangId dangId = new getDzDangId();
		dangId.CATEGORY_ID = cjgroup.id;
		dangId.strApp_UserID = Const.strUserID;
		dangId.companyid = comid;
		if (!dangId.RunData()) {
			return false;
		}
		boolean bRet = true;
		for (singleLocalJichaData jcdata : datas) {
			if (!"0".equals(jcdata.rid)) {
				continue;
			}
			JSONObject result = Tools.UpLoadRes(Const.JSON_INTERFACE_URL_DIANZI_ITEMUP, dangId.strRet_AppId,
					jcdata.customname, jcdata.remark, cjgroup.id, Tools.getImageFileByName(jcdata.filename));
			if (result == null) {
				bRet = false;
				continue;
			}
			datadao.setRid(jcdata.id, result.optString("id", dangId.strRet_AppId));
			datadao.changeuploadprogress(jcdata.id, Integer.valueOf(jcdata.filesize));
		}
		return bRet;
	}
}
