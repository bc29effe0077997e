/*
 * Builds a special-equipment directive form, either prefilled from the unit under inspection and
 * its violation items (when the incoming unit_id is "0") or loaded from the server by that id,
 * then posts the edited fields and downloads and opens the document the server returns. Network
 * work runs on plain threads that report back through Handler messages, so widget updates happen
 * on the UI thread. The state chosen in onCreate decides whether the post carries the task and
 * unit ids or the record id fetched earlier. Date picking goes through the
 * showDialog/onCreateDialog pair, driven by a handler.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.mjson.PostSpecialEquipmentData;
import com.renvora.mjson.singleSpecialEquipmentData;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.GetSpecialEquipmentDataByCX;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class SpecialEquipmentActivity extends AbstractCwdtActivity {
	/**
	 * Message codes for dateandtimeHandler, which only acts on the second and third.
	 */
	private static final int SHOW_DATAPICK1 = 0;
	private static final int SHOW_DATAPICK2 = 1;
	private static final int SHOW_DATAPICK3 = 2;
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog and onPrepareDialog.
	 */
	private static final int DATE_DIALOG_ID1 = 3;
	private static final int DATE_DIALOG_ID2 = 4;
	private static final int DATE_DIALOG_ID3 = 5;
	/**
	 * Holds the form values gathered by ControlsAssigned and sent by PostDataToServer; a new
	 * instance is created in InitDialog.
	 */
	private singleSpecialEquipmentData singlData;
	public EditText punishmentname, question, punishmenttiaokuan, punishmentyiju,
			cuoshi, punishmentsongdizhi, punishmentpoststyle, punishmentlog;
	public Button endtime, punishmentprinter, caijuetime;
	
	/**
	 * Pending date for the end-time button, with the month zero-based as Calendar and DatePicker
	 * use it.
	 */
	private int mYear2;
	private int mMonth2;
	private int mDay2;

	private int mYear3;
	private int mMonth3;
	private int mDay3;
	/**
	 * Names of the unit's two monitors, taken in initData and copied into the posted data; they
	 * stay null when the record is loaded from the server instead.
	 */
	public String punishmentposter1,punishmentposter2;
	public String riqiString1, riqiString2, riqiString3;
	
	/**
	 * Record key from the launching intent; "0" selects a new directive built from local
	 * inspection data.
	 */
	private String unit_id;
	
	/**
	 * "1" for a new directive, "2" for an existing one; read by PostDataToServer.
	 */
	private String state;
	/**
	 * Server id of the loaded record, set when the fetch succeeds and sent back when state is "2".
	 */
	private String id;
	
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_special_equipment);

		TextView tv_apptitle = (TextView) findViewById(R.id.apptitle);
		PrepareComponents();
		tv_apptitle.setText("特种设备指令书");

		// unit_id must be present in the intent, since getStringExtra returns null for a missing
		// extra and the equals call below would then throw.
		Intent intent = getIntent();
		unit_id = intent.getStringExtra("unit_id");
		// These views must be found before any download starts, because the download handler
		// writes to them.
		progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);
		// InitDialog must run before initData or the fetch result, because both write into the
		// widgets it looks up.
		InitDialog();
		if(unit_id.equals("0")){
			state = "1";
			initData();
		}else{
			state = "2";
			getspecialequipment();
		}
	}
	
	// 从后台查询特种设备指令书数据
	public void getspecialequipment() {
		// Runs the query off the main thread; the result list goes to
		// getSpecialEquipmentByCXHandler as what 0, a failure as what 1.
		Thread newthread = new Thread(new Runnable() {

			@Override
			public void run() {
				GetSpecialEquipmentDataByCX reformrecord = new GetSpecialEquipmentDataByCX();
				reformrecord.real_id = unit_id;
				
				boolean bRet = reformrecord.RunData();
				Message msg = new Message();

				if (bRet) {
					msg.what = 0;
					msg.obj = reformrecord.retRows;

				} else {
					msg.what = 1;
				}

				getSpecialEquipmentByCXHandler.sendMessage(msg);

			}

		});
		newthread.start();
	}

	/**
	 * Fills the form from the first row of the query result; what 1 only shows an error toast. The
	 * post-type field and the monitor names are not filled here.
	 */
	public Handler getSpecialEquipmentByCXHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				@SuppressWarnings("unchecked")
				ArrayList<singleSpecialEquipmentData> tmpArrayList = (ArrayList<singleSpecialEquipmentData>) msg.obj;
				// Keeps the record id for the later post; an empty result list would throw at this
				// get(0).
				id = tmpArrayList.get(0).id;
				punishmentname.setText(tmpArrayList.get(0).punishmentname);
				question.setText(tmpArrayList.get(0).question);
				punishmenttiaokuan.setText(tmpArrayList.get(0).punishmenttiaokuan);
				punishmentyiju.setText(tmpArrayList.get(0).punishmentyiju);
				cuoshi.setText(tmpArrayList.get(0).cuoshi);
				endtime.setText(tmpArrayList.get(0).endtime);
				punishmentsongdizhi.setText(tmpArrayList.get(0).punishmentsongdizhi);
				punishmentlog.setText(tmpArrayList.get(0).punishmentlog);
				break;
			case 1:
				Tools.ShowToast(SpecialEquipmentActivity.this, "获取数据出错，请稍后重试！");
				break;
			}
		}
	};
	
	/**
	 * Download progress handler: what 2 sets the bar maximum to the file size, what 1 and 3 report
	 * bytes so far and show a percentage, and -1 shows the error text. For example, size 512 with
	 * max 2048 gives 0.25, shown as "25%".
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) { 
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					float res = (float) size / progressBar.getMax();
					int result = (int) (res * 100);
					resultView.setText(result+"%");
					if (progressBar.getMax() == size) {
						Toast.makeText(SpecialEquipmentActivity.this, "文件下载完成", Toast.LENGTH_LONG)
								.show();
					}
					break;
				case 2:
					int max = msg.getData().getInt("size");
					progressBar.setMax(max);
					break;
				case 3:
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					float res1 = (float) size1 / progressBar.getMax();
					int result1 = (int) (res1 * 100);
					resultView.setText(result1+"%");
					// When downloaded bytes reach the maximum, the saved file is opened through
					// the intent built by OpenFiles and this activity closes; case 1 only toasts
					// at that point, and readdownload sends what 3, not 1.
					if (progressBar.getMax() == size1) {
						String pathurl = downer.getFile().getAbsolutePath();   //文件的绝对路径
						OpenFiles openfile = new OpenFiles();
						Intent i = openfile.openFile(pathurl);			
						startActivity(i);
                        finish();
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(SpecialEquipmentActivity.this, error, Toast.LENGTH_LONG).show();
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Document address returned by the post, made absolute in PostDataToServer before the download
	 * uses it.
	 */
	private String docurl;

	/**
	 * Creates the downloader on a worker thread and sends the file size first (what 2), so the
	 * bar's maximum is set before progress messages (what 3) arrive; any exception becomes a
	 * single what -1 message.
	 */
	public void readdownload(final String path, final File saveDir) {
		Thread newdownloadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// downer is assigned on this thread and later read by the handler to find the
				// saved file.
				downer = new FileDownloader(SpecialEquipmentActivity.this, path,
						saveDir, 1);
				try {
					int fileSize = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", fileSize);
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
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		});
		newdownloadThread.start();
	}
	
	private FileDownloader downer;
	
	private ProgressBar progressBar;
	private TextView resultView;
	
	/**
	 * Looks up the form widgets, seeds both pending dates with today, and wires the print and date
	 * buttons.
	 */
	public void InitDialog() {
		singlData = new singleSpecialEquipmentData();

		punishmentname = (EditText) findViewById(R.id.punishmentname);
		question = (EditText) findViewById(R.id.question);
		punishmenttiaokuan = (EditText) findViewById(R.id.punishmenttiaokuan);
		punishmentyiju = (EditText) findViewById(R.id.punishmentyiju);
		cuoshi = (EditText) findViewById(R.id.cuoshi);
		endtime = (Button) findViewById(R.id.endtime);
		punishmentsongdizhi = (EditText) findViewById(R.id.punishmentsongdizhi);
		punishmentpoststyle = (EditText) findViewById(R.id.punishmentpoststyle);
		punishmentlog = (EditText) findViewById(R.id.punishmentlog);
		punishmentprinter = (Button) findViewById(R.id.punishmentprinter);			

		Calendar c = Calendar.getInstance();
		mYear2 = c.get(Calendar.YEAR);
		mMonth2 = c.get(Calendar.MONTH);
		mDay2 = c.get(Calendar.DAY_OF_MONTH);

		mYear3 = c.get(Calendar.YEAR);
		mMonth3 = c.get(Calendar.MONTH);
		mDay3 = c.get(Calendar.DAY_OF_MONTH);		
		
		punishmentprinter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// Fields are copied into singlData before the post thread starts, so the thread
				// reads the copied values rather than the widgets.
				ControlsAssigned();
				PostDataToServer();
			}
		});
			
		endtime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click is routed through dateandtimeHandler, which opens the matching date
				// dialog.
				Message msg = new Message();
				if (endtime.equals(v)) {
					msg.what = SHOW_DATAPICK2;
				}

				dateandtimeHandler.sendMessage(msg);
			}
		});

	}

	Handler dateandtimeHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case SHOW_DATAPICK2:
				showDialog(DATE_DIALOG_ID2);
				break;
			case SHOW_DATAPICK3:
				showDialog(DATE_DIALOG_ID3);
				break;
			}
		}

	};

	private void showProgressDialog() {
	        progressDialog = progressDialog = Tools.createLoadingDialog(SpecialEquipmentActivity.this, "请稍候。。。");
	        progressDialog.setTitle("文书制作中");
	        progressDialog.setCancelable(true);
	        progressDialog.show();

	  }
	
	/**
	 * The button shows the date zero-padded, while riqiString2 keeps it unpadded: year Y, month
	 * index 2, day 5 gives "Y-03-05" on the button and "Y-3-5" in riqiString2.
	 */
	private void updateDateDisplay2() {
		endtime.setText(new StringBuilder().append(mYear2).append("-")
				.append((mMonth2 + 1) < 10 ? "0" + (mMonth2 + 1) : (mMonth2 + 1))
				.append("-").append((mDay2 < 10) ? "0" + mDay2 : mDay2));
		riqiString2 = mYear2 + "-" + (mMonth2 + 1) + "-" + mDay2;
	}

	private void updateDateDisplay3() {
		caijuetime.setText(new StringBuilder()
				.append(mYear3)
				.append("-")
				.append((mMonth3 + 1) < 10 ? "0" + (mMonth3 + 1)
						: (mMonth3 + 1)).append("-")
				.append((mDay3 < 10) ? "0" + mDay3 : mDay3));
		riqiString3 = mYear3 + "-" + (mMonth3 + 1) + "-" + mDay3;
	}

	/**
	 * Called when the user confirms a date; stores it so the next opening of the dialog starts
	 * from that date.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear2 = year;
			mMonth2 = monthOfYear;
			mDay2 = dayOfMonth;
			updateDateDisplay2();
		}

	};

	private DatePickerDialog.OnDateSetListener mDateSetListener3 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear3 = year;
			mMonth3 = monthOfYear;
			mDay3 = dayOfMonth;
			updateDateDisplay3();
		}

	};

	/**
	 * showDialog calls this once per id and then reuses the dialog, so onPrepareDialog resets its
	 * date on each later show.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID2:
			dialog = new DatePickerDialog(this, mDateSetListener2, mYear2,
					mMonth2, mDay2);
			break;
		case DATE_DIALOG_ID3:
			dialog = new DatePickerDialog(this, mDateSetListener3, mYear3,
					mMonth3, mDay3);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID2:
			((DatePickerDialog) dialog).updateDate(mYear2, mMonth2, mDay2);
			break;
		case DATE_DIALOG_ID3:
			((DatePickerDialog) dialog).updateDate(mYear3, mMonth3, mDay3);
		}
	}
	
	/**
	 * Reads every form field into singlData; the monitor names come from fields set in initData,
	 * not from widgets.
	 */
	public void ControlsAssigned(){
		singlData.punishmentname = punishmentname.getText().toString();
		singlData.question = question.getText().toString();
		singlData.punishmenttiaokuan = punishmenttiaokuan.getText().toString();
		singlData.punishmentyiju = punishmentyiju.getText().toString();
		singlData.cuoshi = cuoshi.getText().toString();
		singlData.endtime = endtime.getText().toString();
		singlData.punishmentsongdizhi = punishmentsongdizhi.getText().toString();
		singlData.punishmentpoststyle = punishmentpoststyle.getText().toString();
		singlData.punishmentposter1=punishmentposter1;
		singlData.punishmentposter2=punishmentposter2;
		singlData.punishmentlog = punishmentlog.getText().toString();
	}
	
	/**
	 * Shows the loading dialog, then posts on a worker thread; on success a returned path without
	 * "http" in it gets Const.BASE_URL prefixed, and the outcome goes to unitlistHandler.
	 */
	public void PostDataToServer(){
		showProgressDialog();
		Thread newThread = new Thread(new Runnable() {
			@Override
			public void run() {	
				PostSpecialEquipmentData postconstraint_decisiondata = new PostSpecialEquipmentData();
				// For a new directive the task and unit ids come from static state of other
				// activities; otherwise only the fetched record id is sent.
				postconstraint_decisiondata.state = state;
				if(state=="1"){
					postconstraint_decisiondata.taskid = UnitsListActivity.gAll_Task_id;
					postconstraint_decisiondata.unitid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
				}else{
					postconstraint_decisiondata.id = id;
				}				
				postconstraint_decisiondata.single_special_equipment = singlData;
				
				boolean bRet = postconstraint_decisiondata.RunData();

				if (bRet) {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = postconstraint_decisiondata.strRet;
					// docurl is written on the worker thread before the message is sent, so the
					// handler reads the final address.
					docurl = postconstraint_decisiondata.strRet;
					if(docurl.indexOf("http")==-1){
						docurl = Const.BASE_URL+docurl;
					}
					unitlistHandler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 1;
					unitlistHandler.sendMessage(msg);
				}

			}
		});
		newThread.start();
	}
	
	/**
	 * Dismisses the loading dialog, then downloads the document into external storage if it is
	 * mounted; any other code shows a print-failed toast.
	 */
	public Handler unitlistHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			switch (msg.what) {
			case 0:
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
					readdownload(docurl,Environment.getExternalStorageDirectory());
				else
					Toast.makeText(SpecialEquipmentActivity.this,R.string.sdcarderror, Toast.LENGTH_LONG).show();
				break;
			default:
					Toast.makeText(SpecialEquipmentActivity.this,"打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	
	/**
	 * Prefills name and address from the unit info held by CheckUnitInfoActivity, then joins the
	 * details of each violation into the form, each piece ending with a Chinese full stop.
	 */
	public void initData(){
		// Units whose registration code contains this string show unit_corperator instead of
		// unit_name.
		if(CheckUnitInfoActivity.singleUnitInfo.unit_reg_code.contains("3701276")){			
			punishmentname.setText(CheckUnitInfoActivity.singleUnitInfo.unit_corperator);
		}else{
			punishmentname.setText(CheckUnitInfoActivity.singleUnitInfo.unit_name);
		}		
		punishmentsongdizhi.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
		punishmentposter1 = CheckUnitInfoActivity.singleUnitInfo.moniter1.name;
		punishmentposter2 = CheckUnitInfoActivity.singleUnitInfo.moniter2.name;		
				
		//整合被检查单位的违法项
		String strWeifa = "";
		String strJinZhi = "";
		String strAction = "";
		String strYiJu ="";
		// Items whose haveSubCheckId is "-1" are skipped; for the rest, every entry in haslawitems
		// adds its text. Two entries with actions A and B give question text "A。B。".
		for(int j=0;j<CheckNewResultActivity.newcheckItemLists.size();j++){
			singleCheckItemJson singleData = CheckNewResultActivity.newcheckItemLists.get(j);
			if(singleData.haveSubCheckId.equals("-1")){
				continue;
			}
			for(int i=0;i<singleData.haslawitems.size();i++){
				singleUnLawDetails singleUnlawData = singleData.haslawitems.get(i);
				strWeifa += singleUnlawData.unlaw_action + "。";
				strJinZhi += singleUnlawData.prohibit_item + "。";
				strAction += singleUnlawData.punish_content + "。";
				strYiJu += singleUnlawData.punish_by + "。";
				String powerway = singleUnlawData.powerway;
			}
		}
		question.setText(strWeifa);
		punishmenttiaokuan.setText(strJinZhi);
		punishmentyiju.setText(strYiJu);
	}
	
}
