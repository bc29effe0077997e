/*
 * Posts the item scores of one catering inspection, together with unit, inspector and location
 * details, and reads back the id the server gives the saved record. PacketData turns each entry of
 * arrrightContent into an object of score, checkstate and itemid. It gathers these in an array
 * under checkscore and adds the unit fields under the operation PostScoreItem. ParsReturnData
 * stores result.id in nRet and succeeds only for a positive id.
 */
package com.renvora.jings.canyinfuwu;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendCanyinfuwu
        extends JngsJsonBase
{
	public String unit_name;//单位名字
	public String unit_corperator;//法定代表人
	public String unit_phone_num;
	public String unit_address;
	public String check_main_person_id;//第一检查员
	public String check_minor_person_id;//第二检察员
	public String lat ="";
	public String lng = "";
	public String itemid ="";
	public String docname = "餐饮服务日常监督检查结果记录表";
	public String navtitle = "";
	public String navcontent = "";
	public String navids = "";
	public String jianduyijian = "";
	public String checktype="";
	public String level="";
	
	/**
	 * Keeps the last id read from a reply; it stays 0 until a reply with an id is parsed.
	 */
	public int nRet = 0;

	/**
	 * Starts empty, and each item added before PacketData becomes one entry of the checkscore
	 * array.
	 */
	public ArrayList<singleCheckItemJson> arrrightContent;
	
	public static String optString =  "PostScoreItem";



    public sgySendCanyinfuwu()
    {
        super(optString);
        arrrightContent =  new  ArrayList<singleCheckItemJson>();
    }



    @Override
    public  boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if ((outJsonObject != null)) {

            try
            {
                // 服务器返回的数据主体内容
                JSONObject filter = outJsonObject.getJSONObject("result");

                    // For example, an id of 57 sets nRet to 57 and returns true, while 0 or a
                    // negative id returns false; a missing result or id throws into the catch and
                    // leaves nRet unchanged.
                    nRet = filter.getInt("id");
                  
                	if(nRet > 0)
                	{
                		 bRet = true;
                	}

            }
            catch (Exception e)
            {
                Log.e(LogTAG, e.getMessage());
            }

        }


        return bRet;
    }

	@Override
    public void PacketData()

    {
         try
         {
        	 JSONArray jARRAY = new JSONArray();
        	 
        	 for (int i = 0; i < arrrightContent.size(); i++)
             {
        		 singleCheckItemJson sci = arrrightContent.get(i);
        		 JSONObject jsonObeject = new JSONObject();
        		 
        		 // The selection index is sent as its String.valueOf text, not as a JSON number.
        		 String bselect = String.valueOf(sci.bSelectIndex);
        		 jsonObeject.put("score",sci.postscore);
        		 jsonObeject.put("checkstate",bselect);
        		 jsonObeject.put("itemid", sci.itemId);
        		 
        		 // Putting each entry at index i keeps the array in the same order as
        		 // arrrightContent.
        		 jARRAY.put(i, jsonObeject);
             }

            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);      
            optData.put("check_main_person_id", check_main_person_id);
            optData.put("check_minor_person_id", check_minor_person_id);
            // The server reads itemid under the key tableindex.
            optData.put("tableindex", itemid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("lat", lat);
            optData.put("lng", lng);
            optData.put("docname", docname);
            optData.put("checktype", checktype);
            // The level sent comes from CanYinFuWu_const.dengji, not from this object's level
            // field.
            optData.put("level", CanYinFuWu_const.dengji);
            optData.put("checkscore",jARRAY);
            optData.put("shuoming", "");

         }
         catch (Exception ej)
         {

             // On failure optData keeps only the keys put before the error, and an error inside
             // the loop happens before any unit field is put.
             Log.e(LogTAG, ej.getMessage());
         }
     }

}
