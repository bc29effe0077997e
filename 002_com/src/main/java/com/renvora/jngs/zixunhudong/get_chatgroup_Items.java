/*
 * Loads the user's chat groups. The request is tagged get_chatgroup_list and carries the current
 * user id, and PacketData adds no parameters. ParsReturnData turns the "guid" of each "result" row
 * into a singlebaiduyuntuisonglistItem and delivers the list in dataMessage.obj.
 */
package com.renvora.jngs.zixunhudong;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_chatgroup_Items extends JngsJsonBase {
    public static String optString = "get_chatgroup_list";
    public ArrayList<singlebaiduyuntuisonglistItem> retRows = null;

    public get_chatgroup_Items() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        strUserId = Const.curUserInfo.UserId;
        retRows = new ArrayList<singlebaiduyuntuisonglistItem>();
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
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singlebaiduyuntuisonglistItem snInfo = new singlebaiduyuntuisonglistItem();
                    // getString throws if a row lacks "guid", which aborts the whole parse and
                    // returns false with no list attached.
                    snInfo.dialogId = js.getString("guid");
                    retRows.add(snInfo);
                }
                // Reached only after every row was read; an empty result array still succeeds with
                // an empty list.
                bRet = true;
                dataMessage.arg1 = 0;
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

    }

}
