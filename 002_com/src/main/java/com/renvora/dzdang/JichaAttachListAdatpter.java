/*
 * Adapter that binds singleLocalJichaData items to rows showing remark, custom name, a thumbnail
 * preview and a round progress bar of hasfilesize out of filesize. Row views are cached per
 * position through getCacheView and addToCache from CustomListViewAdatpter, and their contents are
 * refilled on every call. Tapping a thumbnail opens the full-size image.
 */
package com.renvora.dzdang;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.dzdangdata.singleLocalJichaData;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.RoundProgressBar;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 附件图片列表
 */
public class JichaAttachListAdatpter extends CustomListViewAdatpter {
    /**
     * getCount and getView dereference this list, so it must be set before the adapter is used.
     * The one-argument constructor leaves it null.
     */
    public ArrayList<singleLocalJichaData> datas;

    public JichaAttachListAdatpter(Context context) {
        super(context);
    }

    public JichaAttachListAdatpter(Context context, ArrayList<singleLocalJichaData> listDatas) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view is reused by position from the base class cache. Only its contents are reset
        // below.
        View view = getCacheView(position);
        singleLocalJichaData sjdData = datas.get(position);

        if (view == null) {
            view = inflater.inflate(R.layout.localjicha_item, null);
            addToCache(position, view);
        }

        TextView txt_fileremark = (TextView) view.findViewById(R.id.txt_fileremark);
        TextView txt_filecustomname = (TextView) view.findViewById(R.id.txt_filecustomname);
        ImageView img_picpreview = (ImageView) view.findViewById(R.id.img_picpreview);
        RoundProgressBar pb_gress = (RoundProgressBar) view.findViewById(R.id.pb_gress);

        // Both sizes are strings parsed by Integer.valueOf. A null or non-numeric filesize throws
        // NumberFormatException. A null hasfilesize is replaced by "0" in the data object itself.
        pb_gress.setMax(Integer.valueOf(sjdData.filesize));
        if(sjdData.hasfilesize==null){
            sjdData.hasfilesize="0";
        }
        pb_gress.setProgress(Integer.valueOf(sjdData.hasfilesize));
        //显示文件略缩图
        File file = Tools.getThumbImageFileByName(sjdData.filename);

        // The preview is set only when the thumbnail exists. Otherwise a cached view keeps
        // whatever image it had.
        if (file.exists())
            img_picpreview.setImageURI(Uri.fromFile(file));

        // The tag carries the file name, so the click handler can look up the full image rather
        // than the thumbnail.
        img_picpreview.setTag(sjdData.filename);

        txt_fileremark.setText(sjdData.remark);
        txt_filecustomname.setText(sjdData.customname);

        img_picpreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fname = v.getTag().toString();
                File file = Tools.getImageFileByName(fname);

                Intent intent = OpenFiles.openFile(file.getAbsolutePath());

                context.startActivity(intent);
            }
        });
        return view;
    }
}
