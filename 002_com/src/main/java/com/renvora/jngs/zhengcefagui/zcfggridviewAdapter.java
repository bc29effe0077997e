/*
 * Grid adapter for singleFaGui items: each cell shows the item's name and, when picurl is
 * non-empty, an image loaded by a DownLoadPic_topimg task. It either holds the caller's list
 * itself or a copy of one fixed-size page of it, and each cell it builds is tagged with its item.
 */
package com.renvora.jngs.zhengcefagui;

import com.renvora.jngs.minshengxinwen.DownLoadPic_topimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.dataopt.singleFaGui;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class zcfggridviewAdapter extends BaseAdapter {
	private Context mContext;
	// 每页显示个数
	public static final int APP_PAGE_SIZE = 4;

	public ArrayList<singleFaGui> appList;

	// 构造函数，参数依次为上下文、数据列表、页码，只取该页的数据
	public zcfggridviewAdapter(Context context,
			ArrayList<singleFaGui> applicationsList, int page) {
		this.mContext = context;
		this.appList = new ArrayList<singleFaGui>();
		// Page slicing: with page 2, idx runs from 8 up to but not including 12, so a 10-item list
		// gives items 8 and 9; page must not be negative or get fails.
		int idx = page * APP_PAGE_SIZE;
		int end = idx + APP_PAGE_SIZE;
		for (; idx < applicationsList.size() && idx < end; idx++) {
			this.appList.add(applicationsList.get(idx));
		}
	}

	public zcfggridviewAdapter(Context context,
			ArrayList<singleFaGui> applicationsList) {
		this.mContext = context;
		this.appList = new ArrayList<singleFaGui>();
		// Keeps the caller's list itself, so rows the caller adds appear after
		// notifyDataSetChanged.
		this.appList = applicationsList;
	}

	public int getCount() {
		return appList.size();
	}

	public Object getItem(int position) {
		return appList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A non-null convertView is a recycled cell and is reused as is; only a missing one is
		// inflated.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.zhengcefagui_view_items,
					parent, false); // 加载布局
		}

		singleFaGui itemData = appList.get(position);

		ImageView Tools_Item_Image = (ImageView) convertView
				.findViewById(R.id.Tools_Item_Image); // 获取布局下的图片对象

		if (!itemData.picurl.equals("")) {
			DownLoadPic_topimg task = new DownLoadPic_topimg(mContext,
					itemData.picurl, Tools_Item_Image);
			task.execute();
		}

		TextView Tools_Item_Text = (TextView) convertView
				.findViewById(R.id.Tools_Item_Text);
		Tools_Item_Text.setText(itemData.name);

		convertView.setTag(itemData);
		return convertView;
	}

}
