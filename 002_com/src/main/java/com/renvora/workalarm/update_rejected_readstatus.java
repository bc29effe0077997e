/*
 * Marks a rejected inspection record as read on the server under the update_rejected_readstatus
 * operation. The caller sets strCid and a handler, and PacketData sends strCid as cid.
 * ParsReturnData reports arg1 0 with strCid as obj when the reply's result has a positive id.
 * Otherwise it reports arg1 1 with the server's msg, with null, or with the raw reply text.
 */
package com.renvora.workalarm;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class update_rejected_readstatus extends JngsJsonBase {

    public static String optString ="update_rejected_readstatus";
    public String strCid ="";

    public update_rejected_readstatus() {
        super(optString);
        // The user id is read from Const.curUserInfo once, when the request object is constructed.
        this.strUserId = Const.curUserInfo.UserId;
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;

    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        try {
            if (outJsonObject != null) {
                // 解析
                JSONObject js = outJsonObject;
                JSONObject jaArray = js.optJSONObject("result");
                if (jaArray != null) {
                    if (jaArray.optInt("id") > 0) {
                        bRet = true;
                        dataMessage.arg1 = 0;
                        dataMessage.obj = strCid;
                    } else {

                        // A reply with a zero or negative id still counts as parsed, so bRet is
                        // true, but it is reported as a failure carrying the server's msg.
                        bRet = true;
                        dataMessage.arg1 = 1;
                        dataMessage.obj = jaArray.optString("msg");

                    }
                } else {
                    bRet = false;
                    dataMessage.arg1 = 1;
                    dataMessage.obj = null;
                }
            }

        } catch (Exception ex) {
            // A parse exception hands the raw received text to the handler as the failure message.
            Log.e(LogTAG, ex.getMessage());
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, ex.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData(){

        try{
            optData.put("cid",strCid);

        }catch (Exception e){
            Log.e(LogTAG,e.getMessage());
        }


    }
}
