/*
 * Shows one vaccine's details for one child and lets the user mark that vaccine as given. onCreate
 * reads the child and vaccine records passed in the Intent and fills the labels. It also works out
 * the due date from the child's birth date and the vaccine's age label, then loads the vaccine's
 * content page into a WebView. Tapping the status label opens a confirm dialog. Confirming sends
 * the record through setyimiaoData, whose reply arrives on setyimiaoDataHandler and updates the
 * label.
 */
package com.renvora.jngs.yimiaotixing;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renvora.jngs.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YimiaoxiangqingMainActivity extends AbstractCwdtActivity{
	public TextView name;
	public TextView sex;
	public TextView birth;
	public TextView time;
	public TextView vaccinename;
	public TextView vaccinetype;
	public TextView datetype;
	public TextView kejiezhong;
	/**
	 * Date-only pattern, used to parse the first ten characters of the birth string and to format
	 * every date shown.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * Full timestamp pattern that the birth string must follow for the birth label to be filled.
	 */
	public  SimpleDateFormat dateformat_tixing = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	/**
	 * Holds the creation time at first; it is set to the birth date below and then shifted forward
	 * to the due date.
	 */
	public Calendar strcalendar=Calendar.getInstance(); 
	
	public singleYimiaostate tosyimiao;
	public singlechilddata sinchilddata;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yimiaoxiangqingactivity);
		PrepareComponents();
		name = (TextView) findViewById(R.id.name);
		sex = (TextView) findViewById(R.id.sex);
		birth = (TextView) findViewById(R.id.birth);
		time = (TextView) findViewById(R.id.time);
		vaccinename = (TextView) findViewById(R.id.vaccinename);
		vaccinetype = (TextView) findViewById(R.id.vaccinetype);
		// Only the two status texts open a dialog. Only the not-given text leads to a submission,
		// through the dialog's left button.
		vaccinetype.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(vaccinetype.getText().toString().equals("已接种")){
					Mydialog_jiezhong("已接种不可更改！", "", "确定");
				}else if(vaccinetype.getText().toString().equals("未接种")){
					Mydialog_jiezhong("确定您已接种?\n确定后结果不可更改！", "确定", "取消");
				}
			}
		});
		datetype = (TextView) findViewById(R.id.datetyle);
		try
		{
			Intent intent = getIntent();
			sinchilddata = new singlechilddata();
			// These casts replace the objects created just above. A missing extra yields null, and
			// the check below guards against that.
			sinchilddata = (singlechilddata) intent.getSerializableExtra("childinfo");
			tosyimiao = new singleYimiaostate();
			tosyimiao = (singleYimiaostate) intent.getSerializableExtra("yimiaoinfo");	
		}catch (Exception e){}
		if(sinchilddata!=null&&tosyimiao!=null){
			name.setText(sinchilddata.nickname + "(" + sinchilddata.name + ")");
			// A sex value other than "0" or "1" leaves the label as laid out.
			if(sinchilddata.sex.equals("0")){
				sex.setText("女");
			}else if(sinchilddata.sex.equals("1")){
				sex.setText("男");
			}
			try {
				// Parses the full timestamp and shows only its date part. If parsing fails, the
				// birth label stays as laid out.
				Date birthday = dateformat_tixing.parse(sinchilddata.birth);
				String dateStr = dateFormat.format(birthday);
				birth.setText(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			vaccinename.setText(tosyimiao.vaccinename);
			datetype.setText("("+tosyimiao.datetyle+")");
			try {
				// Uses only the first ten characters, so a birth of "2020/01/31 08:00:00" becomes
				// 2020/01/31. If parsing fails, strcalendar keeps its creation time and the
				// offsets below count from then.
				Date date = dateFormat.parse(sinchilddata.birth.substring(0, 10));	
				strcalendar.setTime(date);	
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The branches test substrings in order and stop at the first match. "18月" is tested
			// before "8月", which it also contains. A label containing "24" shows the birth date
			// itself, and a label that matches nothing leaves the due-date label unset.
			if(tosyimiao.datetyle.contains("24")){				
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("1月")){
				// Calendar.add clamps the day to the length of the target month, so 2020/01/31
				// plus one month shows 2020/02/29.
				strcalendar.add(strcalendar.MONTH,1);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("2月")){
				strcalendar.add(strcalendar.MONTH,2);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("3月")){
				strcalendar.add(strcalendar.MONTH,3);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("4月")){
				strcalendar.add(strcalendar.MONTH,4);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("5月")){
				strcalendar.add(strcalendar.MONTH,5);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("6月")){
				strcalendar.add(strcalendar.MONTH,6);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("18月")){
				strcalendar.add(strcalendar.MONTH,18);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("8月")){
				strcalendar.add(strcalendar.MONTH,8);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("一")){
				// Whole-year offsets are picked by the numerals in the label. A birth on
				// 2020/02/29 plus one year gives 2021/02/28.
				strcalendar.add(strcalendar.YEAR,1);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("两")){
				strcalendar.add(strcalendar.YEAR,2);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("三")){
				strcalendar.add(strcalendar.YEAR,3);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}else if(tosyimiao.datetyle.contains("六")){
				strcalendar.add(strcalendar.YEAR,6);  
				time.setText(dateFormat.format(strcalendar.getTime()));
			}		
			
			// A zid of "0" means not given. Any other value marks the vaccine as given and
			// switches to the transparent background.
			if(tosyimiao.zid.equals("0")){
				vaccinetype.setText("未接种");
			}else if(!tosyimiao.zid.equals("0")){
				vaccinetype.setText("已接种");
				vaccinetype.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_yimiao_touming));
			}	
		}
		
		SetAppTitle(tosyimiao.vaccinename);
		WebView web_detail = (WebView)findViewById(R.id.web_detail);
		web_detail.setBackgroundColor(Color.parseColor("#efefef"));
		web_detail.setHorizontalScrollBarEnabled(false);
		web_detail.setVerticalScrollBarEnabled(false);
		// A null or empty content URL hides the WebView. Otherwise the page loads in place.
		if(tosyimiao.contenturl == null || tosyimiao.contenturl.equals(""))
		{
			web_detail.setVisibility(View.GONE);			
			web_detail.loadUrl("");
		}
		else
		{
			web_detail.setVisibility(View.VISIBLE);
			web_detail.loadUrl(tosyimiao.contenturl);
		}
		
		web_detail.setWebChromeClient(new WebChromeClient(){
		    public void onReceivedTitle(WebView view, String title) {
		        super.onReceivedTitle(view, title);
			}  
			});
		// Loading the URL in the same view and returning true keeps every followed link inside
		// this WebView.
		web_detail.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        	view.loadUrl(url);
	        	return true;
            }
        });
	}
	/**
	 * Builds a MyDialog from the given message and left/right labels. Every left-button click
	 * dismisses the dialog and submits the given-record, whatever the message. Notice-only callers
	 * pass an empty left label.
	 */
	private void Mydialog_jiezhong(String madeSure,String Sure, String giveUp) {
		new MyDialog(YimiaoxiangqingMainActivity.this, R.style.MyDialog, madeSure,Sure,giveUp,
				new MyDialog.DialogClickListener() {
			public void onLeftBtnClick(Dialog dialog) {
				dialog.dismiss();
				addvaccinezsdata();
			}
			
			@Override
			public void onRightBtnClick(Dialog dialog) {
				    dialog.dismiss();
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
			}
		}).show();
	}
	//添加数据
	private void addvaccinezsdata() {
		// Sends the child id, the vaccine id and today's date as the date given. It needs both
		// Intent extras, and the reply is delivered to setyimiaoDataHandler.
		setyimiaoData setData = new setyimiaoData();
		setData.childid = sinchilddata.id;
		setData.vaccineid = tosyimiao.id;
		setData.zsdate = Tools.getCurrDateStr();		
		setData.dataHandler = setyimiaoDataHandler;
		setData.RunDataAsync();
	}
	/**
	 * An arg1 of 0 means the request completed, and obj must be a numeric string. A positive value
	 * shows success and changes the label, while zero or less shows failure. Any other arg1 shows
	 * a network toast.
	 */
	private Handler setyimiaoDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				if(Integer.parseInt((String) msg.obj)>0){
					Mydialog_jiezhong("接种成功！", "", "确定");
					vaccinetype.setText("已接种");
				}else{
					Mydialog_jiezhong("接种失败！", "", "返回");
				}
				
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
		}
	};
	
}
