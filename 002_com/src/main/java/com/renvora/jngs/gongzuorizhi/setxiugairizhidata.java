/*
 * Request object for the "alter_work_log" operation, sent to Const.JSON_INTERFACE_URL as the
 * current user. PacketData puts textinfo, beizhu, shichang, tishiyu and rizhiid into optData.
 * ParsReturnData stores the reply's result.id as a string in dataMessage with arg1 0, or arg1 1
 * and the raw reply text when parsing fails.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.HashMap;

// 修改工作日志
public class setxiugairizhidata extends JngsJsonBase{
	public static String optString = "alter_work_log";
	public HashMap<String, singlegongzuoneirongdata> xuanzhongxiang;
	public String textinfo = "";
	public String beizhu="";
	public String changyongyuid="";
	public String shichang="";
	public String tishiyu="";
	public String rizhiid=""; 	
	public String date="";	
	public setxiugairizhidata() {
		super(optString);
		this.interfaceUrl = Const.JSON_INTERFACE_URL;
		this.xuanzhongxiang = new HashMap<String, singlegongzuoneirongdata>();
		this.strUserId = Const.curUserInfo.UserId;
	}

	@Override
	public boolean ParsReturnData() {
		
		boolean bRet = false;
		this.dataMessage = new Message();
		if (null != this.outJsonObject) {
			try{
				 dataMessage = new Message();
				// toString makes a numeric or string id look the same; for example
				// {"result":{"id":12}} yields "12". A missing "result" or "id" throws and lands in
				// the catch.
				String commit_id=outJsonObject.getJSONObject("result").get("id").toString();
				dataMessage.obj=commit_id;
				dataMessage.arg1 = 0;
			}
			catch (Exception e) {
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
			optData.put("textinfo", this.textinfo);
			optData.put("beizhu", this.beizhu);
			optData.put("shichang", this.shichang);
			optData.put("tishiyu", this.tishiyu);
			optData.put("rizhiid", this.rizhiid);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

}
