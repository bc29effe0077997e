/*
 * Fetches the list of chat groups. The request adds nothing to optData, and ParsReturnData maps
 * each entry of the reply's "result" array to a singlezixunlistItem holding its name and guid,
 * which it passes on in dataMessage.obj.
 */
package com.renvora.jngs.zixunhudongnsr;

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
        // The URL comes from the jngs Const, while the user id comes from the plat Const imported
        // above.
        interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
        strUserId = Const.strUserID;
        retRows = new ArrayList<singlezixunlistItem>();
    }


    @Override
    public void PacketData() {
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        try {
            if (outJsonObject != null) {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                if (jaArray.length() > 0) {
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singlezixunlistItem snInfo = new singlezixunlistItem();
                        // optString yields an empty string for a missing key, so no row is ever
                        // skipped; an empty array still gives bRet true with an empty list.
                        snInfo.name = js.optString("name");
                        snInfo.CurrentdialogId = js.optString("guid");
                        retRows.add(snInfo);
                    }
                }
                bRet = true;
                dataMessage.obj = retRows;
            }

        } catch (Exception error) {
            Log.e(LogTAG, error.getMessage());
        }
        return bRet;
    }

}
