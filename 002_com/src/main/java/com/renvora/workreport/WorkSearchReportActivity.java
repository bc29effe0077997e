/*
 * A search form for reports that takes a title keyword plus start and end dates chosen through two
 * date picker dialogs. Both dates start at today. Each picker's listener writes its own year,
 * month and day fields and then redraws both buttons through updateDateDisplay. Tapping the search
 * button opens WorkSearchResultActivity with the keyword and the two date strings, and tapping the
 * close image or the background layout closes the form.
 */
package com.renvora.workreport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.Calendar;

public class WorkSearchReportActivity extends WorkFlowFormActivity
{

	
	@Override
	public void onCreate(Bundle myBundle)
    {
	          super.onCreate(myBundle);
	          // requestWindowFeature has to run before setContentView, or the platform throws.
	          requestWindowFeature(Window.FEATURE_NO_TITLE);
	          setContentView(R.layout.baobiaochazhao);
	          initview();
    }

private EditText tasknameEditText;
private Button starttimeButton;
private Button endtimeButton;
private Button shaixuanButton;
private String tasktitleString = "";
/**
 * Holds the unpadded date text built by updateDateDisplay, which is sent as the start time extra.
 */
public String starttimeString;
public String endtimeString;
/**
 * mMonth and mMonth2 hold Calendar's 0-based month, so one is added wherever a month is shown or
 * sent.
 */
private int mYear;
private int mMonth;
private int mDay;
int myear,mmonth,mday;
private int mYear2;
private int mMonth2;
private int mDay2;
int myear2,mmonth2,mday2;
private void initview(){
       
	ImageView guanbi = (ImageView)findViewById(R.id.guanbi);
	guanbi.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			finish();
		}
	});
	RelativeLayout beijing = (RelativeLayout)findViewById(R.id.beijing);
	beijing.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			finish();
		}
	});
       	
       tasknameEditText = (EditText)findViewById(R.id.Spinner01);
       starttimeButton = (Button)findViewById(R.id.pickdate1);
       endtimeButton = (Button)findViewById(R.id.pickdate2);
       shaixuanButton = (Button)findViewById(R.id.chaxun);   
      
       TextView taskname = (TextView)findViewById(R.id.textView2);
       taskname.setText("报表名称:");
       tasknameEditText.setHint("报表名称关键字");
       shaixuanButton.setText("查找");
       shaixuanButton.setOnClickListener(new View.OnClickListener()
       {
	         @Override
	         public void onClick(View v)
	         {
		              // Sends whatever the date fields held at the last updateDateDisplay. Both
		              // strings are already set in initview, so a search without picking any dates
		              // uses today for both ends.
		              Intent intent = new Intent(WorkSearchReportActivity.this,WorkSearchResultActivity.class);
		              intent.putExtra("tasktitleString", tasknameEditText.getText().toString());
		              intent.putExtra("starttime",starttimeString);
		              intent.putExtra("endtime", endtimeString);
		              startActivity(intent);
	         }
       });
       starttimeButton.setOnClickListener(new View.OnClickListener()
       {
	         
	         @Override
	         public void onClick(View arg0)
	         {
		         // On first use, showDialog creates the dialog through onCreateDialog, and it
		         // calls onPrepareDialog before each display.
		         showDialog(DATE_DIALOG_ID);
	         }
       });
       endtimeButton.setOnClickListener(new View.OnClickListener()
       {
           
           @Override
           public void onClick(View arg0)
           {
	         showDialog(DATE_DIALOG_ID1);
           }
     });
       // Must run after the buttons are looked up, since updateDateDisplay writes their text.
       setDateTime();
}


private void setDateTime()
    {
	       // c and c2 are read at almost the same moment, so both dates start as today.
	       final Calendar c = Calendar.getInstance();
	       final Calendar c2 = Calendar.getInstance();
	       mYear = c.get(Calendar.YEAR);
	       mMonth = c.get(Calendar.MONTH);
	       mDay = c.get(Calendar.DAY_OF_MONTH);
	       myear=mYear;
	       mmonth=mMonth+1;
	       mday=mDay;
	       mYear2 = c2.get(Calendar.YEAR);
	       mMonth2 = c2.get(Calendar.MONTH);
	       mDay2 = c2.get(Calendar.DAY_OF_MONTH);
	       
	       updateDateDisplay();
    }


private static final int DATE_DIALOG_ID = 1;
private static final int DATE_DIALOG_ID1 = 5;

private DatePickerDialog.OnDateSetListener mDateSetListener =
       new DatePickerDialog.OnDateSetListener()
       {
	         @Override
	         public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth)
	         {
		              mYear = year;
		              mMonth = monthOfYear;
		              mDay = dayOfMonth;
		              updateDateDisplay();
	         }
       };
private DatePickerDialog.OnDateSetListener mDateSetListener2 =
       new DatePickerDialog.OnDateSetListener()
       {
	         @Override
	         public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth)
	         {
		              mYear2= year;
		              mMonth2 = monthOfYear;
		              mDay2 = dayOfMonth;
		              updateDateDisplay();
	         }
       };
       
private void updateDateDisplay()
{
       starttimeButton.setText(new StringBuilder()
                .append(mYear).append("-")
                    .append((mMonth + 1)<10?("0"+(mMonth + 1)):(mMonth+1)).append("-")                    
                    .append((mDay)<10?("0" +mDay):mDay));
       // The string sent to the search is not padded, so the same date gives year-3-5.
       starttimeString = mYear + "-"+(mMonth+1) + "-" + mDay;
       
       endtimeButton.setText(new StringBuilder()
       .append(mYear2).append("-")
           .append((mMonth2 + 1)<10?("0"+(mMonth2 + 1)):(mMonth2+1)).append("-")                    
           .append((mDay2)<10?("0" +mDay2):mDay2));
       endtimeString = mYear2 + "-"+(mMonth2+1) + "-" + mDay2;
}


@Override
protected Dialog onCreateDialog(int id)
{
    Dialog dialog = null;
    switch (id) 
    {
     case DATE_DIALOG_ID:
         // Each dialog id has its own listener, so the start fields and the end fields change
         // independently.
         dialog = new DatePickerDialog(this,mDateSetListener,mYear, mMonth, mDay);
         break;
     case DATE_DIALOG_ID1:
         dialog = new DatePickerDialog(this, mDateSetListener2, mYear, mMonth, mDay);
         break;    
    }
    return dialog;
}

@Override
protected void onPrepareDialog(int id, Dialog dialog)
{
    switch (id)
    {        
        case DATE_DIALOG_ID:
            ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
            break;
        case DATE_DIALOG_ID1:
            ((DatePickerDialog) dialog).updateDate(mYear2, mMonth2, mDay2);
            break;
        
    }
}
}
