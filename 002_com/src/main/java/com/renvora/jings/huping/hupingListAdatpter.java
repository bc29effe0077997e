/*
 * Adapter that renders hupingxiangqing detail records, one row each, showing the month, the rated
 * person's name, the indicator name, the level, the score and the total score. Rows are inflated
 * once per position and taken from the base class cache rather than from convertView. The passed
 * list is held as is, so the owning activity changes it in place and then calls
 * notifyDataSetChanged.
 */
package com.renvora.jings.huping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class hupingListAdatpter extends CustomListViewAdatpter {
    protected static final String LogTag = null;
    public hupingListAdatpter(Context context) {
		super(context);
	}


    public hupingListAdatpter(Context baseContext,
                                     ArrayList<hupingxiangqing> listDatas) {
		super(baseContext);
		datas = listDatas;
	}
    /**
     * Same list object as the activity's localdatas, so no copy is kept here.
     */
    public ArrayList<hupingxiangqing> datas;


	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View tempView = getCacheView(position);
		// Every text field is set on each call, so a cached row shows the record currently at this
		// position.
		final hupingxiangqing huipingxiangqingData = datas.get(position);
		if(tempView == null)
		{
			tempView = inflater.inflate(R.layout.hupingxiangqinglist_item, null);
			addToCache(position, tempView);
		}
		
		
		
		TextView month=(TextView) tempView.findViewById(R.id.month);
		month.setText(huipingxiangqingData.month);
		TextView UserName=(TextView) tempView.findViewById(R.id.UserName);
		// The name is labelled 被评价人, marking it as the person who was rated.
		UserName.setText("被评价人:"+huipingxiangqingData.UserName);
		TextView zhibiao_name=(TextView) tempView.findViewById(R.id.zhibiao_name);
		zhibiao_name.setText(huipingxiangqingData.zhibiao_name);
		TextView levelname=(TextView) tempView.findViewById(R.id.levelname);
		levelname.setText(huipingxiangqingData.levelname);
		
		
		TextView score=(TextView) tempView.findViewById(R.id.score);
		// Scores are shown as received with 分 appended, so an empty score displays as just 分.
		score.setText(huipingxiangqingData.score + "分");
		TextView totalscore=(TextView) tempView.findViewById(R.id.totalscore);
		totalscore.setText(huipingxiangqingData.totalscore+ "分");
		addToCache(position, tempView);

		return tempView;
			
	}



}
