/*
 * Posts a sign record to the JSON data interface and reads back the server's verdict. The
 * constructor sets the endpoint and current user id and creates ssInfo, which callers fill in.
 * PacketData then turns ssInfo into optData, and ParsReturnData turns the reply in outJsonObject
 * into dataMessage and retStatus.
 */
package com.renvora.plat.dataopt;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.singleSignInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgyPostSignInfo extends JsonBase{
    public static String optString = "sgyPostSign";
    /**
     * Zero means the server accepted the post and one means it did not; it stays 1 until a
     * positive result id is parsed.
     */
    public int retStatus = 1;
    public String sgy_id;
    public String lng       = "";
    public String lat        = "";
    public String signedtype = "";
    public String sgy_clienttime = "";

    public singleSignInfo ssInfo;

    public sgyPostSignInfo(){
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        strUserId = Const.strUserID;
        ssInfo = new singleSignInfo();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        JSONObject jsonobj = outJsonObject;
        try {
            if (jsonobj != null) {
                JSONObject resultObject = jsonobj.getJSONObject("result");

                // A missing or non-numeric id yields 0 and counts as failure. For example,
                // {"result":{"id":5,"data":[{...}]}} gives arg2 5, obj set to the first data
                // object, retStatus 0 and a true return.
                int retCode = resultObject.optInt("id");

                dataMessage.arg2 = retCode;

                Object retContent;
                if(retCode > 0) {
                    JSONArray rdata = resultObject.getJSONArray("data");
                    retContent = rdata.getJSONObject(0);
                    dataMessage.obj = retContent;
                }
                else{
                    retContent = resultObject.optString("data");
                    dataMessage.obj = retContent;
                }
                retStatus = (retCode > 0) ? 0 : 1;

                if (retStatus == 0) bRet = true;
                else bRet = false;
                dataMessage.arg1 = 0;
            }
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
            // arg1 1 marks a parse failure, such as a missing result or an empty data array with a
            // positive id; obj then carries the raw reply.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            bRet = false;
        }
        return bRet;
    }

    @Override
    public void PacketData() {

        try {
            optData = ssInfo.toJsonObject();
            // This runs after optData is assigned, so a null curUserInfo leaves optData without
            // userarea.
            optData.put("userarea", Const.curUserInfo.OrganizationId);

        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {

    }
}
