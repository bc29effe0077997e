/*
 * Fetches the chat messages of the current dialog. PacketData puts the dialog id from
 * Const.strCurrentdialogId into optData as recid. ParsReturnData turns the reply's "result" into
 * either a single id string or a list of singlezixunItem rows, and hands it on through
 * dataMessage.obj.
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

public class getzixunItems extends JsonBase {
    public static String optString = "get_chatgroup_info";
    public ArrayList<singlezixunItem> retRows = null;

    public getzixunItems() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        strUserId = Const.curUserInfo.UserId;
        retRows = new ArrayList<singlezixunItem>();
    }

    @Override
    public void PacketData() {
        try {
            optData.put("recid", Const.strCurrentdialogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // An object result passes on only its id, as a String in obj, while the list
                // branch below puts an ArrayList there, so a receiver must check the type of obj.
                JSONObject jaobject = outJsonObject.getJSONObject("result");
                dataMessage.obj = jaobject.optString("id").toString();
                dataMessage.arg1 = 0;
                bRet = true;
            } catch (Exception e) {
                // "result" is not an object, so read it as a list of messages
                try {
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singlezixunItem snInfo = new singlezixunItem();
                        // getString throws when a key is missing, so one incomplete row ends the
                        // loop and logs the error with bRet still false, while rows added before
                        // it stay in retRows.
                        snInfo.name = js.getString("username");
                        snInfo.notice = js.getString("chatcontent");
                        snInfo.uid = js.getString("uid");
                        snInfo.CurrentdialogId = js.getString("recid");
                        snInfo.time = js.getString("ct");
                        retRows.add(snInfo);
                    }
                    bRet = true;
                    dataMessage.arg1 = 0;
                    dataMessage.obj = retRows;
                } catch (Exception error) {
                    Log.e(LogTAG, error.getMessage());
                }
            }
        }
        return bRet;
    }

    @Override
    public void prepareCustomData() {

    }

}
