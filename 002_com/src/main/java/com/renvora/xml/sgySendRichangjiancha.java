/*
 * Sends one scored inspection of a unit and reports whether the server created a check record for
 * it. PacketData packs the unit details, inspector ids, location, level and type into optData. It
 * also adds one score entry for each element of arrrightContent. ParsReturnData then reads
 * result.id into nRet, and that value decides the outcome.
 */
package com.renvora.xml;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendRichangjiancha extends JngsJsonBase{
	public String   unit_name;									//单位名称
	public String	unit_corperator; 							//法人

	public String	unit_address;								//生产地址
	public String	unit_phone_num; 							//联系电话

	public String	check_main_person_id;		
	public String	check_minor_person_id;

	public String	lat = ""; 									//纬度
	public String	lng = ""; 									//经度
	public String	itemid = "";								//项目列表ID
	public String	navtitle = "";
	public String	navcontent = "";

	public String	docname = "";								//档案名称
	public String	navids = "";								//针对这个例子，那个导航被点亮了，使用逗号分隔
	public String	jianduyijian = "";
	public String	checktype = "";
	public String	level = "";									//检查级别，1：县区，2：市级，3：省级

	public int		nRet = 0;									//0:表示没有本次检查任务

	public ArrayList<singleCheckItemJson>	arrrightContent	= new ArrayList<singleCheckItemJson>();


	public sgySendRichangjiancha()
	{
		super(optString);
	}

	/**
	 * Returns true only when result.id is a positive integer, such as 37. A value of 0 or a
	 * negative id gives false. If result or id is missing or not numeric, the exception is logged,
	 * nRet keeps its previous value and false is returned.
	 */
	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject != null)
		{
			try
			{
				nRet = outJsonObject.getJSONObject("result").getInt("id");	//0:表示没有本次检查任务；大于0：有检查任务，他所使用的ID号
				if (nRet > 0)
				{
					bRet = true;
				}
			}
			catch (Exception ex)
			{
				Log.e(LogTAG, ex.getMessage());
			}
		}
		return bRet;
	}
	
	
	@Override
	public void PacketData ()
	{
		try
		{
			JSONArray jARRAY = new JSONArray();
			for (int i = 0; i < arrrightContent.size(); i++) 
			{
				singleCheckItemJson sci = arrrightContent.get(i);
				JSONObject jsonObject = new JSONObject();
				// bSelectIndex is sent in its string form, so a value of 2 goes out as "2".
				String checkstate = String.valueOf(sci.bSelectIndex);
				jsonObject.put("score", sci.postscore);
				jsonObject.put("checkstate", checkstate); 
				jsonObject.put("itemid", sci.itemId); 

				jARRAY.put(i, jsonObject);
			}
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("unit_phone_num", unit_phone_num);
			optData.put("check_main_person_id", check_main_person_id);
			optData.put("check_minor_person_id", check_minor_person_id);
			// The itemid field is sent under the key tableindex.
			optData.put("tableindex", itemid);
			optData.put("jianduyijian", jianduyijian);
			optData.put("lat", lat);
			optData.put("lng", lng);
			optData.put("docname", docname);
			optData.put("checktype", checktype);
			optData.put("level", level);

			optData.put("checkscore", jARRAY);							//保存详细数据用的
			// shuoming is always sent as an empty string.
			optData.put("shuoming", "");
		}
		catch (Exception ex)
		{
			Log.e (LogTAG, ex.getMessage ());
		}
	}
	
	
	
	
	
	/**
	 * It is declared after the constructor, but as a static field it is initialized when the class
	 * loads, before super(optString) reads it.
	 */
	public static String	optString	= "PostScoreItem";
}
