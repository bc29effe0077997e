/*
 * Request object for the server operation named by optString that returns the members of one
 * group. The caller sets groupid, and optionally name, before RunDataAsync, because PacketData
 * copies both into optData. ParsReturnData turns the reply's "result" array into singleoffice_Data
 * rows. It puts them in dataMessage with arg1 0, or arg1 1 and the raw reply text on any parse
 * error.
 */
package com.renvora.jngs.tongxunlu_zidingyifenzu;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getzidingyifenzu_personlistData extends JngsJsonBase {
    public static String optString = "mail_query_groupusers";

public String name;
    public String groupid;
    /**
     * This list is never cleared, so each instance should serve a single request.
     */
    public ArrayList<singleoffice_Data> retRows = new ArrayList<singleoffice_Data>();
    public getzidingyifenzu_personlistData() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;

    }
    public boolean ParsReturnData() {
        boolean bRet = false;
        // If outJsonObject is null nothing else is set, and the method returns false with a blank
        // message.
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {
                dataMessage = new Message();
                // getJSONArray throws when "result" is absent or is not an array, which sends the
                // parse to the failure branch.
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleoffice_Data snInfo = new singleoffice_Data();
                    snInfo.fromJson(js);
                    // members are identified by their user id
                    snInfo.id = js.getString("userid");
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            } // 取得result中的正确返回内容
        } catch (Exception ex) {
            // arg1 1 marks failure; obj carries the raw received text instead of rows.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, ex.getMessage());
        }


        return bRet;
    }

    @Override

    public void PacketData() {
        try {

            // Under Android's JSONObject, putting a null value removes the key, so an unset name
            // or groupid is simply left out of the request.
            optData.put("name",name);
            optData.put("groupid",groupid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
