/*
 * Binds singleXinwendata items to rows of the news list, reusing row views from the base adapter's
 * per-position cache rather than convertView. Each bound row shows the title, list name and ct
 * text, and for items with a picture starts a DownLoadPic_topimg task that fills the row's image
 * when the download finishes.
 */
package com.renvora.jngs.minshengxinwen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class XinwenListAdapter extends CustomListViewAdatpter
{

	private ArrayList<singleXinwendata> list;
	public ArrayList<String> list1 = new ArrayList<String>();

	public XinwenListAdapter(Context context, ArrayList<singleXinwendata> list)
	{
		super(context);
		this.list = list;
	}

	public ArrayList<singleXinwendata> getList()
	{
		return list;
	}

	public void setList(ArrayList<singleXinwendata> list)
	{
		this.list = list;
		// Cached rows were built for the old list, so they are dropped before the list is redrawn.
		this.clearCacheViews();
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A cache miss inflates a new row and stores it under this position; later calls for the
		// same position reuse it.
		View item = this.getCacheView(position);
		singleXinwendata itemData = list.get(position);
	
		if (item == null)
		{
			item = this.inflater.inflate(R.layout.minshengxinwen_list_items, null);
			addToCache(position, item);
		}
		
		ImageView topimg = (ImageView)item.findViewById(R.id.topimg);
	
		
		if (!itemData.picurl.equals(""))
		{
			
			topimg.setVisibility(View.VISIBLE);
			// A new download starts on every bind of a row with a picture, including rebinds of
			// cached rows.
			DownLoadPic_topimg dtast = new DownLoadPic_topimg(context, itemData.picurl, topimg);

			dtast.execute();
		}
		             
		
		else
		{
			topimg.setVisibility(View.GONE);
		}
		
		TextView sellarea_name = (TextView)item.findViewById(R.id.txt_name);
		TextView time = (TextView)item.findViewById(R.id.time);		
		TextView txt_time = (TextView)item.findViewById(R.id.txt_time);
		txt_time.setText(itemData.listname);
		time.setText(itemData.ct);

		sellarea_name.setText(itemData.title);
		
		
		
				return item;
	}

}
