/*
 * Base for request objects that post one JSON envelope to the server and parse the reply. The
 * constructor puts the operation string and app id into inJsonObject. RunData adds uid and
 * currentpage to optData, lets the subclass add its own keys in PacketData, posts the envelope,
 * and on a reply without "error:" parses it into outJsonObject and calls ParsReturnData. Callers
 * get the outcome from the return value and, when dataHandler is set, from dataMessage.
 */
package com.renvora.xml;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.HttpConnection;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class JsonBase {

	public String LogTAG = "JSONBASE";
	/**
	 * Static, so each constructor call overwrites it for all instances; subclasses declare their
	 * own static optString that hides this one.
	 */
	public static String optString  = "";
	public String strAppId = "A00002";
	public String strUserId; 
	public JSONObject inJsonObject;
	public JSONObject outJsonObject;
	public String recvString = "";
	public String interfaceUrl = Const.JSON_INTERFACE_URL;
	public String interfaceJsonUrl = Const.JSON_INTERFACE_URL;
	public String currentPage = "1";  
	
	public ArrayList<String> RevFieldNameArrList;
	public HashMap<String,String> sendArrList;
	
	public Handler dataHandler = null;
	public Message dataMessage = null;
	
	public abstract boolean ParsReturnData();
	public abstract void PacketData();
	public JSONObject optData; 
	public JSONObject checkUnits;
	public JsonBase(String opt)
	{
		optString = opt;
		
		inJsonObject = new JSONObject();
		optData = new JSONObject();
		// Read once at construction, so a later change of user does not reach an existing
		// instance.
		strUserId = Const.curUserold.id;
		try
		{
			inJsonObject.put("optstring", opt);
			inJsonObject.put("appid", strAppId);
		}
		catch(Exception ex)
		{
			android.util.Log.e( LogTAG, ex.getMessage() );
		}
	}
	
	public boolean RunData(String strHttp)
	{
		// Holds the success flag: it ends true only when the reply parsed and ParsReturnData
		// accepted it.
		boolean err = false;
		try
		{
			// Put before PacketData runs, so a subclass that puts the same key replaces this
			// value.
			optData.put("uid", strUserId);
			optData.put("currentpage", currentPage);
			PacketData();
		
			inJsonObject.put("optdata", optData);
			Log.d(LogTAG, "待发数据：" + inJsonObject.toString());
			recvString = HttpConnection.GetConnectionPostResult(strHttp, inJsonObject.toString());
			Log.d(LogTAG, "返回数据："+recvString);
			// Any reply containing "error:" goes to the handler as arg1 = 1 with the raw text, and
			// false is returned.
			if (recvString.indexOf("error:") >= 0) 
			{
				dataMessage = new Message();
				dataMessage.arg1 = 1;
				dataMessage.obj = (Object) recvString;
				if (dataMessage != null && dataHandler != null)
					dataHandler.sendMessage(dataMessage);
				Log.e(LogTAG, recvString);
				err = false;
			}
			else
			{
				outJsonObject = new JSONObject(recvString);
				Log.d(LogTAG, recvString);
				err = true;  
				if (err) err = ParsReturnData();
				if (dataMessage != null && dataHandler != null)
					dataHandler.sendMessage(dataMessage);
			}
		}
		catch(Exception ex)
		{
			// Network failures and a reply that is not a JSON object reach the handler as arg1 = 1
			// with "error:" before the exception text.
			dataMessage = new Message();
			dataMessage.arg1 = 1;
			dataMessage.obj = (Object) ("error:" + ex.getMessage());
			if (dataHandler != null)
				dataHandler.sendMessage(dataMessage);
			android.util.Log.e( LogTAG, ex.getMessage() );
		}
		return err;
	}
	
	/**
	 * Runs RunData on a new thread and drops its boolean, so set dataHandler first to receive the
	 * outcome.
	 */
	public void RunDataAsync()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				RunData(interfaceJsonUrl);			
			}
		}).start();
	}
	
	public void RunDatacustom()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				RunData(interfaceJsonUrl);	
			}
		}).start();
	}
	
	public boolean RunData()
	{
		return RunData(interfaceJsonUrl);
	}

	public boolean RunJsonData()
	{
		return RunData(interfaceJsonUrl);
	}
}
