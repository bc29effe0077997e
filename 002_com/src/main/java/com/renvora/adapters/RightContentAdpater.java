/*
 * Builds one row per check item, each with three radio choices, a remark EditText and an
 * underlined item name that opens a detail page. A fresh row is inflated on every getView call,
 * and its EditText is appended to arrEditList. Radio clicks write the choice back into the shared
 * singleCheckItemJson. They then broadcast it under SEND_ITEMUNLAW_SELECT_SS with the position, a
 * checkitemid and a type of uncheck, check or notdo.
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

public class RightContentAdpater extends CustomListViewAdatpter {
	private ArrayList<singleCheckItemJson> list;
	public ArrayList<EditText> arrEditList;

	public Context pContext;
	/**
	 * Broadcast action for selection changes; receivers must register for this exact string.
	 */
	public static String SEND_ITEMUNLAW_SELECT_SS = "market_itemunlaw_item_select_SS";

	public ArrayList<EditText> getArrEditList() {
		return arrEditList;
	}

	public ArrayList<singleCheckItemJson> getList() {
		return list;
	}

	/**
	 * arrEditList is emptied together with the cache, so its entries do not refer to rows of the
	 * previous list.
	 */
	public void setList(ArrayList<singleCheckItemJson> list) {
		this.list = list;
		arrEditList.clear();
		clearCacheViews();
		notifyDataSetChanged();
	}

	public RightContentAdpater(Context context, ArrayList<singleCheckItemJson> datas) {
		super(context);
		pContext = context;
		this.list = datas;
		arrEditList = new ArrayList<EditText>();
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

		final singleCheckItemJson itemData = list.get(position);
		// Nothing is reused here. Each call builds its listeners anew and adds one more EditText
		// to arrEditList, so a row redrawn while scrolling adds a second entry for the same item.
		View itemView = this.inflater.inflate(R.layout.mcheck_content_list_item, null);
		final TextView uncheckname = (TextView) itemView.findViewById(R.id.checkitemname);
		// setFlags replaces the paint's whole flag set with the underline flag.
		uncheckname.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		uncheckname.setText(Integer.toString(position + 1) + "." + itemData.itemName+"(点击详情查看)");
		// A haveSubCheckId of "-1" means no violation is chosen. Otherwise the unlaw_action texts
		// of haslawitems are joined with "。", so x and y give "x。y". An empty first text lets the
		// next one start the string without a separator.
		if (!itemData.haveSubCheckId.equals("-1")) {
			String strLawsContent = "";
			for (int i = 0; i < itemData.haslawitems.size(); i++) {
				singleUnLawDetails singleUnlawData = itemData.haslawitems.get(i);
				if (strLawsContent.equals("")) {
					strLawsContent = singleUnlawData.unlaw_action;
				} else {
					strLawsContent += "。" + singleUnlawData.unlaw_action;
				}
			}
			TextView unlawdescrible = (TextView) itemView.findViewById(R.id.subunlawdescribe);
			unlawdescrible.setText(strLawsContent);
		} else {
			TextView unlawdescrible = (TextView) itemView.findViewById(R.id.subunlawdescribe);
			unlawdescrible.setText("");
		}
		final EditText etDiscrible = (EditText) itemView.findViewById(R.id.decriblenote);
		etDiscrible.setText(itemData.itemRemarket);

		final RadioButton radiobutton0 = (RadioButton) itemView.findViewById(R.id.check_firstradio);
		// bSelectIndex 0, 1 or 2 picks the button checked here; any other value checks none of
		// them.
		if (itemData.bSelectIndex == 0) {
			radiobutton0.setChecked(true);
		}
		
		final RadioButton radiobutton1 = (RadioButton) itemView.findViewById(R.id.check_secondradio);
		if (itemData.bSelectIndex == 1) {
			radiobutton1.setChecked(true);
		}
		// The second and third buttons take their labels from the arrCheckLawList keys "0" and
		// "1".
		radiobutton1.setText(itemData.arrCheckLawList.get("0"));
		
		final RadioButton radiobutton2 = (RadioButton) itemView.findViewById(R.id.check_thirdradio);
		if (itemData.bSelectIndex == 2) {
			radiobutton2.setChecked(true);
		}
		radiobutton2.setText(itemData.arrCheckLawList.get("1"));

		uncheckname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The detail URL carries the item id and the current user id from Const as query
				// parameters.
				String url = com.renvora.data2.Const.BASE_URL + "/interface/readcheckdetail.aspx?id=" + itemData.itemId + "&uid=" + Const.strUserID;

				Intent subIntent = new Intent(pContext, ReadContentActivity.class);
				subIntent.putExtra("url", url);
				pContext.startActivity(subIntent);

			}
		});

		// 选中的是未检查
		radiobutton0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Acts only when the button ends up checked. It clears the choice by resetting
				// haveSubCheckId to "-1", which empties the violation text the next time the row
				// is built.
				if (radiobutton0.isChecked()) {

					itemData.bChecked = false;
					itemData.haveSubCheckId = "-1";
					itemData.bSelectIndex = 0;
					Intent myIntent = new Intent();
					myIntent.setAction(SEND_ITEMUNLAW_SELECT_SS);
					myIntent.putExtra("checkitem", itemData);
					myIntent.putExtra("position", Integer.toString(position));
					myIntent.putExtra("checkitemid", "0");
					myIntent.putExtra("type", "uncheck");

					pContext.sendBroadcast(myIntent);

				}
			}
		});

		radiobutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				boolean right = radiobutton1.isChecked();
				String te = itemData.itemIsLaw;

				itemData.bChecked = true;
				// Type is check only when itemIsLaw is "1" and this button is checked; otherwise
				// it is notdo. Both paths store index 1 and send checkitemid "0".
				if (itemData.itemIsLaw.equals("1") && radiobutton1.isChecked()) {
					itemData.bSelectIndex = 1;
					Intent myIntent = new Intent();
					myIntent.setAction(SEND_ITEMUNLAW_SELECT_SS);
					myIntent.putExtra("checkitem", itemData);
					myIntent.putExtra("position", Integer.toString(position));
					myIntent.putExtra("checkitemid", "0");
					myIntent.putExtra("type", "check");
					pContext.sendBroadcast(myIntent);

				} else {
					itemData.bSelectIndex = 1;
					Intent myIntent = new Intent();
					myIntent.setAction(SEND_ITEMUNLAW_SELECT_SS);
					myIntent.putExtra("checkitem", itemData);
					myIntent.putExtra("position", Integer.toString(position));
					myIntent.putExtra("checkitemid", "0");
					myIntent.putExtra("type", "notdo");

					pContext.sendBroadcast(myIntent);
				}

			}
		});
		radiobutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				boolean right = radiobutton2.isChecked();
				String te = itemData.itemIsLaw;

				itemData.bChecked = true;
				// Mirrors the second button but uses itemIsLaw "0", index 2 and checkitemid "1".
				// For example, itemIsLaw "1" here sends notdo.
				if (itemData.itemIsLaw.equals("0") && radiobutton2.isChecked()) {
					itemData.bSelectIndex = 2;
					Intent myIntent = new Intent();
					myIntent.setAction(SEND_ITEMUNLAW_SELECT_SS);
					myIntent.putExtra("checkitem", itemData);
					myIntent.putExtra("checkitemid", "1");
					myIntent.putExtra("position", Integer.toString(position));
					myIntent.putExtra("type", "check");
					pContext.sendBroadcast(myIntent);
				} else {
					itemData.bSelectIndex = 2;
					Intent myIntent = new Intent();
					myIntent.setAction(SEND_ITEMUNLAW_SELECT_SS);
					myIntent.putExtra("checkitem", itemData);
					myIntent.putExtra("checkitemid", "1");
					myIntent.putExtra("position", Integer.toString(position));
					myIntent.putExtra("type", "notdo");
					pContext.sendBroadcast(myIntent);
				}
			}
		});

		arrEditList.add(etDiscrible);

		return itemView;
	}

}
