/*
 * Requests a printable scored inspection form for one catering unit and keeps the link the server
 * returns. PacketData sends the unit details, the docname, the table index taken from itemid, the
 * time, submitid and the supervision opinion under the operation printScore. ParsReturnData stores
 * result.urldoc in the urldoc field. It reports success only when that link is non-empty.
 */
package com.renvora.jings.canyinfuwu;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgySendCanYinFuWuData
        extends JsonBase
{
	public String submitid="";
	public String itemid="";
	public String time="";
	public String jianduyijian="";
	public String illegalAction="";
	public String urldoc="";
	public String unit_name;//单位名字
	public String unit_corperator;//法定代表人
	public String unit_phone_num;
	public String unit_address;
	public String docname = "餐饮服务日常监督检查及量化分级评定表";
	public String lianxiren="";
	public String checktype="";//检查类型

	
	public String starttime= "";//检查开始时间
	public String endtime= "";//检查结束
	public String zhiwu = "";
	public String unittype= "";//单位类型
	public String devicelistname = "";
	public String devicelistnum = "";
	/**
	 * Created empty in the constructor, so it starts as an empty list rather than null.
	 */
	public ArrayList<singleCheckItemJson> arrrightContent;

	public static String optString =  "printScore";



    public sgySendCanYinFuWuData()
    {
        super(optString);
        arrrightContent =  new  ArrayList<singleCheckItemJson>();
    }



    @Override
    public  boolean ParsReturnData() {
        boolean bRet = false;
        // dataMessage is replaced with an empty Message, so this parser reports only through its
        // return value and the urldoc field.
        dataMessage = new Message();
        if ((outJsonObject != null)) {

            try
            {
                // 服务器返回的数据主体内容
                JSONObject filter = outJsonObject.getJSONObject("result");

                    // getJSONObject and getString throw when result or urldoc is absent; that path
                    // ends in the catch, returns false and leaves urldoc unchanged.
                    urldoc = filter.getString("urldoc");
                    
                    if(!urldoc.equals(""))
                    	  bRet = true;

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
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);
            optData.put("docname",docname);
            // The server key tableindex carries the value of itemid.
            optData.put("tableindex", itemid);         
            optData.put("time", time);
            optData.put("submitid", submitid);
            optData.put("jianduyijian", jianduyijian);


         }
         catch (Exception ej)
         {

             Log.e(LogTAG, ej.getMessage());
         }
     }

}
