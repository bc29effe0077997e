/*
 * Posts a reply to a topic through the special_reply operation. PacketData sends the question id,
 * title and content; ParsReturnData takes the id from the result object and passes it as the
 * message obj with arg1 0, or arg1 1 and recvString when parsing fails.
 */
package com.renvora.azdg.zhuantitaolun;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class setHuidaneirongData  extends JngsJsonBase {
	
	public static String optString = "special_reply";
	public String r_questionid;
	public String r_title;
	public String r_content;
	public String r_media;

	public setHuidaneirongData() {
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.2") + ":9000/interface/jsoninterface.ashx";
	}

	@Override
	public void PacketData() {

		try {
				optData.put("r_questionid", r_questionid);
				// zttl_huifu_activity never sets r_title, and JSONObject.put with a null value
				// removes the key, so the request goes out without a title.
				optData.put("r_title", r_title);
				optData.put("r_content", r_content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	public ArrayList<single_huifu_Item> huifudata=new ArrayList<single_huifu_Item>();
	public single_jieda_Item wentidata= new single_jieda_Item();
	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;
		try
		{
			if(outJsonObject != null)
			{
				dataMessage = new Message();
				JSONObject jsonObject = this.outJsonObject.getJSONObject("result");

				String id=jsonObject.getString("id");
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = id;
			}
		}
		catch (Exception e)
		{
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}

}
