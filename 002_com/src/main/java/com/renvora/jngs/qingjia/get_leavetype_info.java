/*
 * Fetches the list of leave types. PacketData adds qjfl to the request, and ParsReturnData turns
 * each element of the reply's result array into a singleTcapData, with typeid as ID and name as
 * tcap_name. On success dataMessage carries arg1 1 and the list in obj; on a parse exception arg1
 * is 0 and obj holds the raw recvString.
 */
package com.renvora.jngs.qingjia;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.workflowdata.singleTcapData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_leavetype_info extends JngsJsonBase {
    public static String optString = "get_askleave_types";

    private ArrayList<singleTcapData> retRows = new ArrayList<singleTcapData>();
    public get_leavetype_info() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        strUserId = Const.curUserold.id;
    }
    /**
     * Set before the request is sent; PacketData copies it into optData as qjfl.
     */
    public String qjfl="0";
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        JSONObject outJsonObject = this.outJsonObject;
        JSONArray jaArray;
        try {
            // A null reply returns false and leaves dataMessage with arg1 0 and obj null.
            if (outJsonObject != null) {
                dataMessage = new Message();
                jaArray = this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleTcapData snInfo = new singleTcapData();
                    snInfo.ID = js.optString("typeid");
                    snInfo.tcap_name = js.optString("name");
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 1;
                dataMessage.obj = retRows;
            }
        } catch (Exception e) {
            dataMessage.arg1 = 0;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    //将请假分类参数放入请求数据
    @Override
    public void PacketData() {
        try {
            optData.put("qjfl",qjfl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
