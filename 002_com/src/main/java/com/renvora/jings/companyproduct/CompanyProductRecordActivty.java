/*
 * Collects the record of one unit's inspection and turns it into a downloaded document. onCreate
 * fills the form from the "company" extra and today's date. The print button copies the fields
 * into a sgySendCompanyData, using tuoguan when itemid is "10" and sendjiancha otherwise, and
 * starts it with sendingHandler as callback. sendingHandler checks the returned urldoc and calls
 * readdownload, whose worker thread posts the file length and progress to handler on the main
 * thread. When the downloaded size equals the length, handler opens the file, sets the result and
 * finishes. On the failure branches the print button is enabled again.
 */
package com.renvora.jings.companyproduct;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CompanyProductRecordActivty extends
		AbstractCwdtActivity {

	/**
	 * Read from the "isweifa" extra; when true, the supervision opinion starts with a request to
	 * rectify, otherwise it starts empty.
	 */
	boolean isweifa;
	
	
    // //////////////////////////
    // 基础属性组件
    private singleAddCheckUnits company;// 接受列表传递过来的单位信息
    /**
     * Read from shared data under "submitID" in onCreate and copied into every request built by
     * the print button.
     */
    private String submitid;
    /**
     * From the "itemid" extra; "10" routes the request through tuoguan, any other value through
     * sendjiancha. The click listener and sendingHandler both call equals on it, so it must be
     * non-null before either runs.
     */
    private String itemid;

    private String timeString;
    /**
     * Set true once the server replies with an http document URL; returned to the caller under
     * "biluok" when back is pressed.
     */
    private boolean isbiluOK = false;

    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private Button shijianButton;

    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    private Button dayinButton;

    /**
     * A new request is created on each print click for itemid other than "10". sendingHandler
     * reads its urldoc later, so the field must still hold that request when the reply arrives.
     */
    private sgySendCompanyData sendjiancha;

    private sgySendCompanyData tuoguan;

    // 文书下载

	private ProgressBar progressBar;
	private TextView resultView;
	/**
	 * Assigned on the download thread before any progress message is posted; handler reads its
	 * file path once the download completes.
	 */
	private FileDownloader downer;
	private String docurl;
	/**
	 * Bound to the looper of the thread that builds the activity. It receives the download
	 * thread's messages: 2 carries the file length, 3 the bytes downloaded so far, and -1 an error
	 * text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					int result = (int) ((float) size / progressBar.getMax() * 100);
					resultView.setText(result + "%");
					if (progressBar.getMax() == size) {
						Toast.makeText(CompanyProductRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;
				case 2:
					// 设置进度条的最大刻度为文件的长度
					progressBar.setMax(msg.getData().getInt("size"));
					break;
				case 3:
					// 动态地更新进度条的位置
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					// Float division keeps the percentage from truncating to 0: 512 of 2048 bytes
					// gives 0.25 * 100 = 25%.
					int result1 = (int) ((float) size1 / progressBar.getMax() * 100);
					resultView.setText(result1 + "%");
					// Completion needs an exact match between the downloaded size and the length
					// from message 2. The file is then opened through an intent from OpenFiles,
					// biluOk is stored in shared data and the activity finishes.
					if (progressBar.getMax() == size1) {
						String pathurl = downer.getFile().getAbsolutePath();
						OpenFiles op = new OpenFiles();
						Intent intentwebsite = op.openFile(pathurl);
						startActivity(intentwebsite);
						intentwebsite.putExtra("biluok", isbiluOK);
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						setResult(RESULT_OK, intentwebsite);
						setResult(100, intentwebsite);
						finish();
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(CompanyProductRecordActivty.this, error, Toast.LENGTH_LONG).show();
					// Enables the print button again so the user can retry after a failed
					// download.
					dayinButton.setEnabled(true);
					break;
				}
			}
			super.handleMessage(msg);
		}

	};
	
	
	/**
	 * Runs the download on a new thread to keep network I/O off the main thread. Results come back
	 * only as messages to handler: first the length (what 2), then sizes so far (what 3), or what
	 * -1 with a fixed text on any exception.
	 */
	public void readdownload(final String path, final File saveDir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					downer = new FileDownloader(CompanyProductRecordActivty.this, path, saveDir, 3);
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
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}

			}
		}) .start();
	}



    // 送达页面返回的信息
    private Handler sendingHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The loading dialog from showProgressDialog is dismissed for every reply, whether it
            // succeeded or not.
            if (progressDialog != null) {
				progressDialog.dismiss();
			}
            // what 0 is taken as a successful send; any other value goes to the failure branch.
            if (msg.what == 0) {
                // Uses the same itemid test as the click listener, so the reply is read from the
                // request object that was actually sent.
                if (itemid.equals("10")) {

                    // A urldoc not starting with "http" is reported as a failure, and the print
                    // button is enabled again.
                    if (tuoguan.urldoc.startsWith("http")) {
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        // The document is saved in the external storage root, so this needs
                        // mounted media; otherwise no download starts and the button is enabled
                        // again.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            docurl = tuoguan.urldoc;
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            Toast.makeText(CompanyProductRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG)
                                    .show();
                            dayinButton.setEnabled(true);
                        }
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        dayinButton.setEnabled(true);
                        Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                    }
                } else {
                    if (sendjiancha.urldoc.startsWith("http")) {
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							docurl = sendjiancha.urldoc;
							readdownload(docurl, Environment.getExternalStorageDirectory());
						} else {
							Toast.makeText(CompanyProductRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG)
									.show();
							dayinButton.setEnabled(true);
						}
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");

                    } else {
                        dayinButton.setEnabled(true);
                        Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                    }
                }

            } else {
                dayinButton.setEnabled(true);
                Tools.ShowToast(getApplicationContext(), "信息打印失败！");

            }
        }

    };

    /**
     * Stores the picked date, then refreshes both the button text and timeString.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();
        }
    };

    /**
     * Date shared by the picker and updateDateDisplay; mMonth is zero-based as in Calendar, so the
     * display adds one.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // /设置页面视图
        setContentView(R.layout.mactivity_richanginspect_record);
        PrepareComponents();// 调用容器之后才会生效
        
        
        // getExtras() returns null when the intent has no extras, so the launching code must pass
        // extras, including "isweifa".
        isweifa = this.getIntent().getExtras().getBoolean("isweifa");
        
        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);
        
        btn_TopLeftButton.setBackgroundDrawable(this.getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        // Back returns RESULT_OK with "biluok", which tells the caller whether a document URL was
        // received.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("biluok", isbiluOK);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ((TextView) findViewById(R.id.apptitle)).setText("检查记录");

        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
        

        
        if(isweifa){
        	jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        }else{
        	jianduyijianEditText.setText("");
        }
        
        shijianButton = (Button) findViewById(R.id.shijian);
        shijianButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(TIME_DIALOG_ID);
                // showDialog returns before a date is picked, so this shows the previous date.
                // The picked date reaches the button through updateDateDisplay as well.
                updateDateDisplay();
            }
        });

        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stays disabled until a failure branch enables it again, which blocks repeated
                // sends while a request is running.
                dayinButton.setEnabled(false);
                showProgressDialog();
                if (itemid.equals("10")) {
                    tuoguan = new sgySendCompanyData();
                    // Without a "company" extra the unit name is taken from the editable field.
                    tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    tuoguan.unit_corperator = fuzerenEditText.getText().toString();
                    tuoguan.unit_address = dizhiEditText.getText().toString();
                    tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
                    tuoguan.time = timeString;
                    tuoguan.submitid = submitid;
                    tuoguan.itemid = itemid;
                    tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
                    tuoguan.dataHandler = sendingHandler;
                    // RunDataAsync reports through sendingHandler, which then reads
                    // tuoguan.urldoc.
                    tuoguan.RunDataAsync();
                } else {
                    sendjiancha = new sgySendCompanyData();
                    sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    sendjiancha.unit_corperator = fuzerenEditText.getText().toString();
                    sendjiancha.unit_address = dizhiEditText.getText().toString();
                    sendjiancha.unit_phone_num = lianxifangshiEditText.getText().toString();
                    sendjiancha.time = timeString;
                    sendjiancha.submitid = submitid;
                    sendjiancha.itemid = itemid;
                    sendjiancha.jianduyijian = jianduyijianEditText.getText().toString();
                    sendjiancha.dataHandler = sendingHandler;
                    sendjiancha.RunDataAsync();
                }
            }
        });

        // /获取上级页面传递过来的信息
        Intent myIntent = getIntent();
        // When no unit is passed, the form starts empty and the unit name stays editable.
        company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid = (String) myIntent.getExtras().get("itemid");

        // Locking the name field matches the click listener, which sends company.unit_name instead
        // of the field text whenever company is set.
        if (company != null) {
            danweimingchengEditText.setText(company.unit_name);
            danweimingchengEditText.setEnabled(false);
            danweimingchengEditText.setTextColor(Color.BLACK);
            dizhiEditText.setText(company.unit_address);
            fuzerenEditText.setText(company.unit_corperator);
            lianxifangshiEditText.setText(company.unit_phone_num);

        }
        // Must run after shijianButton is found, because updateDateDisplay writes to it. It also
        // gives timeString its first value, so a print without picking a date sends today's date.
        setDateTime();
    }

    private void setDateTime() {
        // 获取当前的年、月、日
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        updateDateDisplay();

    }

    /**
     * Zero-pads month and day only on the button: mMonth 2 and mDay 5 show as -03-05, while
     * timeString gets -3-5.
     */
    private void updateDateDisplay() {
        shijianButton.setText(new StringBuilder().append(mYear).append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));

        timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
    }

    private static final int TIME_DIALOG_ID = 1;

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case TIME_DIALOG_ID:
            return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * A managed dialog is built only once by onCreateDialog, so each later showing is reset here
     * to the stored date.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
        case TIME_DIALOG_ID:
            ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
            break;
        }
    }

    /**
     * The dialog can be cancelled, but cancelling it does not enable the print button; only a
     * reply or a download error does that.
     */
    private void showProgressDialog() {
        progressDialog = progressDialog = Tools.createLoadingDialog(CompanyProductRecordActivty.this, "请稍候。。。");
        progressDialog.setTitle("加载");
        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

}
