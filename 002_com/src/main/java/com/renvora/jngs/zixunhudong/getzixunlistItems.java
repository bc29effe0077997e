/*
 * Fetches the list of chat groups. The constructor takes the endpoint from the jngs Const and the
 * user id from the plat Const, PacketData adds nothing beyond what the base class sends, and
 * ParsReturnData copies each result entry's name and guid into retRows and sets that list as
 * dataMessage.obj.
 */
package com.renvora.jngs.zixunhudong;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getzixunlistItems extends JngsJsonBase {
    public static String optString = "get_chat_group";

    public ArrayList<singlezixunlistItem> retRows = null;

    public getzixunlistItems() {
        super(optString);
        // 准备接口地址
        super.interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
        super.strUserId = Const.strUserID;
        retRows = new ArrayList<singlezixunlistItem>();
    }

    public boolean ParsReturnData() {
        boolean bRet = false;

        // 处理完成后，把处理后的结果反馈给集合数据对象
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {

                // optString gives empty strings for missing keys, so only a missing or non-array
                // result fails; an empty array still returns true with an empty list, and arg1
                // keeps a new Message's 0.
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                if (jaArray.length() > 0) {
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singlezixunlistItem snInfo = new singlezixunlistItem();
                        snInfo.name = js.optString("name");
                        snInfo.CurrentdialogId = js.optString("guid");
                        retRows.add(snInfo);
                    }
                }

                bRet = true;
                dataMessage.obj = retRows;
            } catch (Exception ex1) {
                Log.e(LogTAG, ex1.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {

    }

}
