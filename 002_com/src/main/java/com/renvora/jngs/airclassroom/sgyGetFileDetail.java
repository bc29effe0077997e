/*
 * Builds a request that sends one file id and turns the first element of the response's result
 * array into a singleTeachFileInfo held in retFileInfo. PacketData reads fileID, so callers set
 * fileID before the request is sent. ParsReturnData then reads outJsonObject and reports success
 * through its return value.
 */
package com.renvora.jngs.airclassroom;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class sgyGetFileDetail extends JngsJsonBase {
    public static String optString = "sgyGetAirClassDetail";

    public singleTeachFileInfo retFileInfo;
    public String fileID = "";

    public sgyGetFileDetail() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    /**
     * Does not assign interfaceUrl here, unlike the no-argument constructor.
     */
    public sgyGetFileDetail(String opt) {
        super(opt);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                // Only element 0 is read. An empty or absent result array throws, the error is
                // logged, and bRet stays false.
                JSONObject js = outJsonObject.getJSONArray("result").getJSONObject(0);

                retFileInfo = new singleTeachFileInfo();
                // An absent key gives empty text instead of an exception.
                retFileInfo.id = js.optString("id");
                retFileInfo.filename = js.optString("filename");
                retFileInfo.loadtime = js.optString("loadtime");
                retFileInfo.position = js.optString("position");
                retFileInfo.remark = js.optString("remark");

                bRet = true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // fileID is sent under the key id.
            optData.put("id", fileID);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
