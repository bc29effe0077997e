/*
 * Builds the upload for a medical device manufacturer inspection form and reads the document link
 * from the server's reply. PacketData writes into optData the unit details and the a_key, b_key
 * and c_key values taken from the shipinxiaoshou record, this object's submission fields, and the
 * defect list renumbered from 1. ParsReturnData takes the "urldoc" string out of the reply's
 * "result" object. It puts a full URL in dataMessage.obj and marks the outcome in dataMessage.arg1
 * with 0 for success or 1 for failure.
 */
package com.renvora.jings.qixieshengchanqiye;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.putongzhiji.singlequexianItem;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//医疗器械生产企业检查表
public class Setqixieshengchandata extends JsonBase
{
	public Setqixieshengchandata()
	{
		// The static optString is already set by class initialisation when this runs, so the base
		// class receives "printScore_25".
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	public static String optString = "printScore_25";
	
	public single_qixieshengchanqiye shipinxiaoshou = new single_qixieshengchanqiye();
	public String submitID;
	public String tableindex;
	public ArrayList<singlequexianItem> quexianxiangmu;
	public String fuhe;
	public String docname;
	public String shijianStr;

	public boolean ParsReturnData()
	{
		boolean bRet = false;

		this.dataMessage = new Message();

		if (outJsonObject == null)
		{

		} else
		{
			try
			{
				this.dataMessage = new Message();

				JSONObject resultObject = outJsonObject.optJSONObject("result");
				{
					String urlString = resultObject.optString("urldoc");
					// An empty link is thrown as an error, so it takes the failure path below; a
					// missing "result" object also fails there, when optString is called on null.
					if (urlString.length() == 0)
						throw new Exception("result has no urldoc");
					// 相对路径时补全服务器地址
					if (urlString.startsWith("http"))
						this.dataMessage.obj = urlString;
					else
						this.dataMessage.obj = Const.BASE_URL + urlString;
					// A relative link gets the server base prepended, so "/doc/a.doc" becomes
					// Const.BASE_URL + "/doc/a.doc".
					bRet = true;
					
					this.dataMessage.arg1 = 0;
				}
			} catch (Exception err)
			{
				// On failure, obj carries the raw reply text instead of a URL, so a reader of the
				// message must check arg1 first.
				this.dataMessage.arg1 = 1;
				this.dataMessage.obj = this.recvString;
				Log.e(LogTAG, err.getMessage());
			}
		}
		return bRet;
	}

	public void PacketData()
	{
		try
		{
			JSONArray jARRAY = new JSONArray();
			int i;
			// quexianxiangmu must be set before this call; if it is null, the exception goes to
			// the catch below and no fields are written to optData.
			for (i = 0; i < quexianxiangmu.size(); i++)
			{
				singlequexianItem sci = quexianxiangmu.get(i);
				JSONObject jsonObject = new JSONObject();
				// Ids are 1-based positions in string form, so a list of three defects is sent
				// with ids "1", "2" and "3".
				jsonObject.put("id", (i + 1) + "");
				jsonObject.put("describe", sci.quexian);
				jARRAY.put(i, jsonObject);
			}

			optData.put("unit_name", shipinxiaoshou.unit_name);
			optData.put("unit_corperator",
					shipinxiaoshou.unit_corperator);
			optData.put("unit_address", shipinxiaoshou.unit_address);
			optData.put("unit_phone_num", shipinxiaoshou.unit_phone_num);
			optData.put("submitid", submitID);
			optData.put("tableindex", tableindex);
			optData.put("quexianxiangmu", jARRAY);
			optData.put("error1", shipinxiaoshou.a_key);
			optData.put("error2", shipinxiaoshou.b_key);
			optData.put("error3", shipinxiaoshou.c_key);
			optData.put("fuhe", fuhe);
			optData.put("docname", docname);
			// The rectification time comes from the record's shijianStr, not from this class's own
			// shijianStr field.
			optData.put("zhenggaishijian",shipinxiaoshou.shijianStr);
			optData.put("checksuggest",shipinxiaoshou.checkersuggest);
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
	}
}
