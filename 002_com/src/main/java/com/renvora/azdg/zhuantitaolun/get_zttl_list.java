/*
 * Requests the topic list through the query_special_list operation and parses the result array
 * into single_jieda_Item rows. PacketData adds no fields. On success the message carries arg1 0
 * and retRows as obj; on any parse error it carries arg1 1 and recvString.
 */
package com.renvora.azdg.zhuantitaolun;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_zttl_list extends JngsJsonBase {

	public static String optString = "query_special_list";
	public String q_title;// 主题标题
	public String q_postuser;//提问人
	public String q_istop;//是否置顶

	public ArrayList<single_jieda_Item> retRows;// 返回数据对象

	public get_zttl_list(){
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.2") + ":9000/interface/jsoninterface.ashx";
		retRows=new ArrayList<single_jieda_Item>();
	}

	@Override
	public void PacketData() {
	}
	
	@Override
	public boolean ParsReturnData()// 解析返回数据
	{
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;
		try 
		{
			if (outJsonObject != null) {
				single_jieda_Item snInfo;
				dataMessage = new Message();
				JSONArray jsonArray = this.outJsonObject.getJSONArray("result");

				// An empty result array still counts as success and yields an empty list, so the
				// caller sees a page of 0 rows.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject js = jsonArray.getJSONObject(i);
					snInfo = new single_jieda_Item();
					snInfo.fromJson(js);

					retRows.add(snInfo);
				}
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
			}
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}

}
