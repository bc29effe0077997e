/*
 * Fetches the dialog list for the current user: ParsReturnData copies each result entry's guid
 * into a singlebaiduyuntuisonglistItem and hands the list out through dataMessage.obj with arg1 0.
 */
package com.renvora.jngs.zixunhudongnsr;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_chatgroup_Items extends JsonBase {
    public static String optString = "get_chatgroup_list";
    public ArrayList<singlebaiduyuntuisonglistItem> retRows = null;

    public get_chatgroup_Items(){
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        // The user id is read here rather than in prepareCustomData, which is empty, so
        // Const.curUserInfo must be set before the object is built.
        strUserId = Const.curUserInfo.UserId;
        retRows = new ArrayList<singlebaiduyuntuisonglistItem>();
    }//end func


    @Override
    public void PacketData() {

    }//end func

    @Override
    public void prepareCustomData(){}//end func

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

            JSONArray jaArray;
        if(outJsonObject != null){
            try {
                jaArray = outJsonObject.getJSONArray("result");
                    for(int i=0 ; i<jaArray.length();i++){
                        JSONObject js = jaArray.getJSONObject(i);
                    singlebaiduyuntuisonglistItem snInfo = new singlebaiduyuntuisonglistItem();
                                    // getString throws for an entry without guid, which is logged
                                    // and returns false; retRows keeps the entries added before it
                                    // but obj is not set. An empty array returns true with an
                                    // empty list.
                                    snInfo.dialogId = js.getString("guid");
                              
                        retRows.add(snInfo);
                    }bRet = true;
                    dataMessage.arg1 = 0;
                    dataMessage.obj = retRows;
            }
            catch (Exception ex){
                Log.e(LogTAG, ex.getMessage());
            }
        }
        return bRet;
    }//end func
}//end class
