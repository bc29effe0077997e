/*
 * Grid adapter for singlezidingyidata modules: each cell shows the title and, when picurl is
 * non-empty, starts a DownLoadPic_topimg download into the cell's image. The two-argument
 * constructor keeps the caller's list, so later changes show after notifyDataSetChanged; the
 * three-argument one copies one page of up to APP_PAGE_SIZE items.
 */
package com.renvora.jngs.zidingyimokuai;

import com.renvora.jngs.minshengxinwen.DownLoadPic_topimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ZidingyiviewAdapter extends BaseAdapter {
	private Context mContext;
	// 每页显示个数
	public static final int APP_PAGE_SIZE = 4;

	public ArrayList<singlezidingyidata> appList;

	/**
	 * 构造函数，只取指定页的数据
	 * 
	 * @param context
	 * @param applicationsList
	 * @param page
	 */
	public ZidingyiviewAdapter(Context context,
			ArrayList<singlezidingyidata> applicationsList, int page) {
		this.mContext = context;
		this.appList = new ArrayList<singlezidingyidata>();
		// Page 0 copies indices 0 to 3; a page past the end gives an empty adapter, and a negative
		// page makes get fail.
		int idx = page * APP_PAGE_SIZE;
		int end = idx + APP_PAGE_SIZE;
		for (; idx < applicationsList.size() && idx < end; idx++) {
			this.appList.add(applicationsList.get(idx));
		}
	}

	public ZidingyiviewAdapter(Context context,
			ArrayList<singlezidingyidata> applicationsList) {
		this.mContext = context;
		this.appList = new ArrayList<singlezidingyidata>();
		this.appList = applicationsList;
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

		// Recycled cells keep their inflated views; only the data below is bound again.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.zidingyi_view_items,
					parent, false); // 加载布局
		}

		singlezidingyidata itemData = appList.get(position);

		ImageView Tools_Item_Image = (ImageView) convertView
				.findViewById(R.id.Tools_Item_Image); // 获取布局下的图片对象

		if (!itemData.picurl.equals("")) {
			DownLoadPic_topimg task = new DownLoadPic_topimg(mContext,
					itemData.picurl, Tools_Item_Image);
			task.execute();
		}

		TextView Tools_Item_Text = (TextView) convertView
				.findViewById(R.id.Tools_Item_Text);
		Tools_Item_Text.setText(itemData.title);
		// Tagging the cell with its item lets code holding only the view get the data back.
		convertView.setTag(itemData);
		return convertView;
	}

}
