/*
 * Builds and parses the "post_tousu" request that submits a complaint. PacketData adds the phone
 * and content, and prepareCustomData sets the user id from the stored login. ParsReturnData reads
 * result.id: "0" or "-1" means failure. Any other id, e.g. "57", returns true and sets
 * dataMessage.arg1 to 0.
 */
package com.renvora.bigcompany;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

public class Tousutijiao extends JngsJsonBase {

	/* 提交投诉所需要的参数 */
	public String uid = "";
	public String uphone = "";
	public String navcontent = "";
	static public String optString = "post_tousu";

	public Tousutijiao() {
		super(optString);
		this.interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		this.dataMessage = new Message();
		// With no parsed reply, the result stays false and the fresh message is left unset.
		if (null != this.outJsonObject) {
			try {
				bRet = false;
				dataMessage = new Message();
				String commit_id = outJsonObject.getJSONObject("result")
						.get("id").toString();
				if (commit_id.equals("0") || commit_id.equals("-1")) {
					bRet = false;
				} else {
					bRet = true;
				}
				dataMessage.arg1 = bRet ? 0 : 1;
			} catch (Exception e) {
				// On a parse error the raw reply text is kept in the message for inspection, and
				// the result stays false.
				dataMessage.arg1 = 1;
				dataMessage.obj = recvString;
				Log.e(LogTAG, e.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {

			optData.put("uphone", uphone);
			optData.put("navcontent", navcontent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void prepareCustomData() {
		// The user id is sent through the base request's field rather than the uid field, which
		// PacketData does not pack.
		this.strUserId = Const.strUserID;
	}

}
