/*
 * Fetches the collection groups from the interface at Const.JSON_INTERFACE_URL_FORSGY, adding no
 * request fields of its own, and parses the result array into singleCjGroup records handed over in
 * dataMessage.
 */
package com.renvora.dzdangdata;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getCjGroupData extends JsonBase {

	public static String optString = "nsr_get_collect_group";
	public ArrayList<singleCjGroup>retRows;

	public getCjGroupData()
	{
		super(optString);
		interfaceUrl= Const.JSON_INTERFACE_URL_FORSGY;
	}



	//解析返回数据
	@Override
	public boolean ParsReturnData() {
		 boolean bRet = false;
		 dataMessage = new Message();
		// Only a missing reply object sets arg1 to 1 with the raw text. A parse exception leaves
		// arg1 0 and obj null with bRet false, and retRows may hold the groups added before the
		// failure.
		if (outJsonObject != null) {
			try {
				// optJSONArray yields null when result is absent, so the length call throws and
				// the exception path is taken.
				JSONArray jaArray = outJsonObject.optJSONArray("result");
			    retRows = new ArrayList<singleCjGroup>();
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject subjs = jaArray.getJSONObject(i);
					singleCjGroup scjg =  new singleCjGroup();
					scjg.fromJson(subjs);
					retRows.add(scjg);
				}
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;

			} catch (Exception ex) {
				Log.e(LogTAG, ex.getMessage());
			}
		} else {
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
		}
		return bRet;
	}

	/*************************************************************************************
	 * 功能：打包数据
	 *************************************************************************************/
	@Override
	public void PacketData() {
	}

	// 准备基本数据
	@Override
	public void prepareCustomData() {
		strUserId = GlobalData.getSharedData("userid").toString();
	}

}
