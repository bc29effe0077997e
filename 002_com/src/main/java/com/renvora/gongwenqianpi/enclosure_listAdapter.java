/*
 * Backs a list view of attachment records, where each row shows a file-type icon picked from the
 * record's realname, the realname itself and its posttime. getView first asks the inherited
 * getCacheView for a row at the position and inflates a new row only when that returns null. It
 * then stores the finished row in the inherited viewItemList under the position as a string.
 * setList swaps the data and calls clearCacheViews before notifying, so rows built for the old
 * list are not handed back on the redraw.
 */
package com.renvora.gongwenqianpi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class enclosure_listAdapter extends CustomListViewAdatpter {
	private ArrayList<single_enclosure_application> list;

	public ArrayList<String> list1 =  new ArrayList<String>();
	public ArrayList<single_enclosure_application> getList() {
		return this.list;
	}

	public void setList(ArrayList<single_enclosure_application> list) {
		this.list = list;
		clearCacheViews();
		this.notifyDataSetChanged();
	}

	public enclosure_listAdapter(Context context,
								 ArrayList<single_enclosure_application> datas) {
		super(context);
		this.list = datas;
	}

	@Override
	public int getCount() {
		// The list must be non-null; a null passed to the constructor throws here on the first
		// count.
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listitem = getCacheView(position);
		single_enclosure_application data_index = this.list.get(position);

		if (listitem == null) {
			// Inflated with no parent, so the row is not attached to the list view here; the
			// adapter returns it from getView instead.
			listitem = inflater.inflate(R.layout.fujian_list_items, null);

		}
		// 根据文件名选择文件类型图标
		ImageView drawable=(ImageView) listitem.findViewById(R.id.top_leixing);
		// Checks run in sequence and each match overwrites the icon, so the last matching group
		// wins: report.mp4.txt hits the video group first and then txt, ending with the text icon.
		// Matching is by case-sensitive substring anywhere in the name, so FILE.MP4 matches no
		// group.
		if(data_index.realname.contains("mp4")||data_index.realname.contains("avi")
				||data_index.realname.contains("3gp")||data_index.realname.contains("rmvb")
				||data_index.realname.contains("wmv")||data_index.realname.contains("mkv")
				||data_index.realname.contains("flv")
				){drawable.setImageResource(R.drawable.wj_mp4);
		}
		if(data_index.realname.contains("mp3")||data_index.realname.contains("wma")
				||data_index.realname.contains("ogg")||data_index.realname.contains("wav")
				){drawable.setImageResource(R.drawable.wj_mp3);
		}
		if(data_index.realname.contains("jpg")||data_index.realname.contains("png")
				||data_index.realname.contains("ico")||data_index.realname.contains("bmp")
				||data_index.realname.contains("gif")
				){drawable.setImageResource(com.renvora.yxplatform.R.drawable.wj_png);
		}
		// ".doc" matches names containing ".doc" or ".docx".
		if(data_index.realname.contains(".doc")
				){drawable.setImageResource(R.drawable.wj_word);
		}
		if(data_index.realname.contains("txt")
				){drawable.setImageResource(R.drawable.wj_txt);
		}

		TextView t1=(TextView) listitem.findViewById(R.id.filename);
		t1.setText(data_index.realname);
		TextView t2=(TextView) listitem.findViewById(R.id.time);
		t2.setText(data_index.posttime);
		// Saving the row under the position string is what lets getCacheView return it for this
		// position later without inflating again.
		viewItemList.put(String.valueOf(position), listitem);
		return listitem;
	}

}
