/*
 * A list adapter that turns each singlezhibiaoqiyexuanzedata item into a row showing its name,
 * category, number, progress and target, plus a badge picked by the item's sjly value. Row views
 * come from the per-position cache in CustomListViewAdatpter (getCacheView/addToCache), so the
 * passed convertView is never used, and every binding must reset anything an earlier binding may
 * have changed. The target value comes from the first element of the item's zbsj JSON array, which
 * getjsondata parses. setList swaps the backing list and clears that cache before it redraws.
 */
package com.renvora.jings.jixiaozhibiao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class jixiaozhibiao_Adapter extends CustomListViewAdatpter
{

	/**
	 * 数据
	 */
	private ArrayList<singlezhibiaoqiyexuanzedata> list;


	public ArrayList<String> list1=new ArrayList<String>();

	/**
	 * Holds the progress label's own colours, taken from the first row that is bound, so each
	 * later binding can restore them before it may turn the label green; without this a cached row
	 * that was once green would stay green.
	 */
	private ColorStateList jinduColors;

	public jixiaozhibiao_Adapter(Context context,ArrayList<singlezhibiaoqiyexuanzedata> lis2)
	{
		super( context);
		this.list=lis2;
	}

	public ArrayList<singlezhibiaoqiyexuanzedata> getList() {
		return list;
	}
	public void setList( ArrayList<singlezhibiaoqiyexuanzedata> list) {
		this.list = list;
		// Cached views are keyed by position, so they would still show the old list's rows if they
		// were not dropped before the redraw.
		this.clearCacheViews();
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

	/**
	 * The view is looked up by position in the adapter's own cache rather than recycled through
	 * convertView, and is inflated and cached only on a miss.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = this.getCacheView(position);
		final singlezhibiaoqiyexuanzedata itemData = list.get(position);
		if (view == null) {
			view = this.inflater.inflate(R.layout.jixiaozhibiao_items, null);
			this.addToCache(position, view);
		}

		TextView txt_jidu=(TextView)view.findViewById(R.id.txt_jidu);
		TextView txt_niandu=(TextView)view.findViewById(R.id.txt_niandu);
		TextView lbl_tcapapplication_appuser=(TextView)view.findViewById(R.id.lbl_tcapapplication_appuser);
		TextView zb_fenlei=(TextView)view.findViewById(R.id.zb_fenlei);
		zb_fenlei.setText("指标分类："+itemData.zbfl);
		TextView txt_bianhao=(TextView)view.findViewById(R.id.txt_bianhao);
		txt_bianhao.setText(itemData.zbbh);
		TextView baifenhao=(TextView)view.findViewById(R.id.baifenhao_rw);

		// A leibie of "2" shows zbmc as the name and any other value shows kpimingcheng, the same
		// rule the activity uses for its "zbmc" extra.
		if("2".equals(itemData.leibie)){
			txt_niandu.setText(itemData.zbmc);
		}else{
			txt_niandu.setText(itemData.kpimingcheng);
		}

		TextView baifenhao_rw=(TextView)view.findViewById(R.id.baifenhao);
		if(jinduColors==null){
			jinduColors=baifenhao_rw.getTextColors();
		}
		baifenhao_rw.setTextColor(jinduColors);
		// An empty or non-numeric jindu makes parseFloat throw; that is caught, and the label
		// keeps its restored colour.
		try{
			float bai = Float.parseFloat(itemData.jindu);
			// Turns the label green at 50 or above; below that it keeps the colour reset above.
			if(bai>=50){
				baifenhao_rw.setTextColor(Color.parseColor("#00CD66"));
			}
		}catch (NumberFormatException e){
			e.printStackTrace();
		}
		// An empty jindu is rewritten to "0" on the item itself, so it reads "进度:0" now and parses
		// as 0 on later bindings.
		if("".equals(itemData.jindu)) {
			itemData.jindu = "0";
			lbl_tcapapplication_appuser.setText("进度:" + itemData.jindu);
		}
		else{
			// A numeric jindu is shown with two decimals, e.g. "12.3" becomes "12.30"; if parsing
			// fails, the catch below shows the raw text instead.
			try{
				float price = Float.parseFloat(itemData.jindu);
				DecimalFormat df = new DecimalFormat("0.00");
				String strPrice = df.format(price);
				// The "0.00" pattern keeps the leading zero, so 0.004 is shown as "0.00" and 0.5
				// as "0.50".
				if(".00".equals(strPrice)){
					lbl_tcapapplication_appuser.setText("进度:" + "0.00");
				}else{
					lbl_tcapapplication_appuser.setText("进度:" + strPrice);
				}
			}catch(Exception ex){
				lbl_tcapapplication_appuser.setText("进度:" + itemData.jindu);
			}
		}
		// Items in the "规范度" category hide both progress views, and every other item shows them
		// again, because a cached view may still be hidden from an earlier binding.
		if ("规范度".equals(itemData.zbfl)){
			lbl_tcapapplication_appuser.setVisibility(View.GONE);
			baifenhao_rw.setVisibility(View.GONE);
		}else{
			lbl_tcapapplication_appuser.setVisibility(View.VISIBLE);
			baifenhao_rw.setVisibility(View.VISIBLE);
		}
		String  nsreportbase="";

		// If zbsj is not valid JSON or is an empty array, getjsondata returns an empty list and
		// get(0) throws; the catch leaves the target as "", giving "目标值:".
		try{
			nsreportbase =  this.getjsondata(itemData.zbsj).get(0).value;

		}catch(Exception err){
		}

		txt_jidu.setText("目标值:" +nsreportbase);
		// This view is made visible only when zbclcx contains the letter "p".
		if (itemData.zbclcx.indexOf("p")!=-1){
			baifenhao.setVisibility(View.VISIBLE);
		}
		// The item is stored in the tag so that the activity's click handler can read it back from
		// the clicked view.
		view.setTag(itemData);

		// The badge depends on sjly; a value not matched below leaves the image the view already
		// had.
		ImageView jiaobiaozhuangtai = (ImageView)view.findViewById(R.id.jiaobiaozhuangtai);
		if("自填报".equals(itemData.sjly)){
			jiaobiaozhuangtai.setImageResource(R.drawable.ztj);
		}
		if("自提交".equals(itemData.sjly)){
			if("规范度".equals(itemData.zbfl)){
				jiaobiaozhuangtai.setImageResource(R.drawable.guifandu_kaohe);
			}else{
				jiaobiaozhuangtai.setImageResource(R.drawable.jx_ziti);
			}
		}
		if("日常检查".equals(itemData.sjly)){
			jiaobiaozhuangtai.setImageResource(R.drawable.sc_rc);
		}
		if("执法任务".equals(itemData.sjly)){
			jiaobiaozhuangtai.setImageResource(R.drawable.jx_zf);
		}

		return view;
	}

	/**
	 * Parses a JSON array string, filling one singlezhibiaojsondata per object through fromJson.
	 * On any error it prints the stack trace and returns the items parsed so far, so the result is
	 * never null but may be empty.
	 */
	public ArrayList<singlezhibiaojsondata> getjsondata(String jsondata){
		ArrayList<singlezhibiaojsondata> zhibiaojsondata = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(jsondata);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);

				singlezhibiaojsondata datas=new singlezhibiaojsondata();
				datas.fromJson(jsonObject);
				zhibiaojsondata.add(datas);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhibiaojsondata;
	}

}
