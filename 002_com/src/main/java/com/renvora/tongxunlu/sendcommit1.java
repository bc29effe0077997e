package com.renvora.tongxunlu;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * 删除一个自定义分组（pid）；服务器返回的 result.id 大于0为成功
 */
public class sendcommit1 extends JngsJsonBase {
    public static String optString = "mail_delete_group";

    public String pid = "";

    public sendcommit1() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        try {
            JSONObject result = outJsonObject.getJSONObject("result");
            return result.optInt("id") > 0;
        } catch (Exception ex) {
            Log.e(LogTAG, "" + ex.getMessage());
        }
        return false;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("pid", pid);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
