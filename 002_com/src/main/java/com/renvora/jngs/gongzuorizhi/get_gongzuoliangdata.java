/*
 * Fetches per-person workload rows for one time value. PacketData sends the time field under the
 * key time. ParsReturnData turns the reply's result array into singlerenyuangongzuoliangdata
 * objects in fanhuidata and reports the outcome in dataMessage.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_gongzuoliangdata extends JngsJsonBase {

    public static String optString = "get_rizhi_gong_zuoliang";

    public String time = "";

    /**
     * Each parse adds to this list and nothing here clears it, so a reused instance keeps the rows
     * from earlier parses.
     */
    public ArrayList<singlerenyuangongzuoliangdata> fanhuidata=new ArrayList<>();

    public get_gongzuoliangdata() {
        super(optString);
        interfaceUrl= "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
        strUserId=Const.curUserInfo.UserId;
    }

    @Override
    public boolean ParsReturnData() {
        boolean isOK = false;
        dataMessage = new Message();
        // Without a reply object, dataMessage stays a fresh Message with arg1 0 and obj null.
        if (this.outJsonObject != null) {
            try {
                JSONArray jsonArray=this.outJsonObject.optJSONArray("result");
                // When result is missing, optJSONArray returns null, so the length call throws and
                // control lands in the catch.
                for (int i = 0; i <jsonArray.length(); i++) {
                    singlerenyuangongzuoliangdata singlerenyuangongzuoliangdata =new singlerenyuangongzuoliangdata();
                    JSONObject sJsonObject = (JSONObject) (jsonArray.get(i));
                    singlerenyuangongzuoliangdata.fromJson(sJsonObject);
                    fanhuidata.add(singlerenyuangongzuoliangdata);
                }
                dataMessage.arg1 = 0;
                dataMessage.obj = fanhuidata;
            } catch (Exception e) {
                // On failure arg1 is 1 and obj is the raw reply text; rows added before the error
                // stay in the list.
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
            this.optData.put("time", time);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
