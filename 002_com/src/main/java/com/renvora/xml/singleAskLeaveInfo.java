/*
 * Serializable leave-request record that can turn itself into a JSONObject for sending.
 */
package com.renvora.xml;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class singleAskLeaveInfo implements Serializable
{
	private static final long	   serialVersionUID	= 2990758642481671675L;
	/**
	 * id is a string defaulting to "0", while sgyid is an int. The JSON output therefore carries
	 * id as "0" and sgyid as 0.
	 */
	public String	id  = "0";
	public int	   sgyid			= 0;		//申购员 
	public int	   leavetype				    = 0;			//请假类型
	public String  leavetime					= "";		//请假时长
	public String  leavereason                  = "";       //请假理由
	public String  leavestartdate		        = "";		//请假开始时间
	public String  leaveenddate	                = "";		//请假结束时间
	public int	   leavestatus		            = 0;	    //请假状态
	public String  sgy_lng						= "";		//定位经度
	public String  sgy_lat						= "";		//定位纬度
	public String  sysdatetime					= "";		//后台系统时间
	/**
	 * Writes all eleven fields under keys equal to their names, the ints as JSON numbers and the
	 * strings as JSON strings. A String field set to null is left out, because put removes
	 * null-valued keys. A JSONException is printed and the partly filled object is still returned.
	 */
	public JSONObject toJsonObject()
	{
		JSONObject jRet = new JSONObject();
		try
		{
			jRet.put("id", id);
			jRet.put("sgyid", sgyid);
			jRet.put("leavetype", leavetype);
			jRet.put("leavetime", leavetime);
			jRet.put("leavereason", leavereason);
			jRet.put("leavestartdate", leavestartdate);
			jRet.put("leaveenddate", leaveenddate);
			jRet.put("leavestatus", leavestatus);
			jRet.put("sgy_lng", sgy_lng);
			jRet.put("sgy_lat", sgy_lat);
			jRet.put("sysdatetime", sysdatetime);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return jRet;
	}
}
