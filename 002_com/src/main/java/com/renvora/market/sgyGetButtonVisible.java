/*
 * Posts real_id as "GetButtonVisible" to Const.JSON_INTERFACE_URL and parses each result entry
 * into a singleButtonVisible. Each row holds seven flag fields and their matching date fields. The
 * method returns true only when at least one row was parsed. A null reply, an empty array or any
 * JSON error gives false.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.xml.JsonBase;
import com.renvora.xml.singleButtonVisible;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgyGetButtonVisible extends JsonBase{

	public static String optString = "GetButtonVisible";
	
	public ArrayList<singleButtonVisible> retRows = null;
	public String real_id = "";		
	public String currentpage = "1";

	// 构造函数
	public sgyGetButtonVisible() {
		super(optString);
		
		interfaceUrl = Const.JSON_INTERFACE_URL;
		retRows = new ArrayList<singleButtonVisible>();
	}

	public boolean ParsReturnData() {
		boolean bRet = false;
		JSONObject outJsonObject = this.outJsonObject;

		try {
			if (outJsonObject != null) {
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				
				// An empty result counts as failure rather than as an empty success.
				if(jaArray.length() == 0){	
					return false;
				}
				
				for (int i = 0; i < jaArray.length(); i++) {

					JSONObject js = jaArray.getJSONObject(i);
					singleButtonVisible snInfo = new singleButtonVisible();

					// getString throws when a key is missing, so one absent field ends parsing
					// with false.
					snInfo.id = js
							.getString("id");
					snInfo.xcbl = js
							.getString("xcbl");
					snInfo.xwbl = js
							.getString("xwbl");
					snInfo.dccf = js
							.getString("dccf");
					snInfo.zlzg = js
							.getString("zlzg");
					snInfo.qzcs = js
							.getString("qzcs");
					snInfo.tzsb = js
							.getString("tzsb");
					
					snInfo.xcblrq = js
							.getString("xcblrq");
					snInfo.xwblrq = js
							.getString("xwblrq");
					snInfo.dccfrq = js
							.getString("dccfrq");
					snInfo.zlzgrq = js
							.getString("zlzgrq");
					snInfo.zgdqrq = js
							.getString("zgdqrq");
					snInfo.qzcsrq = js
							.getString("qzcsrq");
					snInfo.tzsbrq = js
							.getString("tzsbrq");
		
					
					retRows.add(snInfo);
					// Becomes true once the first row is stored.
					bRet = true ;
				}
			} else
				return bRet;

			return bRet;
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
		// Reached after an exception; any rows stored before the error remain in retRows.
		return false;
	}

	public void PacketData() {
		try {
			optData.put("real_id", real_id);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}
	
}
