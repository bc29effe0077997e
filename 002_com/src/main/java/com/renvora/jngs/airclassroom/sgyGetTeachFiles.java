/*
 * Requests one page of entries for a type id and parses each element of the response's result
 * array into a singleTeachFileInfo appended to retRows. PacketData sends typeID and currentpage,
 * so both are set before the request runs. ParsReturnData also fills dataMessage. On success it
 * sets arg1 to 0 and obj to retRows; when parsing fails it sets arg1 to 1 and obj to the raw
 * recvString.
 */
package com.renvora.jngs.airclassroom;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgyGetTeachFiles extends JngsJsonBase {
    public static String optString = "sgyGetAirClass";

    public ArrayList<singleTeachFileInfo> retRows;

    public String typeID = "";
    /**
     * Held as text and sent unchanged; the default asks for the first page.
     */
    public String currentpage = "1";

    public sgyGetTeachFiles() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;

        retRows = new ArrayList<singleTeachFileInfo>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        // A new Message on every parse. When outJsonObject is null, none of its fields are set
        // here and the method returns false.
        dataMessage = new Message();


        if (null != outJsonObject) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");

                // An element that throws ends the loop. Rows added before it remain in retRows,
                // but dataMessage then carries arg1 1 and the raw text.
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);

                    singleTeachFileInfo snInfo = new singleTeachFileInfo();
                    snInfo.id = js.optString("id");
                    snInfo.filename = js.optString("filename");
                    snInfo.loadtime = js.optString("loadtime");
                    // remark is not read for list rows, so it stays null on them.
                    snInfo.position = js.optString("position");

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

    @Override
    public void PacketData() {

        try {
            optData.put("id", typeID);
            optData.put("currentpage",currentpage);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
