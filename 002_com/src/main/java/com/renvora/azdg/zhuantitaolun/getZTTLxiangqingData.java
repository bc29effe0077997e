/*
 * Fetches one topic with its replies through the query_single_special operation. PacketData sends
 * qid, and ParsReturnData splits the result object into the question and its replies, reformats
 * their post times with CalendarTest.formatDateTime and hands both to the handler in a Bundle. On
 * any parse error the message carries arg1 1 and recvString instead.
 */
package com.renvora.azdg.zhuantitaolun;

import com.renvora.jngs.data.Const;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.jngs.util.CalendarTest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one topic and the page of its replies that currentPage names for qid.
 */
public class getZTTLxiangqingData extends JngsJsonBase {

	public static String optString = "query_single_special";
	public String qid;
	public getZTTLxiangqingData() {
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.2") + ":9000/interface/jsoninterface.ashx";
	}


	@Override
	public void PacketData() {

		try {
				optData.put("qid",qid);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * zttl_huifu_activity creates a new instance for every fetch, so this list starts empty for
	 * each page.
	 */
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
				single_huifu_Item snInfo;
				dataMessage = new Message();
				JSONObject jsonObject = this.outJsonObject.getJSONObject("result");
				JSONArray question = jsonObject.getJSONArray("question");
				// Only the first element of the question array is used; an empty array throws here
				// and takes the failure path.
				wentidata.fromJson(question.getJSONObject(0));
				wentidata.q_posttime = CalendarTest.formatDateTime(wentidata.q_posttime);
				JSONArray replies = jsonObject.getJSONArray("replies");
				for (int i = 0; i < replies.length(); i++)
				{
					JSONObject js = replies.getJSONObject(i);
					snInfo = new single_huifu_Item();
					snInfo.fromJson(js);
					snInfo.r_posttime = CalendarTest.formatDateTime(snInfo.r_posttime);
					huifudata.add(snInfo);
				}
				// The keys question and replies are the ones zttl_huifu_activity reads back with
				// getSerializable.
				Bundle bundle = new Bundle();
				bundle.putSerializable("question", wentidata);
				bundle.putSerializable("replies", huifudata);
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = bundle;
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
