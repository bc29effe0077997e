/*
 * Fetches diversion category records under a workflow parent department. PacketData puts the user
 * number and flowparentid into the request, and ParsReturnData turns each object in the reply's
 * "result" array into a single_fenliu_data. The resulting list is handed back through dataMessage
 * with arg1 0. flowparentid must be set before the request is packed.
 */
package com.renvora.tousuchuli_xiaji;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.marketjgl.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取分流分类信息
 */
public class getfenliuinfos extends WorkFlowJsonBase {

	/**
	 * Operation name given to the base constructor; it is static, so every instance shares it.
	 */
	public static String optString = "get_flowing_fenlei";
	/**
	 * Never cleared here, so parsing twice on one instance appends the second reply after the
	 * first.
	 */
	public ArrayList<single_fenliu_data> retData = new ArrayList<single_fenliu_data>();
	public String checkstatus;
	public String flowparentid;

	// 需要传入参数  flowparentid = 工作流父部门id

	public getfenliuinfos() {
		super(optString);
		this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {

		boolean bRet = false;
		this.dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;

		try {
			if (outJsonObject != null) {

				JSONArray ja = this.outJsonObject.optJSONArray("result");
				// If the reply has no "result" array, ja is null and the exception raised here
				// goes to the catch, which sets arg1 to 1.
				int i = ja.length();
				for (int j = 0; j < i; j++) {
					single_fenliu_data sta = new single_fenliu_data();
					sta.fromJson(ja.optJSONObject(j));
					retData.add(sta);
				}

				bRet = true;
				this.dataMessage.arg1 = 0;
				this.dataMessage.obj = this.retData;
			}
		} catch (Exception e) {
			bRet = false;
			this.dataMessage.arg1 = 1;
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {

			optData.put("uid", Const.curUserInfo.UserNo);
			// The parent department goes out under the key "parentid".
			optData.put("parentid", flowparentid);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}

	}
}
