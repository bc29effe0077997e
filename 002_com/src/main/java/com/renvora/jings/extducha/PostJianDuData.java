/*
 * Request object for the operation named by optString. PacketData copies the public fields into
 * the base class's optData, and ParsReturnData turns the server's JSON reply into dataMessage.
 */
package com.renvora.jings.extducha;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

public class PostJianDuData extends JngsJsonBase  {
    public static String optString = "post_extDuChaJianFenRenYuanScore";
    public String zibiaoid = "";
    public String renyuanid = "";
    public String jidu = "";
    public String kaohe_jiafenscore = "";
    public String beizhu = "";

    public PostJianDuData() {
        super(optString);
        interfaceUrl=Const.JSON_INTERFACE_URL;
    }
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        // If no reply was parsed, dataMessage stays a fresh Message, whose arg1 defaults to 0 and
        // obj to null.
        if (outJsonObject != null) {
            try {
                dataMessage = new Message();
                // On success the reply has a result object with an id, arg1 is 0 and obj holds
                // that id as text. A missing key throws and takes the failure branch, where arg1
                // is 1 and obj holds the raw reply text.
                String commit_id = outJsonObject.getJSONObject("result").get("id").toString();
                dataMessage.obj=commit_id;
                dataMessage.arg1 = 0;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = this.recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }

        return bRet;
    }

    public void PacketData()
    {
        strUserId = Const.curUserInfo.UserId;
        try {
            // zibiaoid is sent under the key itemid.
            optData.put("itemid", zibiaoid);
            optData.put("renyuanid", renyuanid);
            optData.put("jidu", jidu);
            optData.put("kaohe_jiafenscore", kaohe_jiafenscore);
            optData.put("beizhu", beizhu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
