/*
 * Sends a special-equipment decision form and reports success when the reply carries a non-empty
 * result.urldoc. The four identifying strings go first. Nine fields of single_special_equipment
 * follow under keys spelled like the fields.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class PostSpecialEquipmentData extends JsonBase {
    public static String optString="postspecialequipment";
    public ArrayList<String>retRows=null;
    /**
     * Must be set before PacketData; a null value leaves optData with only id, task_id, states and
     * unit_id.
     */
    public singleSpecialEquipmentData single_special_equipment;
    public String strRet="";
    public String taskid = "";
    public String unitid = "";
    public String state = "";
    public String id = "";
    public PostSpecialEquipmentData(){
        super(optString);
        retRows=new ArrayList<String>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try{
                // The link is stored as received, with no base URL added, so callers get a
                // relative path if the server sends one; a missing result throws and returns
                // false.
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
            optData.put("id", id);
            optData.put("task_id", taskid);
            optData.put("states", state);
            optData.put("unit_id", unitid);
            optData.put("punishmentname",single_special_equipment.punishmentname );
            optData.put("question",single_special_equipment.question );
            optData.put("punishmenttiaokuan", single_special_equipment.punishmenttiaokuan);
            optData.put("punishmentyiju", single_special_equipment.punishmentyiju );
            optData.put("cuoshi", single_special_equipment.cuoshi );
            optData.put("punishmentposter1", single_special_equipment.punishmentposter1);
            optData.put("caijuetime", single_special_equipment.caijuetime);
            optData.put("endtime", single_special_equipment.endtime);
            optData.put("punishmentposter2", single_special_equipment.punishmentposter2);

        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        }
    }
}
