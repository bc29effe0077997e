/*
 * Posts a sign-in record ("sgy_post_sign") to Const.JSON_INTERFACE_URL_FORSGY. The caller fills
 * ssInfo, PacketData replaces the request body with ssInfo's JSON, and ParsReturnData turns the
 * returned id into retStatus.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.jngs.dataopt.singleSignInfo;

import org.json.JSONObject;

public class sgyPostSignInfo extends JngsJsonBase {
    public static String optString = "sgy_post_sign";
    /**
     * retStatus starts at 1, so it reads as not signed in until a parsed reply with a positive id
     * sets it to 0.
     */
    public int retStatus = 1;
    public String sgy_id;
    public String lng = "";
    public String lat = "";
    public String signedtype = "";
    public String sgy_clienttime = "";
    public singleSignInfo ssInfo;

    public sgyPostSignInfo()
    {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        ssInfo = new singleSignInfo();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        if (outJsonObject != null)
        {
            try {
                JSONObject retjsonObject =  outJsonObject.getJSONObject("result");
                // optInt gives 0 for a missing "id". Example: id 15 sets retStatus to 0, while a
                // missing id sets 1; both cases return true.
                int retnum = retjsonObject.optInt("id");
                // 返回id大于0表示签到成功
                retStatus = retnum > 0 ? 0:1;
                bRet = true;
            } catch (Exception ex)
            {
                Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // Assigning a new object drops anything the base class had already put into optData.
            optData = ssInfo.toJsonObject();
        } catch (Exception ex)
        {
            Log.e(LogTAG,ex.getMessage());
        }
    }
}
