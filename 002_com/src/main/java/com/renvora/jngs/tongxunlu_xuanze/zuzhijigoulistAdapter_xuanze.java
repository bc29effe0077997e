/*
 * Backs an expandable, multi-select list in which each group holds a list of people, and both
 * group and person rows carry a checkbox. Three public maps hold the selection state that every
 * row reads: yixuanren maps each selected person's id to a name, while group_xuanzhong and
 * group_zhankai map an office_id to group positions, kept as strings. The checkbox listeners in
 * getChildView and getGroupView update these maps and then call notifyDataSetChanged. The next
 * bind reads the maps back to draw each box as checked, unchecked or half-selected.
 */
package com.renvora.jngs.tongxunlu_xuanze;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.jngs.tongxunlu.singlezongzuData;
import com.renvora.jngs.util.YuanView;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class zuzhijigoulistAdapter_xuanze extends BaseExpandableListAdapter {
	//数据源
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Groups in display order; each group's zuData holds its people, and getGroupView keys the
     * group in both group maps by the first person's office_id.
     */
    protected ArrayList<singlezongzuData> list;
    
    /**
     * Selected people, id to name, one entry per id, so a person listed in several groups shows as
     * checked in all of them.
     */
    public HashMap<String, String> yixuanren = new HashMap<String, String>();
    /**
     * Per office_id, the group positions whose members are all selected; getGroupView draws the
     * group box as checked only when its position is listed here.
     */
    public HashMap<String, ArrayList<String>> group_xuanzhong = new HashMap<String, ArrayList<String>>();
    /**
     * Per office_id, group positions added when a person or the whole group is checked, and
     * removed when the group is unchecked or its last selected person is cleared; this adapter
     * only writes it.
     */
    public HashMap<String, ArrayList<String>> group_zhankai = new HashMap<String, ArrayList<String>>();
    
    public zuzhijigoulistAdapter_xuanze(Context parcontext, ArrayList<singlezongzuData> listData) {
        // Keeps the given list itself rather than a copy, and gets the inflater from the context
        // once for all rows.
        this.context = parcontext;
        inflater = LayoutInflater.from(context);
        this.list = listData;
    }
    
    //刷新list
    public void setList(ArrayList<singlezongzuData> l) {
        // The selection maps are left as they are, so positions already stored in group_xuanzhong
        // and group_zhankai are read against the new list.
        this.list = l;
        notifyDataSetChanged();
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition);
    }
    
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are always 0, and hasStableIds returns false to match.
        return 0;
    }
    
    @Override
    public int getChildrenCount(int groupPosition) {
    	// One child row per entry in the group's zuData.
    	return list.get(groupPosition).zuData.size();
    }
    
    public HashMap<String, String> getgrouphasmap (int groupPosition)
    {
    	// Builds a fresh id-to-name map of one group's people; a duplicate id keeps the last name
    	// and counts once, so size() can be below getChildrenCount. The listeners compare its size
    	// with how many of its keys are in yixuanren.
    	HashMap<String, String> returnhas = new HashMap<String, String>();
    	int icount = list.get(groupPosition).zuData.size();
    	for (int i = 0; i < icount; i++)
    	{
    		returnhas.put(list.get(groupPosition).zuData.get(i).id, list.get(groupPosition).zuData.get(i).name);
    	}
    	return returnhas;
    }
    
    @SuppressLint("DefaultLocale")
	public int getPositionForSection(int section) {
    	// Returns the first group whose upper-cased name starts with the character whose code is
    	// section, or -1; e.g. section 'Z' (90) matches a group named "zone". An empty zuname
    	// throws from charAt(0).
    	int i = 0;
    	 for (i = 0;i<getGroupCount();i++){
    	  String sortStr = list.get(i).zuname;
    	  char firstChar = sortStr.toUpperCase().charAt(0); 
    	  if(firstChar == section){
    	   return i; 
    	  }
    	 }
    	 return -1;
    	}
    
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final singlelianxirenData ssd = list.get(groupPosition).zuData.get(childPosition);
        final singlezongzuData sszzd = list.get(groupPosition);
        // A new row is inflated on every call and convertView is not reused, so no listener from
        // an earlier bind stays on the checkbox.
        convertView = inflater.inflate(R.layout.zuzhijiegou_children_item_xuanze, null);
        View fengexian = convertView.findViewById(com.renvora.yxplatform.R.id.fengexian);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView xing_text = (TextView) convertView.findViewById(R.id.xing_text);
        YuanView xing_view = (YuanView) convertView.findViewById(R.id.xing_view);
        CheckBox checkbox_child = (CheckBox) convertView.findViewById(R.id.checkbox_child);
        
        // The plain box is a right-hand drawable, 25 dp on each side, sized through Tools.dip2px.
        Drawable img_off = convertView.getResources().getDrawable(R.drawable.mail_duoxuan);
		img_off.setBounds(0, 0, Tools.dip2px(context,25), Tools.dip2px(context,25));
		checkbox_child.setCompoundDrawables(null, null, img_off, null);
        // The checked state is set before the listener is attached, so restoring it does not run
        // the selection logic below.
        if (yixuanren.containsKey(ssd.id))
        {
	        checkbox_child.setChecked(true);
        }
        else
        {
	        checkbox_child.setChecked(false);
        }
        
        checkbox_child.setOnCheckedChangeListener(new OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
            	if (isChecked == true)
            	{
            		// Adding is skipped when the id is already selected, for example by the same
            		// person in another group.
            		if (!yixuanren.containsKey(ssd.id))
	        		{
	        			yixuanren.put(ssd.id, ssd.name);
	        		}
            		
            		// Counts this group's people who are now selected; e.g. with three people and
            		// two already chosen, checking the third gives i = 3 and y = 3.
            		Iterator<String> ite = getgrouphasmap(groupPosition).keySet().iterator();
            		int i = getgrouphasmap(groupPosition).size(); //全选还是半选
            		int y = 0;//已经选人数
            		while (ite.hasNext())
            		{
        				String key = ite.next();
        				if (yixuanren.containsKey(key))
        				{
        					++y;
        				}
            		}
            		
            		// All selected: the position is added to the office's list once, whether or
            		// not that list existed.
            		if (i == y)//全选
	        		{
        				ArrayList<String> xuanzhong_has = new ArrayList<String>();
	        			xuanzhong_has.add(String.valueOf(groupPosition));
	            		if (group_xuanzhong.get(ssd.office_id) != null)
	            		{
	            			xuanzhong_has = group_xuanzhong.get(ssd.office_id);
	            			if (xuanzhong_has.contains(String.valueOf(groupPosition)) == false)
	                		{
	            				xuanzhong_has.add(String.valueOf(groupPosition));
	                		}
	            		}
	            		group_xuanzhong.put(ssd.office_id, xuanzhong_has);
	        		}
	        		else//半选
	        		{
	        			// Only some selected: the position is removed, and an empty list is stored
	        			// when there was none. Positions are kept as strings, so remove(Object)
	        			// matches the value instead of removing by index.
	        			ArrayList<String> xuanzhong_has = new ArrayList<String>();
	        			if (group_xuanzhong.get(ssd.office_id) != null)
	        			{
	        				xuanzhong_has = group_xuanzhong.get(ssd.office_id);
	        				xuanzhong_has.remove(String.valueOf(groupPosition));
	        			}
	            		group_xuanzhong.put(ssd.office_id, xuanzhong_has);
	        		}
            		
            		
            		// Any checked person marks the group in group_zhankai, with no duplicate
            		// entries.
            		ArrayList<String> zhankai_has = new ArrayList<String>();
	        		if (group_zhankai.get(ssd.office_id) != null)
	        		{
	        			zhankai_has = group_zhankai.get(ssd.office_id);
	        			if (zhankai_has.contains(String.valueOf(groupPosition)) == false)
	            		{
	        				zhankai_has.add(String.valueOf(groupPosition));
	            		}
	        		}
	        		else
	        		{
	        			zhankai_has.add(String.valueOf(groupPosition));
	        		}
            		group_zhankai.put(ssd.office_id, zhankai_has);
            	}
            	else
            	{
            		// Unchecking one person always clears the group's fully-selected mark below,
            		// because the group can no longer be complete.
            		if (yixuanren.containsKey(ssd.id))
	        		{
	            		yixuanren.remove(ssd.id);
	        		}
            		
            		// If the office has no list yet, an empty list is stored.
            		ArrayList<String> xuanzhong_has = new ArrayList<String>();//移除该分组选中
            		if (group_xuanzhong.get(ssd.office_id) != null)
            		{
            			xuanzhong_has = group_xuanzhong.get(ssd.office_id);
            			if (xuanzhong_has.contains(String.valueOf(groupPosition)) == true)
                		{
            				xuanzhong_has.remove(String.valueOf(groupPosition));
                		}
            		}
            		group_xuanzhong.put(ssd.office_id, xuanzhong_has);
            		
            		// Recounts after the removal; the group_zhankai mark is dropped only when no
            		// one in the group stays selected, e.g. after unchecking the last of three.
            		Iterator<String> ite = getgrouphasmap(groupPosition).keySet().iterator();
            		int i = getgrouphasmap(groupPosition).size(); //全选还是半选
            		int y = 0;//已经选人数
            		while (ite.hasNext())
            		{
        				String key = ite.next();
        				if (yixuanren.containsKey(key))
        				{
        					++y;
        				}
            		}
            		if (y == 0) //一个子项也没选中
            		{
	            		ArrayList<String> zhankai_has = new ArrayList<String>();//移除该分组展开
	            		if (group_zhankai.get(ssd.office_id) != null)
	            		{
	            			zhankai_has = group_zhankai.get(ssd.office_id);
	            			if (zhankai_has.contains(String.valueOf(groupPosition)) == true)
	                		{
	            				zhankai_has.remove(String.valueOf(groupPosition));
	                		}
	            		}
	            		group_zhankai.put(ssd.office_id, zhankai_has);
            		}
            	}
            	// Redraws every row so the group checkbox picks up the new full or half state.
            	notifyDataSetChanged();
            }
        });
        
        name.setText(ssd.name);
        // Shows up to the first two characters of the name.
        xing_text.setText(ssd.name.substring(0, Math.min(2, ssd.name.length())));
        xing_view.setViewcolor(ssd.leftviewcolor);
        convertView.setTag(ssd);
        
        return convertView;
    }
    
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }
    
    @Override
    public int getGroupCount() {
        return list.size();
    }
    
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }
    
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final singlezongzuData ssd = list.get(groupPosition);
        
        // Any exception in here, such as zuData.get(0) on a group with no people, is printed, and
        // the view built so far is still returned.
        try
        {
        	convertView = inflater.inflate(R.layout.zuzhijiegou_group_item_xuanze, null);
        	ImageView zhuangtai_img = (ImageView) convertView.findViewById(R.id.zhuangtai_img);
        	TextView keshiname = (TextView) convertView.findViewById(R.id.keshiname);
        	CheckBox checkbox_group = (CheckBox) convertView.findViewById(R.id.checkbox_group);
             
        	Drawable img_off = convertView.getResources().getDrawable(R.drawable.mail_duoxuan);
    		img_off.setBounds(0, 0, Tools.dip2px(context,25), Tools.dip2px(context,25));
    		checkbox_group.setCompoundDrawables(null, null, img_off, null);
        	
    		// State is read under the first person's office_id; with no entry for it, the box
    		// keeps its layout default.
    		if (group_xuanzhong.get(ssd.zuData.get(0).office_id) != null)
    		{
    			if (group_xuanzhong.get(ssd.zuData.get(0).office_id).contains(String.valueOf(groupPosition)) == false)
    			{
    				checkbox_group.setChecked(false);
    				
    				// Not fully selected: when some but not all people are selected, e.g. y = 2 of
    				// i = 3, the half-selected drawable replaces the plain one.
    				Iterator<String> ite = getgrouphasmap(groupPosition).keySet().iterator();
            		int i = getgrouphasmap(groupPosition).size(); //全选还是半选
            		int y = 0;//已经选人数
            		while (ite.hasNext())
            		{
        				String key = ite.next();
        				if (yixuanren.containsKey(key))
        				{
        					++y;
        				}
            		}
            		
    				if (y > 0 && y < i)//半选
	        		{
    					Drawable img_banxuan = convertView.getResources().getDrawable(R.drawable.mail_banxuan);
    					img_banxuan.setBounds(0, 0, Tools.dip2px(context,25), Tools.dip2px(context,25));
    					checkbox_group.setCompoundDrawables(null, null, img_banxuan, null);
	        		}
    			}
    			else
    			{
    				checkbox_group.setChecked(true);
    			}
    		}
    		 
            // Attached after the state above is set, so drawing the row does not trigger it.
            checkbox_group.setOnCheckedChangeListener(new OnCheckedChangeListener()
            {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                	if (isChecked == true)
                	{
                		// Checking the group marks it fully selected, adds every person in it to
                		// yixuanren and marks it in group_zhankai, each without duplicates.
                		ArrayList<String> xuanzhong_has = new ArrayList<String>();
            			xuanzhong_has.add(String.valueOf(groupPosition));
                		if (group_xuanzhong.get(ssd.zuData.get(0).office_id) != null)
                		{
                			xuanzhong_has = group_xuanzhong.get(ssd.zuData.get(0).office_id);
                			if (xuanzhong_has.contains(String.valueOf(groupPosition)) == false)
                    		{
                				xuanzhong_has.add(String.valueOf(groupPosition));
                    		}
                		}
                		group_xuanzhong.put(ssd.zuData.get(0).office_id, xuanzhong_has);
                		
                		for (int i = 0; i < getChildrenCount(groupPosition); i++)
                		{
                			if (!yixuanren.containsKey(ssd.zuData.get(i).id))
	                		{
	                			yixuanren.put(ssd.zuData.get(i).id, ssd.zuData.get(i).name);
	                		}
                		}
                		
                		ArrayList<String> zhankai_has = new ArrayList<String>();
        				zhankai_has.add(String.valueOf(groupPosition));
                		if (group_zhankai.get(ssd.zuData.get(0).office_id) != null)
                		{
                			zhankai_has = group_zhankai.get(ssd.zuData.get(0).office_id);
                			if (zhankai_has.contains(String.valueOf(groupPosition)) == false)
                    		{
                				zhankai_has.add(String.valueOf(groupPosition));
                    		}
                		}
            			group_zhankai.put(ssd.zuData.get(0).office_id, zhankai_has);
                	}
                	else if (isChecked == false)
                	{
                		// Unchecking clears the group's full mark and removes every one of its
                		// people from yixuanren, which also unchecks them in any other group
                		// listing the same id. It then drops the group's group_zhankai mark.
                		ArrayList<String> xuanzhong_has = new ArrayList<String>();
                		if (group_xuanzhong.get(ssd.zuData.get(0).office_id) != null)
                		{
                			xuanzhong_has = group_xuanzhong.get(ssd.zuData.get(0).office_id);
                			if (xuanzhong_has.contains(String.valueOf(groupPosition)) == true)
                    		{
                				xuanzhong_has.remove(String.valueOf(groupPosition));
                    		}
                		}
            			group_xuanzhong.put(ssd.zuData.get(0).office_id, xuanzhong_has);
            			
            			for (int i = 0; i < getChildrenCount(groupPosition); i++)
                		{
                			if (yixuanren.containsKey(ssd.zuData.get(i).id))
	                		{
                				yixuanren.remove(ssd.zuData.get(i).id);
	                		}
                		}
                		
                		ArrayList<String> zhankai_has = new ArrayList<String>();//移除该分组展开
	            		if (group_zhankai.get(ssd.zuData.get(0).office_id) != null)
	            		{
	            			zhankai_has = group_zhankai.get(ssd.zuData.get(0).office_id);
	            			if (zhankai_has.contains(String.valueOf(groupPosition)) == true)
	                		{
	            				zhankai_has.remove(String.valueOf(groupPosition));
	                		}
	            		}
	            		group_zhankai.put(ssd.zuData.get(0).office_id, zhankai_has);
                	}
                	// Redraws so each child checkbox reads the updated yixuanren.
                	notifyDataSetChanged();
                }
            });
        	
          
         	keshiname.setText(ssd.zuname);
         	convertView.setTag(ssd);
         	
         	// The indicator follows the list's own expanded state, not group_zhankai.
         	if(isExpanded){
         		zhuangtai_img.setBackgroundResource(R.drawable.xieyoujianshouqi);
         	}else{
         		zhuangtai_img.setBackgroundResource(R.drawable.xieyoujianzhankai);
         	}
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        return convertView;
    }
    
    @Override
    public boolean hasStableIds() {
        return false;
    }
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
