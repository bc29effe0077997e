/*
 * Sends a variant of the reform record and returns the document URL. It reads the same holder
 * fields as PostReform_recordData but sends no record id and puts is_daowei under isdaowei. The
 * reply is parsed the same way, with relative paths from result.urldoc prefixed by Const.BASE_URL.
 */
package com.renvora.mjson;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class PostReform_recordData2 extends JsonBase {
    public static String optString="postchangedaowei";
    public ArrayList<String>retRows=null;
    /**
     * Required before PacketData; a null value stops packing after taskid and unit_id are put.
     */
    public singleReform_recordData single_reform_record;
    public String strRet="";
    public String taskid = "";
    public String unitid = "";

    public PostReform_recordData2(){
        super(optString);
        retRows=new ArrayList<String>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try{
                // A missing result object throws and leaves bRet false; a missing urldoc becomes
                // an empty string and also fails.
                strRet=outJsonObject.getJSONObject("result").optString("urldoc");

                if(!strRet.isEmpty()){
                    // A relative path is joined to the base with no separator, so "r/2.doc"
                    // becomes Const.BASE_URL + "r/2.doc".
                    if(strRet.startsWith("http")){
                        bRet=true;
                    }else{
                        strRet = Const.BASE_URL+strRet;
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
            optData.put("taskid", taskid);
            optData.put("unit_id", unitid);
            optData.put("tvreformunitname", single_reform_record.tvreformunitname);
            optData.put("tvunlawactionreform", single_reform_record.tvunlawactionreform);
            optData.put("tvprohibitreform", single_reform_record.tvprohibitreform);
            optData.put("tvaciontshuomingreform", single_reform_record.tvaciontshuomingreform);
            optData.put("tvpunishbyreason", single_reform_record.tvpunishbyreason);
            optData.put("tvreformtime", single_reform_record.tvreformtime);
            optData.put("tvsendaddress", single_reform_record.tvsendaddress);
            optData.put("tvsendtype", single_reform_record.tvsendtype);
            optData.put("tvreform_shuoming", single_reform_record.tvreform_shuoming);
            optData.put("tvcourtname", single_reform_record.tvcourtname);
            optData.put("poster1", single_reform_record.poster1);
            optData.put("poster2", single_reform_record.poster2);
            // The key differs from the tvzhenggaidaowei that PostReform_recordData uses for the
            // same holder value.
            optData.put("isdaowei", single_reform_record.is_daowei);

        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        }
    }
}
