/*
 * Requests a printable inspection result document through operation "printScore". PacketData sends
 * the enterprise fields, the document name, the table item id as "tableindex", the time, the
 * submit id and the supervision opinion. ParsReturnData stores result.urldoc in urldoc. PacketData
 * does not write the other public fields, such as contact, times and device data.
 */
package com.renvora.jings.shipinshengchan;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

/**
 * 请求打印检查结果文档通信类
 */
public class sgySendShiPinShengChanData extends JsonBase {



    public sgySendShiPinShengChanData(){
        super(optString);
    }

    public static String optString = "printScore";

    public String submitid="";                 //提交id
    public String docname="食品生产经营日常监督检查结果记录表";      //表
    public String itemid="";                   //表项id
    public String time="";                     //提交时间
    /**
     * These fields have no default. Passing null to JSONObject.put removes the key, so unset
     * enterprise fields are left out of the request.
     */
    public String unit_name;                //企业名称
    public String unit_corperator;           //法定代表人
    public String unit_address;              //地址
    public String unit_phone_num;            //电话
    public String jianduyijian="";            //监督意见
    public String illegalAction="";
    public String urldoc="";                 //打印文档url
    public String lianxiren="";                        //联系人
    public String checktype="";                //检查类型
    public String starttime="";               //开始时间
    public String endtime="";                 //结束时间
    public String zhiwu="";                    //职务
    public String unittype="";                // 企业类型
    public String devicelistnum="";           // 设备编号
    public String devicelistname="";          //设备名称

    public ArrayList< singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    /**
     * If "result" or "urldoc" is missing, getJSONObject or getString throws; the error is only
     * logged and the method returns false, with urldoc keeping its earlier value. A relative
     * address is stored as received, unlike in the upload class, and dataMessage stays empty.
     */
    @Override
    public boolean ParsReturnData()
    {
        boolean bRet = false;
        dataMessage = new Message();

        if(outJsonObject!=null){

            try{
                urldoc=outJsonObject.getJSONObject("result").getString("urldoc");

                if(!urldoc.equals("")) {
                    bRet = true;
                }

            }catch(Exception e){
                Log.e(LogTAG, e.getMessage());

            }
        }


        return bRet;
    }

    @Override
    public void PacketData()
    {
        try{

            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num",unit_phone_num);
            optData.put("docname", docname);
            // The server key is "tableindex", although the field is named itemid.
            optData.put("tableindex", itemid);
            optData.put("time", time);
            optData.put("submitid", submitid);
            optData.put("jianduyijian", jianduyijian);

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
