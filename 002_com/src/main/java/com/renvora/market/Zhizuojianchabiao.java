package com.renvora.market;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgySendRichangdayin;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 制作检查表：列出本次检查各项的结果，填检查日期和监督意见后打印（printScore），
 * 下载生成的检查表并打开
 * <p>
 * 返回时带回 biluok（检查表是否已生成）、msgContent（不符合的项数，检查报告中用）和 recid
 */
public class Zhizuojianchabiao extends AbstractCwdtActivity {
	private singleAddCheckUnits company;
	private ArrayList<singleCheckItemJson> checkitems;
	private String itemid = "";
	private String submitid = "";
	private String timeString = "";
	private boolean isbiluOK = false;
	private int buhegeshu = 0;

	private Button shijianButton, dayinButton;
	private EditText jianduyijianEditText;
	private ProgressBar progressBar;
	private TextView resultView;
	private sgySendRichangdayin sendjiancha;
	private FileDownloader downer;

	private Handler sendingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			if (sendjiancha.urldoc.length() == 0) {
				dayinButton.setEnabled(true);
				Tools.ShowToast(getApplicationContext(), "信息打印失败！");
				return;
			}
			isbiluOK = true;
			GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
			String docurl = sendjiancha.urldoc.startsWith("http") ? sendjiancha.urldoc : Const.BASE_URL + sendjiancha.urldoc;
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				readdownload(docurl, Environment.getExternalStorageDirectory());
				Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
			} else {
				dayinButton.setEnabled(true);
				Toast.makeText(Zhizuojianchabiao.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
			}
		}
	};

	private Handler downloadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int size = msg.getData().getInt("size");
			switch (msg.what) {
			case 2:
				progressBar.setMax(size);
				break;
			case 3:
				progressBar.setProgress(size);
				resultView.setText((int) ((float) size / progressBar.getMax() * 100) + "%");
				if (progressBar.getMax() == size) {
					startActivity(OpenFiles.openFile(downer.getFile().getAbsolutePath()));
					backResult();
				}
				break;
			case -1:
				dayinButton.setEnabled(true);
				Toast.makeText(Zhizuojianchabiao.this, msg.getData().getString("error"), Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.zhizuojianchabiao);
		PrepareComponents();
		SetAppTitle("检查表");
		company = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
		if (company == null) {
			company = new singleAddCheckUnits();
		}
		checkitems = (ArrayList<singleCheckItemJson>) getIntent().getSerializableExtra("checkitems");
		if (checkitems == null) {
			checkitems = new ArrayList<singleCheckItemJson>();
		}
		itemid = baseBundle.getString("itemid", "");
		submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");

		((TextView) findViewById(R.id.danweimingcheng)).setText("被检查单位：" + company.unit_name);
		LinearLayout list = (LinearLayout) findViewById(R.id.checkitem_list);
		for (singleCheckItemJson item : checkitems) {
			TextView tv = new TextView(this);
			if (item.bSelectIndex == 1) {
				buhegeshu++;
			}
			tv.setText(item.sortby + "、" + item.checkitem + "：" + (item.bSelectIndex == 1 ? "不符合" : "符合"));
			list.addView(tv);
		}

		jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
		if (baseBundle.getBoolean("isweifa")) {
			jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
		}
		progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);

		final Calendar c = Calendar.getInstance();
		shijianButton = (Button) findViewById(R.id.shijian);
		setTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		shijianButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(Zhizuojianchabiao.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int day) {
						setTime(year, month, day);
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		dayinButton = (Button) findViewById(R.id.dayin);
		dayinButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dayinButton.setEnabled(false);
				showProgressDialog("文书制作中", "请稍候。。。");
				sendjiancha = new sgySendRichangdayin();
				sendjiancha.unit_name = company.unit_name;
				sendjiancha.unit_corperator = company.unit_corperator;
				sendjiancha.unit_address = company.unit_address;
				sendjiancha.unit_phone_num = company.unit_phone_num;
				sendjiancha.time = timeString;
				sendjiancha.submitid = submitid;
				sendjiancha.itemid = itemid;
				sendjiancha.jianduyijian = jianduyijianEditText.getText().toString();
				sendjiancha.dataHandler = sendingHandler;
				sendjiancha.RunDataAsync();
			}
		});

		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backResult();
			}
		});
	}

	private void setTime(int year, int month, int day) {
		timeString = year + "-" + (month + 1) + "-" + day;
		shijianButton.setText("检查日期：" + timeString);
	}

	private void backResult() {
		Intent intent = new Intent();
		intent.putExtra("biluok", isbiluOK);
		intent.putExtra("recid", submitid);
		intent.putExtra("msgContent", String.valueOf(buhegeshu));
		setResult(RESULT_OK, intent);
		finish();
	}

	private void readdownload(final String path, final File saveDir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					downer = new FileDownloader(Zhizuojianchabiao.this, path, saveDir, 3);
					sendSize(2, downer.getFileSize());
					downer.download(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {
							sendSize(3, size);
						}
					});
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					downloadHandler.sendMessage(msg);
				}
			}
		}).start();
	}

	private void sendSize(int what, int size) {
		Message msg = new Message();
		msg.what = what;
		msg.getData().putInt("size", size);
		downloadHandler.sendMessage(msg);
	}
}
