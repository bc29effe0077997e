/*
 * Shows and submits an on-the-spot punishment decision form, either as a new decision (unit_id
 * "0", state "1") filled from the checked unit and its check results, or as an existing one (state
 * "2") loaded from the server by id. onCreate binds the views in InitDialog and then takes one of
 * the two fill paths; the load runs on a worker thread and its rows come back through
 * getPunishDecisionByCXHandler. Pressing print copies the form into the static singl_Data record,
 * posts it on a worker thread, and unitlistHandler receives the returned document URL. That URL is
 * downloaded to external storage, with size and progress reported through handler, and once the
 * byte count reaches the total the file is opened and the activity finishes.
 */
package com.renvora.market;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.mjson.PostPunishment_decisionData;
import com.renvora.mjson.singlePunishment_decisionData;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.GetPunishDecisionDataByCX;

import java.io.File;
import java.util.ArrayList;

public class Punishment_decisionActivity  extends AbstractCwdtActivity {

	
    /**
     * Static, so it outlives this activity and every instance shares it. InitDialog creates it
     * only when null, ControlsAssigned overwrites it from the form, and PostDataToServer sends it
     * as the payload.
     */
    public static singlePunishment_decisionData singl_Data; 
    /**
     * unit_id comes from the "unit_id" intent extra: "0" starts a new decision, and any other
     * value is passed as the record id to the lookup. docurl is written by the post thread before
     * its success message is sent, and unitlistHandler reads it.
     */
    private String unit_id, docurl;
    /**
     * state is "1" for a new decision and "2" for an existing one. id is taken from the loaded row
     * and sent back in place of the task and unit ids when an existing decision is posted.
     */
    private String state, id;
    /**
     * Holds the registration code that decides which identity rows stay visible, read from the
     * unit info for a new decision and from the first loaded row otherwise.
     */
    public String unit_reg_code;
	/**
	 * All of these are bound in InitDialog, so nothing may call setText on them before that method
	 * has run.
	 */
	public EditText 
	personalname,personalidcard,enterprisename,licensenumber,phonenumber,
	principaladdress,postalcode,
	punishmentdangshirenname,punishmentdangshirenname2,
	tvunlawactionreform,forbidclause,actionexplain,basispunishment,
	punishmentlianxirenname,punishdate,
	finemoney,finecollectionname,finecollectionadress;
	/**
	 * punishway is the button with id warningButton and maps to punishway "1" with no fine amount;
	 * punishway1 maps to "2" and keeps the amount in finemoney.
	 */
	public RadioButton punishway,punishway1;
	/**
	 * liveButton maps to payway "1", which clears the collection name and address; daishouButton
	 * maps to "2", which keeps them.
	 */
	public RadioButton liveButton,daishouButton;
	public RadioGroup rbis_askedsexgroup,rbis_askedsexgroup1;
	public TextView yuan;
   	public Button btPrint;
   	public LinearLayout finename,fineadress,personname,personcard,unitname;

   	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_punishment_decision);
		
		TextView tv_apptitle=(TextView) findViewById(R.id.apptitle);
		
		 PrepareComponents();
		 		
		 btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Copies a new decision's form into the shared record before closing, so a later
					// visit to this screen shows what was typed; a saved decision leaves it as it was.
					if (state.equals("1")) ControlsAssigned();
					finish();
				}
			});	
		
		tv_apptitle.setText("当场处罚");
		 unit_id=getIntent().getStringExtra("unit_id");
		 progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
	    	resultView = (TextView) this.findViewById(R.id.resultView);
	    personname=(LinearLayout)findViewById(R.id.personname);
	    personcard=(LinearLayout)findViewById(R.id.personcard);
	    unitname=(LinearLayout)findViewById(R.id.unitname);
		// Must run before the branch below, because it binds the fields that branch and initData
		// write to and makes sure singl_Data exists before initData reads it.
		InitDialog();
   if(unit_id.equals("0"))
   {
		state="1";
  unit_reg_code = CheckUnitInfoActivity.singleUnitInfo.unit_reg_code;
   // A registration code containing this fixed digit string is handled as a person: the unit-name
   // row is hidden and the unit's corperator fills the personal name. Any other code hides the
   // person name and ID card rows and fills the enterprise name. The same test is repeated for
   // loaded records.
   if(unit_reg_code.contains("3701276"))
   {
	   unitname.setVisibility(View.GONE);
	   personalname.setText(CheckUnitInfoActivity.singleUnitInfo.unit_corperator);
   }
   else{
	   personname.setVisibility(View.GONE); 
	   personcard.setVisibility(View.GONE); 
	   enterprisename.setText(CheckUnitInfoActivity.singleUnitInfo.unit_name);
   }			
		// Runs after personalname may have been filled above, so initData's empty check keeps that
		// value instead of the shared record's.
		initData();
   }
	else
	{
		state="2";
		// The form stays empty until the lookup's message reaches the handler on the main thread.
		getpunishdesicion();
		

	}
	}
   
  /**
   * Runs the lookup off the main thread. It sends what 0 with the row list on success or what 1 on
   * failure to getPunishDecisionByCXHandler; only the first row is ever read, so an empty list
   * would fail at get(0).
   */
  public void getpunishdesicion(){		  
	     Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
            	GetPunishDecisionDataByCX reformrecord=new GetPunishDecisionDataByCX();
            	// unit_id here is never "0"; it is the id of the saved decision to fetch.
            	reformrecord.real_id=unit_id;
            	boolean bRet=reformrecord.RunData();
                
            	Message msg = new Message();
                if(bRet==true){
                	msg.what = 0;
                	msg.obj = reformrecord.retRows;
                    // The registration code of the first loaded row decides which identity rows
                    // are shown, the same way as for a new record; the views change on the UI thread.
                    unit_reg_code = reformrecord.retRows.get(0).licensenumber;
                    runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    if(unit_reg_code.contains("3701276"))
        			   {
        				   unitname.setVisibility(View.GONE);
        				   personalname.setText(reformrecord.retRows.get(0).personalname);
        			   }
        			   else{
        				   personname.setVisibility(View.GONE); 
        				   personcard.setVisibility(View.GONE); 
        				   enterprisename.setText(reformrecord.retRows.get(0).enterprisename);
        			   }
                    }
                    });
                }
                else
                {
                	msg.what = 1;
                }
                // The runnable above and this message both go onto the main thread's queue, the
                // runnable first, so the rows are shown or hidden before the handler fills the
                // fields.
                getPunishDecisionByCXHandler.sendMessage(msg);
            }
        });
        thread.start();
   }
   
   /**
    * Created on the main thread without an explicit Looper, so it runs there and may touch views.
    * Case 0 copies the first row into every field and keeps its id for a later post.
    */
   public Handler getPunishDecisionByCXHandler = new Handler() {
       @Override
       public void handleMessage(android.os.Message msg) {
               switch (msg.what) {
                   case 0:
                   {
                	   
                       ArrayList<singlePunishment_decisionData> tmpArrayList=(ArrayList<singlePunishment_decisionData>)msg.obj;
              		id=tmpArrayList.get(0).id;
                    personalname.setText(tmpArrayList.get(0).personalname);
                    personalidcard.setText(tmpArrayList.get(0).personalidcard);
                    enterprisename.setText(tmpArrayList.get(0).enterprisename);
                    licensenumber.setText(tmpArrayList.get(0).licensenumber);
                    phonenumber.setText(tmpArrayList.get(0).phonenumber);
                    principaladdress.setText(tmpArrayList.get(0).principaladdress);
                    postalcode.setText(tmpArrayList.get(0).postalcode);
                    punishmentdangshirenname.setText(tmpArrayList.get(0).punishmentdangshirenname);
                    punishmentdangshirenname2.setText(tmpArrayList.get(0).punishmentdangshirenname2);
                    punishmentlianxirenname.setText(tmpArrayList.get(0).punishmentlianxirenname);
                    punishdate.setText(tmpArrayList.get(0).punishdate);
                    tvunlawactionreform.setText(tmpArrayList.get(0).tvunlawactionreform);
                    forbidclause.setText(tmpArrayList.get(0).forbidclause);
                    actionexplain.setText(tmpArrayList.get(0).actionexplain);
                    basispunishment.setText(tmpArrayList.get(0).basispunishment);
                   
                    // punishway "1" checks the warning button and hides the amount; every other
                    // value checks the fine button and shows the amount. Checking a button also
                    // fires the group listener, which sets the same visibility.
                    if (tmpArrayList.get(0).punishway.equals("1")) {
         			   punishway.setChecked(true);
         			   finemoney.setVisibility(View.GONE);
         			   yuan.setVisibility(View.GONE);
         			   } else {
         				punishway1.setChecked(true);
         				finemoney.setVisibility(View.VISIBLE);
                    	yuan.setVisibility(View.VISIBLE);
                    	finemoney.setText(tmpArrayList.get(0).finemoney);
         			   }
                    // payway "1" hides the collection rows; every other value shows them with the
                    // saved name and address.
                    if (tmpArrayList.get(0).payway.equals("1")) {
          			   liveButton.setChecked(true);
          			   finename.setVisibility(View.GONE);
          			   fineadress.setVisibility(View.GONE);
          			   } else {
          				daishouButton.setChecked(true);
          				finename.setVisibility(View.VISIBLE);
                    	fineadress.setVisibility(View.VISIBLE);
                    	finecollectionname.setText(tmpArrayList.get(0).finecollectionname);
          				finecollectionadress.setText(tmpArrayList.get(0).finecollectionadress);
          			   }
                         
                        break;
                   }
                   case 1:
                   {
                       Tools.ShowToast(Punishment_decisionActivity.this, "获取数据出错，请稍后重试！");
                       break;
                   }
               }

       }
   };

    /**
     * Fills a new decision from the unit under check, the flagged check results and, for the
     * remaining fields, the shared record left by an earlier visit.
     */
    public void initData() {
    	licensenumber.setText(CheckUnitInfoActivity.singleUnitInfo.unit_reg_code);
    	phonenumber.setText(CheckUnitInfoActivity.singleUnitInfo.unit_phone_num);
    	principaladdress.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
    	enterprisename.setText(CheckUnitInfoActivity.singleUnitInfo.unit_name);
	  		
	  		String strWeifa = "";
	        String strJinZhi = "";
	        String strAction = "";
	        String strYiJu = "";
				// Only check items whose haveSubCheckId is not "-1" are scanned, and within them
				// only unlawful details with chufa "1" contribute. Each piece is appended followed
				// by "。"; for example, two flagged actions A and B give strWeifa "A。B。".
				for (int j = 0; j < CheckNewResultActivity.newcheckItemLists
						.size(); j++) {
					singleCheckItemJson singleData = CheckNewResultActivity.newcheckItemLists
							.get(j);
					if (!singleData.haveSubCheckId.equals("-1")) {
						for (int i = 0; i < singleData.haslawitems.size(); i++) {
							singleUnLawDetails singleUnlawData = singleData.haslawitems
									.get(i);
							if (singleUnlawData.chufa.equals("1")) {
	                        strWeifa = strWeifa + singleUnlawData.unlaw_action + "。";
	                        strJinZhi = strJinZhi +singleUnlawData.prohibit_item+"。";
	                        strAction = strAction +singleUnlawData.punish_content+"。";
	                        strYiJu = strYiJu +singleUnlawData.punish_by+"。";
							}
						}
					}
				}
				// The trim below drops the last "。", so "A。B。" is shown as "A。B". The empty check
				// is needed because substring(0, -1) would throw on an empty string.
				if (strWeifa.equals("")) {
					 tvunlawactionreform.setText(strWeifa);
			         actionexplain.setText(strWeifa);
				} else {
					 tvunlawactionreform.setText(strWeifa.substring(0, strWeifa.length() - 1));
			         actionexplain.setText(strWeifa.substring(0, strWeifa.length() - 1));
				}
	       
	        // Unlike the action text, the prohibited items and the punishment basis keep their
	        // trailing "。".
	        forbidclause.setText(strJinZhi );
	        basispunishment.setText(strYiJu);
	        // The two monitors of the unit info fill the two enforcer name fields.
	        punishmentdangshirenname.setText(CheckUnitInfoActivity.singleUnitInfo.moniter1.name);
	        punishmentdangshirenname2.setText(CheckUnitInfoActivity.singleUnitInfo.moniter2.name);
	        
	        // A person's name just filled from the unit is kept; an empty one takes the shared record's.
	        if (personalname.length() == 0) personalname.setText(singl_Data.personalname); 
	        // These values come from singl_Data, so whatever the back button or a print stored
	        // last time reappears here.
	        personalidcard.setText(singl_Data.personalidcard); 
	        postalcode.setText(singl_Data.postalcode);
	        punishmentlianxirenname.setText(singl_Data.punishmentlianxirenname);	        
	        punishdate.setText(singl_Data.punishdate);
	        // Only "1" or "2" selects a button; any other value leaves both unchecked and the
	        // amount untouched.
	        if (singl_Data.punishway.equals("1")) {
			   punishway.setChecked(true);
			   } else if (singl_Data.punishway.equals("2")){
			   punishway1.setChecked(true);
			   finemoney.setText(singl_Data.finemoney);
			   }
	        // payway "1" clears the collection fields before checking the on-site button; "2"
	        // restores them and checks the collection button.
	        if (singl_Data.payway.equals("1")) {
	            finecollectionname.setText("");  
	            finecollectionadress.setText("");  
		        liveButton.setChecked(true);
				   } else if (singl_Data.payway.equals("2")) {
		       finecollectionname.setText(singl_Data.finecollectionname);  
		       finecollectionadress.setText(singl_Data.finecollectionadress);  
			   daishouButton.setChecked(true);
				   }
    }
 /**
  * Creates the shared record only once per process, binds every form view, and wires the two radio
  * groups and the print button. onCreate calls it before either fill path.
  */
 public void InitDialog() {
	 
	 if(singl_Data == null){
		 singl_Data = new singlePunishment_decisionData();
	}
    personalname=(EditText) findViewById(R.id.personalname);
    personalidcard=(EditText) findViewById(R.id.personalidcard);
    enterprisename=(EditText) findViewById(R.id.enterprisename);
    licensenumber=(EditText) findViewById(R.id.licensenumber);
    phonenumber=(EditText) findViewById(R.id.phonenumber);
    principaladdress=(EditText) findViewById(R.id.principaladdress);
    postalcode=(EditText) findViewById(R.id.postalcode);      	
    punishmentdangshirenname=(EditText) findViewById(R.id.punishmentdangshirenname);
    punishmentdangshirenname2=(EditText) findViewById(R.id.punishmentdangshirenname2);	
	tvunlawactionreform=(EditText) findViewById(R.id.tvunlawactionreform);
	forbidclause=(EditText) findViewById(R.id.forbidclause);
	actionexplain=(EditText) findViewById(R.id.actionexplain);
	basispunishment=(EditText) findViewById(R.id.basispunishment);
	punishmentlianxirenname=(EditText) findViewById(R.id.punishmentlianxirenname);
	punishdate=(EditText) findViewById(R.id.punishdate);
	punishway=(RadioButton) findViewById(R.id.warningButton);
	punishway1=(RadioButton) findViewById(R.id.maleButton);
	rbis_askedsexgroup=(RadioGroup) findViewById(R.id.rbis_askedsexgroup);
	rbis_askedsexgroup1=(RadioGroup) findViewById(R.id.rbis_askedsexgroup1);
	liveButton=(RadioButton) findViewById(R.id.liveButton);
	daishouButton=(RadioButton) findViewById(R.id.daishouButton);
	finemoney=(EditText) findViewById(R.id.finemoney);
	finename=(LinearLayout)findViewById(R.id.finename);
	fineadress=(LinearLayout)findViewById(R.id.fineadress);
	finecollectionname=(EditText) findViewById(R.id.finecollectionname);
	finecollectionadress=(EditText) findViewById(R.id.finecollectionadress);
    yuan=(TextView) findViewById(R.id.money);
	rbis_askedsexgroup
	.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Visibility only changes when the check changes, whether the user taps a button or
			// the code calls setChecked.
			if (checkedId == punishway.getId()) {
				finemoney.setVisibility(View.GONE);
				yuan.setVisibility(View.GONE);
				} else {
				finemoney.setVisibility(View.VISIBLE);
				yuan.setVisibility(View.VISIBLE);
				}
		}
	});	
	rbis_askedsexgroup1
	.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The collection name and address rows are shown only while the collection option is
			// checked.
			if (checkedId == liveButton.getId()) {
				finename.setVisibility(View.GONE);
				fineadress.setVisibility(View.GONE);
				} else {
				finename.setVisibility(View.VISIBLE);
				fineadress.setVisibility(View.VISIBLE);
				}
		}
	});	
	btPrint=(Button) findViewById(R.id.printbutton);
	
	btPrint.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
		// The form must be copied into singl_Data before posting, because PostDataToServer sends
		// that record and not the views.
		ControlsAssigned();
		PostDataToServer();
		}
	});
}
private void showProgressDialog() {
	// The dialog is stored in progressDialog so that unitlistHandler can dismiss it when the post
	// finishes.
	progressDialog = new ProgressDialog(this);
	progressDialog.setTitle("文书制作中");
	progressDialog.setCancelable(true);
	progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
	progressDialog.setCancelable(true);
	progressDialog.show();
}
	/**
	 * Copies every field into the shared record. The fine amount is kept only for punishway "2",
	 * and the collection name and address only for payway "2"; their earlier plain copies are
	 * overwritten by the branches below.
	 */
	public void ControlsAssigned(){
				singl_Data.personalname=personalname.getText().toString();
		singl_Data.personalidcard=personalidcard.getText().toString();
		singl_Data.enterprisename=enterprisename.getText().toString();
		singl_Data.licensenumber=licensenumber.getText().toString();
		singl_Data.phonenumber=phonenumber.getText().toString();
		singl_Data.principaladdress=principaladdress.getText().toString();
		singl_Data.postalcode=postalcode.getText().toString();
		singl_Data.punishmentdangshirenname=punishmentdangshirenname.getText().toString();
		singl_Data.punishmentdangshirenname2=punishmentdangshirenname2.getText().toString();
			singl_Data.tvunlawactionreform=tvunlawactionreform.getText().toString();
		singl_Data.forbidclause=forbidclause.getText().toString();
		singl_Data.actionexplain=actionexplain.getText().toString();
		singl_Data.basispunishment=basispunishment.getText().toString();
		singl_Data.finecollectionname=finecollectionname.getText().toString();
		singl_Data.finecollectionadress=finecollectionadress.getText().toString();
		singl_Data.punishmentlianxirenname=punishmentlianxirenname.getText().toString();
		singl_Data.punishdate=punishdate.getText().toString();
		if (punishway.isChecked()) {
			singl_Data.punishway = "1";   
			singl_Data.finemoney="";
		} else {
			singl_Data.punishway = "2";
			singl_Data.finemoney=finemoney.getText().toString();
		}
		if (liveButton.isChecked()) {
			singl_Data.payway = "1";   
			singl_Data.finecollectionname = "";
			singl_Data.finecollectionadress = "";
		} else {
			singl_Data.payway = "2";
			singl_Data.finecollectionname = finecollectionname.getText().toString();
			singl_Data.finecollectionadress = finecollectionadress.getText().toString();
		}
	}

    public void PostDataToServer(){
    	// Disabling print stops a second post while this one runs; unitlistHandler or the download
    	// error path turns it back on.
    	btPrint.setEnabled(false);
    	showProgressDialog();
		Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                PostPunishment_decisionData postpunishment_decisiondata = new PostPunishment_decisionData();
                postpunishment_decisiondata.state = state;
                if(state == "1")
                {
              	  // A new decision is tied to the current task and unit; an existing one is
              	  // identified only by the id loaded earlier.
              	  postpunishment_decisiondata.taskid=UnitsListActivity.gAll_Task_id;
                    postpunishment_decisiondata.unitid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                }
                else
                {
              	  postpunishment_decisiondata.id = id;
                }
                postpunishment_decisiondata.single_punishment_decision =	singl_Data;
                boolean bRet = postpunishment_decisiondata.RunData();
                // On success what stays at its default 0, which selects unitlistHandler's download
                // case; arg1 is not read there. docurl is set before sending so the handler sees
                // it.
                if (bRet==true) {
                    Message msg = new Message();
                    msg.arg1 = 1;
                    msg.obj = postpunishment_decisiondata.strRet;
                    docurl = postpunishment_decisiondata.strRet;
                    unitlistHandler.sendMessage(msg);

                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    unitlistHandler.sendMessage(msg);
                }
            }
        });

        thread.start();
    }
   /**
    * Dismisses the progress dialog before looking at the result. Case 0 downloads docurl into the
    * external storage root, but only when that storage is mounted.
    */
   public  Handler unitlistHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
        	if (progressDialog != null) {
    			progressDialog.dismiss();
    		}
            switch (msg.what) {
              case 0:{
            	  if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
            		  readdownload(docurl, Environment.getExternalStorageDirectory());	    				
			}else{
							btPrint.setEnabled(true);
							Toast.makeText(Punishment_decisionActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
			}
            	  break;
			  }
              default:
				{
					// The print button comes back on failure, missing storage or a failed download.
					// After a success it stays disabled while the document downloads and opens.
					btPrint.setEnabled(true);
					Toast.makeText(Punishment_decisionActivity.this, "打印失败，请稍后重试！",
							Toast.LENGTH_LONG).show();
			break;
			}
            }
        }
    };
    private ProgressBar progressBar;
	private TextView resultView;
	private FileDownloader downer;
	/**
	 * Runs the download off the main thread and reports to handler: what 2 with the total size
	 * first, then what 3 with each progress count, or -1 with an error text if any exception is
	 * thrown.
	 */
	public void readdownload(String path,File saveDir){
	    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
        	//实例化一个文件下载器
        	downer = new FileDownloader(Punishment_decisionActivity.this, path, saveDir, 1);
        	try{
        		//获取文件大小
				int len = downer.getFileSize();
				Message msg = new Message();
				msg.what = 2;
				msg.getData().putInt("size", len);
				// The size goes out before download starts, and both messages share the main
				// thread's queue, so the bar's maximum is set before any progress arrives.
				handler.sendMessage(msg);
				//设置进度条按读取的文件长短来确定
				
				downer.download(
        				new DownloadProgressListener(){
							@Override
							public void onDownloadSize(int size) {
								Message msg = new Message();
								msg.what = 3;
								msg.getData().putInt("size", size);
								handler.sendMessage(msg);
							}        			
        			}
        		);	
        	}catch(Exception e){
        		Message msg = new Message();
		        msg.what = -1;
		        msg.getData().putString("error", "读取文件失败");
		        handler.sendMessage(msg);
        	}
        }
    });
    thread.start();
	}
    /**
     * Runs on the main thread and drives the progress bar and percentage text from the download
     * thread's messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
        	if(!Thread.currentThread().isInterrupted()){
        		switch (msg.what) {
	        	case -1:
	        		String error = msg.getData().getString("error");
	        		// A failed download turns print back on so the user can try again.
	        		btPrint.setEnabled(true);
	        		 Toast.makeText(Punishment_decisionActivity.this, error, Toast.LENGTH_LONG).show();
	        		break;
	        	case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					float result = (float)size/(float)progressBar.getMax();
					int p = (int)(result*100);
					resultView.setText(p+"%");
					if(progressBar.getMax() == size){
						Toast.makeText(Punishment_decisionActivity.this, "文件下载完成", Toast.LENGTH_LONG).show();
					}
					
					break;
				case 2:	
					int len = msg.getData().getInt("size");
				   // Sets the total that the percentage and the completion check below compare
				   // against.
				   progressBar.setMax(len);
				   break;
				case 3:
					
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					// The float division keeps fractions: for example, 512 of a 2048 maximum gives
					// 0.25, shown as "25%". Integer division would show 0 until the end.
					float result1 = (float)size1/(float)progressBar.getMax();
					int p1 = (int)(result1*100);
					resultView.setText(p1+"%");
					// Only an exact match with the maximum opens the file. The downloaded path
					// goes to OpenFiles for a viewing intent, and the activity closes once the
					// viewer starts.
					if(progressBar.getMax() == size1){
						String pathurl = downer.getFile().getAbsolutePath();
					    Intent intent = new Intent();
					    OpenFiles mOpenFiles = new OpenFiles();
					    intent = mOpenFiles.openFile(pathurl);
					    startActivity(intent);
					    finish();
					}
					break;
        	  
	        	}
        	}
        	super.handleMessage(msg);
        }
    };
}
