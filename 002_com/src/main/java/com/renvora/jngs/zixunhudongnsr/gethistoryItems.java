/*
 * Fetches the messages of the dialog named by Const.strCurrentdialogId. PacketData sends that id
 * as recid, and ParsReturnData maps each result entry's username, ct and chatcontent into a
 * singlehistoryItem, putting the list in dataMessage.obj.
 */
package com.renvora.jngs.zixunhudongnsr;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class gethistoryItems extends JsonBase {
    public static String optString = "get_chatgroup_info";
    public ArrayList<singlehistoryItem> retRows = null;
        public gethistoryItems(){
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        strUserId = Const.curUserInfo.UserId;
        retRows = new ArrayList<singlehistoryItem>();
    }//end func


    @Override
    public void PacketData() {
        try {
            // The id is read when the request is packed, so it must be set before the request
            // runs.
            optData.put("recid", Const.strCurrentdialogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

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
                
                      // An empty array still returns true with an empty list in obj.
                      if (jaArray.length()>0) {
                    for(int i=0 ; i<jaArray.length();i++){
                        JSONObject js = jaArray.getJSONObject(i);
                    singlehistoryItem snInfo = new singlehistoryItem();
                                    // optString falls back to a default for a missing key, so an
                                    // incomplete entry is still added; only a missing result array
                                    // or a non-object element makes the parse fail and return
                                    // false.
                                    snInfo.name = js.optString("username");
                                    snInfo.time = js.optString("ct");
                                    snInfo.notice = js.optString("chatcontent");
                        retRows.add(snInfo);
                    }
                      }
                 
                bRet = true;
                dataMessage.obj = retRows;
            }
            catch (Exception ex){
                Log.e(LogTAG, ex.getMessage());
            }
        }
        return bRet;
    }//end func
}//end class
