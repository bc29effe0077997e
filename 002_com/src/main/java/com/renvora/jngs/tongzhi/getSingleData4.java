/*
 * Requests records for operation "sgy_get_hastaskhis" from the general JSON interface and parses
 * them into singledata rows. PacketData sends currentpage "1" and state "2". ParsReturnData walks
 * the "result" array of outJsonObject and fills the app_* and receiver fields of one new
 * singledata per element. It publishes retRows in dataMessage with arg1 0, or recvString with arg1
 * 1 on any exception.
 */
package com.renvora.jngs.tongzhi;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSingleData4 extends JngsJsonBase {
    public static String optString = "sgy_get_hastaskhis";
    public singledata single_data = null;

    public ArrayList<singledata> retRows = null;

    public getSingleData4() {
        super(optString);
        // Uses com.renvora.jngs.data.Const, not the com.renvora.plat.data.Const used by the reply
        // fetcher.
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singledata>();
    }

    public String nid;

    @Override
    public void PacketData() {
        try {
            // The page number is fixed, so this class only ever requests the first page.
            optData.put("currentpage", "1");
            optData.put("state", "2");

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        dataMessage = new Message();
        JSONObject json = outJsonObject;

        try {
            if (json != null) {
                JSONArray jaArray = outJsonObject.getJSONArray("result");

                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    single_data = new singledata();

                    // Each key is read with getString, so a missing key throws and stops parsing
                    // at that element, while earlier rows stay in retRows.
                    single_data.revname = js.getString("revname");
                    single_data.app_receiverids = js.getString("app_receiverids");
                    single_data.nsrid = js.getString("nsrid");
                    single_data.app_workstep = js.getString("app_workstep");
                    single_data.app_title = js.getString("app_title");
                    single_data.app_date = js.getString("app_date");
                    single_data.app_order_date = js.getString("app_order_date");
                    single_data.app_content = js.getString("app_content");
                    retRows.add(single_data);
                }

                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        } catch (Exception exp) {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, exp.getMessage());
            // Failure also returns true, so dataMessage.arg1 is the only signal that tells error
            // from success.
            bRet = true;
        }
        return bRet;
    }


}
