/*
 * Adapts a list of reply items into list rows, each showing the poster's name, the reply text and
 * the post time. getView reuses a row view cached by position in the base adapter, inflating and
 * caching a new one only on a miss. setList swaps the backing list and triggers a redraw.
 */
package com.renvora.azdg.zhuantitaolun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class zttl_list_Adapter extends CustomListViewAdatpter {

    /**
     * Backing data read by getCount, getItem and getView; it must be non-null before the list view
     * asks for rows.
     */
    private ArrayList<single_huifu_Item> list;
    private Context pcontext;

    public zttl_list_Adapter(Context context, ArrayList<single_huifu_Item> list) {
        super(context);
        this.list = list;
        pcontext = context;
    }

	

	public ArrayList<single_huifu_Item> getList() {
		return list;
	}
	
	/**
	 * Replaces the whole list rather than merging, then notifies so the view re-queries count and
	 * rows.
	 */
	public void setList(ArrayList<single_huifu_Item> list)
	{
		this.list=list;
		this.notifyDataSetChanged();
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
		// The row position serves as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View viewCache;
        // Cached views are keyed by position, so a row view is only reused for the same position.
        viewCache = getCacheView(position);

        if (viewCache == null) {
            // Inflated with no parent, so the row is not attached here; the list view attaches the
            // returned view.
            viewCache = inflater.inflate(R.layout.new_huida_list_zttl, null);
            addToCache(position, viewCache);
        }

        single_huifu_Item currentItem = list.get(position);

        TextView name_text=(TextView)viewCache.findViewById(R.id.name_text);
        TextView huifucontent_text=(TextView)viewCache.findViewById(R.id.huifucontent_text);
        TextView posttimehuifu_text=(TextView)viewCache.findViewById(R.id.posttime_huifu_text);

        name_text.setText(currentItem.username);
        huifucontent_text.setText(currentItem.r_content);
        posttimehuifu_text.setText(currentItem.r_posttime);

        // The tag lets click handlers get the row's item straight from the view.
        viewCache.setTag(currentItem);
        return viewCache;
	}
}
