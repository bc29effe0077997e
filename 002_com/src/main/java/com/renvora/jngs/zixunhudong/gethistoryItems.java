/*
 * Loads the message history of the chat named in Const.strCurrentdialogId. PacketData sends that
 * id as "recid" on a get_chatgroup_info request. ParsReturnData copies each row's username, time
 * and content into singlehistoryItem objects and delivers them in dataMessage.obj.
 */
package com.renvora.jngs.zixunhudong;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class gethistoryItems extends JngsJsonBase {
    public static String optString = "get_chatgroup_info";
    public ArrayList<singlehistoryItem> retRows = null;

    public gethistoryItems() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        strUserId = Const.curUserInfo.UserId;
        retRows = new ArrayList<singlehistoryItem>();
    }

    /**
     * 分析返回数据
     */
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                if (jaArray.length() > 0) {
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singlehistoryItem snInfo = new singlehistoryItem();
                        // optString yields an empty string for a missing field instead of
                        // throwing, so incomplete rows are kept.
                        snInfo.name = js.optString("username");
                        snInfo.time = js.optString("ct");
                        snInfo.notice = js.optString("chatcontent");
                        retRows.add(snInfo);
                    }
                }
                // An empty result still returns true with an empty list; only a missing "result"
                // array or another exception returns false.
                bRet = true;
                dataMessage.obj = retRows;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    /**
     * 将get，post请求的参数进行组合
     */
    @Override
    public void PacketData() {
        try {
            // Read when the request is packed, so the history follows whichever dialog is current
            // at that moment.
            optData.put("recid", Const.strCurrentdialogId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
