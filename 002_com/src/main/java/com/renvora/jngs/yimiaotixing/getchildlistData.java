/*
 * Requests the child list, sending nothing beyond the operation name. The reply's result array is
 * turned into singlechilddata rows. On success dataMessage carries arg1 0 and the list; on a parse
 * error it carries arg1 1 and the raw reply text.
 */
package com.renvora.jngs.yimiaotixing;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getchildlistData extends JngsJsonBase{
	static public String optString = "get_childrens_list";
	public ArrayList<singlechilddata> retRows;

	public getchildlistData() {
		super(optString);
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		retRows = new ArrayList<singlechilddata>();
	}
	
	@Override
	public void PacketData() {
		
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;
		try{
			// A null reply returns false, with a fresh Message whose arg1 defaults to 0 and whose
			// obj stays null.
			if(outJsonObject != null){
				dataMessage = new Message();
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				for(int i = 0; i < jaArray.length();i++){
					JSONObject js = jaArray.getJSONObject(i);
					singlechilddata snInfo = new singlechilddata();
					snInfo.fromJson(js);
					// retRows is created once and never cleared, so rows build up across repeated
					// parses on the same instance.
					retRows.add(snInfo);
				}
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
			}
		}catch(Exception e){
			dataMessage.arg1 = 1;
			dataMessage.obj = this.recvString;
			Log.e(this.LogTAG, e.getMessage());
		}
		return bRet;
	}	
}
