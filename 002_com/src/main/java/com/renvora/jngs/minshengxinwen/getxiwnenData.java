/*
 * Requests the news item list and turns the reply's result array into singleXinwendata rows, each
 * filled by its own fromJson. The outcome goes into dataMessage with arg1 0 and the row list, or
 * arg1 1 and the raw reply text when parsing throws.
 */
package com.renvora.jngs.minshengxinwen;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getxiwnenData extends JngsJsonBase 
{
	public static String optString = "nsr_get_allnotes_list";

	public ArrayList<singleXinwendata> retRows;

	public String class_type = "";
	public String policy_type = "";

	public getxiwnenData() 
	{
		super(optString);
		// Unlike the policy requests, this one goes to the HUOQUXINXI address.
		this.interfaceUrl = Const.HUOQUXINXI;
		retRows = new ArrayList<singleXinwendata>();
	}

	@Override
	public boolean ParsReturnData() 
	{
		boolean bRet = false;
		this.dataMessage = new Message();
		if (this.outJsonObject != null) 
		{
			try 

			{
				this.dataMessage = new Message();
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");

				for (int i = 0; i < jaArray.length(); i++) 
				{
					JSONObject js = jaArray.getJSONObject(i);
					singleXinwendata snInfo = new singleXinwendata();
					snInfo.fromJson(js);					
					retRows.add(snInfo);
				}
				bRet = true;
				this.dataMessage.arg1 = 0;
				this.dataMessage.obj = retRows;

			} catch (Exception e) 
			{
				this.dataMessage.arg1 = 1;
				this.dataMessage.obj = this.recvString;
				Log.e(LogTAG, e.getMessage());
			}
		}

		return bRet;
	}

	@Override
	public void PacketData() 
	{
		try 
		{
			// The request body carries only the fixed class value msxw.
			this.optData.put("class", "msxw");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
