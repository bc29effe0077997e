/*
 * List adapter for announcement rows. Each row shows the publish time, source name, title and read
 * count of a singleGSGGdata. setList replaces the backing list and clears cached views, so every
 * row is rebuilt. getView first tries the cached view for the position, inflates a new layout on a
 * miss, and then records the view under its position.
 */
package com.renvora.jngs.gongshigonggao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class GSGGListAdapter extends CustomListViewAdatpter {
	private ArrayList<singleGSGGdata> list;
	public ArrayList<String> list1 = new ArrayList<String>();

	public GSGGListAdapter(Context context, ArrayList<singleGSGGdata> list) {
		super(context);
		this.list = list;
	}

	public ArrayList<singleGSGGdata> getList() {
		return list;
	}

	public void setList(ArrayList<singleGSGGdata> list) {
		this.list = list;
		/**强制清空缓存**/
		clearCacheViews();
		notifyDataSetChanged();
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
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Reuses the cached view for this position when there is one. Otherwise the row layout is
		// inflated below.
		View view = getCacheView(position);

		final singleGSGGdata data = list.get(position);

		// 增加缓存机制
		if (view == null)
		{

			view = inflater.inflate(R.layout.gongshigonggao_items, null);
		}

		ImageView img = (ImageView)view.findViewById(R.id.topimg);
		TextView time = (TextView)view.findViewById(R.id.time);
		TextView sellarea_name = (TextView)view.findViewById(R.id.txt_name);
		TextView txt_time = (TextView)view.findViewById(R.id.txt_time);
		
		TextView yueduliang = (TextView)view.findViewById(R.id.yueduliang);

		time.setText(data.ct);
		txt_time.setText(data.listname);
		sellarea_name.setText(data.title);
		yueduliang.setText(data.readcount);
		// The view is stored in viewItemList under the position as a string, for example "3" for
		// the fourth row.
		viewItemList.put(String.valueOf(position), view);
		return view;
	}


}
