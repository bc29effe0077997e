package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsadex.ssl.vpn.common.ThemeColors;

import java.util.ArrayList;
import java.util.List;

/**
 * The certificates (name and file) of the certificate screen, with the selected one marked and
 * one "active" item that a long press marks for deletion.
 */
class CertListAdapter extends BaseAdapter {
    final CertManageView owner;
    private final Context context;
    private final List items = new ArrayList();
    private int selected = -1;
    private int active = -1;

    CertListAdapter(CertManageView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    void reload() {
        items.clear();
        selected = -1;
        active = -1;
    }

    void setItem(String name, Object tag) {
        items.add(new Pair<String, Object>(name, tag));
    }

    void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    Pair<String, Object> getSelectedItem() {
        return selected >= 0 && selected < items.size() ? (Pair<String, Object>) items.get(selected) : null;
    }

    void setActiveItem(View view, int position) {
        active = position;
        notifyDataSetChanged();
    }

    int getActivePosition() {
        return active;
    }

    void remove(int position) {
        items.remove(position);
        selected = -1;
        active = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Pair<String, Object> item = (Pair<String, Object>) items.get(position);
        tv.setText((position == selected ? "\u2713 " : "") + item.first);
        tv.setTextColor(position == active ? ThemeColors.ERROR_TEXT : Color.BLACK);
        int pad = LayoutUtils.dpToPx(12);
        tv.setPadding(pad, pad, pad, pad);
        LayoutUtils.applyFontSize(tv, false);
        return tv;
    }
}
