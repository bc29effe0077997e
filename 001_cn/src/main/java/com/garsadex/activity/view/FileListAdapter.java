package com.garsadex.activity.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The files of one folder for the certificate browser: the way back up first, then folders and
 * files by name.
 */
class FileListAdapter extends BaseAdapter {
    final FileBrowserView browser;
    private final Context context;
    private final File rootDir;
    private File current;
    private final List items = new ArrayList();

    FileListAdapter(FileBrowserView browser, Context context, File rootDir) {
        this.browser = browser;
        this.context = context;
        this.rootDir = rootDir;
        changeDirectory(rootDir, true);
    }

    /** Lists dir; toRoot lists the root without a way up. */
    void changeDirectory(File dir, boolean toRoot) {
        current = toRoot ? rootDir : dir;
        items.clear();
        if (!current.equals(rootDir)) {
            items.add(current.getParentFile() != null ? current.getParentFile() : rootDir);
        }
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory()) {
                    items.add(f);
                }
            }
            for (File f : files) {
                if (!f.isDirectory()) {
                    items.add(f);
                }
            }
        }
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
        File f = (File) items.get(position);
        boolean up = !current.equals(rootDir) && position == 0;
        tv.setText(up ? ".." : f.getName() + (f.isDirectory() ? "/" : ""));
        int pad = LayoutUtils.dpToPx(12);
        tv.setPadding(pad, pad, pad, pad);
        LayoutUtils.applyFontSize(tv, false);
        return tv;
    }
}
