/*
 * Collects filter criteria for enterprises (name type, type, industry, scale, scope, address and a
 * founding date range) and can ask a server how many match each one. It can also return the
 * criteria to the calling screen for a random draw. The "get sum" button looks up the input and
 * count views, then runs sgyGetSumCount on a worker thread. The result goes back to getsumHandler
 * on the main thread, which fills the count labels and the total. Submit checks the entered count
 * against that total, packs the criteria into one reused singleRandomSearch, sets result code 3
 * and finishes.
 */
package com.renvora.market;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetSumCount;
import com.renvora.xml.singleRandomSearch;
import com.renvora.xml.singleSumCount;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RandomSearchMain extends AbstractCwdtActivity{
	private RadioButton radio_proportion;
	private RadioButton radio_sum;
	private TextView txt_getsum;
	public static String txt_units_sum;
	public static String txt_random_proportion;
	public static String txt_unit_create_time;
	private EditText txt_unit_name_type;
	private EditText units_type;
	private EditText unit_industry;
	private EditText unit_scale;
	private EditText unit_scope;
	private EditText unit_address;
	private Button txt_unit_create_time_start;	
	private Button txt_unit_create_time_end;
	private EditText units_sum;
	private EditText random_proportion;
	
	private Button btn_submit;
	private TextView btn_getsum;
	private TextView units_name_type_count;
	private TextView units_type_count;
	private TextView unit_industry_count;
	private TextView unit_scale_count;
	private TextView unit_scope_count;
	private TextView unit_address_count;
	private TextView unit_time_count;
	
	private ArrayList<singleRandomSearch> tmpArrayList;
	private ArrayAdapter<String> spinnerkeshiadapter;
	/**
	 * Minute-precision pattern used for the text written onto the date buttons; that text is later
	 * sent unchanged as the date bound.
	 */
	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public String[] keshiiddata = {"监管科室"};
	public ArrayList<singleSumCount> arrsingleSumCount;
	private singleRandomSearch str_AddCheckUnits;
	private singleSumCount strsingleSumCount;
	private getsumHandler getsumHandler;
	private static String LogTag = "RandomSearchMain";
	
	/** When the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mactivity_random_search_main);
		//获取传进来的参数
		String cntitle  = getIntent().getStringExtra("cntitle");
		this.SetAppTitle(cntitle);
		
		PrepareComponents1();
		txt_unit_create_time_start = (Button)this.findViewById(R.id.txt_unit_create_time_start);
		txt_unit_create_time_start.setOnClickListener(startOnClick);
		txt_unit_create_time_end = (Button)this.findViewById(R.id.txt_unit_create_time_end);
		txt_unit_create_time_end.setOnClickListener(endOnClick);
		
		arrsingleSumCount = new ArrayList<singleSumCount>();
		str_AddCheckUnits = new singleRandomSearch();
		strsingleSumCount = new singleSumCount();
		getsumHandler = new getsumHandler();
		// If the inherited bundle also carries "cntitle", its value replaces the title set from
		// the intent above.
		if (baseBundle.containsKey("cntitle"))
		{
			SetAppTitle(baseBundle.getString("cntitle"));
		}
		txt_getsum = (TextView)this.findViewById(R.id.txt_getsum);
		radio_proportion = (RadioButton)this.findViewById(R.id.radio_proportion);
		radio_sum = (RadioButton)this.findViewById(R.id.radio_sum);
		btn_submit = (Button) this.findViewById(R.id.btn_submit);
		btn_getsum = (Button) this.findViewById(R.id.btn_getsum);
		tmpArrayList = new ArrayList<singleRandomSearch>();
		
		btn_submit.setOnClickListener(new submitListener());
		btn_getsum.setOnClickListener(new getsumListener());
	}
    public void PrepareComponents1()
    {
    	// The top-left button becomes a back arrow that closes the screen without setting any
    	// result.
    	btn_TopLeftButton=(Button)findViewById(R.id.quxiaobutton);
    	btn_TopLeftButton.setVisibility(View.VISIBLE);
    	
    	btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
    	
    	btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				RandomSearchMain.this.finish();
			}
		});    
    	btn_TopRightButton = (Button)findViewById(R.id.editbutton);  
    }
	 /**
	  * Opens a date-time picker for the lower founding-date bound and writes the formatted choice
	  * onto the start button itself; that button text is the only place the chosen value is kept.
	  */
	 private View.OnClickListener startOnClick = new View.OnClickListener() {
		    public void onClick(View v) {
		         final Date timeDate = new Date(); 
		         // The picker always opens on timeCalendar's time, not on a value picked earlier.
		         Date cdateDate =  timeCalendar.getTime();
		        final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(RandomSearchMain.this);
		        dlgDateTimePicker.setTitle("成立日期起");
		        dlgDateTimePicker.setDate(cdateDate);
		        dlgDateTimePicker.setButton("确定",new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                  
		                  // Focus is cleared on both pickers before getDate is read, so an edit
		                  // still in progress is settled first.
		                  dlgDateTimePicker.datePicker.clearFocus();	
		                  dlgDateTimePicker.timePicker.clearFocus();
		                  String time = dateformat.format(dlgDateTimePicker.getDate());
		                  txt_unit_create_time_start.setText(time);
		            }
		        });
		        dlgDateTimePicker.setButton2("取消",new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                // Cancelling leaves the button text as it was, so a never-picked bound
		                // keeps its placeholder and is later sent as empty.
		                dlgDateTimePicker.dismiss();
		            }
		        });
		        dlgDateTimePicker.show();		    	
		    }
		};
		/**
		 * Created once when the activity is built, so both pickers start at that moment.
		 */
		public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);
		private String str_startcap = "";
		private String str_endcap = "";

		
		/**
		 * Same flow as startOnClick, but for the upper bound, writing onto the end button.
		 */
		private View.OnClickListener endOnClick = new View.OnClickListener() {
		    public void onClick(View v) {
		         final Date timeDate = new Date(); 
		         Date cdateDate =  timeCalendar.getTime();
		        final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(RandomSearchMain.this);
		        dlgDateTimePicker.setTitle("成立日期止");
		        dlgDateTimePicker.setDate(cdateDate);
		        dlgDateTimePicker.setButton("确定",new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                  
		                  dlgDateTimePicker.datePicker.clearFocus();	
		                  dlgDateTimePicker.timePicker.clearFocus();
		                  String time = dateformat.format(dlgDateTimePicker.getDate());
		                  txt_unit_create_time_end.setText(time);
		            }
		        });
		        dlgDateTimePicker.setButton2("取消",new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                dlgDateTimePicker.dismiss();
		            }
		        });
		        dlgDateTimePicker.show();		    	
		    }
		};
		
		/**
		 * Shows the progress dialog, then reads every filter field on a new thread, calls the
		 * server and posts the outcome to getsumHandler. The fields read here are assigned in
		 * getsumListener, so this must run only after that lookup.
		 */
		public void getsum_count(){//统计符合条件的各组数量
	    	showProgressDialog();
	    	Log.d(LogTag, "启动获取企业信息线程");
	    	
	    	new Thread(new Runnable() {
	    		public void run() {
	    	    	boolean bRet = false;
	    	    	sgyGetSumCount getSelectChargeDetail = new sgyGetSumCount();
	    	    	getSelectChargeDetail.units_name = txt_unit_name_type.getText().toString();
	    	    	getSelectChargeDetail.units_type = units_type.getText().toString();
	    	    	getSelectChargeDetail.unit_industry = unit_industry.getText().toString();
	    	    	getSelectChargeDetail.unit_scale = unit_scale.getText().toString();
	    	    	getSelectChargeDetail.unit_scope = unit_scope.getText().toString();
	    	    	getSelectChargeDetail.unit_address = unit_address.getText().toString();
	    	    	// While the button still shows its placeholder label, no date was picked, so
	    	    	// an empty bound is sent instead of the label.
	    	    	if(txt_unit_create_time_start.getText().toString().equals("成立时间起"))
	    	    	{
	    	    		getSelectChargeDetail.unit_create_time_start = "";
	    	    	}
	    	    	else
	    	    	{
	    	    		getSelectChargeDetail.unit_create_time_start = txt_unit_create_time_start.getText().toString();
	    	    	}
	    	    	if(txt_unit_create_time_end.getText().toString().equals("成立时间止"))
	    	    	{
	    	    		getSelectChargeDetail.unit_create_time_end = "";
	    	    	}
	    	    	else
	    	    	{
	    	    		getSelectChargeDetail.unit_create_time_end = txt_unit_create_time_end.getText().toString();
	    	    	}
	    	    	
					// RunJsonData blocks this worker thread until it returns. Success sends what 0
					// with the parsed list as obj; failure sends what 1 with no payload.
					bRet = getSelectChargeDetail.RunJsonData();
					Message msg = getsumHandler.obtainMessage();
					if (bRet){
						msg.what = 0;
						msg.obj = getSelectChargeDetail.arr_singleSumCount;
					}else{
						msg.what = 1;
					}
					msg.sendToTarget();
	    		}
	    	}).start();	    	
	    	
	    }
		/**
		 * Created in onCreate, so messages are handled on the main thread, where touching the
		 * views is allowed.
		 */
		public class getsumHandler extends Handler
	    {
			  
			  @Override
		    public void handleMessage(Message msg) {
			    	// The dialog is dismissed before either outcome is handled; the null check
			    	// covers a handler run with no dialog assigned.
			    	if(progressDialog != null) progressDialog.dismiss();
			    	switch(msg.what){
						case 0:
							// Only the first element is read, and each of its fields goes to the
							// matching label. txt_getsum receives the overall total, which submit
							// later compares against.
							arrsingleSumCount = ((ArrayList<singleSumCount>)msg.obj);
							units_type_count.setText(arrsingleSumCount.get(0).units_type_count);
							unit_industry_count.setText(arrsingleSumCount.get(0).unit_industry_count);
							unit_scale_count.setText(arrsingleSumCount.get(0).unit_scale_count);
							unit_scope_count.setText(arrsingleSumCount.get(0).unit_scope_count);
							unit_address_count.setText(arrsingleSumCount.get(0).unit_address_count);
							unit_time_count.setText(arrsingleSumCount.get(0).unit_time_count);
							txt_getsum.setText(arrsingleSumCount.get(0).txt_getsum);
							units_name_type_count.setText(arrsingleSumCount.get(0).units_name_count);
							Log.d(LogTag, "企业数据下载完成");
							Tools.ShowToast(RandomSearchMain.this, "科室下载成功");
							break;
						case 1:
							Tools.ShowToast(RandomSearchMain.this, "科室下载失败...");
							break;
			    	}
	    	
			  	}
	    }
	    /**
	     * Looks up the input and count views on each click and then starts the count request. The
	     * handler writes to these count labels, so they must be assigned before any message
	     * arrives.
	     */
	    public class getsumListener implements View.OnClickListener{
	    	public void onClick(View v) {	
		    	units_type = (EditText)findViewById(R.id.unit_units_type);
		    	unit_industry = (EditText)findViewById(R.id.txt_unit_industry);
		    	unit_scale = (EditText)findViewById(R.id.txt_unit_scale);
		    	unit_scope = (EditText)findViewById(R.id.txt_unit_scope);
		    	unit_address = (EditText)findViewById(R.id.txt_unit_address);
		    	units_type_count = (TextView)findViewById(R.id.units_type_count);
		    	unit_industry_count = (TextView)findViewById(R.id.unit_industry_count);
		    	unit_scale_count = (TextView)findViewById(R.id.unit_scale_count);
		    	unit_scope_count = (TextView)findViewById(R.id.unit_scope_count);
		    	unit_address_count = (TextView)findViewById(R.id.unit_address_count);
		    	unit_time_count = (TextView)findViewById(R.id.unit_time_count);
		    	txt_unit_name_type = (EditText)findViewById(R.id.txt_unit_name_type);
		    	units_name_type_count = (TextView)findViewById(R.id.units_name_type_count);
	        	getsum_count();
	        }
	    }
	    private void showProgressDialog(){
	    	// Cancelable, so the user can close it while the request keeps running; the handler
	    	// still updates the views when it finishes.
	    	progressDialog = Tools.createLoadingDialog(this,"....");
	    	progressDialog.setTitle("加载");
	    	progressDialog.setCancelable(true);
	    	progressDialog.show();
	    }	    
	    
	    /**
	     * Checks the entered number, copies the criteria into str_AddCheckUnits and returns it to
	     * the caller. If the input is empty or too large, a toast is shown and the screen stays
	     * open.
	     */
	    public class submitListener implements View.OnClickListener{
	    	public void onClick(View v) {	    		
		    	txt_unit_name_type = (EditText)findViewById(R.id.txt_unit_name_type);
		    	units_type = (EditText)findViewById(R.id.unit_units_type);
		    	unit_industry = (EditText)findViewById(R.id.txt_unit_industry);
		    	unit_scale = (EditText)findViewById(R.id.txt_unit_scale);
		    	unit_scope = (EditText)findViewById(R.id.txt_unit_scope);
		    	unit_address = (EditText)findViewById(R.id.txt_unit_address);
		    	random_proportion = (EditText)findViewById(R.id.txt_random_proportion);
		    	// One input box serves both modes; whether its value is a proportion or a count is
		    	// decided by the radio buttons further down.
		    	if(random_proportion.getText().toString().equals(""))
		    	{
					Toast.makeText(
							getApplicationContext(),
							"请输入户数或者比例", Toast.LENGTH_SHORT).show();
		    	}
		    	else
		    	{
		    		//判断户数小于所查户数
			    	String str_sum1 = txt_getsum.getText().toString();
			    	String str_sum = random_proportion.getText().toString();
			    	// The limit applies only in count mode and only once a total has been fetched.
			    	// For example, with a total of "50", entering 60 is rejected and 40 passes. In
			    	// proportion mode, or before any count, any value passes this check.
			    	if(str_sum1 !=null && !str_sum1.equals("") && !radio_proportion.isChecked()
			    			&& Integer.parseInt(txt_getsum.getText().toString()) < Integer.parseInt(str_sum))
			    	{
						Toast.makeText(
								getApplicationContext(),
								"户数必须小于或等于所查询到的数值", Toast.LENGTH_SHORT).show();		    		
			    	}
			    	else
			    	{
						// str_AddCheckUnits is created once in onCreate, so each submit overwrites
						// the same object.
						str_AddCheckUnits.units_name = txt_unit_name_type.getText().toString();
			        	str_AddCheckUnits.units_type = units_type.getText().toString();
			        	str_AddCheckUnits.unit_industry = unit_industry.getText().toString();
			        	str_AddCheckUnits.unit_scale = unit_scale.getText().toString();
			        	str_AddCheckUnits.unit_scope = unit_scope.getText().toString();
			        	str_AddCheckUnits.unit_address = unit_address.getText().toString();
				    	// Same placeholder rule as in getsum_count: an unpicked bound becomes an
				    	// empty string.
				    	if(txt_unit_create_time_start.getText().toString().equals("成立时间起"))
				    	{
				    		str_AddCheckUnits.unit_create_time_start = "";
				    	}
				    	else
				    	{
				    		str_AddCheckUnits.unit_create_time_start = txt_unit_create_time_start.getText().toString();
				    	}
				    	if(txt_unit_create_time_end.getText().toString().equals("成立时间止"))
				    	{
				    		str_AddCheckUnits.unit_create_time_end = "";
				    	}
				    	else
				    	{
				    		str_AddCheckUnits.unit_create_time_end = txt_unit_create_time_end.getText().toString();
				    	}
		    		
			    		
			    		
			    		// Exactly one of the two fields carries the input and the other is
			    		// blanked. With proportion checked and "10" entered, random_proportion is
			    		// "10" and units_sum is "".
			    		if(radio_proportion.isChecked())
			        	{
			    			str_AddCheckUnits.random_proportion = random_proportion.getText().toString();
			        		str_AddCheckUnits.units_sum="";
			        	}
			        	else
			        	{
			        		str_AddCheckUnits.units_sum = random_proportion.getText().toString();
			        		str_AddCheckUnits.random_proportion="";
			        	}
				    	
				    	Intent intent = new Intent();
				    	// Result code 3 tells the caller to read the "str_AddCheckUnits" extra.
				    	// The extras are added to this same intent object before finish, so they
				    	// reach the caller.
				    	RandomSearchMain.this.setResult(3, intent);
				    	Bundle bd = new Bundle();
				    	bd.putSerializable("str_AddCheckUnits", str_AddCheckUnits);
				    	intent.putExtras(bd);
			    		RandomSearchMain.this.finish();
			    	}
		    	}
	        }
	    }	    

}
