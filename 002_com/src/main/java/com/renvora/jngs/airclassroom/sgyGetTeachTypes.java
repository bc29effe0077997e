/*
 * Parses the response's result array into singleTeachTypeInfo rows holding id and name, collected
 * in retRows and placed in dataMessage for the caller's handler. On success arg1 is 0 and obj is
 * the row list. When parsing fails, arg1 is 1 and obj is the raw response text.
 */
package com.renvora.jngs.airclassroom;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgyGetTeachTypes extends JngsJsonBase {
    public static String optString = "sgyGetFileType";

    public ArrayList<singleTeachTypeInfo> retRows;

    public sgyGetTeachTypes() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;

        retRows = new ArrayList<singleTeachTypeInfo>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        dataMessage = new Message();


        if (null != outJsonObject) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");

                // An empty result array still counts as success. For example, length 0 gives arg1
                // 0 and an empty list.
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);

                    singleTeachTypeInfo snInfo = new singleTeachTypeInfo();
                    // attachfileurl is not filled by this parser.
                    snInfo.id = js.optString("id");
                    snInfo.name = js.optString("name");

                    retRows.add(snInfo);
                }

                bRet = true;

                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());

                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
            }
        }

        return bRet;
    }

}
