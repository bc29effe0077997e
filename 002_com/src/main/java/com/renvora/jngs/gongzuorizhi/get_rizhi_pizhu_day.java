/*
 * Finds the days in a date range that have a type 1 record and returns them as a set of day keys.
 * PacketData sends startdate and enddate, plus qitauserid as userid and qitadepartid as keshiid.
 * ParsReturnData reads each result element into singlegshenpizhuangtaidata and keeps the kday only
 * of those whose type is exactly "1".
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_rizhi_pizhu_day extends JngsJsonBase {

    public String startdate="";

    public String enddate="";

    public String qitauserid="";

    public String qitadepartid = "";

    /**
     * Used as a set: the keys are kday values and every value is an empty string, so a day that
     * appears more than once becomes a single key.
     */
    public HashMap<String,String> cunzai=new HashMap<>();

    public static String optString = "get_worklog_pizhu";
    public get_rizhi_pizhu_day() {
        super(optString);

        this.interfaceUrl= "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
        strUserId=Const.curUserInfo.UserId;
    }

    @Override
    public boolean ParsReturnData() {
        boolean isOK = false;
        dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                JSONArray jsonArray = this.outJsonObject.optJSONArray("result");
                for (int i =0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.optJSONObject(i);
                    singlegshenpizhuangtaidata gsData=new singlegshenpizhuangtaidata();
                    gsData.fromJson(js);
                    // Calling equals on the literal keeps a null type from throwing. Any other
                    // type, for example "0", is skipped.
                    if("1".equals(gsData.type)) {
                        cunzai.put(gsData.kday, "");
                    }
                }
                dataMessage.arg1 = 0;
                dataMessage.obj = cunzai;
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

            this.optData.put("keshiid", qitadepartid);
            this.optData.put("startdate", startdate);
            this.optData.put("enddate", enddate);
            this.optData.put("userid", qitauserid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
