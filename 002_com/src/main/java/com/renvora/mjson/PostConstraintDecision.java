/*
 * Sends a single powerid and treats a non-empty result.urldoc in the reply as success, storing it
 * in strRet unchanged.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class PostConstraintDecision extends JsonBase {
    public static String optString="postconstraintdecision";
    public ArrayList<String>retRows=null;
    public String strRet="";

    public String powerid = "";
    public PostConstraintDecision(){
        super(optString);
        retRows=new ArrayList<String>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try{
                // No base URL is added here, so a relative urldoc reaches the caller as received;
                // a missing result object throws and leaves bRet false.
                strRet=outJsonObject.getJSONObject("result").optString("urldoc");

                if(!strRet.isEmpty()){
                    bRet=true;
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
            optData.put("powerid", powerid);
        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        }
    }
}
