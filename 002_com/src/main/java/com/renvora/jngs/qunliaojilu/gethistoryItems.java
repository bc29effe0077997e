/*
 * Requests the chat log between the current user and one other user and turns the reply into a
 * list of singlehistoryItem rows. The caller sets toChatUsername before the request runs;
 * PacketData sends both user names, and ParsReturnData fills retRows and passes them on as
 * dataMessage.obj.
 */
package com.renvora.jngs.qunliaojilu;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class gethistoryItems extends JsonBase {
	static public String optString = "get_chatlog";
	public String toChatUsername;
	public gethistoryItems() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
		strUserId = Const.curUserInfo.UserId;
		retRows = new ArrayList<singlehistoryItem>();
	}
	/**
	 * This initializer runs before the constructor body, so the list created in the constructor is
	 * the one kept.
	 */
	public  ArrayList<singlehistoryItem> retRows = null;//服务器返回的数据
	@Override
	public void prepareCustomData() {
	}
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if(this.outJsonObject!=null){
			try{
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				if(jaArray.length()>0){
					for(int i=0;i<jaArray.length();i++){
						JSONObject js=jaArray.getJSONObject(i);
						singlehistoryItem snInfo = new singlehistoryItem();
						snInfo.fromJson(js);
						retRows.add(snInfo);
					}
				}
				// An empty result array still counts as success; a reply without a result array
				// fails and leaves dataMessage.obj null.
				bRet = true;
				dataMessage.obj = retRows;
			} catch (Exception e) {
				Log.e(LogTAG, e.getMessage());
			}
		}
		
		return bRet;
	}
	@Override
	public void PacketData() {
		try {
			optData.put("from_user", Const.curUserInfo.Mobile);
			optData.put("to_user", toChatUsername);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
