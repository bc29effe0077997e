/*
 * Sends a child's profile under the update_child_info operation and returns the id from the reply.
 * PacketData copies the fields into optData. ParsReturnData puts result.id into dataMessage.obj
 * with arg1 0, or sets arg1 1 with the raw reply on any JSON error.
 */
package com.renvora.jngs.yimiaotixing;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * 添加孩子信息或编辑孩子信息
 */
public class setchildData extends JngsJsonBase{
	static public String optString="update_child_info";

	public String childid;
	public String name;
	public String nickname;
	public String sex;
	public String birth;
	public String vccinationcard;
	public String vccinationadress;
	
	public setchildData() {
		super(optString);
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public void PacketData() {
		// Putting a null value removes that key from optData rather than sending null.
		try{
			optData.put("childid", childid);
			optData.put("name", name);
			optData.put("nickname", nickname);
			optData.put("sex", sex);
			optData.put("birth", birth);
			optData.put("vccinationcard", "");
			optData.put("vccinationadress", "");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;
		// A null reply skips parsing and returns false, leaving arg1 at its default of 0 and obj
		// null.
		if(outJsonObject != null){
			try{
				dataMessage = new Message();
				
				JSONObject retinfo = outJsonObject.getJSONObject("result");
				String id = retinfo.getString("id");
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = id;
				
			}catch(Exception e){
				dataMessage.arg1 = 1;
				dataMessage.obj = this.recvString;
				Log.e(this.LogTAG, e.getMessage());
			}
		}
		return bRet;
	}
}
