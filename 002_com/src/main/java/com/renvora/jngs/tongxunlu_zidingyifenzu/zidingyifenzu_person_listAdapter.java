/*
 * Adapter that draws each group-member row from a list shared with the member activity. Each row
 * shows the name and a circular badge with the first character and a random color. It tags the
 * view with the row object so the tap handler can build its dialog from it.
 */
package com.renvora.jngs.tongxunlu_zidingyifenzu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.jngs.util.YuanView;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Random;

public class zidingyifenzu_person_listAdapter extends CustomListViewAdatpter {

    /**
     * Held by reference, so the activity's in-place refills appear after notifyDataSetChanged.
     */
    private ArrayList<singleoffice_Data> list;



    public zidingyifenzu_person_listAdapter(Context context, ArrayList<singleoffice_Data> items) {
        super(context);
        list = items;
    }

    public ArrayList<singleoffice_Data> getList() {
        return list;
    }

    /**
     * Swaps in a new backing list and redraws immediately.
     */
    public void setList(ArrayList<singleoffice_Data> list) {
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class may supply a cached view for this position; otherwise the row layout is
        // inflated.
        View view = getCacheView(position);
        singleoffice_Data itemData = list.get(position);

        if (view == null) {
            view = inflater.inflate(R.layout.zidingyi_list_item, null);
        }

        YuanView topview= (YuanView) view.findViewById(R.id.top_view);
        // The color is re-chosen on each call, so a member's badge color is not stable between
        // redraws.
        topview.setViewcolor(suijicolor());
        topview.setViewSize(15);
        TextView toptext= (TextView) view.findViewById(R.id.top_text);
        TextView title= (TextView) view.findViewById(R.id.title);
        title.setText(itemData.name);
        // The test length >= 1 is the same as a non-empty name. For example "Bo" shows "B", while
        // an empty name falls to the "#" branch.
        if(itemData.name.length()>=1){
            try{
                toptext.setText(itemData.name.substring(0,1));
            }catch (Exception e){

            }

        }else{
            toptext.setText("#");
        }


        // The member activity's item-click listener reads this tag to name the member in its
        // dialog.
        view.setTag(itemData);

        // The base class receives the filled view and returns the view that is shown.
        return super.getView(position, view, parent);
    }


    /**
     * Returns one of the five fixed colors chosen uniformly, using a fresh Random each time.
     */
    private String suijicolor(){
        String[] arr={"#9bcc5c","#6c9ce0","#f78c65","#f5a953","#6dc750"};
        String color="";
        Random rad=new Random();
        color=arr[rad.nextInt(arr.length)];
        return color;
    }

}
