/*
 * Feeds a list of singleoffice_Data items into CustomListViewAdatpter, using one of two row
 * layouts. Items whose type is "2" use a layout with a single title. All other items show the name
 * next to a YuanView circle holding the name's first character in a randomly chosen color. setList
 * swaps in a new list and redraws; the count, items and ids come straight from that list, with the
 * position used as the id.
 */
package com.renvora.jngs.tongxunlu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu_zidingyifenzu.singleoffice_Data;
import com.renvora.jngs.util.YuanView;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Random;

public class lianxirenxuanze_listAdapter  extends CustomListViewAdatpter {

	private ArrayList<singleoffice_Data> list;
    /**
     * Returns the list the adapter reads from, so changes to it show on the next redraw.
     */
    public ArrayList<singleoffice_Data> getList() {
		return list;
	}

	public void setList(ArrayList<singleoffice_Data> _list) {
		list = _list;
		// 刷新数据
		this.notifyDataSetChanged();
	}
    public lianxirenxuanze_listAdapter(Context context, ArrayList<singleoffice_Data> data) {
    	super(context);
    	list = data;
    }

    @Override
    public int getCount() {
        // Throws if the list is null, since there is no null guard.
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
    	// Inflation only happens when the base class has no cached view for this position.
    	View view = this.getCacheView(position);

    	singleoffice_Data itemData = this.list.get(position);
    	if (view == null) {
    		// The layout is chosen by the item's type string: "2" gives the single-title row, any
    		// other value gives the circle row.
    		if (itemData.type.equals("2")){
				view = inflater.inflate(R.layout.xuanzelianxiren_item,
						null);
			}else{
				view = inflater.inflate(R.layout.shiju_list_item,
						null);}
    	}
    	if (itemData.type.equals("2")){
			TextView title_xuanze = (TextView) view.findViewById(R.id.title_xuanze);
			title_xuanze.setText(itemData.name);
		}else{
			//设置元的背景颜色
			YuanView topview = (YuanView) view.findViewById(R.id.top_view);
			// The color is chosen again on every getView call, so the same row can change color
			// when redrawn.
			topview.setViewcolor(suijicolor());
			topview.setViewSize(15);//设置元的大小
			//设置元上的字体
			TextView toptext = (TextView) view.findViewById(R.id.top_text);
			//设置元的右边的字体
			TextView title = (TextView) view.findViewById(R.id.title);
			title.setText(itemData.name);

			// Names with at least one character show their first character in the circle; an empty
			// name shows "#".
			if (itemData.name.length()>0){

				try{
					toptext.setText(itemData.name.substring(0, 1));
				}catch(Exception ex) {
				};
			}else{
				toptext.setText("#");
			}

		}
        
        // The item itself is stored as the row's tag, so click handlers can read it from the view.
        view.setTag(itemData);
        // The prepared view is handed to the base class, which returns the view actually used.
        return super.getView(position, view, parent);
	}

	//设置随机数，进行设置元的颜色
	private String  suijicolor() {
		String[] arr = {
				"#9bcc5c",  
				"#6c9ce0",  
				"#f78c65",
				"#f5a953",  
				"#6dc750"  			
		};
		Random rad = new Random();//定义随机类   
		// nextInt(5) gives an index from 0 to 4, so each of the five colors is equally likely.
		String color = arr[rad.nextInt(arr.length)];
		return  color;
	}
}
