/*
 * Builds the request body for saving one questioning record and reads a document link back from
 * the reply. Callers fill id, taskid, state, unitid and the singleasking holder first. PacketData
 * then copies them into the inherited optData under fixed keys. ParsReturnData reads result.urldoc
 * from the inherited outJsonObject into strRet and makes a relative path absolute. Its boolean is
 * the only success signal, since strRet keeps whatever was last assigned even when it returns
 * false.
 */
package com.renvora.mjson;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class PostAskingRecordData extends JsonBase {
    /**
     * Handed to the JsonBase constructor by every instance; because it is a non-final static,
     * reassigning it changes what instances built afterward pass.
     */
    public static String optString="postxuwenjilu";
    public ArrayList<String>retRows=null;

    /**
     * Must be set before PacketData: if it is null, the first field read throws and the catch
     * block ends packing, so only id, task_id, states and unit_id are in optData.
     */
    public singleAskingData singleasking;

    public String strRet="";
    public String taskid = "";
    public String unitid = "";
    public String state = "";
    public String id = "";
    public PostAskingRecordData(){
        super(optString);
        // Assigned after super(optString), so this value replaces anything the JsonBase
        // constructor wrote to interfaceUrl.
        this.interfaceUrl = Const.JSON_INTERFACE_URL;

        retRows=new ArrayList<String>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try{
                // getJSONObject throws when result is missing or not an object, which leaves bRet
                // false; optString gives an empty string when urldoc is missing, which also
                // returns false.
                strRet=outJsonObject.getJSONObject("result").optString("urldoc");

                if(!strRet.isEmpty()){
                    // An absolute link is kept as is; a relative one is prefixed with no separator
                    // added, so "doc/a.doc" becomes Const.BASE_URL followed directly by
                    // "doc/a.doc".
                    if (strRet.startsWith("http")){
                        bRet=true;
                    }else{
                        strRet = Const.BASE_URL + strRet;
                        bRet = true;
                    }
                }
                else{
                    bRet=false;
                }
            }catch( Exception e){

                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }
    @Override
    public void PacketData() {
        try {
            optData.put("id", id);          //记录id
            optData.put("task_id", taskid); //任务id
            optData.put("states", state);
            optData.put("unit_id", unitid); //单位id
            optData.put("starttime",singleasking.starttime);                   //问话开始时间
            optData.put("endtime", singleasking.endtime);                    //问话结束时间
            optData.put("askingaddress",singleasking.askingaddress);                //问话地点
            optData.put("inspectorname1", singleasking.inspectorname1);                //执法人员1
            optData.put("inspectorname2", singleasking.inspectorname2);                //执法人员2
            optData.put("inspectornumber", singleasking.inspectornumber);                 //执法证号1
            optData.put("inspectornumber2", singleasking.inspectornumber2);                 //执法证号2
            optData.put("askedname", singleasking.askedname);		            //被问话人姓名
            optData.put("askedduty", singleasking.askedduty);		            //被问话人职务
            optData.put("askedsex", singleasking.askedsex);		            //被问话人性别
            optData.put("askednumber",singleasking.askednumber );		            //被问话人证件号码
            optData.put("askedminzhu", singleasking.askedminzhu);		            //被问话人民族
            optData.put("askedcontactPhone1", singleasking.askedcontactPhone1);		            //被问话人联系电话
            optData.put("unitname", singleasking.unitname);		            //被问话人单位名称
            optData.put("askedhomeaddress", singleasking.askedhomeaddress);		            //被问话人家庭住址
            optData.put("is_haveheard", singleasking.is_haveheard);		            //是否已告知
            optData.put("askinghaveheard_sm", singleasking.askinghaveheard_sm);		            //已告知权利和义务说明
            optData.put("is_askinghiden", singleasking.is_askinghiden);
            optData.put("is_askinghiden_shuoming", singleasking.is_askinghiden_shuoming);
        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        }
    }
}
