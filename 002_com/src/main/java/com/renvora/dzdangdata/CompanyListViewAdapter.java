/*
 * Shows companies in a list, inflating a new row on every getView call instead of reusing
 * convertView. Each row colors the company name from the record's color label. Tapping the name or
 * the info button opens dzdHisActivity with the company id and name. In view status 0 the company
 * stays in NotifyReceivers.SelectedCompanys while its checkbox is checked. That map belongs to the
 * adapter, so it outlasts the rows and is read back to restore each checkbox.
 */
package com.renvora.dzdangdata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvora.dzdang.dzdHisActivity;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyListViewAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<singleComponyInfo> list;
	/**
	 * 0 leaves row checkboxes editable; any other value disables them for rows built afterwards.
	 */
	public int iViewStatus = 0;
	public ArrayList<HashMap<String, Object>> arrlist;
	public NotifyReceivers notifyReceivers;

	public CompanyListViewAdapter(Context context,
			ArrayList<singleComponyInfo> datas) {
		this.context = context;
		this.list = datas;
		this.inflater = LayoutInflater.from(context);
		notifyReceivers = new NotifyReceivers();
	}

	public void setList(ArrayList<singleComponyInfo> datas) {

		this.list = datas;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final singleComponyInfo itemData = list.get(position);
		final String itemname = itemData.company_name;
		final String CompanyColor = itemData.company_color;
		// Inflating on every call drops convertView, so each scroll builds a new row with new
		// listeners; the selection survives because it lives in notifyReceivers, not in the row.
		convertView = this.inflater.inflate(R.layout.companylistitem, null);
		final TextView tv_companyname = (TextView) convertView
				.findViewById(R.id.companyname);

		// The holder is created and set as the tag each time but not read back here;
		// hold_companyname and tv_companyname point at the same TextView.
		ViewHold hold = new ViewHold();
		hold.hold_companyname = (TextView) convertView
				.findViewById(R.id.companyname);
		convertView.setTag(hold);
		// Five exact label strings map to fixed hex colors; any other label keeps the layout's
		// color, and a null label makes equals throw.
		if (CompanyColor.equals("蓝色"))
			hold.hold_companyname.setTextColor(Color.parseColor("#436EEE"));
		else if (CompanyColor.equals("绿色"))
			hold.hold_companyname.setTextColor(Color.parseColor("#008B00"));
		else if (CompanyColor.equals("橙色"))
			hold.hold_companyname.setTextColor(Color.parseColor("#D2691E"));
		else if (CompanyColor.equals("红色"))
			hold.hold_companyname.setTextColor(Color.parseColor("#CD0000"));
		else if (CompanyColor.equals("黄色"))
			hold.hold_companyname.setTextColor(Color.parseColor("#FFD700"));
		hold.hold_companyname.setText(itemname);
		tv_companyname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCompanyInfo(itemData);
			}
		});
		// 公司概况
		final Button companyinfobutton = (Button) convertView
				.findViewById(R.id.companyinfobutton);
		companyinfobutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCompanyInfo(itemData);
			}
		});
		final CheckBox chbox = (CheckBox) convertView
				.findViewById(R.id.companycheck);
		if (iViewStatus == 0) {
			chbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked)
						notifyReceivers.SelectedCompanys.put(itemData.id,
								itemData.company_name);
					else
						notifyReceivers.SelectedCompanys.remove(itemData.id);
				}
			});
			// The listener attaches before the checkbox is restored, so restoring a selected
			// company fires it and re-puts the same id and name.
			if (notifyReceivers.SelectedCompanys.containsKey(itemData.id))
				chbox.setChecked(true);
			else
				chbox.setChecked(false);
		} else
			chbox.setEnabled(false);
		return convertView;
	}

	/*************************************************************************************
	 * 功能介绍:展示企业信息
	 *************************************************************************************/
	private void showCompanyInfo(singleComponyInfo sci) {
		// Only id and companyname are passed, and the screen is started without a request code, so
		// no result comes back here.
		Intent myIntent = new Intent(context, dzdHisActivity.class);
		myIntent.putExtra("id", sci.id);
		myIntent.putExtra("companyname", sci.company_name);
		context.startActivity(myIntent);
	}

	class ViewHold {
		public TextView hold_companyname;
	}

}
