/*
 * Binds a list of singleTeachFileInfo records to list rows. It keeps the list object it is given,
 * so rows the caller adds appear after notifyDataSetChanged. getView inflates a new row on every
 * call and picks an icon by substring checks on the record's position. The checks run in order,
 * and a later match overrides an earlier one.
 */
package com.renvora.jngs.airclassroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TeachFileListAdapter extends CustomListViewAdatpter {
	private ArrayList<singleTeachFileInfo> list;
	
	public ArrayList<singleTeachFileInfo> getList() {
		return list;
	}

	/**
	 * Swaps in a new list, then calls clearCacheViews and notifyDataSetChanged so the rows are
	 * rebuilt from it.
	 */
	public void setList(ArrayList<singleTeachFileInfo> list) {
		this.list = list;
		clearCacheViews();
		notifyDataSetChanged();
	}

	public TeachFileListAdapter(Context context,
			ArrayList<singleTeachFileInfo> datas) {
		super(context);

		list = datas;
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

		// The row position itself serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		singleTeachFileInfo info = list.get(position);
		 // convertView is not reused; each call inflates a fresh row.
		 convertView = inflater.inflate(R.layout.teach_file_list_item, null);

		TextView txt_teach_file_name = (TextView) convertView
				.findViewById(R.id.txt_teach_file_name);

		ImageView img_header =(ImageView) convertView
                .findViewById(com.renvora.yxplatform.R.id.img_header);

		TextView txt_submitdate = (TextView)convertView
				.findViewById(R.id.txt_submitdate);

		// A null position is replaced in the record itself with a value none of the icon checks
		// match, so no icon is set here for it.
		if(info.position == null){
			info.position = "xxx.xml";
		}
		//mp4格式
		if(info.position.contains("mp4") || info.position.contains("avi") || info.position.contains("3gp") ||
				info.position.contains("rmvb") || info.position.contains("wmv") ||
				info.position.contains("mkv") ||info.position.contains("flv")
				){
			img_header.setImageResource(R.drawable.wj_mp4);
		}
		//mp3格式
		if(info.position.contains("mp3")|| info.position.contains("wma")|| info.position.contains("ogg")
				|| info.position.contains("wav")){
			img_header.setImageResource(R.drawable.wj_mp3);
		}
		if(info.position.contains("jpg") || info.position.contains("png")
				||info.position.contains("ico")|| info.position.contains("bmp")
				||info.position.contains("gif")){
			img_header.setImageResource(com.renvora.yxplatform.R.drawable.wj_png);
		}
		// The checks search the whole path, not just the extension. For example, "/mp3/lesson.doc"
		// matches "mp3" and then ".doc", ending with the Word icon. The "txt" check runs last, so
		// it overrides every other match.
		if(info.position.contains(".doc")){
			img_header.setImageResource(R.drawable.wj_word);
		}
		if(info.position.contains("txt")){
			img_header.setImageResource(R.drawable.wj_txt);
		}


		txt_teach_file_name.setText(info.filename);
		txt_submitdate.setText(info.loadtime);

		return convertView;
	}
}
