/*
 * Fetches singlegrizhiqiyexuanzedata rows for one day, and PacketData sends only day.
 * ParsReturnData fills fanhuidata from the reply's result array and gives each row a display time
 * derived from its ct_time. It then places the list in dataMessage, or the raw reply text if an
 * error occurs.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.jngs.util.CalendarTest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_rizhixuanzeqiyedata extends JngsJsonBase {
    public static String optString = "get_rizhi_check_company";

    public get_rizhixuanzeqiyedata() {
        super(optString);

        interfaceUrl = "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
        strUserId=Const.curUserInfo.UserId;
    }

    /**
     * Field initialisers run after the super call and before the rest of the constructor body, so
     * this list exists before any parse. Each parse adds to it.
     */
    public ArrayList<singlegrizhiqiyexuanzedata> fanhuidata = new ArrayList<>();

    public String day = "";

    public String otheruid = "";

    @Override
    public boolean ParsReturnData() {
        boolean isOK = false;
        dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                JSONArray jsonArray = this.outJsonObject.optJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    singlegrizhiqiyexuanzedata singlegrizhiqiyexuanzedata = new singlegrizhiqiyexuanzedata();
                    JSONObject sJsonObject = (JSONObject) (jsonArray.get(i));
                    singlegrizhiqiyexuanzedata.fromJson(sJsonObject);
                    // Must come after fromJson, because it formats the ct_time that fromJson just
                    // set. An exception from the formatter fails the whole parse.
                    singlegrizhiqiyexuanzedata.ct_time_geshihua=CalendarTest.formatDateTime_OnlyTime(singlegrizhiqiyexuanzedata.ct_time);
                    fanhuidata.add(singlegrizhiqiyexuanzedata);
                }
                dataMessage.arg1 = 0;
                dataMessage.obj = fanhuidata;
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
            this.optData.put("day", day);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
