/*
 * Posts a PostComplaintApplication request to the jsoninterface handler on port 9000, unlike the
 * two other requests in this package, and it extends the marketjgl WorkFlowJsonBase rather than
 * the plat one. PacketData sends Appid, app_userid, app_workstep and app_worktarget from the
 * caller-set fields. ParsReturnData returns result.id in dataMessage.obj.
 */
package com.renvora.tousuchuli;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.marketjgl.WorkFlowJsonBase;

import org.json.JSONObject;

public class shangji_xiapai_tousu extends WorkFlowJsonBase{
	public static String optString = "PostComplaintApplication";
	public String app_userid="";
	
	public String tcap_group="";
	
	public String app_workstep="";
	public String app_worktarget="";
	public String app_retremark="";
	
	public String Appid="";
	public String app_worktargetgroup="";
	
	public shangji_xiapai_tousu() {
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.30") + ":9000/interface/jsoninterface.ashx";
	}

	@Override
	public boolean ParsReturnData() {
		
		dataMessage = new Message();

		boolean bRet = false;
		if (this.outJsonObject != null) {
			try {
				JSONObject json=outJsonObject.getJSONObject("result");
				// getString throws when id is absent; the exception is logged and false is
				// returned.
				String 	id=	json.getString("id");
					
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = id;
			} catch (Exception e) {
				Log.e(this.LogTAG, e.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {		
			this.optData.put("Appid", Appid);
			this.optData.put("app_userid", app_userid);
			this.optData.put("app_workstep", app_workstep);
			this.optData.put("app_worktarget", app_worktarget);
		} catch (Exception e) {
		}
	}
	
	
}
