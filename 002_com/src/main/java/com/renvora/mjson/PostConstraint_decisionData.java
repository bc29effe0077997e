/*
 * Sends one constraint-decision form and judges success from the id the server returns. PacketData
 * copies the four identifying strings and then the fields of single_constraint_decision into
 * optData. Some keys differ from the field names, such as punishmentway sent as punishway.
 * ParsReturnData reads result.id into strRet, treats "0" and "-1" as failure and treats any other
 * value as success.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class PostConstraint_decisionData extends JsonBase {
    public static String optString="postpowercontent";
    public ArrayList<String>retRows=null;
    /**
     * Must be assigned before PacketData; a null holder makes the first field access throw after
     * id, task_id, states and unit_id are already put, and the catch block ends packing there.
     */
    public singleConstraint_decisionData single_constraint_decision;
    public String strRet="";
    public String taskid = "";
    public String unitid = "";
    public String state = "";
    public String id = "";
    public PostConstraint_decisionData(){
        super(optString);

        retRows=new ArrayList<String>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try {
                // optString turns a numeric id into text, so 0 and -1 sent as numbers still match
                // the checks below; a missing id gives an empty string.
                strRet = outJsonObject.getJSONObject("result").optString("id");
                // Only these two exact strings fail. An empty string from a missing id, or an id
                // such as "12", returns true.
                if ("0".equals(strRet)||"-1".equals(strRet)) {
                    bRet = false;
                }else {
                    bRet = true;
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
            optData.put("id", id);
            optData.put("task_id", taskid);
            optData.put("states", state);
            optData.put("unit_id", unitid);
            optData.put("punishmentname", single_constraint_decision.punishmentname);
            optData.put("punishmentcard", single_constraint_decision.punishmentcard);
            optData.put("punishmentcompany", single_constraint_decision.punishmentcompany);
            optData.put("punishmentcompanynumber", single_constraint_decision.punishmentcompanynumber);
            optData.put("punishmentfuzhename", single_constraint_decision.punishmentfuzhename);
            optData.put("punishmentphone", single_constraint_decision.punishmentphone);
            optData.put("punishmentaddress",single_constraint_decision.punishmentaddress );
            optData.put("punishmentpostnumber",single_constraint_decision.punishmentpostnumber );
            optData.put("punishmentform1",single_constraint_decision.punishmentform1 );
            optData.put("punishmentform2", single_constraint_decision.punishmentform2);
            optData.put("punishmentpeopleds", single_constraint_decision.punishmentpeopleds);
            optData.put("punishmentfayuanname", single_constraint_decision.punishmentfayuanname);
            optData.put("punishmentlianxiren",single_constraint_decision.punishmentlianxiren );
            optData.put("punishmentdianhua",single_constraint_decision.punishmentdianhua );
            optData.put("punishmentsongdizhi", single_constraint_decision.punishmentsongdizhi);
            optData.put("punishmentpoststyle", single_constraint_decision.punishmentpoststyle);
            optData.put("punishmentposter1",single_constraint_decision.punishmentposter1 );
            optData.put("punishmentposter2", single_constraint_decision.punishmentposter2);
            // The key is punishway even though the field is punishmentway, so renaming either side
            // needs the other checked.
            optData.put("punishway"	,single_constraint_decision.punishmentway);
            optData.put("punishmentlog"	, single_constraint_decision.punishmentlog);
            optData.put("btn_setcaijuetime",single_constraint_decision.btn_setcaijuetime );
            optData.put("btn_setstarttime", single_constraint_decision.btn_setstarttime);
            optData.put("btn_setleavetime", single_constraint_decision.btn_setleavetime);
        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        }
    }
}
