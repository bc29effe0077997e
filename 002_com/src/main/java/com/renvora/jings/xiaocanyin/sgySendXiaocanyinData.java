/*
 * Asks for a printable document under the operation name "printScore" by sending the unit details,
 * the document title, the table index, the time, submitid and jianduyijian. ParsReturnData stores
 * the returned document address in urldoc as an absolute URL and reports success only when that
 * address is non-empty.
 */
package com.renvora.jings.xiaocanyin;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgySendXiaocanyinData extends JsonBase {
	public static String optString = "printScore";// 重要标识

	public String submitid = "";

	public String unit_name; // 被检单位信息
	public String unit_corperator;
	public String unit_address;
	public String unit_phone_num;

	public String itemid = "";// 检查项目id
	public String time = "";
	public String jianduyijian = "";
	public String illegalAction = "";
	public String urldoc = "";	

	public String docname = "食品销售日常监督检查及量化分级评定表"; // 检查项目名称

	public String lianxiren = "";
	public String checktype = "";
	public String starttime = "";
	public String endtime = "";
	public String zhiwu = "";
	public String unittype = "";
	public String devicelistname = "";
	public String devicelistnum = "";

	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<>();

	public sgySendXiaocanyinData() {
		super(optString);
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				JSONObject result = outJsonObject.getJSONObject("result");
				if (result != null) {
					// getString throws if urldoc is missing, and the exception is logged with a
					// false return. An empty value still overwrites the field with an empty
					// string.
					urldoc = result.getString("urldoc");
					if (!urldoc.equals("")) {
						if(!urldoc.startsWith("http")){
							// A relative path such as "/p/x.pdf" becomes Const.BASE_URL followed
							// by "/p/x.pdf". Addresses starting with "http" are kept as they are.
							urldoc = Const.BASE_URL + urldoc;
						}
						bRet = true;
					}
				}
			} catch (Exception e) {
				Log.e(LogTAG, e.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("unit_phone_num", unit_phone_num);

			optData.put("docname", docname);
			// itemid is sent under "tableindex", the same key the score upload uses.
			optData.put("tableindex", itemid);
			optData.put("time", time);
			optData.put("submitid", submitid);
			optData.put("jianduyijian", jianduyijian);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}
}
