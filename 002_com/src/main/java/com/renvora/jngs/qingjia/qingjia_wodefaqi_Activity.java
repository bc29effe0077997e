/*
 * Shows one leave request, passed in the intent extra "data", and its review progress. onCreate
 * binds the layout, reads the record and then runs initWorkFlowForm, which fills the text fields
 * and asks the server for the review steps. The reply handler lists the handled steps in a
 * collapsible list and draws a row of reviewer avatars joined by arrows. Two buttons let the user
 * move the leave end time or cancel the leave, but only while the stored end time lies in the
 * future. Both send one update request, whose handler closes the screen on success.
 */
package com.renvora.jngs.qingjia;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.data.DateTimePickerDialog;
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.ScrolllistView;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Date;

public class qingjia_wodefaqi_Activity extends WorkFlowFormActivity {
	private LinearLayout shenpirenliebiaoLayout;
	/**
	 * Layout size constants reused for the views built in addview.
	 */
	final int sWrapContent = LinearLayout.LayoutParams.WRAP_CONTENT;
	final int sFileParent = LinearLayout.LayoutParams.FILL_PARENT;
	private TextView qingjiaren;
	private TextView qingjialeixing;
	private TextView qingjiayuanyin;
	private TextView kaishishijian;
	private TextView jieshushijian;
	private TextView yijiantiaoshu;
	private TextView zhankai;
	/**
	 * Starts as an empty record so it still exists when reading the intent extras throws.
	 */
	private single_qingjia_info qingjia_info =new single_qingjia_info();

	private ScrolllistView yijianlistView;
	/**
	 * Backing list of the opinion adapter; the reply handler refills it in place, so the adapter
	 * must keep this same instance.
	 */
	private ArrayList<single_qingjiashenpi_state> arrayList_yijian = new ArrayList<single_qingjiashenpi_state>();
	private qingjiayijian_listAdapter yijianlistAdapter;
	private Button btn_closeleave;
	private Button btn_cancleleave;
	private LinearLayout lay_leaveoptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingjia_wodefaqi);
		PrepareComponents();
		try {
			// Any failure reading the extras is swallowed, leaving the default record in place.
			qingjia_info = (single_qingjia_info) getIntent().getExtras().getSerializable("data");
		} catch (Exception e) {}
		initWorkFlowForm();
	}
	@Override
	protected void initWorkFlowForm() {
		qingjiaren = (TextView) getView(R.id.qingjiaren);
		qingjialeixing = (TextView) getView(R.id.qingjialeixing);
		qingjiayuanyin = (TextView) getView(R.id.qingjiayuanyin);
		kaishishijian = (TextView) getView(R.id.kaishishijian);
		jieshushijian = (TextView) getView(R.id.jieshushijian);
		lay_leaveoptions = (LinearLayout) getView(R.id.lay_leaveoptions);
		btn_cancleleave = (Button) getView(R.id.btn_cancleleave);
		btn_closeleave = (Button) getView(R.id.btn_closeleave);
		
		// The click listeners read qingjia_info only when clicked, so they can be bound before the
		// record is shown.
		prepareLeaveOptions();
		
		// Only a record with a non-empty id fills the fields and triggers the review-step query.
		if(!qingjia_info.id.equals(""))
		{
			try {
				SetAppTitle(getIntent().getStringExtra("doctitle"));
				qingjiaren.setText(qingjia_info.UserName);
				qingjialeixing.setText(qingjia_info.leavetypename);
				qingjiayuanyin.setText(qingjia_info.remark);
				kaishishijian.setText(qingjia_info.leavestart);
				jieshushijian.setText(qingjia_info.leaveend);
				// The reply handler uses yijianlistView, yijiantiaoshu, zhankai and
				// shenpirenliebiaoLayout, which are assigned further down, so it depends on the
				// reply being handled after this method returns.
				getshenheyijian();
			} catch (Exception e) {

			}
		}
		yijiantiaoshu=(TextView)getView(R.id.yijiantiaoshu);
		zhankai=(TextView)getView(R.id.zhankai);
		zhankai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap on the header flips the opinion list between shown and hidden.
				if(yijianlistView.getVisibility()==View.GONE)
				{
					yijianlistView.setVisibility(View.VISIBLE);
				}
				else
				{
					yijianlistView.setVisibility(View.GONE);
				}
			}
		});

		shenpirenliebiaoLayout= (LinearLayout)findViewById(R.id.shenpirenliebiao);
		LinearLayout.LayoutParams mLineparams = new LinearLayout.LayoutParams(sWrapContent, sWrapContent );
		shenpirenliebiaoLayout.setLayoutParams(mLineparams);
		
		yijianlistView = (ScrolllistView)findViewById(R.id.qianpiyijian_list);
		yijianlistAdapter = new qingjiayijian_listAdapter(this, arrayList_yijian);
		yijianlistView.setAdapter(yijianlistAdapter);
	}
	
	private void prepareLeaveOptions(){
		btn_closeleave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Date cDate=new Date();
				// The stored end time is parsed and compared with now in milliseconds: a leave
				// ending at 18:00 can still be changed at 17:59 but not at 18:00.
				java.util.Date leaveendtime = TimeUtils.StringToDate(qingjia_info.leaveend);
				if (cDate.getTime()<leaveendtime.getTime()){//未开始和进行中均可以修改
					Date cdateDate = new Date();
					DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(qingjia_wodefaqi_Activity.this); 
					dlgDateTimePicker.setTitle("选择请假结束时间");
					// The picker opens at the current time rather than at the old end time.
					dlgDateTimePicker.setDate(cdateDate);
					dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {            	
			            public void onClick(DialogInterface dialog, int which) {
			            	dlgDateTimePicker.datePicker.clearFocus();
			            	dlgDateTimePicker.timePicker.clearFocus();
			            	// Focus is cleared on both pickers before getDate is read; the chosen
			            	// end time goes out with an empty dm.
			            	update_leaveinfo(TimeUtils.formatDateTime(dlgDateTimePicker.getDate()), "");
			            }
			        });	
			        dlgDateTimePicker.setButton2("取消", new DialogInterface.OnClickListener() {            	
			            public void onClick(DialogInterface dialog, int which) {
			            	dlgDateTimePicker.dismiss();
			            }
			        });	
			        dlgDateTimePicker.show();
				}else{
					Tools.ShowToast("请假已经结束，无法再关闭请假");
				}
			}
		});
		btn_cancleleave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Date cDate=new Date();
				java.util.Date leaveendtime = TimeUtils.StringToDate(qingjia_info.leaveend);
				if (cDate.getTime()<leaveendtime.getTime()){//未开始和进行中均可以修改
					update_leaveinfo("", "1");
				}else{
					Tools.ShowToast("请假已经结束，无法再取消请假");
				}
			}
		});
	}
	
	private Handler updateHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// arg1 0 means success, as for the query classes; every failure comes with its text in
			// obj.
			if(msg.arg1 == 0){
				Tools.ShowToast("请假信息设置成功");
				finish();
			} else {
				Tools.ShowToast(msg.obj.toString());
			}
		}
	};
	
	/**
	 * Both buttons end here. Moving the end passes a new end and an empty dm, cancelling passes an
	 * empty end and dm "1", and the reply goes to updateHandler.
	 */
	private void update_leaveinfo(String leaveenddate,String dm){
		update_workeraskleave_info uwi=new update_workeraskleave_info();
		uwi.askleaveid = qingjia_info.id;
		uwi.leaveend = leaveenddate;
		uwi.dm=dm;
		uwi.dataHandler = updateHandler;
		uwi.RunDataAsync();
	}
	
	private Handler getshenheyijianHandler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Steps with roamstatus "0" are dropped from the opinion list, but the avatar row
			// below still draws every step. With statuses "1", "0", "2" the count shows 2 while
			// three avatars appear.
			if (msg.arg1 == 0) {
				arrayList_yijian.clear();
				ArrayList<single_qingjiashenpi_state> arlist = new ArrayList<single_qingjiashenpi_state>();
				ArrayList<single_qingjiashenpi_state> arrayList_shaixuan = new ArrayList<single_qingjiashenpi_state>();
				arlist = (ArrayList<single_qingjiashenpi_state>) msg.obj;
				for (int i = 0; i < arlist.size(); i++) {
					if(!arlist.get(i).roamstatus.equals("0")){//0为未处理
					arrayList_shaixuan.add(arlist.get(i));
					}
				}
				arrayList_yijian.addAll(arrayList_shaixuan);
				if(arrayList_yijian.size()>0)
				{
					yijiantiaoshu.setText(arrayList_yijian.size()+"");
					yijiantiaoshu.setVisibility(View.VISIBLE);
					yijianlistView.setVisibility(View.VISIBLE);}
				else
				{
					// The header text is changed only for an empty list and is not set back if a
					// later reply has entries.
					zhankai.setText("审核意见（暂无）");
					yijiantiaoshu.setVisibility(View.GONE);
					yijianlistView.setVisibility(View.GONE);
				}

				yijianlistAdapter.notifyDataSetChanged();

				// Each reply appends its avatars to shenpirenliebiaoLayout without removing
				// earlier ones.
				if (arlist.size() == 0)
					return;
				for (int i = 0; i < arlist.size(); i++) {
					addview(arlist.get(i), i, arlist.size());
				}
			}
		}
	};
	private void getshenheyijian() {
		get_shenheyijian_infos gsheheInfos = new get_shenheyijian_infos();
		gsheheInfos.dataHandler = getshenheyijianHandler;
		gsheheInfos.askleaveid = qingjia_info.id;
		gsheheInfos.RunDataAsync();
	}
	/**
	 * Builds one reviewer cell: a vertical block of a 50dp avatar button over a name, wrapped in a
	 * horizontal row. The row gets a trailing arrow unless it is the last of total, then is
	 * appended to the reviewer strip.
	 */
	private void addview(single_qingjiashenpi_state sshenpi,int position,int total)
	{
		LinearLayout shenpirensingletouxiangLayout=new LinearLayout(this);
		LinearLayout.LayoutParams mLineparams = new LinearLayout.LayoutParams(sWrapContent, sWrapContent );
		shenpirensingletouxiangLayout.setLayoutParams(mLineparams);
		int pix_num0 = dip2px(getBaseContext(), 5f);
		int pix_num3 = dip2px(getBaseContext(), 20f);
		shenpirensingletouxiangLayout.setPadding(0, pix_num0, 0,pix_num0);
		shenpirensingletouxiangLayout.setOrientation(LinearLayout.VERTICAL);
		Button btnButton=new Button(this);
		int pix_num1 = dip2px(getBaseContext(), 50f);
		btnButton.setPadding(pix_num0, 0, pix_num0, 0);

		// Avatar by status: "0" is shown as the current step when the logged-in user is its
		// reviewer and grey otherwise, "1" approved, "2" rejected, anything else grey.
		if(sshenpi.roamstatus.equals("0"))
		{
			// 当前用户为此步审批人时显示为当前审批

			if(Const.curUserInfo.UserId.equals(sshenpi.roamuser)){
				btnButton.setBackgroundResource(R.drawable.shenpi_dangqian);
			}else{
				btnButton.setBackgroundResource(R.drawable.touxiang_shenpi_hui);
			}
			

		}
		else if(sshenpi.roamstatus.equals("1")){
			btnButton.setBackgroundResource(R.drawable.touxiang_shenpi);

		}
		else if(sshenpi.roamstatus.equals("2")){
			btnButton.setBackgroundResource(R.drawable.touxiang_shenpi_bohui);

		}
		else {
			btnButton.setBackgroundResource(R.drawable.touxiang_shenpi_hui);

		}
		btnButton.setWidth(pix_num1);
		btnButton.setHeight(pix_num1);


		
		TextView tvTextView=new TextView(this);
		tvTextView.setWidth(sWrapContent);
		tvTextView.setHeight(pix_num3);
		tvTextView.setText(sshenpi.roamusername);
		tvTextView.setGravity(Gravity.CENTER);
		tvTextView.setTextColor(Color.BLACK);
		
		shenpirensingletouxiangLayout.addView(btnButton);
		shenpirensingletouxiangLayout.addView(tvTextView);
		
		LinearLayout shenpirensingleLayout=new LinearLayout(this);
		LinearLayout.LayoutParams mLineparams1 = new LinearLayout.LayoutParams(sFileParent, sWrapContent );
		shenpirensingleLayout.setLayoutParams(mLineparams1);
		shenpirensingleLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		ImageView iv=new ImageView(this);
		int pix_num2 = dip2px(getBaseContext(), 30f);
		LinearLayout.LayoutParams mLineparams2 = new LinearLayout.LayoutParams(pix_num2, sWrapContent);
		mLineparams2.gravity=Gravity.CENTER_VERTICAL;
		iv.setLayoutParams(mLineparams2);
		// Only statuses "0" and "1" give the arrow a drawable; for other statuses it is added with
		// no background.
		if(sshenpi.roamstatus.equals("0"))
			iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.jiantou_shenpi_hui));
		if(sshenpi.roamstatus.equals("1"))
			iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.jiantou_shenpi));
		
		
		shenpirensingleLayout.addView(shenpirensingletouxiangLayout);
		// For a total of 3, positions 0 and 1 get an arrow and position 2 does not.
		if (!(position == total - 1))
			shenpirensingleLayout.addView(iv);
		
		
		
		shenpirenliebiaoLayout.addView(shenpirensingleLayout);
		
	}
	/**
	 * Divides by screen density and adds 0.5 before truncating, to round. At density 2.0, 101 px
	 * gives 50.5 + 0.5 = 51.
	 */
	public int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Multiplies by density and rounds the same way. At density 2.75, 5dp gives 13.75 + 0.5 =
	 * 14.25, truncated to 14.
	 */
	public int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
}
