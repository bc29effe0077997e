/*
 * Grid adapter for single_BSZN_data guide entries, showing each entry's title and a picture
 * fetched by DownLoadPic_bszn. The two-argument constructor shares the caller's list, so the
 * owner's add or clear followed by notifyDataSetChanged updates the grid; the three-argument one
 * copies a single page of at most APP_PAGE_SIZE entries. The image view's tag records the download
 * started for it, which lets getView cancel that download when the cell is reused.
 */
package com.renvora.jngs.zidingyimokuai;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.banshizhinan.DownLoadPic_bszn;
import com.renvora.jngs.banshizhinan.single_BSZN_data;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class BSZNgridviewAdapter extends BaseAdapter{
	private Context mContext;
	// 每页显示个数
	public static final int APP_PAGE_SIZE = 4;
	
	public ArrayList<single_BSZN_data> appList;
	
	/**
	 * 构造函数，只取指定页的数据
	 * @param context
	 * @param applicationsList
	 * @param page
	 */
	public BSZNgridviewAdapter(Context context, ArrayList<single_BSZN_data> applicationsList, int page) {
		this.mContext = context;
		this.appList =new ArrayList<single_BSZN_data>();
		// With page 1 the slice covers indices 4 to 7, cut short by the list size; a negative page
		// makes get fail.
		int idx = page * APP_PAGE_SIZE;
		int end = idx + APP_PAGE_SIZE;
		for (; idx < applicationsList.size() && idx < end; idx++) {
			this.appList.add(applicationsList.get(idx));
		}
	}
	
	public BSZNgridviewAdapter(Context context, ArrayList<single_BSZN_data> applicationsList) {
		this.mContext = context;
		this.appList =new ArrayList<single_BSZN_data>();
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
		
		if(convertView==null){
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.banshizhinan_view_items, parent, false);  //加载布局
		}
		
		single_BSZN_data itemData =appList.get(position);
		
		
		ImageView Tools_Item_Image = (ImageView) convertView.findViewById(R.id.Tools_Item_Image); //获取布局下的图片对象

		// A reused cell drops the image and any pending download left from an earlier item.
		Object previousTask = Tools_Item_Image.getTag();
		if (previousTask instanceof AsyncTask) {
			((AsyncTask<?, ?, ?>) previousTask).cancel(false);
		}
		Tools_Item_Image.setTag(null);
		Tools_Item_Image.setImageDrawable(null);
		if (!itemData.picurl.equals("")) {
            DownLoadPic_bszn task = new DownLoadPic_bszn(mContext ,itemData.picurl,Tools_Item_Image);
            // Storing the task on the image is what the cancel step above reads when this cell is
            // reused.
            Tools_Item_Image.setTag(task);
            task.execute();
		}
		
		TextView Tools_Item_Text = (TextView) convertView.findViewById(R.id.Tools_Item_Text);
		Tools_Item_Text.setText(itemData.title);
		
		convertView.setTag(itemData);
		return convertView;
	}

}
