/*
 * Requests notice replies under the GetNoticeReply operation. PacketData puts the current user and
 * state 2 into the request, and ParsReturnData turns the "result" array into singledata rows and
 * posts them in dataMessage. arg1 0 carries the row list in obj; arg1 1 marks a parse failure and
 * carries recvString instead.
 */
package com.renvora.jngs.tongzhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//阅读内容界面请求数据
public class getReadContentSingleData  extends JngsJsonBase{
	public static String optString = "GetNoticeReply";
	
	public ArrayList<singledata> retRows;
	public singledata single_data = null;
	
	public String nid;
	/**
	 * retRows is created once here, so each parse appends to whatever earlier parses left.
	 */
	public getReadContentSingleData() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		
		retRows = new ArrayList<singledata>();
	}
	public void PacketData() {
		strUserId = Const.curUserInfo.UserId;
		try {
			optData.put("state", "2");
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
		
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		// With no response object, it returns false with an empty message.
		if (null == outJsonObject) {
			return bRet;
		}

		try {
		
			JSONArray jaArray=outJsonObject.getJSONArray("result");
			for (int j = 0; j < jaArray.length(); j++) {
				
				// Every listed key must be present. A missing one throws and jumps to the failure
				// branch, and rows added before that stay in retRows.
				final JSONObject js=jaArray.getJSONObject(j);
				single_data = new singledata();			
					single_data.id = js.getString("Id");			
					single_data.replycontent= js.getString("replycontent");
					single_data.replytime= js.getString("replytime");
					single_data.fromname = js.getString("fromname");
					single_data.isread= js.getString("isread");
					single_data.noticeid= js.getString("noticeId");
					single_data.navtitle= js.getString("navtitle");
					retRows.add(single_data);
			
			}
			dataMessage.arg1 = 0;
			dataMessage.obj = retRows;	
			bRet = true;
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
		}
		// Once a response object exists, both paths return true; callers tell success from failure
		// by arg1.
		bRet = true;
		return bRet;
	}
}
