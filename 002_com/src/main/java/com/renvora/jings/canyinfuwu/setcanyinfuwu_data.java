/*
 * Sends one daily catering inspection record to the server and turns the reply into a document
 * link carried by an Android Message. Callers fill the fields of canyinfuwu first, and PacketData
 * then copies them into optData under fixed keys, tagged with the operation post_pubdoc_rcjc. The
 * request goes to Const.JSON_DATA_INTERFACE_URL. ParsReturnData reads result.urldoc from the reply
 * and puts an absolute link in dataMessage.obj with arg1 set to 0. On any failure it puts the raw
 * reply in obj with arg1 set to 1.
 */
package com.renvora.jings.canyinfuwu;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

public class setcanyinfuwu_data 
		extends JngsJsonBase
{

	/**
	 * PacketData reads its values from this record, so its fields must be set before PacketData
	 * runs.
	 */
	public single_canyinfuwu_data canyinfuwu =new single_canyinfuwu_data();
	public ArrayList<single_canyinfuwu_data> arrayList;
	public static String optString = "post_pubdoc_rcjc";
	public  String docname = "餐饮服务日常监督检查结果记录表";
	
    public setcanyinfuwu_data()
    {
        super(optString);
        // Set after super, so this URL replaces whatever the base constructor left and each
        // instance posts to the shared JSON interface.
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        arrayList = new ArrayList<single_canyinfuwu_data>();
    }

   @Override
    public  boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
       try
       {
		// With no parsed reply the method returns false, and dataMessage stays a fresh Message
		// that carries no link.
		if ((outJsonObject != null)) {
					   dataMessage = new Message();
					
					   JSONObject	json_filter = this.outJsonObject.optJSONObject("result");
					   String sdocurl =json_filter.optString("urldoc");
					   // An empty link counts as a failure: the throw lands in the catch below,
					   // which sets arg1 to 1, and a reply without a result object ends up there
					   // as well.
					   if (sdocurl.length() == 0) throw new Exception("result has no urldoc");
					   // relative paths are resolved against the server host
					   if(sdocurl.startsWith("http"))
					   {
						   dataMessage.obj = sdocurl;						   
					   }
					   else
					   {
						   // For example, a urldoc of /files/a.doc becomes Const.BASE_URL followed
						   // by /files/a.doc, while a value that starts with http is kept as it
						   // is.
						   dataMessage.obj = Const.BASE_URL +sdocurl ;
					   }
					
					 
						bRet = true;
						// arg1 0 marks success for the handler of dataMessage, and the catch uses
						// 1 for failure.
						dataMessage.arg1 = 0;
    			}
        }
           catch (Exception e)
           {
                   dataMessage.arg1 = 1;
                   // obj then holds the raw reply text instead of a link, so a handler must check
                   // arg1 before treating obj as a URL.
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
        	 // The docname sent comes from this local string, not from the field of the same name.
        	 String docname = "餐饮服务日常监督检查结果记录表";

        	 optData.put("unit_name", canyinfuwu.unit_name);
            optData.put("unit_corperator", canyinfuwu.unit_corperator);
            optData.put("unit_address", canyinfuwu.unit_address);
            optData.put("unit_phone_num", canyinfuwu.unit_phone_num);
            optData.put("number", canyinfuwu.number);
            optData.put("a_key", canyinfuwu.a_key);
            optData.put("a_key_iteam", canyinfuwu.a_key_iteam);
            optData.put("b_key", canyinfuwu.b_key);
            optData.put("b_key_iteam", canyinfuwu.b_key_iteam);
            optData.put("check_reply",canyinfuwu. check_reply);
            optData.put("check_iteam",canyinfuwu. check_iteam);
            optData.put("check_score", canyinfuwu.check_score);
            optData.put("check_times", canyinfuwu.check_times);
            optData.put("checker1", canyinfuwu.checker1);
            optData.put("checker2", canyinfuwu.checker2);
            optData.put("checksuggest", canyinfuwu.checksuggest);
            optData.put("day", canyinfuwu.day);
            optData.put("month", canyinfuwu.month);
            optData.put("year", canyinfuwu.year);
            optData.put("number", canyinfuwu.number);

            optData.put("result_1", canyinfuwu.result_1);
            optData.put("result_2", canyinfuwu.result_2);
            optData.put("result_3", canyinfuwu.result_3);
            optData.put("result_4", canyinfuwu.result_4);
            optData.put("result_5", canyinfuwu.result_5);
            optData.put("result_6", canyinfuwu.result_6);
            // states and unit_id always go out empty, and jclx is a fixed form type code.
            optData.put("states","");

            optData.put("unit_id", "");
            optData.put("docname", docname);
            optData.put("task_id", canyinfuwu.task_id);
            optData.put("jclx", "rcjc_cyfw_jcjg");
						   // The check address sent is the unit's own address.
						   optData.put("check_address", canyinfuwu.unit_address);

         }
         catch (Exception ej)
         {

             // An exception here leaves optData holding only the keys that were put before it.
             ej.printStackTrace();
         }
     }

}
