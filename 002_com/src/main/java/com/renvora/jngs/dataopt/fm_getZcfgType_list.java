/*
 * Fetches the list of zcfg types from the data interface URL. PacketData sends class "zcfg", and
 * ParsReturnData fills retRows with one singleFaGui per "result" element. The list is passed in
 * dataMessage with arg1 0, or arg1 1 with the raw reply text on failure.
 */
package com.renvora.jngs.dataopt;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取 zcfg 类型列表
public class fm_getZcfgType_list extends JngsJsonBase {
    public static String optString = "getZcfgType";

    public fm_getZcfgType_list() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        retRows = new ArrayList<singleFaGui>();

    }

    public ArrayList<singleFaGui> retRows;
    /**
     * Not read by PacketData, which always sends the literal "zcfg", so changing this field does
     * not change the request.
     */
    public String
            classtype = "zcfg";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                dataMessage = new Message();

                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleFaGui singleFaGui1 = new singleFaGui();
                    singleFaGui1.id = js.optString("id");
                    singleFaGui1.name = js.optString("name");
                    singleFaGui1.picurl = js.optString("picurl");
                    // Only id, name and picurl are set here; the ct, title, content and other
                    // fields that GetGeneralListData fills are not touched.
                    retRows.add(singleFaGui1);
                }

                bRet = true;

                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            } catch (Exception ex) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                android.util.Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put(
                    "class"
                    , "zcfg"
            );
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

}
