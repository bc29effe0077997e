/*
 * Builds a getjixiaocheckunit request for the data interface and turns the reply's result array
 * into singleUnitsByTask rows, handed back through a Message. Callers set the filter fields, then
 * PacketData packs them into optData. ParsReturnData then fills retRows and sets arg1 to 0 on
 * success or 1 when parsing fails.
 */
package com.renvora.jings.renwuguanli;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_zhibiaoqiyedata extends JngsJsonBase {
    /**
     * Created in the constructor and never cleared here, so parsing twice on one instance appends
     * the second reply's rows after the first.
     */
    public ArrayList<singleUnitsByTask> retRows = null;

    public String status = "2";//任务类型0:已发布任务，1:待接收任务 2 未接收的任务

    public String strCurrentPage;//  页数

    public String gettype = "0";//0个人指标  1基础锁定

    public String gerenzbid = "";//个人指标id

    public String cszbid = "";//基础锁定 id

    public String jgsid = "";//企业id

    public get_zhibiaoqiyedata() {
        // optString is static, so it already holds "getjixiaocheckunit" here even though it is
        // declared below the constructor.
        super(optString);
        strUserId = Const.curUserInfo.UserId;
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        retRows = new ArrayList<singleUnitsByTask>();
    }

    public static String optString = "getjixiaocheckunit";

    @Override
    public boolean ParsReturnData() {
        dataMessage = new Message();
        JSONObject jsObj;
        if (outJsonObject == null)
            return false;

        JSONArray jaArray;
        try {
            jaArray = outJsonObject.getJSONArray("result");
            for (int iIndex = 0; iIndex < jaArray.length(); iIndex++) {
                jsObj = jaArray.getJSONObject(iIndex);
                singleUnitsByTask snInfo = new singleUnitsByTask();
                snInfo.fromJson(jsObj);
                retRows.add(snInfo);
            }

            dataMessage.obj = retRows;
            dataMessage.arg1 = 0;
            return true;

        } catch (Exception e) {
            // Rows parsed before the failure stay in the list, and the method still returns true,
            // so callers must check arg1 to tell a failed parse from a good one.
            dataMessage.obj = retRows;
            dataMessage.arg1 = 1;
            Log.e(LogTAG, e.getMessage());
            return true;
        }
    }

    @Override
    public void PacketData() {
        // Re-read at packing time so the request carries the current user even if it changed after
        // construction.
        strUserId = Const.curUserInfo.UserId;
        try {

            optData.put("status", status);
            optData.put("gettype", gettype);
            optData.put("gerenzbid", gerenzbid);
            optData.put("cszbid", cszbid);
            optData.put("jgsid", jgsid);
            // strCurrentPage has no default; the base sends it as currentpage.
            currentPage = strCurrentPage;

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
