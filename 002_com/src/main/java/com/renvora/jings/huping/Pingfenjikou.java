/*
 * Submits one person's evaluation items to the JSON interface under the operation
 * "add_kaoke_pingjia". Callers set uid, seluserid and the shuzuming map. PacketData turns these
 * into the request body, and ParsReturnData puts the returned result id into dataMessage.
 */
package com.renvora.jings.huping;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.util.Tools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pingfenjikou extends JngsJsonBase
{
	public static String optString =  "add_kaoke_pingjia";
	
	public String uid;//用户id		string
	public String seluserid = "";//被评分人id	string
	/**
	 * Each value becomes one request item holding itemid, level and score. Keys are not sent, and
	 * item order follows HashMap iteration order.
	 */
	public HashMap<String, mr_pingjia_history> shuzuming;
	public Pingfenjikou()
	{ 
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}
		
	@Override
	public boolean ParsReturnData() 
	{
		 boolean bRet = false;
		 dataMessage = new Message();

		if(outJsonObject != null)
	    {
				try{
						dataMessage = new Message(); 
						// On success, obj holds result.id as a string and arg1 is 0.
						String id=outJsonObject.getJSONObject("result").get("id").toString();
						dataMessage.obj = id;
						dataMessage.arg1 = 0;
				}
			    catch (Exception e) {
			    	// If the id cannot be read, the message carries arg1 1 and the raw response
			    	// text instead of an id.
			    	dataMessage.arg1 = 1;
					dataMessage.obj = recvString;
					Log.e(LogTAG,e.getMessage());
				}
	    }
		
		return bRet;
	}

	@Override
	public void PacketData() 
	{
		try {
			
			JSONArray jsArray = new JSONArray(); 
			Iterator<Map.Entry<String, mr_pingjia_history>> iter = shuzuming.entrySet().iterator(); 
			while (iter.hasNext()) { 
				JSONObject jsonObject = new JSONObject();
			Map.Entry<String, mr_pingjia_history> entry = iter.next(); 
			Object key = entry.getKey(); 
			mr_pingjia_history ss = shuzuming.get(key);  
			jsonObject.put("itemid", ss.itemid);
			jsonObject.put("level", ss.level);
			jsonObject.put("score", ss.score);
			jsArray.put(jsonObject);
			} 
			optData.put("uid", uid);
			optData.put("seluserid", seluserid) ;
			optData.put("shuzuming", jsArray);
			Tools.ShowToast(optData.toString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	
}
