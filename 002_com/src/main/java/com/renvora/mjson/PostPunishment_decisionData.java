/*
 * Sends a punishment decision form and returns the generated document's URL. PacketData puts id,
 * task_id, states and unit_id, then each field of single_punishment_decision under a key spelled
 * like the field, so renaming a field means changing its key by hand. ParsReturnData reads
 * result.urldoc and returns false when it is empty or when result is absent. Otherwise it leaves
 * strRet as an absolute URL.
 */
package com.renvora.mjson;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class PostPunishment_decisionData extends JsonBase {
    public static String optString="postpunishdecision";
    public ArrayList<String>retRows=null;
    /**
     * Must be set before PacketData; when it is null, packing stops at personalname with only the
     * four identifying keys in optData.
     */
    public singlePunishment_decisionData single_punishment_decision;
    public String strRet="";
    public String taskid = "";
    public String unitid = "";
    public String state = "";
    public String id = "";
    public PostPunishment_decisionData(){
        super(optString);

        retRows=new ArrayList<String>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try{

                // getJSONObject throws if result is missing, which the catch handles with bRet
                // still false; optString gives an empty string for a missing urldoc.
                strRet=outJsonObject.getJSONObject("result").optString("urldoc");

                if(!strRet.isEmpty()){
                    // Relative paths are joined with no separator, so "files/d.doc" becomes
                    // Const.BASE_URL + "files/d.doc"; the base and the path must already fit
                    // together.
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
            // The identifying keys come first, so they are already in optData even if reading the
            // holder fails below.
            optData.put("id", id);
            optData.put("task_id", taskid);
            optData.put("states", state);
            optData.put("unit_id", unitid);
            optData.put("personalname",single_punishment_decision.personalname );
            optData.put("personalidcard", single_punishment_decision.personalidcard);
            optData.put("enterprisename", single_punishment_decision.enterprisename);
            optData.put("licensenumber",single_punishment_decision.licensenumber );
            optData.put("principal", single_punishment_decision.principal);
            optData.put("phonenumber",single_punishment_decision.phonenumber );
            optData.put("principaladdress",single_punishment_decision.principaladdress );
            optData.put("postalcode", single_punishment_decision.postalcode);
            optData.put("punishmentdangshirenname",single_punishment_decision.punishmentdangshirenname );
            optData.put("punishmentdangshirenname2",single_punishment_decision.punishmentdangshirenname2 );
            optData.put("tvunlawactionreform", single_punishment_decision.tvunlawactionreform);
            optData.put("forbidclause", single_punishment_decision.forbidclause);
            optData.put("actionexplain", single_punishment_decision.actionexplain);
            optData.put("basispunishment",single_punishment_decision.basispunishment );
            optData.put("finemoney",single_punishment_decision.finemoney );
            optData.put("finecollectionname", single_punishment_decision.finecollectionname);
            optData.put("finecollectionadress",single_punishment_decision.finecollectionadress );
            optData.put("punishmentlianxirenname", single_punishment_decision.punishmentlianxirenname);
            optData.put("punishway",single_punishment_decision.punishway );
            optData.put("payway",single_punishment_decision.payway );
            optData.put("punishdate",single_punishment_decision.punishdate );

        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        } }
}
