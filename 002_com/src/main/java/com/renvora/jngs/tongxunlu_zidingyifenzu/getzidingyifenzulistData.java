/*
 * Request object for the server operation named by optString that returns the list of custom
 * groups. PacketData sends only name, and ParsReturnData parses the "result" array into
 * singleoffice_Data rows. Each row is tagged with type "0" and delivered through dataMessage with
 * arg1 0. Any JSON error instead yields arg1 1 with the raw reply in obj.
 */
package com.renvora.jngs.tongxunlu_zidingyifenzu;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getzidingyifenzulistData extends JngsJsonBase {
    public static String optString = "mail_query_group";

public String name;

    /**
     * Rows are appended on every parse and never cleared, so one instance serves one request.
     */
    public ArrayList<singleoffice_Data> retRows = new ArrayList<singleoffice_Data>();
    public getzidingyifenzulistData() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;

    }
    public boolean ParsReturnData() {
        boolean bRet = false;
        // With a null outJsonObject the method returns false and leaves this message blank.
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {
                dataMessage = new Message();
                // A missing or non-array "result" throws and routes to the failure branch below.
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleoffice_Data snInfo = new singleoffice_Data();
                    snInfo.fromJson(js);
                    // Every group row gets type "0", overriding whatever fromJson read for type.
                    snInfo.type="0";
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            } // 取得result中的正确返回内容
        } catch (Exception ex) {
            // On failure obj holds the raw received text, not a list.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, ex.getMessage());
        }


        return bRet;
    }

    @Override

    public void PacketData() {
        try {

            // A null name removes the key under Android's JSONObject, so an unset name is not
            // sent.
            optData.put("name",name);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
