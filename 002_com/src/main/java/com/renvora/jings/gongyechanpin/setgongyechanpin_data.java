/*
 * Builds the request for a form submission from one single_gongychanpinjiancha_data record and
 * reads back a document link from the reply. Callers fill gongyechanpin's fields after
 * construction and before PacketData copies them into optData under the server's key names.
 * ParsReturnData then reads "result.urldoc" from the inherited outJsonObject and reports through
 * dataMessage: arg1 0 with the absolute URL in obj, or arg1 1 with the raw recvString.
 */
package com.renvora.jings.gongyechanpin;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setgongyechanpin_data extends JngsJsonBase{

	public static String optString = "printScore_29";
	public single_gongychanpinjiancha_data gongyechanpin;
	public setgongyechanpin_data() {
		super(optString);
		// Points this request at Const.JSON_DATA_INTERFACE_URL; gongyechanpin starts as an empty
		// record.
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		gongyechanpin = new single_gongychanpinjiancha_data();
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject jObject = outJsonObject;
		try
		{
			if (jObject != null)
			{
				dataMessage = new Message();
				// A missing "result" yields null, so the next line throws and the catch sets arg1
				// to 1.
				JSONObject outdocObject = outJsonObject.optJSONObject("result");
				String urlString = outdocObject.optString("urldoc");
				if(urlString.length() == 0)
				{
					dataMessage.arg1 = 1;
					dataMessage.obj = recvString;
					return bRet;
				}
				// Links starting with "http" are kept as they are, while a relative path such as
				// "/doc/a.pdf" becomes Const.BASE_URL + "/doc/a.pdf".
				if(urlString.startsWith("http"))
					dataMessage.obj = urlString;
				else 
					dataMessage.obj = Const.BASE_URL+urlString;
				bRet = true;
				dataMessage.arg1 = 0;
			}         
		} 
		catch (Exception e) 
		{
			dataMessage.arg1 = 1;			
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
		}		
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			String docname="工业产品生产企业监督检查表";
			String tableindex = "29";
			optData.put("shi", gongyechanpin.shi);
			optData.put("qu", gongyechanpin.qu);
			optData.put("zhen", gongyechanpin.zhen);
			// Several keys differ from the field names (jiedao as "jie", bianhao as
			// "xukezhenghao", lianluoyuan as "linker"), so renaming either side breaks the server
			// mapping.
			optData.put("jie", gongyechanpin.jiedao);
			optData.put("zhuyaochanpin", gongyechanpin.zhuyaochanpin);
			optData.put("xukezhenghao", gongyechanpin.bianhao);
			optData.put("guimo", gongyechanpin.guimo);
			optData.put("fuzeren", gongyechanpin.fuzeren);
			optData.put("linker", gongyechanpin.lianluoyuan);
			optData.put("lianxidianhua", gongyechanpin.lianxidianhua);
			
			optData.put("checksuggest", gongyechanpin.jianduyijian);
			optData.put("score_else", gongyechanpin.score_else);
			// starttime is sent as "getdate" and endtime as "youxiaoqi".
			optData.put("getdate", gongyechanpin.starttime);
			optData.put("youxiaoqi", gongyechanpin.endtime);
			optData.put("jianchatime", gongyechanpin.jianchatime);
			optData.put("tableindex", tableindex);
			optData.put("docname", docname);
			optData.put("states", "");
			optData.put("unit_id", "");
			optData.put("docname",  docname);
			optData.put("submitid", gongyechanpin.task_id);
		} catch (Exception e) {
			// Errors are only printed, leaving optData with whatever keys were put before the
			// failure.
			e.printStackTrace();
		}
	}

}
