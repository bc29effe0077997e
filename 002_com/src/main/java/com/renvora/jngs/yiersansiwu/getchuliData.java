/*
 * Sends a confirm-or-reject decision for one item under the operation name "getisok". PacketData
 * puts the id, remark and decision into the request. ParsReturnData turns the reply into a Message
 * whose arg1 is 0 on success and 1 on failure.
 */
package com.renvora.jngs.yiersansiwu;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class getchuliData extends JngsJsonBase {

	public static String optString = "getisok";
	
	public String xmid = "";
	public String bz_sh = "";
	public String info = "";
	
	public getchuliData() {
		super(optString);
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (this.outJsonObject != null) {
			try {
				JSONObject result = outJsonObject.optJSONObject("result");
				
				String id = result.optString("id");
				if(id.equals("")){
					return false;
				}
				// A numeric id above zero, such as "12", counts as success with the id as obj. "0"
				// or "-3" fail with the server's msg. A non-numeric id or a missing result throws
				// into the catch, which reports the raw reply.
				if(Integer.valueOf(id)>0){
					bRet = true;
					dataMessage.arg1 = 0;
					dataMessage.obj = id;
				}else{
					dataMessage.arg1 = 1;
					String msg = result.optString("msg");
					dataMessage.obj = msg;
				}
			} catch (Exception e) {
				dataMessage.arg1 = 1;
				dataMessage.obj = this.recvString;
				Log.e(this.LogTAG, e.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			// The item id goes out under the key "paifaid".
			this.optData.put("paifaid", xmid);
			this.optData.put("info", info);
			this.optData.put("bz_sh", bz_sh);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
