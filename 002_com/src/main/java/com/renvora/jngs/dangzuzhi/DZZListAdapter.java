/*
 * Adapter over a list owned by the calling screen. It holds that same list object, so rows the
 * screen adds appear after notifyDataSetChanged. getView keeps one row view per position through
 * the base class's cache and inflates it only the first time. A row's text and image are set on
 * every call, and an image download starts for each call whose picurl is not empty.
 */
package com.renvora.jngs.dangzuzhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class DZZListAdapter extends CustomListViewAdatpter
{
    private ArrayList<single_DZZ_data> list;
    private Context pcontext;

    public DZZListAdapter(Context context, ArrayList<single_DZZ_data> datas)
    {
        super(context);
        // The caller's list is stored without copying, so changes made through either reference
        // are seen by both.
        list = datas;
        pcontext = context;
    }

    
    /**
     * 获得列表数据
     */
    public ArrayList<single_DZZ_data> getList()
    {
        return list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     */
    public void setList(ArrayList<single_DZZ_data> datas)
    {
        // Replaces the list and redraws at once; later changes to the old list are no longer
        // shown.
        list = datas;
        notifyDataSetChanged();
    }

    /**
     * 获取列表里的画面
     */
    @SuppressWarnings("unused")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = getCacheView(position);

        // The data row is looked up even on a cache hit, so a reused view shows the current
        // contents at this position.
        single_DZZ_data itemData = list.get(position);

        //给listview设置内容
        if (view == null)
        {                        			//显示界面布局
            view = inflater.inflate(R.layout.banshizhinanitem, null);
            addToCache(position, view);
        }
        
            ImageView newsimage = (ImageView) view.findViewById(R.id.newsimage);
	            // An empty picurl skips the download, so the row keeps whatever image its view
	            // already has.
	            if (!itemData.picurl.equals("")){
	            	// Uses the inherited context field rather than pcontext.
	            	DownLoadPic_bszn task = new DownLoadPic_bszn(context, itemData.picurl,newsimage);
	            	task.execute();
	            }
		//标题
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.only);
        
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(itemData.title);
        return view;

    }

    /**
     * 获得列表大小
     */
    @Override
    public int getCount()
    {
        return list.size();
    }

    /**
     * Get the data item associated with the specified position in the model
     * 获得某一位置的数据
     */
    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     * 获得所选项的id
     */
    @Override
    public long getItemId(int position)
    {
        // The row id is just the position, so it changes when rows shift.
        return position;
    }

}
