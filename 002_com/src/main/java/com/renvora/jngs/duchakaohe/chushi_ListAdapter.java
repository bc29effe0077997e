/*
 * Adapter that shows singlezhibiaoqiyexuanzedata rows with name, date fprq, weight zbqz and a
 * progress percent taken from the JSON array in zbsj. A block in each row is shown unless inspid
 * is "0". Row views are cached by position through getCacheView and addToCache, and convertView is
 * not used.
 */
package com.renvora.jngs.duchakaohe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jings.jixiaozhibiao.singlezhibiaojsondata;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class chushi_ListAdapter extends CustomListViewAdatpter
{
	private ArrayList<singlezhibiaoqiyexuanzedata> list;
	private int iCurrentRoll;
	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/M/d");
	public SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-M-d");
	private String jiancashijian = "";

	public chushi_ListAdapter(Context context, ArrayList<singlezhibiaoqiyexuanzedata> datas, int iCurrentRoll)
	{
		super(context);
		this.list = datas;
		this.iCurrentRoll = iCurrentRoll;
	}

	public ArrayList<singlezhibiaoqiyexuanzedata> getList()
	{
		return list;
	}

	public void setList(ArrayList<singlezhibiaoqiyexuanzedata> list)
	{
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The cached view for this position is reused as is, so every field below is set again on
		// each call.
		View showView = getCacheView(position);
		singlezhibiaoqiyexuanzedata itemData = list.get(position);
		String value = "";
		try
		{
			// If zbsj fails to parse, getjsondata returns an empty list, get(0) throws, and value
			// stays "", so the row reads just "%"; if the first entry's value is "40" it reads
			// "40%".
			value = getjsondata(itemData.zbsj).get(0).value;
		} catch (Exception e)
		{
		}
		if (showView == null)
		{
			// 查找layout文件
			showView = inflater.inflate(R.layout.chushi_list_item, null);
			addToCache(position, showView);
		}
		LinearLayout shuangsuiji_l = (LinearLayout) showView.findViewById(R.id.shuangsuiji_l);
		// Any inspid other than "0", including null, shows the block.
		if (!"0".equals(itemData.inspid))
		{
			shuangsuiji_l.setVisibility(View.VISIBLE);
		}
		else
		{
			shuangsuiji_l.setVisibility(View.GONE);
		}

		// 名称
		TextView jgsname = (TextView) showView.findViewById(R.id.jgsname);
		jgsname.setText(itemData.jgsname);

		// 日期
		TextView create_time = (TextView) showView.findViewById(R.id.create_time);
		create_time.setText(itemData.fprq);

		// 进度
		TextView jindu = (TextView) showView.findViewById(R.id.jindu);
		jindu.setText(value + "%");

		// 指标权重
		TextView zhibiaoquanzhong = (TextView) showView.findViewById(R.id.zhibiaoquanzhong_s);
		zhibiaoquanzhong.setText(itemData.zbqz);

		return showView;
	}

	/**
	 * Builds one entry per array element; a parse error prints the stack trace and returns the
	 * entries built so far, which may be none.
	 */
	public ArrayList<singlezhibiaojsondata> getjsondata(String jsondata)
	{
		ArrayList<singlezhibiaojsondata> zhibiaojsondata = new ArrayList<singlezhibiaojsondata>();
		JSONArray jsonArray;
		try
		{
			jsonArray = new JSONArray(jsondata);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				singlezhibiaojsondata datas = new singlezhibiaojsondata();
				datas.fromJson(jsonObject);
				zhibiaojsondata.add(datas);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return zhibiaojsondata;
	}
}
