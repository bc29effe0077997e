/*
 * Requests history records filtered by a company name and parses them the same way as
 * getlishijilu: each object in the result array becomes a getlishichakandata in retRows, and
 * dataMessage carries the list with arg1 0 on success or 1 after an exception.
 */
package com.renvora.jings.xianchangjiancha;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getshaixuan extends JngsJsonBase {
	  /**
	   * The operation name sent to the server; the same string is also a request key in
	   * getlishijilu.
	   */
	  public static String optString="comname";
	  public  ArrayList<getlishichakandata> retRows=null;
	    public  String company="";
	  public getshaixuan(){
		  super(optString);
		  super.interfaceUrl = Const.JSON_INTERFACE_URL;
		  retRows=new ArrayList<getlishichakandata>();
	  }
	    @Override
	    public boolean ParsReturnData(){
	        boolean bRet = false;
	        dataMessage = new Message();
	        JSONObject bjJsonObject = null;
	        bjJsonObject = this.outJsonObject;
	        try
	        {
	            if(bjJsonObject != null)
	            {
	                JSONArray jArray = this.outJsonObject.getJSONArray("result");
	                for(int i=0;i<jArray.length();i++)
	                {
	                    getlishichakandata single_data = new getlishichakandata();
	                    JSONObject joJsonObject = jArray.getJSONObject(i);
	                    single_data.fromJson(joJsonObject);
	                    retRows.add(single_data);
	                }
	                bRet = true;

	                dataMessage.arg1 = 0;
	                dataMessage.obj = retRows;
	            }
	        }catch(Exception e)
	        {
	            // Rows parsed before the exception are still passed on, so a partial list can
	            // arrive together with arg1 1.
	            dataMessage.arg1 = 1;
	            dataMessage.obj = retRows;
	            Log.e(LogTAG,e.getMessage());
	        }
	        return bRet;
	    }
	    @Override
	    public void PacketData()
	    {
		    // Only company and the user id are sent; unlike getlishijilu, there is no page number.
		    super.strUserId = Const.curUserold.id;
	        try{
	            optData.put("company", company);
	        }catch(Exception e)
	        {
	            Log.e(LogTAG,e.getMessage());
	        }
	    }

}
