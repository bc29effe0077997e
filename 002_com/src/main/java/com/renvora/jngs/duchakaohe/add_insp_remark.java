/*
 * Sends a listid and remark under the operation add_insp_remark and turns the JSON reply into a
 * Message: arg1 0 with the result id, or arg1 1 with the raw reply text.
 */
package com.renvora.jngs.duchakaohe;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

/**
 * 添加批复意见
 * 
 */
public class add_insp_remark extends JngsJsonBase
{
	static public String optString = "add_insp_remark";
	public String listid = "";
	public String remark = "";

	public add_insp_remark()
	{
		super(optString);
		this.interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData()
	{
		// The method returns false in every case; callers must read the outcome from dataMessage.
		boolean bRet = false;
		dataMessage = new Message();
		dataMessage.arg1 = 1;
		dataMessage.obj = (Object) recvString;
		// With no parsed JSON, the preset failure message stays.
		if (null != outJsonObject)
		{
			try
			{
				dataMessage = new Message();
				String commit_id = this.outJsonObject.getJSONObject("result").get("id").toString();
				dataMessage.obj = commit_id;
				dataMessage.arg1 = 0;

			} catch (Exception ex)
			{
				dataMessage.arg1 = 1;
				dataMessage.obj = (Object) recvString;
				Log.e(LogTAG, ex.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData()
	{
		strUserId = Const.curUserInfo.UserId;
		try
		{
			optData.put("listid", listid);
			optData.put("remark", remark);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
