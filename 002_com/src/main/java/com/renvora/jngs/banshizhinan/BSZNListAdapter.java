/*
 * Feeds a list view with single_BSZN_data rows. getView reuses the row view the base adapter
 * cached for that position, or inflates and caches a new one, then sets the title and, when the
 * row has a picture address, starts a DownLoadPic_bszn task that targets the row's image view.
 * setList swaps the backing list and refreshes the view.
 */
package com.renvora.jngs.banshizhinan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class BSZNListAdapter extends CustomListViewAdatpter {

	private ArrayList<single_BSZN_data> list;
	private Context pcontext;

	public BSZNListAdapter(Context context, ArrayList<single_BSZN_data> list) {
		super(context);
		this.list = list;
		pcontext = context;

	}

	public ArrayList<single_BSZN_data> getList() {
		return list;
	}

	public void setList(ArrayList<single_BSZN_data> list) {
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are cached by position and the passed convertView is ignored, so each position
		// keeps its own row view.
		View view = getCacheView(position);
		single_BSZN_data single_data = list.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.banshizhinanitem, null);
			addToCache(position, view);
		}
		ImageView newsimage = (ImageView) view.findViewById(R.id.newsimage);
		// picurl must not be null here because equals is called on it; an empty string skips the
		// download and leaves the image view as it was.
		if (!single_data.picurl.equals("")) {
			DownLoadPic_bszn task = new DownLoadPic_bszn(context,
					single_data.picurl, newsimage);
			task.execute();
		}
		LinearLayout only = (LinearLayout) view.findViewById(R.id.only);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(single_data.title);

		return view;
	}

}
