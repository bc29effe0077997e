/*
 * Renders a conversation's messages as chat bubbles. Each getView inflates a right-hand layout
 * when the message uid equals the current user's id and a left-hand one otherwise, then fills in
 * name, text and time. The time shows only on the first row or when at least five minutes passed
 * since the previous row. A spinner shows while sendOK is 0 or less, and tapping the retry icon
 * broadcasts BROADCAST_AGAIN with the message's noticeid and text.
 */
package com.renvora.jngs.zixunhudong;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class zixunAdatpter extends CustomListViewAdatpter {
    public ArrayList<singlezixunItem> datas;
    /**
     * Broadcast action sent through Tools.SendBroadCast when the retry icon is tapped.
     */
    private final String BROADCAST_AGAIN="BROADCAST_AGAIN";
    /**
     * Shared across getView calls; each call sets it, except when a time fails to parse, and then
     * the value from the previous call stays.
     */
    private boolean Time_Visibility = false;
    private SimpleDateFormat newtime;
    private static final String LogTag = null;


    public zixunAdatpter(Context context) {
        super(context);
    }

    public zixunAdatpter(Context context,
                         ArrayList<singlezixunItem> listDatas) {
        super(context);
        datas = listDatas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = getCacheView(position);

        /** 取得当前的数据对象，使用单个元素定义的变量来接收数据对象，这样可以方便操作 */
        final singlezixunItem sjdData = datas.get(position);
        if (position == 0) {
            Time_Visibility = true;
        } else {
            int lastposition = position - 1;
            final singlezixunItem sjdData_shangyitiao = datas.get(lastposition);
            // Times must match yyyy/MM/dd HH:mm:ss; anything else throws ParseException.
            newtime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

            try {
                // A missing time copies the previous row's time into the item itself, which gives
                // a gap of 0 and hides the time.
                if (sjdData.time == null) {
                    sjdData.time = sjdData_shangyitiao.time;
                }
                long Time_dangqian = 0;
                Time_dangqian = newtime.parse(sjdData.time).getTime();
                long Time_shangyitiao = 0;
                Time_shangyitiao = newtime.parse(sjdData_shangyitiao.time).getTime();

                // 与上一条相隔五分钟及以上才显示时间
                if ((Time_dangqian - Time_shangyitiao) >= 5 * 60 * 1000) {
                    Time_Visibility = true;
                } else {
                    Time_Visibility = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A fresh view is inflated on every call and replaces the cached one, so the layout side
        // always follows the current uid.
        if (sjdData.uid.equals(Const.curUserInfo.UserId)) {//向右
            view = inflater.inflate(R.layout.notice_item_right, null);
            addToCache(position, view);
        } else {
            view = inflater.inflate(R.layout.notice_item_left, null);
            addToCache(position, view);
        }
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView name = (TextView) view.findViewById(R.id.name);

        TextView notice = (TextView) view.findViewById(R.id.notice);

        ImageView img_lose = (ImageView) view.findViewById(R.id.img_lose);
        ProgressBar quan_bar = (ProgressBar) view.findViewById(R.id.pull_to_load_footer_progressbar);
        name.setText(sjdData.name);
        notice.setText(sjdData.notice);
        time.setText(sjdData.time);

        if (Time_Visibility == true) {
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }
        if (sjdData.sendOK > 0) {
            quan_bar.setVisibility(View.GONE);
        } else {
            quan_bar.setVisibility(View.VISIBLE);
        }
        // There is no else, so when lose is not 1 the freshly inflated layout's own visibility
        // stands.
        if (sjdData.lose == 1) {
            img_lose.setVisibility(View.VISIBLE);
            ((View) img_lose.getParent()).setVisibility(View.VISIBLE); // and its word 重发, which lies on it
        }
        img_lose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 广播通知重新发送该条消息
                Bundle bundle = new Bundle();
                // noticeid goes out as a string; for example, 5 becomes "5".
                bundle.putString("noticeid", sjdData.noticeid + "");
                bundle.putString("notice", sjdData.notice);
                Tools.SendBroadCast(
                        JngsApplication.getInstance(),
                        BROADCAST_AGAIN, bundle);
            }
        });

        return view;
    }

}
