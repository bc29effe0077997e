/*
 * Shows the result form for a food-sales inspection and submits it for printing. onCreate fills
 * the form from shared Shipinxiaoshou_const state: the company record, the two inspectors, the
 * counts and serial numbers of violated items, and the outcome code panduan, which presets and
 * locks two radio groups. The submit click builds a single_shipinxiaoshou_data and runs
 * setshipinxiaoshou_data asynchronously. jieguoHandler receives a document URL, readdownload
 * fetches it on a worker thread, and handler tracks progress on the main thread. Once the file is
 * complete it is opened, the shared flag biluOk is set and the activity finishes with result code
 * 100.
 */
package com.renvora.jings.ercigongshui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Shipinxiaoshou_jianchajieguo_Activity extends AbstractCwdtActivity
{

	/**
	 * Answer from rg_checkneirong, either "是" or "否". It stays "否" until the user picks rb_ok, and
	 * the submit click copies it into the record.
	 */
	private String check_reply = "否";
	/**
	 * result_1..result_3 flag the inspection outcome and result_4..result_6 the handling outcome,
	 * each as a one-hot "1"/"0" set chosen in danxuanxinxi. They stay empty only when panduan is
	 * not 0, 1 or 2.
	 */
	private String result_1 = "";
	private String result_2 = "";
	private String result_3 = "";
	private String result_4 = "";
	private String result_5 = "";
	private String result_6 = "";
	/**
	 * Today's date parts, filled by qiyexinxikongjian: year as four digits, month zero-padded by
	 * the "MM" pattern (e.g. "03"), and day from Calendar without padding (e.g. "7").
	 */
	private String year = "";
	private String month = "";
	private String day = "";
	private EditText check_times;
	private RadioGroup cl_jieguo;
	private EditText et_address;
	private EditText et_lianxiren;
	private EditText et_phonenumber;
	private EditText et_qiyeming;
	private EditText et_xukezheng;
	private RadioButton rb_bufuhe;
	private RadioButton rb_fuhe;
	private RadioButton rb_jibenfuhe;
	private RadioButton rb_not;
	private RadioButton rb_ok;
	private RadioButton rb_tingzhi;
	private RadioButton rb_tongguo;
	private RadioButton rb_zhenggai;
	private RadioGroup jc_jieguo;
	private RadioGroup rg_checkneirong;
	private EditText shuomingkuang;
	private Button tijiao;

    private EditText check_score;
    /**
     * Company record that is shown and submitted; the instance created here is replaced in
     * onCreate by Shipinxiaoshou_const.qiyexinxi.
     */
    private singleAddCheckUnits qiyexinxi =  new singleAddCheckUnits();
    private String docurl = "";
	private TextView tv_neirong;
	private  TextView tv_neirong1;
	/**
	 * Returned to the caller as the "biluok" extra; it is set true as soon as a submit starts.
	 */
	private boolean isbiluOK = false;
	/**
	 * Created on the download thread in readdownload and read by handler once the file is
	 * complete, to find its path.
	 */
	private FileDownloader downer;
	private ProgressBar progressBar;
	private TextView resultView;
	private String doc_url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.richangjiandujianchajieguojilubiao);
		PrepareComponents();
		SetAppTitle("检查结果");

		// Must run before Qiyexinxifuzhi, because it looks up the EditTexts that method fills; it
		// also renders the two notice texts and wires the submit button.
		qiyexinxikongjian();


		// Assigned before Qiyexinxifuzhi reads it; the submit click reads this field again when
		// the button is pressed.
		qiyexinxi = Shipinxiaoshou_const.qiyexinxi;
		// Progress views used by the download handler, found here so they exist before any submit
		// can happen.
		progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
		resultView=(TextView) this.findViewById(R.id.resultView);
        Qiyexinxifuzhi();
        danxuanxinxi();

        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
	}

	/**
	 * The licence box et_xukezheng shows unit_phone_num and et_phonenumber shows unit_reg_code;
	 * the submit click keeps this same pairing.
	 */
	private void Qiyexinxifuzhi() {

		et_qiyeming.setText(qiyexinxi.unit_name);
		et_lianxiren.setText(qiyexinxi.unit_corperator);
		et_xukezheng.setText(qiyexinxi.unit_phone_num);
		et_address.setText(qiyexinxi.unit_address);
		et_phonenumber.setText(qiyexinxi.unit_reg_code);
	}

	/**
	 * Finds the radio widgets, presets both result groups from Shipinxiaoshou_const.panduan and
	 * locks them, then listens to the one group the user can still change.
	 */
	private void danxuanxinxi() {

		rg_checkneirong = (RadioGroup) this.findViewById(R.id.rg_checkneirong);
		rb_ok = (RadioButton) this.findViewById(R.id.rb_ok);
		rb_not = (RadioButton) this.findViewById(R.id.rb_not);
		jc_jieguo = (RadioGroup) this.findViewById(R.id.jc_jieguo);
		rb_fuhe = (RadioButton) this.findViewById(R.id.rb_fuhe);
		rb_jibenfuhe = (RadioButton) this.findViewById(R.id.rb_jibenfuhe);
		rb_bufuhe = (RadioButton) this.findViewById(R.id.rb_bufuhe);
		cl_jieguo = (RadioGroup) this.findViewById(R.id.cl_jieguo);
		rb_tongguo = (RadioButton) this.findViewById(R.id.rb_tongguo);
		rb_zhenggai = (RadioButton) this.findViewById(R.id.rb_zhenggai);
		rb_tingzhi = (RadioButton) this.findViewById(R.id.rb_tingzhi);
		// Each case checks one button in each locked group and writes the matching one-hot flags.
		// For example, panduan 1 sets result_2 and result_5 to "1" and every other flag to "0",
		// and checks rb_jibenfuhe and rb_zhenggai. Any other value leaves the flags empty and
		// nothing checked.
		switch (Shipinxiaoshou_const.panduan) {
		case 0:
			result_1 = "1";
			result_2 = "0";
			result_3 = "0";
			result_4 = "1";
			result_5 = "0";
			result_6 = "0";
			rb_fuhe.setChecked(true);
			rb_tongguo.setChecked(true);
			break;
		case 1:
			result_1 = "0";
			result_2 = "1";
			result_3 = "0";
			result_4 = "0";
			result_5 = "1";
			result_6 = "0";
			rb_jibenfuhe.setChecked(true);
			rb_zhenggai.setChecked(true);
			break;
		case 2:
			result_1 = "0";
			result_2 = "0";
			result_3 = "1";
			result_4 = "0";
			result_5 = "0";
			result_6 = "1";
			rb_bufuhe.setChecked(true);
			rb_tingzhi.setChecked(true);
			break;
		}
		// Disabling the buttons keeps the displayed result tied to the flags set above.
		disableRadioGroup(jc_jieguo);
		disableRadioGroup(cl_jieguo);

		// Only this group stays enabled; its choice sets check_reply.
		rg_checkneirong
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup arg0, int checkedId) {
						if (rb_ok.getId() == checkedId) {
							check_reply = "是";
							rb_not.setChecked(false);
						} else if (rb_not.getId() == checkedId) {
							check_reply = "否";
						}
					}
				});
	}

	/**
	 * Disables each direct child of the group; the group view itself and any deeper nested views
	 * keep their enabled state.
	 */
	public void disableRadioGroup(RadioGroup testRadioGroup) {

		for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
			testRadioGroup.getChildAt(i).setEnabled(false);
		}

	}

	private void qiyexinxikongjian() {
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		Date curDate = new Date(System.currentTimeMillis());
		month = formatter.format(curDate);
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
		year = formatter1.format(curDate);
		Calendar c = Calendar.getInstance();
		day = "" + c.get(Calendar.DAY_OF_MONTH);

		shuomingkuang = (EditText) this.findViewById(R.id.shuomingkuang);
		et_qiyeming = (EditText) this.findViewById(R.id.et_qiyeming);
		et_lianxiren = (EditText) this.findViewById(R.id.et_lianxiren);
		et_xukezheng = (EditText) this.findViewById(R.id.et_xukezheng);
		et_address = (EditText) this.findViewById(R.id.et_address);
		et_phonenumber = (EditText) this.findViewById(R.id.et_phonenumber);
		check_times = (EditText) this.findViewById(R.id.et_check_times);
        check_score = (EditText) this.findViewById(R.id.et_check_score);
		tv_neirong = (TextView) this.findViewById(R.id.tv_neirong);
		tv_neirong1 = (TextView) this.findViewById(R.id.tv_neirong1);
		// Inspector names are inserted in bold colour. The &nbsp; entities indent the first line,
		// since the HTML parser would collapse plain leading spaces.
		Spanned text = Html
				.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>"
						+ Shipinxiaoshou_const.jianguanren1_name
						+ "、"
						+ Shipinxiaoshou_const.jianguanren2_name
						+ "</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");
		tv_neirong.setText(text);
		// Uses the year, month and day computed above, then the total item count and the counts
		// and serial numbers of violated key and general items, each wrapped in bold coloured
		// brackets.
		Spanned text1 = Html
				.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;济南高新技术产业开发区管委会市场监管局检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于<font color=#08ABF7><b>"
						+ year
						+ "年"
						+ month
						+ "月"
						+ day
						+ "日</b></font>"
						+ "对你单位进行了监督检查。本次监督检查按照表开展，共检查了<font color=#08ABF7><b>（"
						+ Shipinxiaoshou_const.gongjianchaxinggeshu
						+ "）</b></font>项内容；其中：<br/>违反重点项<font color=#08ABF7><b>（ "
						+ Shipinxiaoshou_const.zhongdianxianggeshu
						+ "）</b></font>项，项目序号分别是 <font color=#08ABF7><b>（"
						+ Shipinxiaoshou_const.zhongdianxiangxuhao
						+ "）</b></font>;<br/>违反一般项<font color=#08ABF7><b>（ "
						+ Shipinxiaoshou_const.putongxianggeshu
						+ "）</b></font> 项，项目序号分别 <font color=#08ABF7><b>（"
						+ Shipinxiaoshou_const.putongxiangxuhao
						+ " ）</b></font>。");
		tv_neirong1.setText(text1);

        tijiao = (Button) findViewById(com.renvora.yxplatform.R.id.tijiao);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The record is rebuilt on each click from the current shared state; only
                // check_times and the remarks box come from user input.
                single_shipinxiaoshou_data shipindata = new single_shipinxiaoshou_data();
                shipindata.unit_name = qiyexinxi.unit_name;
                shipindata.unit_corperator = qiyexinxi.unit_corperator;//名字没错，这是联系人
                // unit_phone_num receives unit_reg_code and number receives unit_phone_num,
                // matching the boxes filled in Qiyexinxifuzhi.
                shipindata.unit_phone_num = qiyexinxi.unit_reg_code;
                shipindata.unit_address = qiyexinxi.unit_address;
                shipindata.number = qiyexinxi.unit_phone_num;
                shipindata.a_key = Shipinxiaoshou_const.zhongdianxianggeshu;
                shipindata.a_key_iteam = Shipinxiaoshou_const.zhongdianxiangxuhao;
                shipindata.b_key = Shipinxiaoshou_const.putongxianggeshu;
                shipindata.b_key_iteam = Shipinxiaoshou_const.putongxiangxuhao;
                shipindata.check_iteam = Shipinxiaoshou_const.gongjianchaxinggeshu;
                shipindata.check_reply = check_reply;
                // The score sent is Shipinxiaoshou_const.dengji, not text from the check_score
                // box.
                shipindata.check_score = Shipinxiaoshou_const.dengji;
                shipindata.check_times = check_times.getText().toString();
                shipindata.checker1 = Shipinxiaoshou_const.jianguanren1_name;
                shipindata.checker2 = Shipinxiaoshou_const.jianguanren2_name;
                shipindata.checksuggest = shuomingkuang.getText().toString();
                shipindata.year = year;
                shipindata.month = month;
                shipindata.day = day;
                shipindata.result_1 = result_1;
                shipindata.result_2 = result_2;
                shipindata.result_3 = result_3;
                shipindata.result_4 = result_4;
                shipindata.result_5 = result_5;
                shipindata.result_6 = result_6;
				// Task id read from GlobalData shared data under the key "submitID"; the cast
				// expects a String stored there.
				shipindata.task_id = (String) GlobalData.getSharedData(getApplicationContext(),"submitID");
                // An empty flag means panduan was outside 0..2, so nothing is sent and only a
                // toast is shown.
                if("".equals(result_1))
                {
                    Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this, "请勾选检查结果项", Toast.LENGTH_LONG).show();
                }else if("".equals(result_4))
				{
					Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this, "请勾选处理结果项", Toast.LENGTH_LONG).show();
				}
				else {
                    Tijiaojianchajieguo(shipindata);
                }
            }
        });
	}

	/**
	 * The reply arrives on jieguoHandler: arg1 0 means success, with the document URL in obj.
	 */
	public void Tijiaojianchajieguo(single_shipinxiaoshou_data shipindatas) {
		isbiluOK = true;
		// The button stays disabled after a success. Only a failed request or download turns it
		// back on, which stops a second submit while one is in flight.
		tijiao.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
		showProgressDialog("正在打印数据", "请稍等.......");
		setshipinxiaoshou_data data = new setshipinxiaoshou_data();
		data.dataHandler = jieguoHandler;
		data.shipinxiaoshou = shipindatas;
		data.RunDataAsync();
	}

	@SuppressLint("HandlerLeak")
    private Handler jieguoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is dismissed first so that it closes on success and on failure alike.
			if (progressDialog != null) progressDialog.dismiss();
			switch (msg.arg1) {
			case 0:
				docurl = (String) msg.obj;
				// "mounted" is the value of Environment.MEDIA_MOUNTED. Without external storage,
				// nothing is downloaded and the button is enabled again.
				if (Environment.getExternalStorageState().equals("mounted")) {
					readdownload(docurl,
							Environment.getExternalStorageDirectory());
				} else {
					tijiao.setEnabled(true);
					Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this,
							R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
				break;

			// Any arg1 other than 0 counts as failure and re-enables submit.
			default:
				tijiao.setEnabled(true);
				Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this,
						"打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
				break;
			}
		}

	};

	/**
	 * Downloads on a new thread and reports to handler: what 2 carries the total size once, what 3
	 * each progress size, and what -1 an error.
	 */
	public void readdownload(String path, File saveDir) {
		doc_url = path;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					downer = new FileDownloader(
							Shipinxiaoshou_jianchajieguo_Activity.this, doc_url,
							saveDir, 1);
					// The size message is posted before the download starts, so the bar maximum is
					// set before any progress value arrives; messages posted to one Handler
					// without delay are delivered in order.
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					downer.download(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}
					});
				} catch (Exception e) {
					// Any failure while creating the downloader, reading the size or downloading
					// ends in this one error message, which re-enables submit.
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Main-thread receiver for the download messages. Case 1 updates the bar the same way as case
	 * 3 but never opens the file.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					// Float ratio times 100, e.g. size 512 of max 2048 gives 0.25 × 100 = 25,
					// shown as "25%".
					int result = (int) ((float) size
							/ (float) progressBar
									.getMax() * 100);
					resultView.setText(result + "%");
					if (progressBar.getMax() == size) {
						Toast.makeText(
								Shipinxiaoshou_jianchajieguo_Activity.this,
								"文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					tijiao.setEnabled(true);
					Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this,
							error, Toast.LENGTH_LONG).show();
					break;
				case 2:
					int filesize = msg.getData().getInt("size");
					progressBar.setMax(filesize);
					break;
				case 3:
					int rr = msg.getData().getInt("size");
					progressBar.setProgress(rr);
					int percent = (int) ((float) rr
							/ (float) progressBar
									.getMax() * 100);
					resultView.setText(percent + "%");
					// Completion is detected only when a progress value exactly equals the maximum
					// set from the what 2 message.
					if (progressBar.getMax() == rr) {
						try {
							isbiluOK = true;
							// downer was assigned on the worker thread before its first message
							// was posted, so it is set by the time this runs.
							String pathurl = downer.getFile().getAbsolutePath();
							OpenFiles of = new OpenFiles();
							Intent intent = of.openFile(pathurl);
							 startActivity(intent);
							// biluOk is written only after startActivity returns; if that call
							// throws, the catch block writes it instead.
							GlobalData.SetSharedData(getApplicationContext(),
									"biluOk", "true");
							intent.putExtra("biluok", isbiluOK);
							setResult(RESULT_OK, intent);
							// The later setResult replaces the earlier one, so the caller receives
							// code 100 with the intent that opened the file, carrying the "biluok"
							// extra.
							setResult(100, intent);
							finish();
						} catch (ActivityNotFoundException e) {
							GlobalData.SetSharedData(getApplicationContext(),
									"biluOk", "true");
							Intent resultIntent = new Intent();
							resultIntent.putExtra("biluok", isbiluOK);
							setResult(100, resultIntent);
							Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this,
									"文件已下载，但没有可打开该文件的应用", Toast.LENGTH_LONG).show();
							finish();
						}
					}
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

}
