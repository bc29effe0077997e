/*
 * Holds one leave request and writes it to JSON for sending.
 */
package com.renvora.jngs.dataopt;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class singleAskLeaveInfo implements Serializable {
	private static final long serialVersionUID = 2990758642481671675L;
	
	public String id="0";
	public String sgyid="";
	public int leavetype;
	public String leavetime="";
	public String leavestartdate="";
	public String leaveenddate="";
	public String leavereason="";
	public int leavestatus=0;
	
	/**
	 * Coordinates default to the text 0.00 until a location is set.
	 */
	public String sgy_lng="0.00";
	public String sgy_lat="0.00";
	public String sysdatetime="";
	// 审核人、驳回意见
	public String shenheren="";
	public String bhremark="";
	
	
	
	/**
	 * Writes eleven fields; the reviewer and the rejection remark are carried only in the object,
	 * not in the JSON. leavetype and leavestatus go out as numbers and the rest as strings.
	 */
	public JSONObject toJsonObject(){
		JSONObject jRet=new JSONObject();
		try{
			jRet.put("id", this.id);
			jRet.put("sgyid", this.sgyid);
			jRet.put("leavetype", this.leavetype);
			jRet.put("leavetime", this.leavetime);
			jRet.put("leavereason", this.leavereason);
			jRet.put("leavestartdate", this.leavestartdate);
			jRet.put("leaveenddate", this.leaveenddate);
			jRet.put("leavestatus", this.leavestatus);
			
			jRet.put("sgy_lng", this.sgy_lng);
			jRet.put("sgy_lat", this.sgy_lat);
			jRet.put("sysdatetime", this.sysdatetime);

			
		}catch(JSONException ex){
			ex.printStackTrace();
		}
		return jRet;
	}

}
