/*
 * Fetches singlegongzuoneirongdata rows for the current user and department. It uses the same
 * operation name as get_rizhixiangqing_data but sends a different request body. PacketData sends
 * department_id as keshiid and UserId as userid, both from Const.curUserInfo. ParsReturnData fills
 * retRows and reports it through dataMessage.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getcyyshijianData extends JngsJsonBase {
    public static String optString = "get_expressions_work";

    public getcyyshijianData() {
        super(optString);
        interfaceUrl = "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
        retRows = new ArrayList<>();
    }

    public ArrayList<singlegongzuoneirongdata> retRows;

    @Override
    public boolean ParsReturnData() {
        boolean isOK = false;
        dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                // getJSONArray throws when result is absent, so a reply without it takes the
                // failure branch instead of giving an empty list.
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                JSONObject js;
                singlegongzuoneirongdata snInfo;
                for (int i = 0; i < jaArray.length(); i++) {
                    js = jaArray.getJSONObject(i);
                    snInfo = new singlegongzuoneirongdata();
                    snInfo.fromJson(js);
                    this.retRows.add(snInfo);
                }
                // Set only after every element has been parsed, so the method returns true exactly
                // when dataMessage carries retRows with arg1 0.
                isOK = true;

                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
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

            this.optData.put("keshiid", Const.curUserInfo.department_id);
            this.optData.put("userid", Const.curUserInfo.UserId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
