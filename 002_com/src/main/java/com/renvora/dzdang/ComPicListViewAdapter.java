/*
 * Backs the list of company picture attachments. The constructor and setList both keep only
 * entries whose URL starts with "http", so positions index the filtered list. Each row shows the
 * attachment name and a button that hands its URL to any app able to view it.
 */
package com.renvora.dzdang;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.dataopt.singleAttachInfo;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ComPicListViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<singleAttachInfo> list;
	private LayoutInflater inflater;

	public ArrayList<singleAttachInfo> getList() {
		return list;
	}

	public void setList(ArrayList<singleAttachInfo> list) {
		this.list = getValideAttaches(list);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position in the filtered list, not an attachment id.
		return position;
	}

	public ComPicListViewAdapter(Context context, ArrayList<singleAttachInfo> datas) {
		this.context = context;
		this.list = getValideAttaches(datas);
		inflater = LayoutInflater.from(context);
	}

	// 获取地址以http开头的有效附件List
	private ArrayList<singleAttachInfo> getValideAttaches(ArrayList<singleAttachInfo> arr) {
		// Builds a new list and leaves the caller's list unchanged; an entry whose attachfileurl
		// lacks the http prefix, such as a local file path, is dropped.
		ArrayList<singleAttachInfo> tmpList = new ArrayList<singleAttachInfo>();
		for (singleAttachInfo stap : arr) {
			if (stap.attachfileurl.startsWith("http")) {
				tmpList.add(stap);
			}
		}
		return tmpList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		singleAttachInfo itemData = list.get(position);
		final String itemname = itemData.attachfileurl;

		// A fresh row view is inflated on every call, and convertView is not reused.
		View view = inflater.inflate(R.layout.company_ablum_item, null);

		TextView tv_itemTextView = (TextView) view.findViewById(R.id.tv_attach_name);
		Button lookImageButton = (Button) view.findViewById(R.id.btn_view_attach);

		String itemtext = itemData.attachfilename;
		tv_itemTextView.setText(itemtext);

		lookImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (itemname.startsWith("http")) {
					try {
						String url = itemname;
						// Any exception from starting the view activity, such as no installed app
						// able to open the URL, shows a toast and ends the click.
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse(url));
						context.startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(context, "文件已经不存在", Toast.LENGTH_LONG).show();
						return;
					}
				}
			}
		});

		return view;
	}
}
