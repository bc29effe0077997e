/*
 * Builds one row per check item. Each row has a numbered, underlined title that opens a detail
 * page, the chosen sub-violation text, a remark field and three radio buttons. A tap on a radio
 * button stores the choice in bSelectIndex and bChecked. It then broadcasts
 * SEND_ITEMUNLAW_SELECT_OTHER to this app's receivers with a type of uncheck, check or notdo. The
 * adapter never copies remark text into the items; callers read it from arrEditList.
 */
package com.renvora.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvora.data2.Const;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class OtherRightContentAdapter extends CustomListViewAdatpter {
	/**
	 * Broadcast action for radio choices; receivers must match this exact value.
	 */
	public static String SEND_ITEMUNLAW_SELECT_OTHER="market_itemunlaw_item_select_other";
	private ArrayList<singleCheckItemJson> list;
	/**
	 * Every built row adds its EditText here; setList clears it along with the cached rows.
	 */
	public   ArrayList<EditText> arrEditList;//这里保存了内容区所有的EditText
	/**
	 * Starts the detail activity and sends every broadcast from this adapter.
	 */
	public Context pContext;
	
	public  ArrayList<EditText> getArrEditList() {
		return arrEditList;
	}
	
	public  ArrayList<singleCheckItemJson> getList() {
		return list;
	}

	public  void setList(ArrayList<singleCheckItemJson> list) {
		this.list = list;
		arrEditList.clear();
		this.clearCacheViews();
		this.notifyDataSetChanged();
	}
	
	
	public OtherRightContentAdapter(Context context, ArrayList<singleCheckItemJson> datas) {
		super(context);		
		pContext=context;
		list = datas;
		arrEditList=new ArrayList<EditText>();
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View cacheView=this.getCacheView(position);
		if(cacheView==null)
		{
			final singleCheckItemJson itemData=list.get(position);
			cacheView=inflater.inflate(R.layout.mcheck_content_list_item, null);
			//内容区检查项的标题栏
			final TextView uncheckname=(TextView)cacheView.findViewById(R.id.checkitemname);
			uncheckname.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
			// Titles are numbered from 1. Position 0 with itemName A reads 1.A(点击详情查看).
			uncheckname.setText(Integer.toString(position+1)+"."+itemData.itemName+"(点击详情查看)");
			// haveSubCheckId "-1" means no sub-violation is chosen. Otherwise the first sublaw
			// whose check_action_id equals it supplies the description. With no match, the
			// description keeps its layout text.
			if(!itemData.haveSubCheckId.equals("-1")){
				for(int i = 0 ; i<itemData.sublaws.size() ; i++){
					singleUnLawDetails singleUnlawData = itemData.sublaws.get(i);
					if( singleUnlawData.check_action_id.equals(itemData.haveSubCheckId) ){
						TextView unlawdescrible=(TextView)cacheView.findViewById(R.id.subunlawdescribe);
						unlawdescrible.setText(singleUnlawData.unlaw_action);
						break;
					}
				}
			}
			//内容区检查项的 描述文字
			final EditText etDiscrible=(EditText)cacheView.findViewById(R.id.decriblenote);
			etDiscrible.setText(itemData.itemRemarket);
			//内容区检查项命令选择圈1
			final RadioButton radiobutton0=(RadioButton)cacheView.findViewById(R.id.check_firstradio);
			// bSelectIndex 0, 1 or 2 chooses the radio shown as checked. Any other value leaves
			// all three unchecked.
			if(itemData.bSelectIndex==0)						
				radiobutton0.setChecked(true);		
			//内容区检查项命令选择圈2
			final RadioButton radiobutton1=(RadioButton)cacheView.findViewById(R.id.check_secondradio);
			// The second and third radios take their labels from the arrCheckLawList entries "0"
			// and "1". The first keeps its layout text.
			if(itemData.bSelectIndex==1)
			    radiobutton1.setChecked(true);
			//内容区检查项命令选择圈2标题
			radiobutton1.setText(itemData.arrCheckLawList.get("0"));
			//内容区检查项命令选择圈3
			final RadioButton radiobutton2=(RadioButton)cacheView.findViewById(R.id.check_thirdradio);
			if(itemData.bSelectIndex==2)
				radiobutton2.setChecked(true);
			//内容区检查项命令选择圈3标题
			radiobutton2.setText(itemData.arrCheckLawList.get("1"));
			
			//检测的详情查看
			uncheckname.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// The detail address is BASE_URL plus the page path, with the item id and the
					// current user id as query values.
					String url=com.renvora.data2.Const.BASE_URL + "/interface/readcheckdetail.aspx?id="+itemData.itemId+"&uid="+Const.strUserID;
					Intent subIntent=new Intent(pContext,ReadContentActivity.class);
					subIntent.putExtra("url", url);
					pContext.startActivity(subIntent);
				}
			});
			
			//为三个圆圈注册选择事件
			radiobutton0.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// The first radio means the item is not checked. It clears bChecked and any
					// sub-violation choice, then broadcasts type uncheck with checkitemid "0".
					if(radiobutton0.isChecked())
					{
						itemData.bChecked=false;
						itemData.haveSubCheckId = "-1";
						itemData.bSelectIndex = 0;
						//发送全局广播
						Intent myIntent = new Intent(); 
						myIntent.setAction(SEND_ITEMUNLAW_SELECT_OTHER);
						myIntent.putExtra("checkitem", itemData);
						myIntent.putExtra("position", Integer.toString(position));
						myIntent.putExtra("checkitemid", "0");
						myIntent.putExtra("type", "uncheck");
						myIntent.setPackage(pContext.getPackageName());
						pContext.sendBroadcast(myIntent);
					}				
				}
			});
			radiobutton1.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					if(radiobutton1.isChecked());
					String itemIsLaw = itemData.itemIsLaw;
					// The second radio always sets bChecked and index 1. The type is check when
					// itemIsLaw is "1" and the box is checked, and notdo otherwise. checkitemid is
					// always "0".
					itemData.bChecked = true;
					if(itemData.itemIsLaw.equals("1")&&radiobutton1.isChecked())
					{
						itemData.bSelectIndex = 1;
						//发送全局广播
						Intent myIntent = new Intent(); 
						myIntent.setAction(SEND_ITEMUNLAW_SELECT_OTHER);
						myIntent.putExtra("checkitem", itemData);
						myIntent.putExtra("position", Integer.toString(position));
						myIntent.putExtra("checkitemid", "0");
						myIntent.putExtra("type", "check");
						myIntent.setPackage(pContext.getPackageName());
						pContext.sendBroadcast(myIntent);
					}
					else
					{
						itemData.bSelectIndex = 1;
						//发送全局广播
						Intent myIntent = new Intent(); 
						myIntent.setAction(SEND_ITEMUNLAW_SELECT_OTHER);
						myIntent.putExtra("checkitem", itemData);
						myIntent.putExtra("position", Integer.toString(position));
						myIntent.putExtra("checkitemid", "0");
						myIntent.putExtra("type", "notdo");
						myIntent.setPackage(pContext.getPackageName());
						pContext.sendBroadcast(myIntent);
					}
					
				}
			});
			radiobutton2.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					if(radiobutton2.isChecked());
					String itemIsLaw = itemData.itemIsLaw;
					// Mirrors the second radio, except that itemIsLaw "0" selects check and
					// checkitemid is "1". For example, itemIsLaw "1" sends type notdo with
					// checkitemid "1".
					itemData.bChecked = true;
					if(itemData.itemIsLaw.equals("0")&&radiobutton2.isChecked())
					{
						itemData.bSelectIndex = 2;
						//发送全局广播
						Intent myIntent = new Intent(); 
						myIntent.setAction(SEND_ITEMUNLAW_SELECT_OTHER);
						myIntent.putExtra("checkitem", itemData);
						myIntent.putExtra("checkitemid", "1");
						myIntent.putExtra("position", Integer.toString(position));
						myIntent.putExtra("type", "check");
						myIntent.setPackage(pContext.getPackageName());
						pContext.sendBroadcast(myIntent);
					}
					else
					{
						//为检查项条目选择标识
						itemData.bSelectIndex = 2;
						//发送全局广播
						Intent myIntent = new Intent(); 
						myIntent.setAction(SEND_ITEMUNLAW_SELECT_OTHER);
						myIntent.putExtra("checkitem", itemData);
						myIntent.putExtra("checkitemid", "1");
						myIntent.putExtra("position", Integer.toString(position));
						myIntent.putExtra("type", "notdo");
						myIntent.setPackage(pContext.getPackageName());
						pContext.sendBroadcast(myIntent);
					}
					
				}
			});
			// The field is added only when a position's row is first built. The list order
			// therefore follows the order rows were first shown, not item positions.
			arrEditList.add(etDiscrible);//将检查项条目的EditView的索引存储到列表中
			viewItemList.put(String.valueOf(position), cacheView);
		}
		return cacheView;
	}

}
