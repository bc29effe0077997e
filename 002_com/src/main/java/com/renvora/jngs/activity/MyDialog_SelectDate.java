/*
 * Shows a date-and-time picker dialog built on one Calendar that starts at the current moment.
 * Each arrow click adds or subtracts one unit of year, month, day, hour or minute, or switches
 * between morning and afternoon, and then setdate rewrites all six labels from that Calendar. The
 * confirm label passes the Calendar's time to onLeftBtnClick, while cancel and the close icon call
 * their own listener methods. The dialog does not dismiss itself, so closing it is up to the
 * listener.
 */
package com.renvora.jngs.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.shichangjianguan_new.R;

import java.util.Calendar;
import java.util.Date;

public class MyDialog_SelectDate extends Dialog implements  View.OnClickListener{
	private TextView queding_text;
	private TextView quxiao_text;
	private ImageView guanbi;
	private DialogClickListener listener;
	private Context context;
	private TextView nian_text;
	private TextView yue_text;
	private TextView ri_text;
	private TextView shiduan_text;
	private TextView shi_text;
	private TextView fen_text;
	private ImageView nian_shang;
	private ImageView nian_xia;
	private ImageView yue_shang;
	private ImageView yue_xia;
	private ImageView ri_shang;
	private ImageView ri_xia;
	private ImageView shiduan_shang;
	private ImageView shiduan_xia;
	private ImageView shi_shang;
	private ImageView shi_xia;
	private ImageView fen_shang;
	private ImageView fen_xia;
	/**
	 * The selected moment; it is created in onCreate, so setdate and every click handler rely on
	 * onCreate having run first.
	 */
	private Calendar ccc_dangqian;
	public MyDialog_SelectDate(final Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Applies the MyDialog style and stores the listener that the confirm, cancel and close clicks
	 * report to.
	 */
	public MyDialog_SelectDate(final Context context, DialogClickListener listener){
	     super(context, R.style.MyDialog);
	     this.context = context;
	     this.listener = listener;
	}
	public interface DialogClickListener {
	     public void onLeftBtnClick(Dialog dialog,Date date);
	     public void onRightBtnClick(Dialog dialog);
	     public void onguanbiBtnClick(Dialog dialog);
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.dialog_selectdate);
	     queding_text=(TextView) findViewById(R.id.queding_text);
	     quxiao_text=(TextView) findViewById(R.id.quxiao_text);
	     nian_text=(TextView) findViewById(R.id.nian_text);
	     yue_text=(TextView) findViewById(R.id.yue_text);
	     ri_text=(TextView) findViewById(R.id.ri_text);
	     shiduan_text=(TextView) findViewById(R.id.shiduan_text);
	     shi_text=(TextView) findViewById(R.id.shi_text);
	     fen_text=(TextView) findViewById(R.id.fen_text);
	     
	     nian_shang=(ImageView) findViewById(R.id.nian_shang);
	     nian_xia=(ImageView) findViewById(R.id.nian_xia);
	     yue_shang=(ImageView) findViewById(R.id.yue_shang);
	     yue_xia=(ImageView) findViewById(R.id.yue_xia);
	     ri_shang=(ImageView) findViewById(R.id.ri_shang);
	     ri_xia=(ImageView) findViewById(R.id.ri_xia);
	     shiduan_shang=(ImageView) findViewById(R.id.shiduan_shang);
	     shiduan_xia=(ImageView) findViewById(R.id.shiduan_xia);
	     shi_shang=(ImageView) findViewById(R.id.shi_shang);
	     shi_xia=(ImageView) findViewById(R.id.shi_xia);
	     fen_shang=(ImageView) findViewById(R.id.fen_shang);
	     fen_xia=(ImageView) findViewById(R.id.fen_xia);
	     guanbi=(ImageView) findViewById(R.id.guanbi);
	     nian_shang.setOnClickListener(this);
	     nian_xia.setOnClickListener(this);
	     yue_shang.setOnClickListener(this);
	     yue_xia.setOnClickListener(this);
	     ri_shang.setOnClickListener(this);
	     ri_xia.setOnClickListener(this);
	     shi_shang.setOnClickListener(this);
	     shi_xia.setOnClickListener(this);
	     shiduan_shang.setOnClickListener(this);
	     shiduan_xia.setOnClickListener(this);
	     fen_shang.setOnClickListener(this);
	     fen_xia.setOnClickListener(this);
	     queding_text.setOnClickListener(this);
	     quxiao_text.setOnClickListener(this);
	     guanbi.setOnClickListener(this);
	     initDialog(context);
	     
	     Date data_new=new Date();
	     ccc_dangqian=Calendar.getInstance();
	     ccc_dangqian.setTime(data_new);
	     setdate();
	     
	     
	}
	private void setdate(){
		String year = String.valueOf(ccc_dangqian.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so January is shown as 1.
		String month = String.valueOf(ccc_dangqian.get(Calendar.MONTH)+1);
		String day = String.valueOf(ccc_dangqian.get(Calendar.DAY_OF_MONTH));
		int shiduan = ccc_dangqian.get(Calendar.AM_PM);
		// HOUR is the 12-hour value 0 to 11, read together with AM_PM, where 0 is morning and 1 is
		// afternoon.
		String shi = String.valueOf(ccc_dangqian.get(Calendar.HOUR));
		String fen = String.valueOf(ccc_dangqian.get(Calendar.MINUTE));
		nian_text.setText(year);
		yue_text.setText(month);
		ri_text.setText(day);
		if(shiduan==0){
			shiduan_text.setText("上午");
		}else{
			shiduan_text.setText("下午");
		}
		// An afternoon time with HOUR 0 is shown as 12; e.g. 12:30 in the afternoon gives AM_PM 1
		// and HOUR 0, so the label reads 12时. Morning hour 0 still shows 0时.
		if(shiduan==1&&shi.equals("0")){
			shi_text.setText("12"+"时");
		}else{
			shi_text.setText(shi+"时");
		}
		fen_text.setText(fen+"分");
	}
	private void initDialog(final Context context){
		this.setCanceledOnTouchOutside(true);
	     WindowManager windowManager = getWindow().getWindowManager();
	     Display display = windowManager.getDefaultDisplay();          
	     WindowManager.LayoutParams lp = getWindow().getAttributes();  
	     // Integer division runs before the multiply, so a 1080-pixel display gives 1080/6 = 180,
	     // times 5 = 900 pixels wide.
	     lp.width = display.getWidth()/6*5; 			    
	     getWindow().setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guanbi:
			listener.onguanbiBtnClick(this);
			break;
		case R.id.quxiao_text:
			 listener.onRightBtnClick(this);
			break;
		case R.id.nian_shang:
			// Calendar.add carries into larger fields, so stepping the day past month end moves
			// the month, and adding a month to January 31 lands on the last day of February.
			ccc_dangqian.add(Calendar.YEAR,1);
			setdate();
			break;
		case R.id.nian_xia:
			ccc_dangqian.add(Calendar.YEAR,-1);
			setdate();
			break;
		case R.id.yue_shang:
			ccc_dangqian.add(Calendar.MONTH,1);
			setdate();
			break;
		case R.id.yue_xia:
			ccc_dangqian.add(Calendar.MONTH,-1);
			setdate();
			break;
		case R.id.ri_shang:
			ccc_dangqian.add(Calendar.DATE,1);
			setdate();
			break;
		case R.id.ri_xia:
			ccc_dangqian.add(Calendar.DATE,-1);
			setdate();
			break;
		case R.id.shiduan_shang:
			// Moves back to morning only from the afternoon by subtracting 12 hours, which keeps
			// the date; in the morning the click does nothing.
			int shaiduan = ccc_dangqian.get(Calendar.AM_PM);
			if(shaiduan==0){
				
			}else{
				ccc_dangqian.add(Calendar.HOUR,-12);
				setdate();
			}
			break;
		case R.id.shiduan_xia:
			// Mirror of the case above: adds 12 hours only in the morning, so this switch never
			// crosses into the next day.
			int shaiduan2 = ccc_dangqian.get(Calendar.AM_PM);
			if(shaiduan2==1){
				
			}else{
				ccc_dangqian.add(Calendar.HOUR,12);
				setdate();
			}
			break;
		case R.id.shi_shang:
			// Hour steps do cross midnight and change the date; e.g. one step back from hour 0 in
			// the morning gives hour 11 in the previous day's afternoon.
			ccc_dangqian.add(Calendar.HOUR,-1);
			setdate();
			break;
		case R.id.shi_xia:
			ccc_dangqian.add(Calendar.HOUR,1);
			setdate();
			break;
		case R.id.fen_shang:
			ccc_dangqian.add(Calendar.MINUTE,-1);
			setdate();
			break;
		case R.id.fen_xia:
			ccc_dangqian.add(Calendar.MINUTE,1);
			setdate();
			break;
		case R.id.queding_text:
			// Returns a new Date from the Calendar; its seconds and milliseconds are those
			// captured in onCreate, since only minute and larger fields are ever changed.
			listener.onLeftBtnClick(this,ccc_dangqian.getTime());
			break;
		default:
			break;
		}
		
	}
}
