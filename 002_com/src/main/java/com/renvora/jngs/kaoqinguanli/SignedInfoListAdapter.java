/*
 * Adapts a list of sign records to rows showing each record's name, server time and status text.
 * Row views come from the base adapter's per-position cache, so each position is inflated at most
 * once and then refilled on later calls.
 */
package com.renvora.jngs.kaoqinguanli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.data.singleSignInfo;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class SignedInfoListAdapter extends CustomListViewAdatpter
{
	private Context context;
	private LayoutInflater inflater;
	private ArrayList <singleSignInfo> list;
	
	public ArrayList<singleSignInfo>  getList() {
		return list;
	}

	public void setList(ArrayList<singleSignInfo> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	public SignedInfoListAdapter(Context context, ArrayList <singleSignInfo>  datas ){
		 	super(context);
			this.context = context;
			this.list = datas;
			this.inflater = LayoutInflater.from(context);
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
		// The cache is keyed by position; a cache miss inflates a row and stores it so later calls
		// reuse it.
		View view = getCacheView(position);  
		if (view == null)  
		{  
			view = inflater.inflate(R.layout.signedon_list_item, null);
			addToCache(position, view);
		}
		// Fields are set on every call, so a cached row always shows the current record at that
		// position.
		singleSignInfo ssi =list.get(position);
		TextView txt_signed_type = (TextView) view.findViewById(R.id.txt_signed_type);
		TextView txt_submitdate = (TextView) view.findViewById(R.id.txt_submitdate);
		ImageView imgHeaderImage = (ImageView) view.findViewById(com.renvora.yxplatform.R.id.img_header);
		TextView lbl_state = (TextView)view.findViewById(R.id.lbl_state);
		String statusNameAll = ssi.statusNameAll;
		lbl_state.setText(statusNameAll);
		txt_signed_type.setText(ssi.name);
		txt_submitdate.setText(ssi.sysdatetime);
		return view;
	}

}
