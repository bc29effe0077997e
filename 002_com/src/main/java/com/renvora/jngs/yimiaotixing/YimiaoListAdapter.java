/*
 * Fills a list of vaccination rows, each showing a name, its due-time label, a computed due date
 * and whether it was given. The due date is the shared base date plus an offset picked by matching
 * fixed text pieces in datetyle. A row whose due date formats the same as today shows the
 * kejiezhong marker instead of zhong. The first and last rows hide their upper and lower connector
 * views. setList swaps in new data and refreshes the list.
 */
package com.renvora.jngs.yimiaotixing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class YimiaoListAdapter extends CustomListViewAdatpter {

    private ArrayList<singleYimiaostate> list;
    public String strbirth;
    /**
     * Base date for every row's due date. It defaults to when the adapter was created, and getView
     * never changes it because each call works on its own Calendar.
     */
    public Date date = new Date();
    public ArrayList<String> list1 = new ArrayList<String>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public ArrayList<singleYimiaostate> getList() {
        return list;
    }

    public void setList(ArrayList<singleYimiaostate> list) {
        this.list = list;
        // Clears the base class's cached views before notifying, so the getCacheView lookup in
        // getView starts fresh for the new list.
        clearCacheViews();
        notifyDataSetChanged();
    }

    public YimiaoListAdapter(Context context, ArrayList<singleYimiaostate> datas) {
        super(context);

        this.list = datas;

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
        View view = getCacheView(position);
        singleYimiaostate itemData = list.get(position);
        // A fresh Calendar per call, so months added for one row never shift the base for the next
        // row.
        Calendar strcalendar = Calendar.getInstance();
        strcalendar.setTime(date);
        // Stays true only when a label piece is found. An unmatched label leaves the time text as
        // the layout had it and skips the today check, which would otherwise compare the unshifted
        // base date.
        boolean matched = true;
        if (view == null) {
            view = inflater.inflate(R.layout.yimiaotixing_list_items, null);
        }
        View shangView = view.findViewById(R.id.shang);
        ImageView zhong = (ImageView) view.findViewById(R.id.zhong);
        View xiaView = view.findViewById(R.id.xia);
        TextView kejiezhong = (TextView) view.findViewById(R.id.kejiezhong);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView vaccinename = (TextView) view.findViewById(R.id.vaccinename);
        TextView vaccinetype = (TextView) view.findViewById(R.id.vaccinetype);
        TextView datetype = (TextView) view.findViewById(R.id.datetyle);
        vaccinename.setText(itemData.vaccinename);
        datetype.setText("(" + itemData.datetyle + ")");
        // Tests run in this order and the first hit wins. A label containing "24" gets the base
        // date itself. "18月" is tested before "8月" because "18月" also contains "8月". The year
        // words 一, 两, 三 and 六 come after all month forms. Adding months keeps the day of month,
        // clamped to the last day of a shorter month.
        if (itemData.datetyle.contains("24")) {
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("1月")) {
            strcalendar.add(Calendar.MONTH, 1);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("2月")) {
            strcalendar.add(Calendar.MONTH, 2);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("3月")) {
            strcalendar.add(Calendar.MONTH, 3);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("4月")) {
            strcalendar.add(Calendar.MONTH, 4);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("5月")) {
            strcalendar.add(Calendar.MONTH, 5);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("6月")) {
            strcalendar.add(Calendar.MONTH, 6);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("18月")) {
            strcalendar.add(Calendar.MONTH, 18);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("8月")) {
            strcalendar.add(Calendar.MONTH, 8);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("一")) {
            strcalendar.add(Calendar.YEAR, 1);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("两")) {
            strcalendar.add(Calendar.YEAR, 2);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("三")) {
            strcalendar.add(Calendar.YEAR, 3);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else if (itemData.datetyle.contains("六")) {
            strcalendar.add(Calendar.YEAR, 6);
            time.setText(dateFormat.format(strcalendar.getTime()));
        } else {
            matched = false;
        }
        // Compares both dates as formatted text, so only the day counts and not the time. When
        // they differ, nothing here resets the two visibilities.
        if (matched && dateFormat.format(strcalendar.getTime()).equals(Tools.getDateStr())) {
            kejiezhong.setVisibility(View.VISIBLE);
            zhong.setVisibility(View.GONE);
        }
        // "0" means not yet given. Any other zid marks the vaccine as given and swaps the badge
        // background.
        if (itemData.zid.equals("0")) {
            vaccinetype.setText("未接种");
        } else if (!itemData.zid.equals("0")) {
            vaccinetype.setText("已接种");
            vaccinetype.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.shape_yimiao_touming));
        }
        // The first row hides its upper connector and the last row its lower one, so a one-row
        // list hides both.
        if (position == 0) {
            shangView.setVisibility(View.GONE);
        }
        if (position == list.size() - 1) {
            xiaView.setVisibility(View.GONE);
        }
        return super.getView(position, view, parent);
    }
}
