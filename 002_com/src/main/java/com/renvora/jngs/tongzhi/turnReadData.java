/*
 * Builds and reads the "updateNoticeReply" call. PacketData puts the public Id into optData, so Id
 * must be set before it runs. ParsReturnData turns outJsonObject into dataMessage: arg1 is 0 with
 * retRows as obj on success, or arg1 is 1 with the raw recvString on failure.
 */
package com.renvora.jngs.tongzhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;

/**阅读数据返回*/
public class turnReadData extends JngsJsonBase{
	public static String optString = "updateNoticeReply";
	
	public String Id;
	public String nid;
	
	
	
	public singledata single_data = null;
	public ArrayList<singledata> retRows = null;//"答复信息列表项"
	
	public turnReadData(){
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		retRows = new ArrayList<singledata>();
	}
	
	@Override
	public void PacketData() {
		try{
			optData.put("Id", Id);
		}catch(Exception er){
			Log.e(LogTAG, er.getMessage());
		}
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		// Returns false only when there is no reply object; a reply without a "result" array still
		// returns true, with arg1 set to 1.
		if(outJsonObject != null){
			try{
				JSONArray jaArray = outJsonObject.getJSONArray("result");
				for(int tag = 0; tag < jaArray.length(); tag ++){
				}

				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
	
			} catch(Exception er){
				dataMessage.arg1 = 1;
				dataMessage.obj = recvString;
				Log.e(LogTAG, er.getMessage());
			}
			bRet = true;
		}
		return bRet;
	}

}
