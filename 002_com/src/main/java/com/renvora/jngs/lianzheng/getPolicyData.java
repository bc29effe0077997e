/*
 * Requests policy records for the current user's organization and turns the JSON reply into
 * singlePolicy rows. PacketData puts policy_type and the user's OrganizationId into optData.
 * ParsReturnData reads the result array, fills retRows and reports through dataMessage: arg1 0
 * with the row list on success, or arg1 1 with the raw reply on failure.
 */
package com.renvora.jngs.lianzheng;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getPolicyData extends JngsJsonBase
{
	public static String optString = "get_policy_Data";

	public ArrayList<singlePolicy> retRows;

	public String class_type = "";
	public String policy_type = "";

	/**
	 * Points the request at the shared JSON interface URL and starts an empty row list that
	 * ParsReturnData appends to.
	 */
	public getPolicyData()
	{
		super(optString);
		this.interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
		retRows = new ArrayList<singlePolicy>();
	}

	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		// Created before the null check so dataMessage is set even with no outJsonObject; in that
		// case the method returns false and the message keeps its default arg1 of 0 and no obj.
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
					singlePolicy snInfo = new singlePolicy();


                    // getString throws when a key is missing, so one incomplete entry sends the
                    // whole parse to the catch block, while rows added before it stay in retRows.
                    snInfo.Title = js.getString("Title");
                    snInfo.Content = js.getString("Content");
                    snInfo.CreatorId = js.getString("CreatorId");
                    snInfo.Type = js.getString("Type");
                    snInfo.State = js.getString("State");
                    snInfo.General = js.getString("General");
                    snInfo.EditTime = js.getString("EditTime");
                    snInfo.CreatorId = js.getString("CreatorId");
                    snInfo.AuditState = js.getString("AuditState");
                    snInfo.PolicyId = js.getString("PolicyId");
                    snInfo.OrganizationId = js.getString("OrganizationId");
                    snInfo.Type_Name = js.getString("Name");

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
			this.optData.put("policy_type", this.policy_type);
			this.optData.put("userarea", Const.curUserInfo.OrganizationId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
