/*
 * Fetches the content rows of the log identified by rizhiid. PacketData sends rizhiid.
 * ParsReturnData reads each object in the reply's result array into singlerizhineirongdata and
 * puts the list in dataMessage, or arg1 1 and the raw reply text when anything throws.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_rizhixiangqing_data extends JngsJsonBase {

    public static String optString = "get_expressions_work";

    public String rizhiid="";

    /**
     * The field is private, so the parsed rows can be reached only through dataMessage.obj. They
     * pile up across parses on the same instance.
     */
    private ArrayList<singlerizhineirongdata> neirongdatas=new ArrayList<>();


    public get_rizhixiangqing_data() {
        super(optString);
        interfaceUrl= "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
    }

    @Override
    public boolean ParsReturnData() {
        boolean isOK = false;
        dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                JSONArray jsonArray=this.outJsonObject.optJSONArray("result");
                for (int i = 0; i <jsonArray.length() ; i++) {
                    // getJSONObject throws for a non-object element, and a null array from a
                    // missing result throws at length. Either one sends control to the catch.
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    singlerizhineirongdata singlerizhineirong=new singlerizhineirongdata();
                    singlerizhineirong.fromJson(jsonObject);
                    neirongdatas.add(singlerizhineirong);
                }
                dataMessage.arg1 = 0;
                dataMessage.obj = neirongdatas;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = this.recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return isOK;

    }

    @Override
    public void PacketData() {
        try {
            this.optData.put("rizhiid", rizhiid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
