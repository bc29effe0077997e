/*
 * Builds the request that asks the server for a printable document of a submitted checklist, and
 * resolves the address it returns. PacketData sends only the unit fields, docname, tableindex,
 * time, submitid and jianduyijian; the other public fields are not packed here. ParsReturnData
 * reads result.urldoc and prefixes Const.BASE_URL when the value does not start with "http", so
 * urldoc ends up as a full address.
 */
package com.renvora.jings.huazhuangpin;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

/**
 * 化妆品检查要点表打印
 * 
 * 
 */
public class sgySendHuazhuangpinData extends JsonBase {
	public static String optString = "printScore_32";

	public sgySendHuazhuangpinData() {
		super(optString);
	}

	public String unit_name;// 单位名称****
	public String unit_corperator;// 法人代表****
	public String unit_address;// 单位地址****
	public String unit_phone_num;// 联系人电话
	public String submitid = "";
	public String itemid = "";// 指定id****
	public String time = "";
	public String jianduyijian = "";// 监督意见****
	public String illegalAction = "";
	/**
	 * Filled by ParsReturnData; it keeps its empty start value when the reply has no urldoc.
	 */
	public String urldoc = "";
	public String docname = "化妆品生产环节日常监督检查要点表";// 文档名称
	public String lianxiren = "";
	public String checktype = "";// 检查类型****
	public String starttime = "";
	public String endtime = "";
	public String zhiwu = "";
	public String unittype = "";
	public String devicelistname = "";
	public String devicelistnum = "";
	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();// 提交项目列表

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();

		if (outJsonObject != null) {
			try {
				// 获取result中的内容
				urldoc = outJsonObject.getJSONObject("result").getString(
						"urldoc");
				// urldoc获取到了文件地址
				if (!urldoc.equals("")) {
					// A relative value such as "files/a.doc" becomes Const.BASE_URL followed by
					// "files/a.doc"; a value starting with http or https is kept unchanged.
					if (!urldoc.startsWith("http"))
						urldoc = Const.BASE_URL + urldoc;
					// Success needs only a non-empty urldoc; an empty value or a missing key
					// leaves bRet false.
					bRet = true;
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
			// itemid is sent under the key tableindex, as in the scoring request.
			optData.put("tableindex", itemid);
			optData.put("time", time);
			optData.put("submitid", submitid);
			optData.put("jianduyijian", jianduyijian);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
