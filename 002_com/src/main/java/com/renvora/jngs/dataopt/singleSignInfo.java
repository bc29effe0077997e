/*
 * Holds one sign-in record; only the client-side fields go into its JSON.
 */
package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

import org.json.JSONException;
import org.json.JSONObject;

public class singleSignInfo extends BaseSerializableData {
	private static final long serialVersionUID = 6427175112091236403L;
	public String sgy_id;
	public String sgy_status;
	public String sgy_lng;
	public String sgy_lat;
	public String sgy_clienttime;
	public String signedtype;
	public String signedid;
	// 签到类型名称、服务器时间、考勤状态
	public String name;
	public String sysdatetime;
	public String statusNameAll;
	
	
	/**
	 * Writes five fields and leaves out sgy_status, signedid, name, sysdatetime and statusNameAll.
	 * Every field starts null, and a null put removes the key, so unset fields are simply absent.
	 */
	@Override
	public JSONObject toJsonObject() {
		JSONObject jRet=new JSONObject();
		try{
			jRet.put("sgy_id", this.sgy_id);
			jRet.put("sgy_lng", this.sgy_lng);
			jRet.put("sgy_lat", this.sgy_lat);
			jRet.put("sgy_clienttime", this.sgy_clienttime);
			jRet.put("signedtype", this.signedtype);

		}catch(JSONException ex){
			ex.printStackTrace();
		}
		return jRet;
	}

}
