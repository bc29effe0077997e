/*
 * Builds the "get_chushi_user" request for the datainterface.aspx endpoint, sending nid as its
 * only parameter. The reply's "result" array is parsed into singledata1 rows that carry only an
 * id.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSingleData6 extends JsonBase {

    public static String optString = "get_chushi_user";

    public String nid;

    public singledata1 single_data = null;

    public ArrayList<singledata1> retRows = null;

    //构造函数
    public getSingleData6() {
        super(optString);
        interfaceUrl = com.renvora.data2.Const.BASE_URL + "/interface/datainterface.aspx";
        // Created once per instance, so parsing the same object twice appends to the earlier rows.
        retRows = new ArrayList<singledata1>();
    }

    public void PacketData() {
        try {
            optData.put("nid", nid);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }

    }

    @Override
    public boolean ParsReturnData() {
        JSONObject outJsonObject = this.outJsonObject;

        try {
            // A null reply gives false. Otherwise the result is true, even when parsing throws
            // partway; rows added before the exception stay in retRows.
            if (outJsonObject != null) {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int j = 0; j < jaArray.length(); j++) {
                    JSONObject js = jaArray.getJSONObject(j);
                    single_data = new singledata1();
                    single_data.id = js.getString("id");
                    retRows.add(single_data);
                }
            } else
                return false;

            return true;
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
        return true;
    }


}
