/*
 * Builds and parses one list request. PacketData puts class, aid and title into optData, and
 * ParsReturnData turns the "result" array into single_DZZ_data rows. It puts those rows in
 * dataMessage with arg1 set to 0, or puts the raw response with arg1 set to 1 when parsing throws.
 * Callers set aid, title, currentPage and dataHandler before RunDataAsync.
 */
package com.renvora.jngs.dangzuzhi;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getDZZlistItems extends JngsJsonBase
{
    /**
     * This name is passed to the base constructor for every instance.
     */
    public static String optString = "nsr_get_allnotes_list";
    public String aid = "0";
    public ArrayList<single_DZZ_data> retRows;//datatable

    public getDZZlistItems()
    {
        super(optString);
        interfaceUrl = Const.HUOQUXINXI;
        retRows = new ArrayList<single_DZZ_data>();
    }
public String class_type = "";
public String policy_type = "";
public String title = "";


    @Override
    public boolean ParsReturnData()
    {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = super.outJsonObject;
        try
        {
        	// With no parsed object, the method returns false and the message keeps no obj.
        	if (outJsonObject != null) 
            {
        		 dataMessage = new Message();
        		 // getJSONArray throws JSONException when "result" is missing, which leads to the
        		 // failure path with arg1 = 1.
        		 JSONArray jaArray = outJsonObject.getJSONArray("result");
        		 for(int i = 0; i< jaArray.length(); i++){
        			 JSONObject js = jaArray.getJSONObject(i);
        			 single_DZZ_data snInfo = new single_DZZ_data();
        			 snInfo.fromJson(js);
        			 // Rows parsed before a failing element stay in retRows, but the message then
        			 // carries the raw string instead.
        			 retRows.add(snInfo);
        		 }
        		
                 bRet = true;
                 dataMessage.arg1 = 0;
                 dataMessage.obj = retRows;
            }

        } catch (Exception e)
        {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

	@Override
	public void PacketData()
	{
		 try
         {
			// The fixed class value "dzz" is sent with every request; an empty title is sent as
			// "".
			optData.put("class", "dzz");
			optData.put("aid", aid);
			optData.put("title", title);
         } catch (Exception e)
         {
             e.printStackTrace();
         }
	}
	
}
