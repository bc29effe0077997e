package com.renvora.marketjgl;

import android.os.Message;
import android.util.Log;

import org.json.JSONArray;

/**
 * 取一条投诉的详情（按 app_id），结果为 ItemTousuxiangqing
 */
public class shangji_xiapai_tousu_xiangqing extends WorkFlowJsonBase {
    public static String optString = "get_single_baseappinfo";
    public String app_id = "";
    public String uid = "";

    public shangji_xiapai_tousu_xiangqing() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        dataMessage.arg1 = 1;
        if (outJsonObject != null) {
            try {
                JSONArray ja = outJsonObject.getJSONArray("result");
                ItemTousuxiangqing item = new ItemTousuxiangqing();
                item.fromJson(ja.getJSONObject(0));
                dataMessage.arg1 = 0;
                dataMessage.obj = item;
                bRet = true;
            } catch (Exception e) {
                dataMessage.obj = recvString;
                Log.e(LogTAG, "" + e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("app_id", app_id);
            optData.put("uid", uid);
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
    }
}
