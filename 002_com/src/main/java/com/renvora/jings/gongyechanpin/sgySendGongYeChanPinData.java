/*
 * Packs unit details and a few form fields under optString and, from the reply, keeps the document
 * link in the public urldoc field rather than in dataMessage. The caller sets the public fields,
 * PacketData copies a fixed subset of them into optData, and after the reply ParsReturnData makes
 * urldoc absolute and returns whether one was received.
 */
package com.renvora.jings.gongyechanpin;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class sgySendGongYeChanPinData extends JsonBase{

	
	public String unit_name;
	public String unit_corperator;
	public String unit_address;
	public String unit_phone_num;
	public String submitid = "";
	
	public String itemid = "";
	public String time = "";
	public String jianduyijian = "";
	public String illegalAction = "";
	public String urldoc = "";
	public String docname = "工业产品生产企业监督检查表";
	public String lianxiren = "";
	public String checktype = "";
	public String starttime = "";
	public String endtime = "";
	public String zhiwu="";
	public String unittype = "";
	public String devicelistname = "";
	public String devicelistnum = "";
	
	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();// 右边的选择的项目集合

	public static String optString = "printScore_29";
	public sgySendGongYeChanPinData() {
		super(optString);
	}


	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		// dataMessage is reset to an empty Message; the outcome is carried only by the return
		// value and urldoc.
		dataMessage = new Message();	

		if(outJsonObject!=null)
		{
			try 
			{	
				// getJSONObject and getString throw if "result" or "urldoc" is missing; the catch
				// logs it and the method returns false.
				urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
				if(!urldoc.equals(""))
				{
					// A relative path gets Const.BASE_URL prefixed, so callers always read a full
					// URL after a true return.
					if(!urldoc.startsWith("http"))
						urldoc = Const.BASE_URL+urldoc;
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
			// The unit fields have no default; a null one is left out of the payload because
			// org.json's put with a null value removes the key.
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("unit_phone_num", unit_phone_num);
			
			optData.put("docname", docname);
			// itemid goes out under "tableindex" and defaults to "", so callers must set it for
			// the form to be identified.
			optData.put("tableindex", itemid);			
			optData.put("time", time);
			optData.put("submitid", submitid);
			optData.put("jianduyijian", jianduyijian);
        }
        catch (Exception e) 
        {
			Log.e(LogTAG, e.getMessage());
		}
		
	}




}
