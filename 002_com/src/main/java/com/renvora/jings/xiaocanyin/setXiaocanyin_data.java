/*
 * Packs one food-sales daily inspection record into a request sent under the operation name
 * "post_pubdoc_rcjc", then reads the server's reply to get the generated document's address.
 * Callers fill the fields of shipinxiaoshou before the request is packed, and PacketData copies
 * them into optData along with a few fixed values. ParsReturnData reports the outcome through
 * dataMessage. On success, obj holds an absolute document URL and arg1 is 0. On failure, obj holds
 * the raw received text and arg1 is 1.
 */
package com.renvora.jings.xiaocanyin;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setXiaocanyin_data extends JngsJsonBase {
	public static String optString = "post_pubdoc_rcjc";
	
	/**
	 * The record whose fields PacketData copies into the request; it must be filled before
	 * packing.
	 */
	public single_Xiaocanyin_data shipinxiaoshou = new single_Xiaocanyin_data();
	
	public setXiaocanyin_data() {
		super(optString);
		this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		// A fresh Message is made on every parse, so if outJsonObject is null the method returns
		// false and obj stays unset.
		dataMessage = new Message();

		JSONObject jsonObject = outJsonObject;
		try {
			if (jsonObject != null) {// 如果数据未能成功获取，则为null
				dataMessage = new Message();
				// optJSONObject gives null when "result" is absent, so the next line then throws
				// and control goes to the catch block.
				JSONObject result = outJsonObject.optJSONObject("result");
				String temurl = result.optString("urldoc");
				// optString returns an empty string for a missing key, so this throw sends a
				// missing or empty urldoc down the same error path as a malformed reply.
				if (temurl.length() == 0) throw new Exception("urldoc missing in response");
				if(temurl.startsWith("http")){
					dataMessage.obj = temurl;
				}else{
					dataMessage.obj = Const.BASE_URL + temurl;
				}

				bRet = true;
				dataMessage.arg1 = 0;// 表示请求正常
			}
		} catch (Exception e) {
			dataMessage.arg1 = 1;// 请求就属于有问题了，将标志位置为错误
			// The caller gets the raw reply text instead of a URL, so it can show or log what the
			// server sent.
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			// A fixed document title is sent with every request, independent of
			// shipinxiaoshou.docname.
			String docname = "食品销售日常检查监督结果记录表";
			optData.put("unit_name", shipinxiaoshou.unit_name);
			optData.put("unit_corperator", shipinxiaoshou.unit_corperator);
			optData.put("unit_address", shipinxiaoshou.unit_address);
			optData.put("unit_phone_num", shipinxiaoshou.unit_phone_num);

			optData.put("number", shipinxiaoshou.number);
			optData.put("a_key", shipinxiaoshou.a_key);
			optData.put("a_key_iteam", shipinxiaoshou.a_key_iteam);
			optData.put("b_key", shipinxiaoshou.b_key);
			optData.put("b_key_iteam", shipinxiaoshou.b_key_iteam);
			optData.put("check_reply", shipinxiaoshou.check_reply);
			optData.put("check_iteam", shipinxiaoshou.check_iteam);
			
			optData.put("check_score", shipinxiaoshou.check_score);
			optData.put("check_times", shipinxiaoshou.check_times);
			optData.put("checker1", shipinxiaoshou.checker1);
			optData.put("checker2", shipinxiaoshou.checker2);
			optData.put("checksuggest", shipinxiaoshou.checksuggest);
			optData.put("day", shipinxiaoshou.day);
			
			optData.put("month", shipinxiaoshou.month);
			optData.put("year", shipinxiaoshou.year);
			optData.put("number", shipinxiaoshou.number);
			optData.put("result_1", shipinxiaoshou.result_1);
			optData.put("result_2", shipinxiaoshou.result_2);
			optData.put("result_3", shipinxiaoshou.result_3);
			
			optData.put("result_4", shipinxiaoshou.result_4);
			optData.put("result_5", shipinxiaoshou.result_5);
			optData.put("result_6", shipinxiaoshou.result_6);
			// states and unit_id are always sent empty, whatever the record holds in its own
			// fields of those names.
			optData.put("states", "");
			optData.put("unit_id", "");
			optData.put("docname", docname);
			
			optData.put("task_id", shipinxiaoshou.task_id);
			optData.put("jclx", "rcjc_spxs_jcjg");
			// The check address sent is the unit's address, not the record's check_address field.
			optData.put("check_address", shipinxiaoshou.unit_address);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
