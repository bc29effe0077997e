package com.renvora.jngs.yimiaotixing;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * 记录孩子某一疫苗的接种日期
 */
public class setyimiaoData extends JngsJsonBase{
	static public String optString="update_child_vaccine";

	public String childid;
	public String vaccineid;
	public String zsdate;
	
	public setyimiaoData() {
		super(optString);
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public void PacketData() {
		try{
			optData.put("childid", childid);
			optData.put("vaccineid", vaccineid);
			optData.put("zsdate", zsdate);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if(outJsonObject != null){
			try{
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
