/*
 * Adapts the attendance type list to rows. The fixed entries with negative ids show only their
 * name and badge. Each server sign type is shown as unsigned or signed by matching its id against
 * the sign records shared with the activity. A signed row whose status is not "正常" is red when the
 * sign time is more than 30 minutes from the type's scheduled time, and yellow otherwise. Every
 * row is tagged with its item for the click listener.
 */
package com.renvora.jngs.kaoqinguanli;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.data.singleSignInfo;
import com.renvora.plat.util.TimeUtils;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SignTypelistAdapter extends CustomListViewAdatpter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<singleSignTypeInfo> list;
	private ArrayList<singleSignInfo> signedInfos;
	/**
	 * Created once with the adapter. getabstimespan overwrites only hour, minute and second, so
	 * the date part stays the day the adapter was built.
	 */
	private Calendar cAlarm = Calendar.getInstance();

	public SignTypelistAdapter(Context context,
			ArrayList<singleSignTypeInfo> datas, ArrayList<singleSignInfo> signedInfos) {
		super(context);
		this.context = context;
		// Both lists are kept by reference, so the owner's clear/addAll plus notifyDataSetChanged
		// is enough to refresh.
		this.list = datas;
		this.signedInfos = signedInfos;
		this.inflater = LayoutInflater.from(context);
	}

	public ArrayList<singleSignTypeInfo> getList() {
		return list;
	}

	public void setList(ArrayList<singleSignTypeInfo> list) {
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call and ignores convertView.
		View view = inflater.inflate(R.layout.kaoqin_type_item, null);
		singleSignTypeInfo ssi = list.get(position);
		TextView txt_typename = (TextView) view.findViewById(R.id.txt_typename);
		TextView num_text = (TextView) view.findViewById(R.id.num_text);
		LinearLayout lay_signed_info = (LinearLayout) view.findViewById(R.id.lay_signed_info);

		TextView btn_signed = (TextView) view.findViewById(R.id.btn_signed);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.lay_typename);
		LinearLayout lay_typeinfo = (LinearLayout)view.findViewById(R.id.lay_typeinfo);
		txt_typename.setText(ssi.name);	
		// The leave entry "-2" always shows its badge, even at 0; any other entry shows it only
		// when num is nonzero.
		if(ssi.id.equals("-2") || (ssi.num!=0)){
			num_text.setVisibility(View.VISIBLE);
		num_text.setText(ssi.num+"");
		}
		
		// Ids "-1" to "-4" are treated as fixed entries with no sign status.
		if (ssi.id.equals("-1") || ssi.id.equals("-2") || ssi.id.equals("-3") || ssi.id.equals("-4")) {
			lay_typeinfo.setVisibility(View.GONE);
		}else{
			lay_typeinfo.setVisibility(View.VISIBLE);
			singleSignInfo sinfo = getSignedInfoBySignedType(ssi);
			if (sinfo == null) {
				// 未签
				lay_signed_info.setVisibility(View.GONE);
				btn_signed.setText("未签");
				btn_signed.setTag(ssi);
			} else {
				lay_signed_info.setVisibility(View.VISIBLE);
				btn_signed.setText("已签");
				TextView txt_signedtime = (TextView) view.findViewById(R.id.txt_signedtime);
				TextView txt_signedstat = (TextView) view.findViewById(R.id.txt_signedstat);
				txt_signedtime.setText(sinfo.sysdatetime);
				txt_signedstat.setText(sinfo.statusNameAll);
				if (!sinfo.statusNameAll.equals("正常")) {
					// Example: scheduled "08:30" becomes 08:30:01 on cAlarm; a same-day sign at
					// 09:05:00 gives 2099 s, which is over 1800, so red; a sign at 08:45:00 gives
					// 899 s, so yellow.
					long lDiff = getabstimespan(ssi.signedtime,sinfo.sysdatetime);	
					// 实际考勤时间与应考勤时间相差超过30分钟
					if (lDiff > 1800L) {
						txt_signedtime.setTextColor(Color.RED);
						txt_signedstat.setTextColor(Color.RED);
					} else {
						txt_signedtime.setTextColor(Color.YELLOW);
						txt_signedstat.setTextColor(Color.YELLOW);
					}
				}
			}
		}
		view.setTag(ssi);
		return view;
	}

	private singleSignInfo getSignedInfoBySignedType(singleSignTypeInfo ssi) {
		singleSignInfo sinfo = null;
		for (int i = 0; i < signedInfos.size(); i++) {
			singleSignInfo tmpInfo = signedInfos.get(i);
			if (tmpInfo.signedid.equals(ssi.id)) {
				sinfo = tmpInfo;
				break;
			}
		}
		return sinfo;
	}

	/**
	 * Returns the absolute difference in seconds between the sign time and today's scheduled
	 * "HH:mm". Any exception, such as a non-numeric part or an unparseable date, leaves the result
	 * 0, which colors the row yellow. If the schedule does not split into exactly two parts,
	 * cAlarm keeps its earlier hour and minute.
	 */
	private long getabstimespan(String strSignTime, String strDoSignTime) {
		long iRet = 0;
		try {
			String[] strTempArr = strSignTime.split(":");
			Date sgDate = TimeUtils.parseDate(strDoSignTime);
			if (strTempArr != null) {
				if (strTempArr.length == 2) {
					int nHour = Integer.parseInt(strTempArr[0]);
					int nMinute = Integer.parseInt(strTempArr[1]);
					cAlarm.set(Calendar.HOUR_OF_DAY, nHour);
					cAlarm.set(Calendar.MINUTE, nMinute);
					// Seconds are fixed at 1, but milliseconds are not reset; the division by 1000
					// truncates that leftover.
					cAlarm.set(Calendar.SECOND, 1);
				}
				long lBetween = (sgDate.getTime() - cAlarm.getTime().getTime());
				iRet = Math.abs(lBetween) / 1000;
			}
		} catch (Exception ex) {
		}
		return iRet;
	}

}
