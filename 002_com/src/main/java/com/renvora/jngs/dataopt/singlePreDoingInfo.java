/*
 * Holds one booking entry and converts it to JSON.
 */
package com.renvora.jngs.dataopt;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class singlePreDoingInfo implements Serializable {
	private static final long serialVersionUID = -1L;
	public String id="0";
	public int yuyueid;
	public int hasyuyueid;
	public String farmid;
	public int yuyuexiangid;
	public String predodate="";
	public String predoremark="";
	
	/**
	 * Writes all seven fields, with the three int ids as numbers. farmid has no default, and
	 * org.json drops a key that is put with a null value, so an unset farmid leaves that key out.
	 */
	public JSONObject toJsonObject(){
		JSONObject jRet=new JSONObject();
		try{
			jRet.put("id", this.id);
			jRet.put("yuyueid", this.yuyueid);
			jRet.put("hasyuyueid", this.hasyuyueid);
			jRet.put("farmid", this.farmid);
			jRet.put("yuyuexiangid", this.yuyuexiangid);
			jRet.put("predodate", this.predodate);
			jRet.put("predoremark", this.predoremark);

		}catch(JSONException ex){
			ex.printStackTrace();
		}
		return jRet;
	}


}
