/*
 * Requests one department's work-log records from the JSON interface and turns the reply into a
 * list for the caller. PacketData adds the area and department keys before the base class sends
 * the request. ParsReturnData then fills retRows and wraps it in dataMessage, with arg1 0 on
 * success and 1 on any failure.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.jngs.util.CalendarTest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getsinglerizhiData extends JngsJsonBase {
    public static String optString = "sgygetxwlogs";
    public String uid="";
    public String shaixuan;
    public String department_id="";// keshiid	int	科室id
    public String publice;

    public ArrayList<singlerizhiData> retRows= new ArrayList<singlerizhiData>();

    public getsinglerizhiData() {
        super(optString);
        this.interfaceUrl = Const.JSON_INTERFACE_URL;
        strUserId= Const.curUserInfo.UserId;
    }

    @Override
    public boolean ParsReturnData(){
        dataMessage = new Message();
        boolean bRet = false;
        if(outJsonObject!=null){
            try {
                // optJSONArray yields null when "result" is missing, so the length call throws and
                // the catch marks the message failed, carrying whatever rows were already added.
                JSONArray jaArray = outJsonObject.optJSONArray("result");
                for (int ii = 0; ii < jaArray.length(); ii++) {
                    JSONObject subjs = jaArray.getJSONObject(ii);
                    singlerizhiData scjg = new singlerizhiData();
                    scjg.fromJson(subjs);
                    scjg.kaohe_ct= CalendarTest.formatDateTime(scjg.kaohe_ct);
                    retRows.add(scjg);
                }
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
                bRet = true;
            } catch (Exception E) {
                dataMessage.arg1 = 1;
                dataMessage.obj = retRows;
                Log.e(LogTAG, E.getMessage());
            }
        }
        else{
            dataMessage.arg1 = 1;
            dataMessage.obj = retRows;
        }
        return bRet;
    }

    @Override
    public void PacketData(){
        try {
            // uid is sent under the key userarea, and both values go out as empty strings when
            // unset.
            optData.put("userarea",uid);
            optData.put("keshiid",department_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        super.PacketData();


    }
}
