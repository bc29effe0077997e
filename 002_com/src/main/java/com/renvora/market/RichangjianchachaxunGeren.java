/*
 * Request that asks the JSON interface for the getScoreCheckList operation, filtered by checker,
 * task class, company name, date range and grade. PacketData puts the current user's id and those
 * filters into optData. ParsReturnData turns the "result" array of the reply into
 * singleUnitsByTask rows collected in retRows and records the outcome in dataMessage.
 */
package com.renvora.market;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.xml.JsonBase;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichangjianchachaxunGeren extends JsonBase {
    public static String optString = "getScoreCheckList";
    public ArrayList<singleUnitsByTask> retRows = null;
    public singleUnitsByTask single_data = null;
    public String uid;
    public String currentpage = "";
    public String jianchaperson = "";
    public String taskclass = "";
    public String comname = "";
    public String remark = "";
    public int nRet = 0;
    public String grade = "";
    public String starttime = "";
    public String endtime = "";


    public RichangjianchachaxunGeren() {
        super(optString);
        // The endpoint comes from Const.JSON_INTERFACE_URL; retRows is created once here and this
        // class only appends to it in ParsReturnData, so each parse adds to the rows already held.
        interfaceUrl = Const.JSON_INTERFACE_URL;
        this.retRows = new ArrayList<singleUnitsByTask>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        this.dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                JSONArray jArray = this.outJsonObject.getJSONArray("result");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject joJsonObject = jArray.getJSONObject(i);

                    single_data = new singleUnitsByTask();
                    // getString throws when a key is missing, so a row lacking any of these fields
                    // ends parsing in the catch block, keeping only the rows added before it.
                    single_data.id = joJsonObject.getString("id");
                    single_data.ct_time = joJsonObject.getString("ct_time");
                    single_data.unit_name = joJsonObject.getString("unit_name");
                    single_data.checker = joJsonObject.getString("checker");
                    single_data.totalscore = joJsonObject.getString("totalscore");
                    single_data.unit_corperator = joJsonObject.getString("unit_corperator");
                    single_data.checker2=joJsonObject.getString("checker2");
                    single_data.unit_phone_num=joJsonObject.getString("unit_phone_num");
                    single_data.unit_address=joJsonObject.getString("unit_address");
                    single_data.htmlurl=joJsonObject.getString("htmlurl");
                    single_data.grade=joJsonObject.getString("grade");
                    single_data.kaoheunitid=joJsonObject.getString("kaoheunitid");
                    // These three use optString, so a missing key gives an empty string instead of
                    // an error.
                    single_data.urldoc=joJsonObject.optString("urldoc");
                    single_data.docurls=joJsonObject.optString("docurls");
                    single_data.htmlurls=joJsonObject.optString("htmlurls");

                    this.retRows.add(single_data);
                }
                bRet = true;
                // On success arg1 is 0 and obj is the row list; when outJsonObject is null nothing
                // is set, so arg1 keeps Message's default 0, obj stays null and false is returned.
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;

            }
        } catch (Exception e) {
            // Failure sets arg1 to 1 but still passes the partly filled list.
            this.dataMessage.arg1 = 1;
            dataMessage.obj = retRows;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        // The user id comes from Const.curUserold, which must be set before packing or this line
        // fails.
        strUserId = Const.curUserold.id;

        try {
            optData.put("uid", strUserId);
            optData.put("jianchaperson", this.jianchaperson);
            optData.put("taskclass", this.taskclass);
            optData.put("companyname", this.comname);
            optData.put("starttime", this.starttime);
            optData.put("endtime", this.endtime);
            optData.put("grade", this.grade);


        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }

    }

}
