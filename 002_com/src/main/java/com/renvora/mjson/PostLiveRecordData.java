/*
 * Sends an on-site record form and resolves the returned document path to a full URL. Construction
 * points interfaceUrl at Const.JSON_INTERFACE_URL. Callers then fill the ids, state and
 * singleliving before PacketData maps them onto the keys the server expects. ParsReturnData
 * creates a new Message in dataMessage, reads result.urldoc into strRet and returns true for any
 * non-empty value after prefixing relative paths.
 */
package com.renvora.mjson;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

/**
 * 现场笔录json接口
 * */
public class PostLiveRecordData extends JsonBase {

    public static String optString="postlivebilu";
    public ArrayList<String>retRows=null;

    /**
     * Read only by PacketData, which needs it non-null; several of its fields go out under
     * different keys, such as checkedname as name1, unitname as company and check_content as
     * case5.
     */
    public singleCheckRecordData singleliving;

    public String strRet="";
    public String taskid = "";
    public String unitid = "";
    public String state = "";
    public String id = "";
    public PostLiveRecordData(){
        super(optString);

        this.interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows=new ArrayList<String>();
    }
    @Override
    public boolean ParsReturnData() {

        boolean bRet=false;
        // A fresh Message replaces the previous one on every call, even when outJsonObject is
        // null.
        dataMessage=new Message();
        if (outJsonObject!=null){
            try{

                  strRet =  outJsonObject.getJSONObject("result").optString("urldoc");

                // A path with no "http" anywhere gets the base URL and a slash, so "doc/a.doc"
                // becomes Const.BASE_URL + "/doc/a.doc".
                if (strRet.length()>0 && strRet.indexOf("http")<0){
                    strRet = Const.BASE_URL + "/"+strRet;
                }

                if(strRet.length()>0){
                    // When Const.BASE_URL starts with "http", a path prefixed above passes this
                    // check unchanged. A path that contains "http" but does not start with it
                    // skipped the step above and is prefixed here without a slash.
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
            // This form sends the task under taskid and the record status under states, while
            // singleliving.check_shuoming goes out under state.
            optData.put("taskid", taskid); //任务id
            optData.put("states", state);
            optData.put("id", id);
            optData.put("unit_id", unitid); //单位id

            optData.put("starttime",singleliving.starttime);	                    //开始时间
            optData.put("endtime", singleliving.endtime);                    //结束时间
            optData.put("recordaddress",singleliving.recordaddress);	            //检查地点
            optData.put("inspectorname1", singleliving.inspectorname1);	                 //监察人员1
            optData.put("inspectorname2", singleliving.inspectorname2);	                 //监察人员2
            optData.put("inspectornumber1", singleliving.inspectornumber1);	                   //人员1 执法证号
            optData.put("inspectornumber2",singleliving.inspectornumber2);                                //人员2 执法证号
            optData.put("name1", singleliving.checkedname);                              //被检查人姓名
            optData.put("idcard",singleliving.checkednameNumber);                  //身份证号1
            optData.put("company", singleliving.unitname);                                   //单位名称
            optData.put("adress1", singleliving.unitaddress);                             //地址1
            optData.put("yzbm", singleliving.code);                                   //邮政编码1
            optData.put("phonenumber1",singleliving.contactPhone1);                    //电话1
            optData.put("jzr", singleliving.provename);                                  //见证人
            optData.put("jzridcard", singleliving.provenameNumber);                           //身份号码2
            optData.put("adress2", singleliving.proveaddress);                             //地址2
            optData.put("yzbm2", singleliving.provecode);                               //邮政编码2
            optData.put("phonenumber2",singleliving.contactPhone2);                    //联系方式2
            optData.put("case1", singleliving.checkedmanison_sm);
            optData.put("case2", singleliving.identifymanison_sm);
            optData.put("case3", singleliving.tellmanison_sm);
            optData.put("case4", singleliving.powerdo_sm);
            optData.put("state", singleliving.check_shuoming);
            optData.put("case5", singleliving.check_content);                  //笔录内容

        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        }
    }
}
