/*
 * Builds the request that posts one inspection record with its per-item scores, and reads back the
 * record id the server assigns. The caller fills the public unit, inspector, location and type
 * fields and the arrrightContent list before the request is packed. PacketData copies them into
 * optData and turns each list entry into a score, checkstate and itemid object inside the
 * checkscore array. ParsReturnData then takes result.id from outJsonObject into nRet and reports
 * success only when it is positive.
 */
package com.renvora.jings.huazhuangpin;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提交保健用品
 * 
 * 
 */
public class sgySendHuazhuangpin extends JngsJsonBase {
	/**
	 * Operation name handed to the base constructor.
	 */
	public static String optString = "PostScoreItem";

	public sgySendHuazhuangpin() {
		super(optString);
	}

	public String unit_name;// 单位名称****
	public String unit_corperator;// 法人代表****
	public String unit_address;// 单位地址****
	public String unit_phone_num;// 联系人电话
	public String lat = "";// 纬度****
	public String lng = "";// 经度****

	public String itemid = "";// 指定id****
	public String docname = "保健食品生产环节日常监督检查要点表";// 文档名称
	public String navtitle = "";// 导航的标题
	public String navcontent = "";// 检查要点
	public String navids = "";// 导航id
	public String jianduyijian = "";// 监督意见****
	public String check_main_person_id;// 主检查员
	public String check_minor_person_id;// 同行检查员
	public String checktype = "";// 检查类型****
	public String level = "";// 检查方法****
	/**
	 * Record id read from result.id; it stays 0 when the reply is missing or cannot be read.
	 */
	public int nRet = 0;
	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();// 提交项目列表

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();

		// A null reply, a missing result object or a non-integer id all leave bRet false;
		// exceptions are only logged.
		if (outJsonObject != null) {
			try {
				// 获取result中的内容
				nRet = outJsonObject.getJSONObject("result").getInt("id");

				// id获取到了记录编号**************
				if (nRet > 0) {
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
			JSONArray jARRAY = new JSONArray();

			for (int i = 0; i < arrrightContent.size(); i++) {
				singleCheckItemJson sci = arrrightContent.get(i);
				JSONObject jsonObject = new JSONObject();
				// bSelectIndex is sent as its decimal string, so 2 becomes "2".
				String checkstate = String.valueOf(sci.bSelectIndex);
				jsonObject.put("score", sci.postscore);
				jsonObject.put("checkstate", checkstate);
				jsonObject.put("itemid", sci.itemId);
				// Index i matches the list position, so the array keeps the order of
				// arrrightContent.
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
			optData.put("checkscore", jARRAY);
			// A failing put skips every key after it, so optData can be left partly filled.
			optData.put("shuoming", "");
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
