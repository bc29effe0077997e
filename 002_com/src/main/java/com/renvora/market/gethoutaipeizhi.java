/*
 * Requests "sgyGetLiveRecordInos" from interfacejson.aspx without extra parameters. Each result
 * entry becomes a singlehoutaidata row, taking its id from "Id" and its name from "contents". The
 * outcome is also placed in dataMessage: arg1 0 with the rows on success, or arg1 1 with the raw
 * reply text on a parse error.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class gethoutaipeizhi extends JsonBase {

    public static String optString = "sgyGetLiveRecordInos";

    public String nid;

    public singlehoutaidata single_data = null;

    public ArrayList<singlehoutaidata> retRows = null;

    //构造函数
    public gethoutaipeizhi() {
        super(optString);
        interfaceUrl = com.renvora.data2.Const.BASE_URL + "/interface/interfacejson.aspx";
        retRows = new ArrayList<singlehoutaidata>();
    }

    /**
     * Adds nothing to optData, so the request carries no parameters of its own.
     */
    public void PacketData() {

    }

    @Override
    public boolean ParsReturnData() {

        // A fresh Message is made on every parse, so earlier values of arg1 and obj never carry
        // over.
        dataMessage = new Message ();
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;

        try {
            if ( outJsonObject != null ) {

                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int j = 0; j < jaArray.length(); j++) {
                    JSONObject js = jaArray.getJSONObject(j);
                    single_data = new singlehoutaidata();
                    single_data.id = js.getString("Id");
                    single_data.name = js.getString("contents");
                    retRows.add( single_data );
                }

                dataMessage.arg1 = 0;
            } else
                return bRet;
            dataMessage.obj = retRows;
            return true;
        } catch (Exception e) {
            // A parse error still returns true; callers tell it apart by dataMessage.arg1 being 1.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return true;
    }


}
