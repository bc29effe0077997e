/*
 * Fetches one chat conversation from the JSON interface, either as a single id or as a list of
 * messages. The constructor sets the endpoint and user id, PacketData adds the conversation id
 * from Const.strCurrentdialogId, and ParsReturnData turns the reply in outJsonObject into
 * dataMessage, whose obj is either the id string or the retRows list.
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

public class getzixunItems extends JngsJsonBase {
    public static String optString = "get_chatgroup_info";

    /**
     * Filled by ParsReturnData and never cleared there, so parsing twice on one instance appends
     * to the earlier rows.
     */
    public ArrayList<singlezixunItem> retRows = null;


    public getzixunItems() {
        super(optString);

        // 准备接口地址
        super.interfaceUrl = Const.JSON_INTERFACE_URL;
        super.strUserId = Const.curUserInfo.UserId;
        retRows = new ArrayList<singlezixunItem>();

    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        // 处理完成后，把处理后的结果反馈给集合数据对象
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                // A result object such as {"id":"7"} yields obj "7"; if result is an array or
                // absent, getJSONObject throws and the catch below takes over.
                JSONObject jaobject = outJsonObject.getJSONObject("result");
                dataMessage.obj = jaobject.optString("id").toString();

                dataMessage.arg1 = 0;

                bRet = true;
            } catch (Exception ex) {
                // result 不是对象时按消息列表解析
                try {
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singlezixunItem snInfo = new singlezixunItem();
                        // getString throws on any missing key, which ends the loop; rows added
                        // before it stay in retRows and bRet stays false.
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
                } catch (Exception ex1) {
                    Log.e(LogTAG, ex1.getMessage());
                }

            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("recid", Const.strCurrentdialogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
