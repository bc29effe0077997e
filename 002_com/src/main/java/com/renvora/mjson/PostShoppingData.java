/*
 * Sends one item line tied to a powerid and treats any non-empty result.id in the reply as
 * success, keeping it in strRet.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;
import com.renvora.xml.singleShopping;

import java.util.ArrayList;

public class PostShoppingData extends JsonBase {
    public static String optString="postshoppingdetail";
    public ArrayList<String>retRows=null;

    /**
     * Its shopping_* fields go out under short keys, such as scount for shopping_count; it must be
     * non-null, or packing stops after powerid.
     */
    public singleShopping singleshopping;

    public String strRet="";

    public String powerid = "";
    public PostShoppingData(){
        super(optString);

        retRows=new ArrayList<String>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        if (outJsonObject!=null){
            try{
                // optString turns a numeric id into text, so even 0 counts as success here; only a
                // missing id or a missing result object fails.
                strRet=outJsonObject.getJSONObject("result").optString("id");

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
            optData.put("number",singleshopping.shopping_number);
            optData.put("name", singleshopping.shopping_name);
            optData.put("per", singleshopping.shopping_per);
            optData.put("scount", singleshopping.shopping_count);
            optData.put("class",singleshopping.shopping_class);
            optData.put("remark", singleshopping.shopping_remark);
        }catch(Exception e){
            Log.e(LogTAG,e.getMessage());
        }
    }
}
