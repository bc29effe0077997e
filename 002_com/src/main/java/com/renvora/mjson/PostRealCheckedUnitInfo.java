/*
 * Sends the details of an inspected unit, with its inspectors and coordinates, and keeps the id
 * the server assigns in strRetId. Unlike the form senders, it reads no nested holder object. Every
 * input is a public string field that starts empty. ParsReturnData succeeds whenever result.id can
 * be read.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;

public class PostRealCheckedUnitInfo extends JsonBase {
    public static String optString="postcheckedunit";

    public String taskid = "";
    public String unit_name="";
    public String unit_corperator="";
    public String unit_address="";
    public String moni_keshi_id="";
    public String unit_reg_code="";
    public String unit_company_code="";
    public String unit_may_code="";
    public String unit_phone_num="";
    public String set_type="";
    public String str_units="";
    public String inspectman1="";
    public String inspectman2="";
    public String inspectmans="";
    public String strRetId="";
    public String lng="";
    public String lat="";
    public PostRealCheckedUnitInfo(){
        super(optString);
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try{
                // getString throws when id is absent, so reaching the next line means an id was
                // read; its value is not checked, so "0" still counts as success.
                strRetId=outJsonObject.getJSONObject("result").getString("id");
                bRet=true;


            }catch( Exception e){


                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }
    @Override
    public void PacketData() {
        try {
            optData.put("task_id", taskid);      //任务id
            optData.put("unit_name", unit_name);    //被检查单位名称
            optData.put("unit_corperator", unit_corperator);  //单位法人
            optData.put("unit_address", unit_address);       //被检单位地址
            optData.put("moni_keshi_id", moni_keshi_id);
            optData.put("unit_reg_code", unit_reg_code);           //工商注册号
            optData.put("unit_company_code", unit_company_code);        //组织机构代码
            optData.put("unit_may_code", unit_may_code);
            optData.put("unit_phone_num", unit_phone_num);             //被检单位电话
            optData.put("set_type", set_type);
            optData.put("str_units", str_units);
            // inspectman1, inspectman2 and inspectmans go out under the moniter1, moniter2 and
            // moremoniter keys.
            optData.put("moniter1", inspectman1);
            optData.put("moniter2", inspectman2);

            optData.put("moremoniter", inspectmans);
            // lat and lng are sent exactly as set, with no range or format check here.
            optData.put("lat", lat);
            optData.put("lng", lng);

        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        } }
}
