/*
 * Edits one compulsory-measure record in a form: a new one for the unit chosen in
 * CheckUnitInfoActivity when unit_id is "0", otherwise one fetched from the server using unit_id
 * as its id. onCreate binds views through InitDialog. For a new record it then prefills from the
 * selected unit, the shared static singl_data and the check results in initData. For an existing
 * one, getconstraintdesicion runs a worker thread that hands the fetched row to
 * getConstraintDecisionByCXHandler to fill the views. Saving copies every view into singl_data
 * with ControlsAssigned and posts it on a worker thread; the reply string is kept in docurl and
 * passed on by the next button. The date buttons open DatePickerDialogs through dateandtimeHandler
 * and the showDialog callbacks, and the regulation picker returns its text through
 * onActivityResult.
 */
package com.renvora.market;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.mjson.PostConstraint_decisionData;
import com.renvora.mjson.singleConstraint_decisionData;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.GetConstraintDecisionDataByCX;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Constraint_decisionActivity extends AbstractCwdtActivity {
	/**
	 * Message codes for dateandtimeHandler: 0 comes from the btn_setdoingtime button and 1 from
	 * the btn_setleavetime button.
	 */
	private static final int SHOW_DATAPICK1 = 0;  
	private static final int SHOW_DATAPICK2 = 1;
	private static final int SHOW_DATAPICK3 = 2;
    /**
     * Dialog ids for showDialog; onCreateDialog and onPrepareDialog tie 3 to the btn_setdoingtime
     * picker and 4 to the btn_setleavetime picker.
     */
    private static final int DATE_DIALOG_ID1 = 3;
    private static final int DATE_DIALOG_ID2 = 4;
    private static final int DATE_DIALOG_ID3 = 5;
    
	/**
	 * Form boxes bound in onCreate and InitDialog; ControlsAssigned reads each one into
	 * singl_data.
	 */
	public EditText punishmentname,punishmentcard,punishmentcompany,punishmentcompanynumber,punishmentfuzhename,punishmentphone,punishmentaddress,punishmentpostnumber;
	public EditText punishmentform1,punishmentform2,punishmentlianxiren,punishmentdianhua,punishmentsongdizhi,punishmentpoststyle,punishmentqiangzhi;
	public EditText punishmentlog;
	public Spinner punishobject;
	
	// 带查封和扣押
	public RadioGroup qiangzhigroup;
	public RadioButton chafeng,kouya,both;
	
	/**
	 * Rows shown or hidden by the registration-code rule applied in onCreate and
	 * getconstraintdesicion.
	 */
	public LinearLayout personname,personcard,unitname,farenname;
	public Button punishmentsave,punishmentnext,btn_setleavetime,btn_setdoingtime;
	//显示送达时间
	public EditText btn_setstarttime;
	public Button choicebutton;
	/**
	 * Text of the spinner item last reported by punishobject's listener; ControlsAssigned saves it
	 * as punishmentpeopleds, so it stays empty until the spinner reports a selection.
	 */
	public String  str="";
	/**
	 * Poster names have no view of their own: they come from the unit's moniter1 and moniter2 in
	 * initData or from the fetched row, and go straight into singl_data.
	 */
	public String punishmentposter1,punishmentposter2;
	public String mmonth;
	public String riqiString1,riqiString2;
	/**
	 * Date behind the btn_setdoingtime picker, seeded from today in InitDialog and replaced by
	 * each pick.
	 */
	private int mYear1;
    private int mMonth1;//月份是从0开始的，所以实际1月份需要+1
    private int mDay1;
	/**
	 * Date behind the btn_setleavetime picker, seeded by parsing that button's default text in
	 * InitDialog.
	 */
	private int mYear2;
    private int mMonth2;
    private int mDay2;
    private String unit_id;
    public String unit_reg_code;
    /**
     * "1" for a new record built from the selected unit, "2" for one loaded by id; sent as the
     * post's state and checked by the back button and PostDataToServer.
     */
    private String state;
    /**
     * Server id of the loaded record, set only by getConstraintDecisionByCXHandler and sent back
     * when saving an edit.
     */
    private String id;
    /**
     * Reply string from a successful save, handed to Constraint_listActivity as the powerid extra;
     * null until a save succeeds.
     */
    private String docurl;
    
    /**
     * Static, so one record object is shared by every instance of this screen and outlives it:
     * InitDialog creates it only when absent, ControlsAssigned overwrites it and initData reads it
     * back for the next new record.
     */
    public static singleConstraint_decisionData singl_data = null;
    public String strcheckitem;

	@Override public void onCreate(Bundle myBundle)
    {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_constraint_decision);
        
        TextView tv_apptitle=(TextView)findViewById(R.id.apptitle);
        PrepareComponents();// 准备好后续要使用的控件
        
        btn_TopLeftButton.setOnClickListener( new View.OnClickListener() // 左上角按钮，点击后返回
        {
            @Override public void onClick(View arg0)
            {
				// Copies a new record's fields into singl_data before leaving, so reopening a new
				// record shows the same entries again; a saved record leaves singl_data as it was.
				if (state.equals("1")) Constraint_decisionActivity.this.ControlsAssigned();	//把控件填入赋给json数据json
                Constraint_decisionActivity.this.finish();
                
            }
        });
        tv_apptitle.setText("行政强制措施");
        
        
        // "0" means a new record; any other value is used as the record's id for the server query.
        unit_id = getIntent().getStringExtra("unit_id");
        // 找到个人姓名、法人姓名所在的布局
        personname = (LinearLayout) findViewById(R.id.personname);
        personcard = (LinearLayout) findViewById(R.id.personcard);
        unitname = (LinearLayout) findViewById(R.id.unitname); 
        farenname = (LinearLayout) findViewById(R.id.farenname);
        punishmentcompany = (EditText) findViewById(R.id.punishmentcompany);
        punishmentfuzhename = (EditText) findViewById(R.id.punishmentfuzhename);
        
        // Must run before the branch below, which writes to punishmentname and other views that
        // InitDialog binds.
        InitDialog();
        if(unit_id.equals("0"))
        {
        	state="1";
        	unit_reg_code = CheckUnitInfoActivity.singleUnitInfo.unit_reg_code;
        	// The unit's registration code picks the layout. A code containing this substring
        	// shows the person name and card rows and fills the name from the unit's corperator.
        	// Any other code hides those rows and fills the company and its corperator instead.
        	if (unit_reg_code.contains("3701276"))
    		{
        		unitname.setVisibility(View.GONE);
    			farenname.setVisibility(View.GONE);
    			punishmentname.setText(CheckUnitInfoActivity.singleUnitInfo.unit_corperator);

    		} else {
    			personname.setVisibility(View.GONE);
    			personcard.setVisibility(View.GONE);
				punishmentcompany.setText(CheckUnitInfoActivity.singleUnitInfo.unit_name);
				punishmentfuzhename.setText(CheckUnitInfoActivity.singleUnitInfo.unit_corperator);
			}
        	// Runs after the layout branch, so initData's fallback for punishmentname can see
        	// whether the branch already filled it.
        	initData();
        }
        else{
        	// The default dates that InitDialog wrote stay on screen until the fetched row
        	// replaces them.
        	state = "2";
        	getconstraintdesicion();
        }
    }
    
    //从服务器获取行政强制数据
    public void getconstraintdesicion()
    {
    	// The query runs off the UI thread; its results come back through runOnUiThread and
    	// getConstraintDecisionByCXHandler.
    	new Thread(new Runnable(){
    		@Override
    		public void run() {
				GetConstraintDecisionDataByCX reformrecord = new GetConstraintDecisionDataByCX();
				
				reformrecord.real_id = unit_id;		

				boolean bRet;
				bRet = reformrecord.RunData();
				Message msg = new Message();
				if (bRet) {
				    msg.what = 0;
				    msg.obj = reformrecord.retRows;
				    // Assumes the server returned at least one row whenever RunData() succeeds.
				    // The views change on the UI thread.
				    unit_reg_code = reformrecord.retRows.get(0).unit_reg_code;
				    runOnUiThread(new Runnable() {
				    @Override
				    public void run() {
				    // Same layout rule as for a new record, driven by the fetched row's code; the
				    // handler later writes the same name, company and corperator values again.
				    if (unit_reg_code.contains("3701276"))
                    {
                        unitname.setVisibility(View.GONE);
                        farenname.setVisibility(View.GONE);
                        punishmentname.setText(reformrecord.retRows.get(0).punishmentname);
                    } else {
                        personname.setVisibility(View.GONE);
                        personcard.setVisibility(View.GONE);
                        punishmentcompany.setText(reformrecord.retRows.get(0).punishmentcompany);
                        punishmentfuzhename.setText(reformrecord.retRows.get(0).punishmentfuzhename);
                    }
				    }
				    });
				} else {
				    // On failure the handler only shows a toast, and the form keeps InitDialog's
				    // defaults.
				    msg.what = 1;
				}
				getConstraintDecisionByCXHandler.sendMessage(msg);
    		}
    	}).start();
        
    }
    
    //1如果行政强制单是编辑，获取后台数据返回
	public Handler getConstraintDecisionByCXHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Runs on the main thread: what 0 carries the fetched rows in obj, and what 1 signals
			// a failed query.
			switch (msg.what)
			{

				case 0:
				{

					ArrayList<singleConstraint_decisionData> tmpArrayList = (ArrayList<singleConstraint_decisionData>) msg.obj;
					// Only the first row is used; its id is kept so a later save updates this
					// record.
					singleConstraint_decisionData single_constraint_decision = tmpArrayList.get(0);
					id = single_constraint_decision.id;
					punishmentname.setText(single_constraint_decision.punishmentname);
					punishmentcard.setText(single_constraint_decision.punishmentcard);
					punishmentcompany.setText(single_constraint_decision.punishmentcompany);
					punishmentcompanynumber.setText(single_constraint_decision.unit_reg_code);
					punishmentfuzhename.setText(single_constraint_decision.punishmentfuzhename);
					punishmentphone.setText(single_constraint_decision.punishmentphone);
					punishmentaddress.setText(single_constraint_decision.punishmentaddress);
					punishmentpostnumber.setText(single_constraint_decision.punishmentpostnumber);
					punishmentlianxiren.setText(single_constraint_decision.punishmentlianxiren);
					punishmentdianhua.setText(single_constraint_decision.punishmentdianhua);
					punishmentpoststyle.setText(single_constraint_decision.punishmentpoststyle);
					// Poster names are kept in fields for ControlsAssigned, since no view shows
					// them.
					punishmentposter1 = single_constraint_decision.punishmentposter1;
					punishmentposter2 = single_constraint_decision.punishmentposter2;
					punishmentform1.setText(single_constraint_decision.punishmentform1);
					punishmentform2.setText(single_constraint_decision.punishmentform2);
					// Maps the stored text back to spinner position 0, 1 or 2; any other text
					// leaves the current selection.
					String obj = single_constraint_decision.punishmentpeopleds;
					if (obj.equals("场所"))
					{
						punishobject.setSelection(0);
					}
					else if (obj.equals("设施"))
					{
						punishobject.setSelection(1);
					}
					else if (obj.equals("财物"))
					{
						punishobject.setSelection(2);
					}
					String punishways = single_constraint_decision.punishmentway;
					if(punishways.equals("查封")){
						chafeng.setChecked(true);
					}
					else if(punishways.equals("扣押"))
					{
						kouya.setChecked(true);
					}
					else if(punishways.equals("查封及扣押"))
					{
						both.setChecked(true);
					}
					punishmentqiangzhi.setText(single_constraint_decision.punishmentway);
					btn_setstarttime.setText(single_constraint_decision.btn_setstarttime);
					btn_setleavetime.setText(single_constraint_decision.btn_setleavetime);
					punishmentsongdizhi.setText(single_constraint_decision.punishmentsongdizhi);
					// btn_setdoingtime shows the record's btn_setcaijuetime, the same field that
					// ControlsAssigned fills from it.
					btn_setdoingtime.setText(single_constraint_decision.btn_setcaijuetime);
					punishmentlog.setText(single_constraint_decision.punishmentlog);
					
					
					break;
				}
				case 1:
				{
					Tools.ShowToast(Constraint_decisionActivity.this, "获取数据出错，请稍后重试！");
					break;
				}
			}
		}
	};
    
    //初始化界面组建  
    public void InitDialog()
    {
    	// Created at most once per process, so entries copied in earlier survive across openings
    	// of this screen.
    	if(singl_data == null)
    	{
    		singl_data = new singleConstraint_decisionData();
    	}
    	punishmentname = (EditText) findViewById(R.id.punishmentname);
    	punishmentcard = (EditText) findViewById(R.id.punishmentcard);
    	punishmentcompanynumber = (EditText) findViewById(R.id.punishmentcompanynumber);
    	punishmentphone = (EditText) findViewById(R.id.punishmentphone);
    	punishmentaddress = (EditText) findViewById(R.id.punishmentaddress);
    	punishmentpostnumber = (EditText) findViewById(R.id.punishmentpostnumber);
		punishmentform1 = (EditText) findViewById(R.id.punishmentform1);
		punishmentform2 = (EditText) findViewById(R.id.punishmentform2);
		 punishmentqiangzhi = (EditText) findViewById(R.id.punishmentqiangzhi);
		punishmentlianxiren = (EditText) findViewById(R.id.punishmentlianxiren);
		punishmentdianhua = (EditText) findViewById(R.id.punishmentdianhua);
		punishmentsongdizhi = (EditText) findViewById(R.id.punishmentsongdizhi);
		punishmentpoststyle = (EditText) findViewById(R.id.punishmentpoststyle);
		punishmentlog = (EditText) findViewById(R.id.punishmentlog);
		btn_setstarttime = (EditText) findViewById(R.id.btn_setstarttime);
		btn_setleavetime = (Button) findViewById(R.id.btn_setleavetime);
    	
    	punishmentsave= (Button)findViewById(R.id.punishmentsave);
    	
    	punishmentnext = (Button) findViewById(R.id.punishmentnext);
    	choicebutton =(Button) findViewById(R.id.choicebutton);
    	punishobject = (Spinner)findViewById(R.id.punishmentpeopleds);
		qiangzhigroup = (RadioGroup) findViewById(R.id.qiangzhigroup);
		chafeng = (RadioButton) findViewById(R.id.chafeng);
		kouya = (RadioButton) findViewById(R.id.kouya);
		both = (RadioButton) findViewById(R.id.both);
		
		btn_setdoingtime = (Button)findViewById(R.id.btn_setdoingtime);
		//获取当前的日期 
		 SimpleDateFormat   sdf   =   new   SimpleDateFormat("yyyy-MM-dd");
	     // btn_setstarttime and btn_setdoingtime both default to today in yyyy-MM-dd.
	     String date = sdf.format(new java.util.Date()); 
	     btn_setstarttime.setText(date);
	     btn_setdoingtime.setText(date);

		Date d = new Date();						
		// The end date defaults to today plus 29 days. 29 × 24 × 3600 × 1000 = 2,505,600,000 ms,
		// which is above the int maximum of 2,147,483,647, so the 29L literal keeps the product in
		// long arithmetic.
		btn_setleavetime.setText(sdf.format(new java.util.Date(d.getTime()+29L*24*3600*1000)));
		choicebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Request code 2 opens the regulation picker; onActivityResult acts on result code
				// 2 coming back from it.
				Intent choice_intent = new Intent(Constraint_decisionActivity.this,CommRegulationBasicActivity.class);
				
				Constraint_decisionActivity.this.startActivityForResult(choice_intent, 2);
			}
		});
		punishmentsave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// ControlsAssigned must run first, since PostDataToServer sends singl_data as it
				// stands.
				ControlsAssigned();
				PostDataToServer();
				
			}
		});
		
		// Mirrors the chosen measure as text in punishmentqiangzhi, which ControlsAssigned saves
		// as punishmentway. The first two ids are taken from the buttons and the third from
		// R.id.both directly.
		qiangzhigroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			 
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==chafeng.getId()){  
                    punishmentqiangzhi.setText("查封");
                }  
                   
                if(checkedId==kouya.getId()){  
                    punishmentqiangzhi.setText("扣押");
                }  
                if (checkedId == R.id.both) {
					punishmentqiangzhi.setText("查封及扣押");
				}
            }  
        });
		

		// Keeps the selected item's text in str for ControlsAssigned.
		punishobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long id) {
              str=parent.getItemAtPosition(position).toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
             
            }
        });
		
	     //获取结束时间的值
		String addate = btn_setleavetime.getText().toString();
		// The text was just written as yyyy-MM-dd, so split gives year, month and day. For
		// "...-03-15" the month becomes index 2 and the day 15, because Calendar months start at
		// 0.
		String[] sdate = addate.split("-");
		
		// 获取当前的年、月、日
				final Calendar c = Calendar.getInstance();
				// The btn_setdoingtime picker starts from today's date.
				mYear1 = c.get(Calendar.YEAR);
				mMonth1 = c.get(Calendar.MONTH);
				mDay1 = c.get(Calendar.DAY_OF_MONTH);
				
				//结束日期取自结束时间按钮上的日期
				mYear2 = Integer.valueOf(sdate[0]);
				mMonth2 = Integer.valueOf(sdate[1])-1;
				mDay2 = Integer.valueOf(sdate[2]);
		
		
		
		// Opens the list screen with docurl, which holds the last save's reply and is null before
		// any successful save.
		punishmentnext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent myIntent1 = new Intent(Constraint_decisionActivity.this,Constraint_listActivity.class);
				myIntent1.putExtra("powerid", docurl);
				startActivity(myIntent1);  
			}
		});
		
	     // Sends what 1, so dateandtimeHandler opens the end-date picker DATE_DIALOG_ID2.
	     btn_setleavetime.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					Message msg = new Message();
					if (btn_setleavetime.equals(v)) {
						msg.what = 1;
					}			
					dateandtimeHandler.sendMessage(msg);
				}
			});
	     
	   //显示送达时间的点击事件
	     btn_setdoingtime.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					Message msg = new Message();
					if (btn_setdoingtime.equals(v)) {
						// Sends what 0, which opens DATE_DIALOG_ID1, the picker that writes into
						// btn_setdoingtime.
						msg.what = 0;
					}
					dateandtimeHandler.sendMessage(msg);
				}
			});   	

    }
    
    
    @SuppressWarnings("deprecation")
    private void setDateTime()
    {
    	Date d = new Date();						
    	SimpleDateFormat df =   new SimpleDateFormat("yyyy-MM-dd");
    	
    	btn_setleavetime.setText(df.format(new java.util.Date(d.getTime() + 29*24*3600*1000)));
        
    }
    
    //显示日期 送达  
    private void updateDateDisplay1() {
        // Writes the picked date as yyyy-MM-dd, adding 1 to the 0-based month and zero-padding
        // month and day: month index 2 and day 5 become ...-03-05.
        btn_setdoingtime.setText(new StringBuilder().append(mYear1).append("-")
                .append((mMonth1 + 1) < 10?"0"+(mMonth1 + 1):(mMonth1 + 1)).append("-")
                .append((mDay1 < 10) ? "0" + mDay1 : mDay1));
        riqiString1 = mYear1+"-"+(mMonth1+1)+"-"+mDay1;
    }
    //限制时间显示 
    private void updateDateDisplay2() {
        btn_setleavetime.setText(new StringBuilder().append(mYear2).append("-")
                .append((mMonth2 + 1) < 10?"0"+(mMonth2 + 1):(mMonth2 + 1)).append("-")
                .append((mDay2 < 10) ? "0" + mDay2 : mDay2));
        riqiString2 = mYear2 + "-" + (mMonth2+1) + "-" + (mDay2+29);
    }
  
  //初始化日期采用的传递和监听设置  
    private DatePickerDialog.OnDateSetListener mDateSetListener1 =  
        new DatePickerDialog.OnDateSetListener() {  
  
                // Stores the picked values so onPrepareDialog reopens the picker on them, then
                // refreshes the button text.
                public void onDateSet(DatePicker view, int year,   
                        int monthOfYear, int dayOfMonth) {  
                    mYear1 = year;  
                    mMonth1 = monthOfYear;  
                    mDay1 = dayOfMonth;  
                    updateDateDisplay1();  
                }      
            };  
    /**
     * Same as the listener above, for the end-date picker and its fields.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener2 =  
        new DatePickerDialog.OnDateSetListener() {  
  
                public void onDateSet(DatePicker view, int year,   
                        int monthOfYear, int dayOfMonth) {  
                    mYear2 = year;  
                    mMonth2 = monthOfYear;  
                    mDay2 = dayOfMonth;  
                    updateDateDisplay2();  
                }  
      
            };  

    
    //调出日期控件显示界面 
    Handler dateandtimeHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Maps message code 0 to DATE_DIALOG_ID1 and 1 to DATE_DIALOG_ID2; showDialog then
			// goes through onCreateDialog and onPrepareDialog.
			switch (msg.what)
			{
				case SHOW_DATAPICK1:
				{
					showDialog(DATE_DIALOG_ID1);
					break;
				}
				case SHOW_DATAPICK2:
				{
					showDialog(DATE_DIALOG_ID2);
					break;
				}
				
			}
		}
	};
    
    
    /**
     * showDialog calls this only the first time an id is shown; the Activity keeps that dialog and
     * reuses it afterwards.
     */
    @Override  
    protected Dialog onCreateDialog(int id) {  
        switch (id) {  
        case DATE_DIALOG_ID1:  
            return new DatePickerDialog(this,  
                        mDateSetListener1,  
                        mYear1, mMonth1, mDay2);  
        case DATE_DIALOG_ID2:  
            return new DatePickerDialog(this,  
                        mDateSetListener2,  
                        mYear2, mMonth2, mDay2); 
       
        }  
        return null;  
    }  
  
    /**
     * Called before every showing, so the reused picker is reset to the fields' current date each
     * time, whatever date it was built with.
     */
    @Override  
    protected void onPrepareDialog(int id, Dialog dialog) {  
        switch (id) {  
        case DATE_DIALOG_ID1:  
            ((DatePickerDialog) dialog).updateDate(mYear1, mMonth1, mDay1);  
            break;  
        case DATE_DIALOG_ID2:  
            ((DatePickerDialog) dialog).updateDate(mYear2, mMonth2, mDay2);  
            break;
        
        }  
    }  
    
    /**
     * Copies every view, the spinner text in str and the poster fields into the shared singl_data.
     * The registration code comes from the unit selected in CheckUnitInfoActivity, not from the
     * form. Called before saving and, for new records, when leaving the screen.
     */
    public void ControlsAssigned()
    {
    	singl_data.punishmentname = punishmentname.getText().toString();
		singl_data.punishmentcard = punishmentcard.getText().toString();
    	singl_data.punishmentcompany = punishmentcompany.getText().toString();
    	singl_data.punishmentcompanynumber = punishmentcompanynumber.getText().toString();
    	singl_data.punishmentfuzhename = punishmentfuzhename.getText().toString();
    	singl_data.punishmentphone = punishmentphone.getText().toString();
		singl_data.punishmentaddress = punishmentaddress.getText().toString();
		singl_data.punishmentpostnumber = punishmentpostnumber.getText().toString();
		singl_data.punishmentform1 = punishmentform1.getText().toString();
		singl_data.punishmentform2 = punishmentform2.getText().toString();
		singl_data.punishmentpeopleds = str;
		singl_data.punishmentlianxiren = punishmentlianxiren.getText().toString();
		singl_data.punishmentdianhua = punishmentdianhua.getText().toString();
		singl_data.punishmentsongdizhi = punishmentsongdizhi.getText().toString();
		singl_data.punishmentpoststyle = punishmentpoststyle.getText().toString();
		singl_data.punishmentposter1 = punishmentposter1;
		singl_data.punishmentposter2 = punishmentposter2;
		singl_data.punishmentlog = punishmentlog.getText().toString();
		singl_data.btn_setcaijuetime=btn_setdoingtime.getText().toString();
		singl_data.btn_setstarttime = btn_setstarttime.getText().toString();
		singl_data.btn_setleavetime = btn_setleavetime.getText().toString();
		singl_data.punishmentway = punishmentqiangzhi.getText().toString();
		singl_data.unit_reg_code = CheckUnitInfoActivity.singleUnitInfo.unit_reg_code;
    }
    
    
    /**
     * Sends singl_data from a worker thread. A successful RunData stores the reply in docurl and
     * messages unitlistHandler; a failed one sends no message.
     */
    public void PostDataToServer()
	{
    	
    	new Thread(new Runnable(){
			@Override
			public void run() {
				
				PostConstraint_decisionData postconstraint_decisiondata = new PostConstraint_decisionData();
				
				postconstraint_decisiondata.state = state;
				// A new record carries the task id and the unit's HasUnitId; an edit carries the
				// id of the loaded record instead.
				if (state == "1") {
					//新建时带上任务ID和单位ID
					postconstraint_decisiondata.taskid = UnitsListActivity.gAll_Task_id;
					postconstraint_decisiondata.unitid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
				} else {
					postconstraint_decisiondata.id = id;
				}
				
				postconstraint_decisiondata.single_constraint_decision = singl_data;
				boolean bRet;
				bRet =postconstraint_decisiondata.RunData();
				
				if(bRet)
				{
					Message msg = new Message();
					msg.arg1 =1;
					msg.obj = postconstraint_decisiondata.strRet;

					// Written on the worker thread and read later, on the main thread, by the next
					// button's click.
					docurl = postconstraint_decisiondata.strRet;//将获取到的行政强制月的id保存下来

					unitlistHandler.sendMessage(msg);
				}

			}

		}).start();
    	
	}

    //显示保存结果的提示  
    public Handler unitlistHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			
			// The save message sets arg1 and leaves what at 0, so a successful save lands in case
			// 0: it shows the toast and makes the next button visible so the user can go on with
			// docurl.
			switch(msg.what)
			{
				case 0:
				{
					Toast.makeText(Constraint_decisionActivity.this,"保存成功，请进行下一步操作！", Toast.LENGTH_LONG).show();
					punishmentnext.setVisibility(View.VISIBLE);
					
					break;
				}
				default:
				{
					Toast.makeText(Constraint_decisionActivity.this,"保存失败，请稍后重试！", Toast.LENGTH_LONG).show();
					break;
				}
			}
		}
	};
	
	//初始化, 获取之前记录的值
	public void initData()
	{
		// Prefills a new record: contact fields come from the selected unit, the other text fields
		// from the shared singl_data, and then the violation text and measure from the current
		// check results.
		punishmentcompanynumber.setText(CheckUnitInfoActivity.singleUnitInfo.unit_reg_code);
		punishmentphone.setText(CheckUnitInfoActivity.singleUnitInfo.unit_phone_num);
		punishmentaddress.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
		punishmentsongdizhi.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
		punishmentposter1 = CheckUnitInfoActivity.singleUnitInfo.moniter1.name;
		punishmentposter2 = CheckUnitInfoActivity.singleUnitInfo.moniter2.name;
		
		// A person's name just filled from the unit is kept; an empty one takes the shared record's.
		if (punishmentname.length() == 0) punishmentname.setText(singl_data.punishmentname);
		// These restore what ControlsAssigned stored last time; form1 and the measure text are
		// replaced below once the check results are scanned.
		punishmentcard.setText(singl_data.punishmentcard);
		punishmentpostnumber.setText(singl_data.punishmentpostnumber);
		punishmentform1.setText(singl_data.punishmentform1);
		punishmentform2.setText(singl_data.punishmentform2);

		punishmentlog.setText(singl_data.punishmentlog);
		punishmentqiangzhi.setText(singl_data.punishmentway);

		String strWeifa = "";   // 违法内容
		String strJinZhi = "";   //违法禁止项目
		String strAction = "";   //处罚内容 
		String strYiJu = "";     // 依据
		String strpowerway = "";   //权力运行方式
		// Only check items whose haveSubCheckId isn't "-1" count, and of their law items only
		// those with qiangzhi "1". Each such item appends its text plus the full stop "。", so
		// actions "A" and "B" give "A。B。".
		for (int j=0;j< CheckNewResultActivity.newcheckItemLists.size(); j++) {
			singleCheckItemJson singleData = CheckNewResultActivity.newcheckItemLists.get(j);
			if(!singleData.haveSubCheckId.equals("-1")){
				strcheckitem = singleData.itemName;
				for(int i = 0; i < singleData.haslawitems.size(); i++) {//遍历所有检查项
					singleUnLawDetails singleUnlawData = singleData.haslawitems.get(i);
					
					if(singleUnlawData.qiangzhi.equals("1")){

						strWeifa = "" + strWeifa +singleUnlawData.unlaw_action+"。"; //累加违法内容
						strJinZhi = "" + strJinZhi + singleUnlawData.prohibit_item + "。";    //累加违法禁止项目
						strAction = "" + strAction +singleUnlawData.punish_content+"。";  //累加处罚内容
						strYiJu = "" + strYiJu + singleUnlawData.punish_by + "。";    //累加处罚依据
						
						// "1,2" gives "查封及扣押", "1" gives "查封" and "2" gives "扣押"; any other value
						// keeps the previous choice, so the last matching item decides.
						if(singleUnlawData.powerway.equals("1,2"))
						{
							strpowerway="查封及扣押";
						}
						else
						{
							if( singleUnlawData.powerway.equals("1") ){
							    //   1 查封
								strpowerway="查封";
							}
							if(singleUnlawData.powerway.equals("2"))
							{
							   	//2  扣押
								strpowerway="扣押";
							}
						}
					}
				}
			}
		}

		
		// Overwrites the values restored above, even with an empty string when no item matched.
		punishmentform1.setText(strWeifa);   //违法内容
		punishmentqiangzhi.setText(strpowerway);    //强制措施
		// strpowerway only ever holds one of these literals or "", so one button at most gets
		// checked, and checking it makes the group listener write the same text into
		// punishmentqiangzhi.
		if(strpowerway == "扣押")
		{
			kouya.setChecked(true);
		}
		if(strpowerway == "查封")
		{
			chafeng.setChecked(true);
		}
		if(strpowerway == "查封及扣押")
		{
			both.setChecked(true);
		}
	
		
	}
	
	//从法规选择页面返回后填入选中的内容
			@Override
			protected void onActivityResult(int requestCode, int resultCode, Intent data)
			{
				Bundle extras = null;  
				// Acts on the result code, not the request code: result 2 puts the "abcd" string
				// extra from the regulation picker into punishmentform2, and other results change
				// nothing.
				switch (resultCode)
				{
					case 2:
					{
						
						extras = data.getExtras();		    			
	         			String aa =(String) data.getSerializableExtra("abcd");
	         			
	         			punishmentform2.setText(aa);	
	         			
	         			   
						break;
					}	
				};     
		}
	
}
