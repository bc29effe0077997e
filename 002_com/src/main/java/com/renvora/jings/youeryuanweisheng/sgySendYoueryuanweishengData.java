/*
 * Requests the "printScore" operation with unit details, submitid and tableindex. It stores the
 * returned document address in the public urldoc field, prefixing relative paths with
 * Const.BASE_URL. Callers read urldoc after ParsReturnData returns true.
 */
package com.renvora.jings.youeryuanweisheng;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class sgySendYoueryuanweishengData extends JsonBase
{
	public static String optString = "printScore";
	public sgySendYoueryuanweishengData()
	{
		super(optString);
	}

	public String unit_name,unit_corperator,unit_address,unit_phone_num;
	/**
	 * This default docname differs from the record title used by sgySendYoueryuanweisheng.
	 */
	public String submitid = "",itemid = "",time = "",jianduyijian = "",illegalAction = "",urldoc = "",docname = "食品销售日常监督检查及量化分级评定表";
	public String lianxiren = "",checktype = "",starttime = "",endtime = "",zhiwu = "",unittype = "";
	public String devicelistname = "",devicelistnum = "";
	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<>();

	/**
	 * An empty urldoc is stored as "" and the method returns false. If result or urldoc is
	 * missing, the exception is logged and urldoc keeps its previous value.
	 */
	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject!=null){
			// 获取文档地址，相对路径补全服务器地址
			try{
				urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
				if (!urldoc.equals("")){
					bRet = true;
					if (!urldoc.startsWith("http"))
						urldoc = Const.BASE_URL + urldoc;
				}
			}catch (Exception e){
				Log.e(LogTAG, e.getMessage());
			}
		}


		return bRet;

	}

	/**
	 * Only the unit details, docname, tableindex, time, submitid and jianduyijian are sent; the
	 * other fields and arrrightContent are not packed here.
	 */
	@Override
	public void PacketData()
	{
		try
		{
			optData.put("unit_name",unit_name);
			optData.put("unit_corperator",unit_corperator);
			optData.put("unit_address",unit_address);
			optData.put("unit_phone_num",unit_phone_num);
			optData.put("docname",docname);
			optData.put("tableindex",itemid);
			optData.put("time",time);
			optData.put("submitid",submitid);

			optData.put("jianduyijian",jianduyijian);

		} catch (Exception e)
		{
			Log.e(LogTAG,e.getMessage());
		}
	}
}
