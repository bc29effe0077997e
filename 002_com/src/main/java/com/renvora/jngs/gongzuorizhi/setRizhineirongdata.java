/*
 * Request object for the "add_work_log" operation, sent to Const.JSON_INTERFACE_URL as the current
 * user. The caller fills the public fields; PacketData copies seven of them into optData, and
 * ParsReturnData turns the "result" object of the reply into a singlefanhuidata in dataMessage.
 * arg1 0 marks success; arg1 1 marks a parse failure, with the raw reply text in obj.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.activity.singlefanhuidata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.HashMap;

import org.json.JSONObject;

// 添加工作日志
public class setRizhineirongdata extends JngsJsonBase{
	public static String optString = "add_work_log";
	public HashMap<String, singlegongzuoneirongdata> xuanzhongxiang;
	public String textinfo = "";
	public String beizhu="";
	public String changyongyuid="";
	public String shichang="";
	public String tishiyu="";
	public String day="";	
	public String date="";	
	public setRizhineirongdata() {
		super(optString);
		this.interfaceUrl = Const.JSON_INTERFACE_URL;
		this.xuanzhongxiang = new HashMap<String, singlegongzuoneirongdata>();
		this.strUserId = Const.curUserInfo.UserId;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		this.dataMessage = new Message();
		// When outJsonObject is null the fresh Message is left untouched, so arg1 keeps Message's
		// default of 0 and obj stays null.
		if (null != this.outJsonObject) {
			try {
				dataMessage = new Message();
				// getJSONObject throws when "result" is missing or not an object, which sends
				// control to the catch block below.
				JSONObject js = this.outJsonObject.getJSONObject("result");
				singlefanhuidata fanhuidata=new singlefanhuidata();
				fanhuidata.fromJson(js);
				dataMessage.arg1 = 0;
				dataMessage.obj = fanhuidata;
			} catch (Exception e) {
				dataMessage.arg1 = 1;
				dataMessage.obj = recvString;
				Log.e(LogTAG, e.getMessage());
			}
		}
		// bRet is never changed, so the outcome is carried only in dataMessage.arg1.
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("textinfo", this.textinfo);
			optData.put("beizhu", this.beizhu);
			optData.put("changyongyuid", this.changyongyuid);
			optData.put("shichang", this.shichang);
			optData.put("tishiyu", this.tishiyu);
			optData.put("day", this.day);		
			optData.put("date", this.date);	
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

}
