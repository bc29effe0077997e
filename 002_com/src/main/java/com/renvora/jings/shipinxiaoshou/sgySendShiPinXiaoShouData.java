/*
 * Sends an inspection's unit details and supervision opinion under the operation name printScore,
 * then reads back the link of the printed document. The caller sets the public fields, and
 * PacketData copies nine of them into optData. After the reply, ParsReturnData stores the link in
 * urldoc, with relative paths made absolute, for the caller to read.
 */
package com.renvora.jings.shipinxiaoshou;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class sgySendShiPinXiaoShouData  extends JsonBase {
  //传入数据model
    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    public  String submitid = "";
    public String itemid = "";
    public String time = "";
    public String jianduyijian = "";
    public String illegalAction = "";
    public String urldoc = "";
    public String docname = "食品销售日常监督检查及量化分级评定表";
    public String lianxiren = "", checktype = "", starttime = "", endtime = "", zhiwu = "",unittype = "";
    public String devicelistname = "";
    public String devicelistnum = "";
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    public sgySendShiPinXiaoShouData() {
        super(optString);
    }

    public static String optString = "printScore";
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if(outJsonObject != null)
        try {
            // getJSONObject and getString throw when result or urldoc is missing. The catch only
            // logs this, so the method returns false.
            urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
            if(!urldoc.equals(""))
            {

                // Relative paths get Const.BASE_URL prepended. Success is reported only for a
                // non-empty link.
                if (!urldoc.startsWith("http"))
                    urldoc = Const.BASE_URL + urldoc;
                bRet = true;

            }

        }catch (Exception e)
        {
            Log.e(LogTAG,e.getMessage());
        }

        return bRet;

    }

    @Override
    public void PacketData() {
        try {
            optData.put("unit_name",unit_name);
            optData.put("unit_corperator",unit_corperator);
            optData.put("unit_address",unit_address);
            optData.put("unit_phone_num",unit_phone_num);
            optData.put("docname",docname);
            // The record index held in itemid is sent under the key tableindex.
            optData.put("tableindex",itemid);
            optData.put("time",time);
            optData.put("submitid",submitid);
            optData.put("jianduyijian",jianduyijian);


        }catch (Exception e)
        {
            Log.e(LogTAG,e.getMessage());
        }
    }
}
