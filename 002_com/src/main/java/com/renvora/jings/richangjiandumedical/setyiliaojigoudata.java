/*
 * Builds the request for a medical-institution inspection record and reads a document address back
 * from the reply. The caller fills shipinxiaoshou, tableindex and fuhe, and PacketData then copies
 * them into optData under fixed keys. Once a JSON reply is in outJsonObject, ParsReturnData turns
 * result.urldoc into a full URL in dataMessage.
 */
package com.renvora.jings.richangjiandumedical;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.putongzhiji.singlequexianItem;
import com.renvora.jings.richangjianguan.single_yiliaojigou_data;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

public class setyiliaojigoudata extends JsonBase {

	/**
	 * Passed to the JsonBase constructor; being static, it is shared by every instance.
	 */
	public static String optString = "printScore_25";
	public single_yiliaojigou_data shipinxiaoshou = new single_yiliaojigou_data();

	public String tableindex;
	public String fuhe;
	public ArrayList<singlequexianItem> quexianxiangmu;
	public String shijianString;
	public String docname = "医疗机构重点检查项目记录表";

	public setyiliaojigoudata() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bFlag = false;
		dataMessage = new Message();
		// 存在数据表示返回正常的处理结果，则进行转换并且返回客户端
		JSONObject tempObject = outJsonObject;
		try {
			if (tempObject != null) {
				dataMessage = new Message();
				JSONObject singleJsonObject = outJsonObject
						.optJSONObject("result");
				// A relative value such as "files/a.doc" becomes Const.BASE_URL followed by it,
				// while one starting with "http" (including "https") is kept whole.
				String strurldoc = singleJsonObject.optString("urldoc");
				if (strurldoc.length() == 0)
					throw new Exception("urldoc is empty");
				if (strurldoc.startsWith("http")) {
					dataMessage.obj = strurldoc;
				} else {
					dataMessage.obj = Const.BASE_URL + strurldoc;
				}

				bFlag = true;
				dataMessage.arg1 = 0;
			}
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
		}

		// Also false when outJsonObject is null, which leaves an empty Message.
		return bFlag;
	}

	@Override
	public void PacketData() {
		try {
			// Keys are sent as named here, with checksuggest going out as jianduyijian. A failing
			// put is only printed, so any keys after it are skipped.
			optData.put("unit_name", shipinxiaoshou.unit_name);
			optData.put("unit_corperator", shipinxiaoshou.unit_corperator);
			optData.put("unit_address", shipinxiaoshou.unit_address);
			optData.put("unit_phone_num", shipinxiaoshou.unit_phone_num);
			optData.put("jianduyijian", shipinxiaoshou.checksuggest);
			optData.put("day", shipinxiaoshou.day);
			optData.put("month", shipinxiaoshou.month);
			optData.put("year", shipinxiaoshou.year);

			optData.put("error1", shipinxiaoshou.a_key);
			optData.put("error2", shipinxiaoshou.b_key);
			optData.put("error3", shipinxiaoshou.c_key);

			optData.put("docname", docname);
			optData.put("submitid", shipinxiaoshou.task_id);
			optData.put("tableindex", tableindex);
			optData.put("fuhe", fuhe);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
