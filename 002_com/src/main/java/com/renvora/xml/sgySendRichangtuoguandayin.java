/*
 * Requests a printable document for a scored inspection form and reads back its path. PacketData
 * copies the unit details, form index, time, docname, submitid and opinion into optData.
 * ParsReturnData sets urldoc from the result object and returns true only when that value is
 * non-empty.
 */
package com.renvora.xml;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgySendRichangtuoguandayin extends JsonBase
{
	public static String												optString	= "printScore_10";

	public   String	unit_name;		   				//单位名称
	public   String	unit_corperator; 				//法人

	public   String	unit_address;					//生产地址
	public   String	unit_phone_num;  				//联系电话

	/*
	 * 那个表单需要打印的
	 */
	public String	submitid	= "";
	public String	itemid		= "";
	public String	time		= "";

	
	public   String	docname;
	public String	jianduyijian	="";
	public String	urldoc       = "";			//返回后的PDF路径信息
	public ArrayList<singleCheckItemJson>	arrrightContent	= new ArrayList<singleCheckItemJson>();

	public sgySendRichangtuoguandayin ()
	{
		super(optString);
	}

	@Override
	public boolean ParsReturnData ()
	{
		boolean bRet = false;
		dataMessage = new Message ();
		// If result or urldoc is missing, the exception is logged and false is returned, with
		// urldoc unchanged.
		if (outJsonObject != null)
		{
			try
			{
				JSONObject dataObject =  outJsonObject.getJSONObject ("result");

				urldoc		= dataObject.getString ("urldoc");

				if (urldoc.equals ("") == false)
				{
					bRet = true;
				}
			}
			catch (Exception ex)
			{
				Log.e (LogTAG, ex.getMessage ());
			}
		}
		return bRet;
	}


	@Override
	public void PacketData ()
	{
		try
		{
			optData.put("unit_name", 			unit_name);
			optData.put("unit_corperator", 		unit_corperator);
			optData.put("unit_address", 		unit_address);
			optData.put("unit_phone_num", 		unit_phone_num);
			// itemid is sent under the key tableindex, the same key sgySendRichangjiancha uses.
			optData.put("tableindex", 			itemid);
			optData.put("time", 				time);
			optData.put("docname", 				docname);
			optData.put("submitid",				submitid);
			optData.put("jianduyijian",			jianduyijian);
		}
		catch (Exception ex)
		{
			Log.e (LogTAG, ex.getMessage ());
		}
	}
}
