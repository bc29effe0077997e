/*
 * Posts a new unit to be inspected and reads back the id the server gives it. PacketData sets the
 * user id and copies the public unit fields into optData. ParsReturnData pulls "result"."id" from
 * the reply into dataMessage.obj as text. It sets arg1 to 0 on success and to 1 on any parsing
 * error.
 */
package com.renvora.jings.renwuguanli;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/*
 * 添加检查单位
 */
public class Post_JiXiao_CheckUnit extends JngsJsonBase
{
	public Post_JiXiao_CheckUnit()
	{
		// The static optString is initialised before any instance exists, so the operation name
		// passed up is "Post_JiXiao_CheckUnit".
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}
	
	public static String optString = "Post_JiXiao_CheckUnit";

	/*
	 * 上传数据
	 */
	public String unit_name = "";
	public String unit_corperator = "";
	public String unit_address = "";
	public String unit_may_code = "";
	public String unit_reg_code = "";
	public String real_checkid = ""; // 考核人
	public String unit_company_code = "";
	public String unit_phone_num = "";
	/**
	 * Sent to the server under the key "gerenkpiid".
	 */
	public String genrenzhibiao = "";

	public boolean ParsReturnData()
	{
		boolean bRet = false;

		this.dataMessage = new Message();

		if (outJsonObject == null)
		{
		} else
		{
			try
			{
				this.dataMessage = new Message();

				JSONObject J = this.outJsonObject;
				// getJSONObject throws when "result" is absent, and the catch below then returns
				// the raw reply with arg1 set to 1.
				String commit_id = J.getJSONObject("result").get("id").toString();
				// The id is stringified whatever its JSON type, so a numeric 42 becomes "42".
				this.dataMessage.obj = commit_id;
				this.dataMessage.arg1 = 0;
			} catch (Exception err)
			{
				this.dataMessage.arg1 = 1;
				this.dataMessage.obj = this.recvString;
				Log.e(LogTAG, err.getMessage());
			}
		}
		return bRet;
	}

	public void PacketData()
	{
		// This runs outside the try, so Const.curUserInfo must already be set when the data is
		// packed.
		strUserId = Const.curUserInfo.UserId;

		try
		{
			optData.put("real_checkid",real_checkid);
			optData.put("unit_name",unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("unit_may_code", unit_may_code);
			optData.put("unit_reg_code", unit_reg_code);
			optData.put("unit_company_code", unit_company_code);
			optData.put("unit_phone_num", unit_phone_num);
			optData.put("gerenkpiid", genrenzhibiao);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
