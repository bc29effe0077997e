package com.renvora.dzdang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.dzdangdata.JiChaDataDao;
import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.dzdangdata.singleComponyInfo;
import com.renvora.dzdangdata.singleLocalJichaData;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.activity.CaptureActivity;
import com.renvora.plat.util.StreamTool;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 档案采集：为一家企业（cominfo）的一个采集分组（extData）拍照、录音、录像或写文字，
 * 采集到的文件记在本地（jichalocaldata），点一项修改描述，"上传"把未传完的文件续传到上传服务器
 */
public class DacjCollectActivity extends AbstractCwdtActivity {
	private static final int REQUEST_PHOTO = 10;
	private static final int REQUEST_MEDIA = 11;
	private static final int REQUEST_EDIT = 12;

	private singleCjGroup cjgroup;
	private String comid = "0";
	private JiChaDataDao datadao = new JiChaDataDao();
	private ArrayList<singleLocalJichaData> files = new ArrayList<singleLocalJichaData>();
	private BaseAdapter adapter;
	private Button btn_upload;
	private boolean isUploading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dacj_collect);
		PrepareComponents();
		cjgroup = (singleCjGroup) baseBundle.getSerializable("extData");
		if (cjgroup == null) {
			cjgroup = new singleCjGroup();
		}
		singleComponyInfo cominfo = (singleComponyInfo) baseBundle.getSerializable("cominfo");
		if (cominfo != null) {
			comid = cominfo.id;
			SetAppTitle(cominfo.company_name + " " + cjgroup.name);
		} else {
			SetAppTitle(cjgroup.name);
		}

		ListView lv_files = (ListView) getView(R.id.lv_dacj_files);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return files.size();
			}

			@Override
			public Object getItem(int position) {
				return files.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.general_single_item, null);
				}
				singleLocalJichaData item = files.get(position);
				String name = item.customname == null || item.customname.equals("") ? new File(item.filename).getName() : item.customname;
				((TextView) convertView.findViewById(R.id.txt_general_title)).setText(name);
				((TextView) convertView.findViewById(R.id.txt_general_time)).setText(
						item.postdate + "  " + item.hasfilesize + "/" + item.filesize);
				return convertView;
			}
		};
		lv_files.setAdapter(adapter);
		lv_files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(DacjCollectActivity.this, dacjItemEditActivity.class);
				intent.putExtra("extData", files.get(position));
				intent.putExtra(APP_TITLE, "修改描述");
				startActivityForResult(intent, REQUEST_EDIT);
			}
		});

		getView(R.id.btn_dacj_photo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(DacjCollectActivity.this, CaptureActivity.class), REQUEST_PHOTO);
			}
		});
		getView(R.id.btn_dacj_audio).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DacjCollectActivity.this, AudioActivity.class);
				intent.putExtra("fileName", Tools.getFileCurrDateStr() + ".amr");
				startActivityForResult(intent, REQUEST_MEDIA);
			}
		});
		getView(R.id.btn_dacj_video).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DacjCollectActivity.this, VideoActivity.class);
				intent.putExtra("fileName", Tools.getFileCurrDateStr() + ".3gp");
				startActivityForResult(intent, REQUEST_MEDIA);
			}
		});
		getView(R.id.btn_dacj_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DacjCollectActivity.this, TextInputActivity.class);
				File tmp = Tools.getImageFileByName(Tools.getFileCurrDateStr() + ".txt");
				intent.putExtra(TextInputActivity.EXT_TEMP_FILE, tmp == null ? "" : tmp.getAbsolutePath());
				intent.putExtra(TextInputActivity.EXT_RETDATA, "");
				startActivityForResult(intent, REQUEST_MEDIA);
			}
		});
		btn_upload = (Button) getView(R.id.btn_dacj_upload);
		btn_upload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startUpload();
			}
		});
		refreshList();
	}

	private void refreshList() {
		files.clear();
		files.addAll(datadao.GetFileList(comid, cjgroup.id));
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		String path = null;
		if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
			path = data.getStringExtra("picPath");
		} else if (resultCode == 1) {
			path = data.getStringExtra("audioPath");
		} else if (resultCode == 2) {
			path = data.getStringExtra("videoPath");
		} else if (resultCode == 0x06) {
			path = data.getStringExtra(TextInputActivity.EXT_TEMP_FILE);
		} else if (resultCode == 3) {
			refreshList();
		}
		if (path != null && new File(path).exists()) {
			singleLocalJichaData jcdata = new singleLocalJichaData();
			jcdata.groid = cjgroup.id;
			jcdata.comid = comid;
			jcdata.filename = path;
			jcdata.customname = new File(path).getName();
			jcdata.postdate = Tools.getCurrDateStr();
			jcdata.uid = Const.strUserID;
			jcdata.filesize = String.valueOf(new File(path).length());
			datadao.InsertFile(jcdata);
			refreshList();
		}
	}

	private void startUpload() {
		if (isUploading) {
			return;
		}
		isUploading = true;
		btn_upload.setEnabled(false);
		final ArrayList<singleLocalJichaData> todo = new ArrayList<singleLocalJichaData>(files);
		new Thread() {
			public void run() {
				int failed = 0;
				for (singleLocalJichaData item : todo) {
					if (!String.valueOf(item.hasfilesize).equals(item.filesize) && !uploadFile(item)) {
						failed++;
					}
				}
				uploadHandler.obtainMessage(1, failed, 0).sendToTarget();
			}
		}.start();
	}

	/**
	 * 续传一个文件：发头行，服务器回"id=记录号;position=已收字节"，从该位置发到文件尾
	 */
	private boolean uploadFile(singleLocalJichaData item) {
		File file = new File(item.filename);
		if (!file.exists()) {
			return false;
		}
		Socket socket = null;
		try {
			item.filesize = String.valueOf(file.length());
			String head = "Content-Length=" + item.filesize + ";filename=" + Const.strUserID
					+ URLEncoder.encode(file.getName(), "GBK") + ";groid=" + item.groid + ";comid=" + item.comid
					+ ";uid=" + item.uid + ";customname=" + URLEncoder.encode(item.customname == null ? "" : item.customname, "GBK")
					+ ";remark=" + URLEncoder.encode(item.remark == null ? "" : item.remark, "GBK") + ";appid=" + item.appid + ";rid=" + item.rid
					+ ";app_itemid=0\r\n";
			socket = new Socket(Const.UPLOAD_SERVER_IP, Const.UPLOAD_SERVER_PORT);
			OutputStream out = socket.getOutputStream();
			out.write(head.getBytes("GBK"));
			String[] items = StreamTool.readLine(new PushbackInputStream(socket.getInputStream())).split(";");
			item.rid = items[0].substring(items[0].indexOf("=") + 1);
			datadao.setRid(item.id, item.rid);
			int position = Integer.valueOf(items[1].substring(items[1].indexOf("=") + 1));
			RandomAccessFile in = new RandomAccessFile(file, "r");
			in.seek(position);
			byte[] buffer = new byte[Const.iSocketBufferSize];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				position += len;
				datadao.changeuploadprogress(item.id, position);
			}
			in.close();
			out.flush();
			item.hasfilesize = String.valueOf(position);
			return true;
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
			return false;
		} finally {
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e) {
			}
		}
	}

	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			isUploading = false;
			btn_upload.setEnabled(true);
			refreshList();
			if (msg.arg1 == 0) {
				Tools.ShowToast(DacjCollectActivity.this, "上传完成");
			} else {
				Tools.ShowToast(DacjCollectActivity.this, msg.arg1 + "个文件上传失败，请重试");
			}
		}
	};
}
