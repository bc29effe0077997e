/*
 * Sends a unit id with free-form check content and succeeds only when the reply's result.id is the
 * integer 1.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;

public class PostRealCheckItems extends JsonBase {
    public static String optString="postunlawaction";

    public String unitid = "";
    public String send_content ="";
    public PostRealCheckItems(){
        super(optString);
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try{

                // optInt gives 0 for a missing or non-numeric id, so those cases return false, as
                // does any number other than 1.
                if(outJsonObject.getJSONObject("result").optInt("id")==1) bRet=true;
                else bRet=false;
            }catch( Exception e){


                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }
    @Override
    public void PacketData() {
        try {
            optData.put("unit_id", unitid);
            optData.put("other_check", send_content);
        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        }
    }
}
