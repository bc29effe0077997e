/*
 * Posts scored check items together with unit and inspector details under "PostScoreItem", and
 * reads back the id of the created record. PacketData turns each entry of arrrightContent into a
 * score/checkstate/itemid object inside the "checkscore" array. ParsReturnData stores result.id in
 * nRet.
 */
package com.renvora.jings.youeryuanweisheng;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendYoueryuanweisheng extends JngsJsonBase
{
	public static String optString = "PostScoreItem";
	public sgySendYoueryuanweisheng()
	{
		super(optString);
	}
	public String unit_name,unit_corperator,unit_address,unit_phone_num;
	public String check_main_person_id,check_minor_person_id;
	/**
	 * itemid is sent under the key "tableindex", not "itemid".
	 */
	public String lat = "",lng = "", itemid = "",docname = "食品销售日常检查监督结果记录表";
	public String navtitle = "",navcontent = "",navids = "";
	public String jianduyijian = "",checktype = "",level = "";
	/**
	 * Holds the id from the last reply. If the reply lacks result.id, the old value stays.
	 */
	public int nRet = 0;
	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<>();

	/**
	 * Returns true only when result.id is greater than 0. An id of 0 or less is still stored in
	 * nRet, but the method returns false.
	 */
	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject!=null){
			//获取记录ID
			try{
				nRet = outJsonObject.getJSONObject("result").getInt("id");
				if (nRet > 0)
					bRet = true;
			}catch (Exception e){
				Log.e(LogTAG, e.getMessage());
			}
		}


		return bRet;
		
	}

	@Override
	public void PacketData()
	{
		try
		{
			JSONArray jARRAY = new JSONArray();
			for (int i = 0;i < arrrightContent.size();i++)
			{
				singleCheckItemJson sci = arrrightContent.get(i);
				JSONObject jsonObject = new JSONObject();

				// The selected index is sent as text; for example, 2 becomes "2".
				String checkstate = String.valueOf(sci.bSelectIndex);
				String score = sci.postscore;

				jsonObject.put("score",score);
				jsonObject.put("checkstate",checkstate);
				jsonObject.put("itemid",sci.itemId);
				// Putting at index i, which equals the array's current length, appends in list
				// order.
				jARRAY.put(i,jsonObject);
			}
			optData.put("unit_name",unit_name);
			optData.put("unit_corperator",unit_corperator);
			optData.put("unit_address",unit_address);
			optData.put("unit_phone_num",unit_phone_num);
			optData.put("check_main_person_id",check_main_person_id);
			optData.put("check_minor_person_id",check_minor_person_id);
			optData.put("tableindex",itemid);
			optData.put("jianduyijian",jianduyijian);
			optData.put("lat",lat);
			optData.put("lng",lng);
			optData.put("docname",docname);
			optData.put("checktype",checktype);
			optData.put("level",level);
			// The item array is nested as a JSON array value, not as a string.
			optData.put("checkscore",jARRAY);
		} catch (Exception e)
		{
			Log.e(LogTAG,e.getMessage());
		}
	}
}
