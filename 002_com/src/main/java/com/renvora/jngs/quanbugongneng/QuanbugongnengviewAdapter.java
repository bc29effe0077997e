/*
 * Supplies grid cells for a list of singledongguanmaindata entries, each showing the entry's title
 * and an icon looked up by drawable name. The paged constructor copies one page of APP_PAGE_SIZE
 * entries into a new list. The other constructor keeps the caller's list itself, so entries the
 * caller appends show after notifyDataSetChanged. getView stores each entry as its cell's tag for
 * click handlers to read back.
 */
package com.renvora.jngs.quanbugongneng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.util.ResourceUtils;
import com.renvora.shichangjianguan_new.R;
import com.renvora.shichangjianguan_new.singledongguanmaindata;

import java.util.ArrayList;

public class QuanbugongnengviewAdapter extends BaseAdapter {

	/**
	 * Context 变量
	 */
	private Context mContext;

	/**
	 * 每页放置的View数目
	 */
	public static final int APP_PAGE_SIZE = 4;
	public ArrayList<singledongguanmaindata> appList;

	/**
	 * App的布局描述子
	 */
	private LayoutInflater layout;

	/**
	 * 构造函数，只取第 page 页的数据
	 */
	public QuanbugongnengviewAdapter(Context context, ArrayList<singledongguanmaindata> list, int page) {

		mContext = context;

		appList = new ArrayList<singledongguanmaindata>();

		layout = LayoutInflater.from(mContext); //获取上下文的布局描述子

		// 分割数组
		int i = page * APP_PAGE_SIZE;
		// Page 2 covers indices 8 to 11; a page past the end of the list leaves appList empty.
		int iEnd = i + APP_PAGE_SIZE;
		while ((i < list.size()) && (i < iEnd)) {
			appList.add(list.get(i));
			i++;
		}
	}

	public QuanbugongnengviewAdapter(Context context, ArrayList<singledongguanmaindata> list) {

		mContext = context;

		appList = new ArrayList<singledongguanmaindata>();

		layout = LayoutInflater.from(mContext); //获取上下文的布局描述子

			// The adapter shares the caller's list rather than copying it, replacing the empty
			// list made above.
			appList = list;
	}

	@Override
	public int getCount() {
		return appList.size();
	}

	@Override
	public Object getItem(int position) {
		return appList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as is; only a null convertView inflates a new layout.
		if (convertView == null) {
			convertView = layout.inflate(R.layout.dongguangridview_items,
					parent, false);
		}
		singledongguanmaindata itemData = appList.get(position);
		  
		TextView biaoti_text = (TextView) convertView
				.findViewById(R.id.biaoti_text);
		ImageView icon_img = (ImageView) convertView
				.findViewById(R.id.icon_img);
		try{
			// If the icon name does not resolve, the exception is swallowed and the view's
			// background is cleared.
			icon_img.setBackgroundResource(ResourceUtils.getDrawableId(
				mContext, itemData.modelicon));
		}
		catch(Exception ex){
			icon_img.setBackgroundResource(0);
		}
		biaoti_text.setText(itemData.modeltitle);
		convertView.setTag(itemData);
		return convertView;
	}
}
