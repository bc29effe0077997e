/*
 * Posts a scored checklist for one unit under "PostScoreItem" and reads back the id the server
 * assigns. Callers set the unit, inspector, location and type fields and fill arrrightContent
 * before PacketData runs. PacketData turns each check item into a small JSON object in a
 * "checkscore" array and adds the scalar fields. ParsReturnData stores "result.id" in nRet and
 * treats only a positive id as success.
 */
package com.renvora.jings.gongyechanpin;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendgongyechanpin extends JngsJsonBase{

	
	public String unit_name;
	public String unit_corperator;
	public String unit_address;
	public String unit_phone_num;
	/**
	 * The inspector ids have no default, so if they stay null, put drops their keys from the
	 * payload.
	 */
	public String check_main_person_id;
	public String check_minor_person_id;

	public String lat = "";
	public String lng = "";
	public String itemid = "";
	public String docname = "工业产品生产企业监督检查表";
	public String navtitle = "";
	public String navcontent = "";
	public String navids = "";
	public String jianduyijian = "";

	public String checktype = "";
	public String level = "";
	/**
	 * Holds the server-assigned id; it stays 0 until a reply parses, and zero or a negative value
	 * makes ParsReturnData return false.
	 */
	public int nRet = 0;
	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();// 右边的选择的项目集合

	public static String optString = "PostScoreItem";
	public sgySendgongyechanpin() {
		super(optString);
	}


	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();	

		if(outJsonObject!=null)
		{
			try 
			{	
				// A missing "result" or "id" throws; the catch logs it, leaves nRet unchanged and
				// returns false.
				nRet = outJsonObject.getJSONObject("result").getInt("id");
				if(nRet > 0)
				{					
					bRet = true;
				}			
			}
			catch(Exception e) 
			{
				Log.e(LogTAG, e.getMessage());
			}
		}		
		return bRet;
	}


	@Override
	public void PacketData() {
		try 
        {
			// The array is built before any optData put, so an exception inside the loop skips
			// every field below.
			JSONArray jARRAY = new JSONArray();
			for(int i=0;i<arrrightContent.size();i++)//分类循环
			{
				singleCheckItemJson item = arrrightContent.get(i);//项目

				JSONObject jo = new JSONObject();	
				// bSelectIndex is sent in its string form, so an index of 2 goes out as "2".
				String xuanxiang = String.valueOf(item.bSelectIndex);
				jo.put("score", item.postscore);
				jo.put("checkstate",xuanxiang);
				jo.put("itemid", item.itemId);


				// Indices are filled in ascending order, so the array follows arrrightContent's
				// order; an empty list sends an empty "checkscore" array.
				jARRAY.put(i,jo);
			}
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("unit_phone_num", unit_phone_num);
			optData.put("check_main_person_id", check_main_person_id);
			optData.put("check_minor_person_id", check_minor_person_id);
			optData.put("tableindex", itemid);
			
			optData.put("jianduyijian", jianduyijian);
			optData.put("lat", lat);
			optData.put("lng", lng);

			optData.put("docname", docname);
			optData.put("checktype", checktype);//类型
			optData.put("level", level);

			optData.put("checkscore", jARRAY);
			// "shuoming" is always sent as an empty string.
			optData.put("shuoming", "");

        }
        catch (Exception e) 
        {
			Log.e(LogTAG, e.getMessage());
		}
		
	}




}
