/*
 * Builds the report-search request and turns its reply into report records. PacketData copies the
 * title and the start and end time strings into optData, so these fields must be set before it
 * runs. ParsReturnData reads the reply's result array and builds one singleHasReportsItemData per
 * element. It passes the list on through a new Message whose arg1 is 0 on success and 1 on
 * failure.
 */
package com.renvora.workreport;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;
import com.renvora.plat.workflowdata.single_tcap_application;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:查询报告数据
 */
public class getSearchResultData extends WorkFlowJsonBase {
    /**
     * Operation name that the constructor passes to WorkFlowJsonBase.
     */
    public static String optString = "Get_Search_Report";
    //申请序号
    public String app_tcapid = "0";
    //无意义
    public String app_workstep = "";
    //分组
    public String tcap_group = "1";
    //开始时间
    public String starttimestring = "";
    //结束时间
    public String endtimestring = "";
    //标题
    public String tasktitlestring = "";
    //返回值数组
    public ArrayList<singleHasReportsItemData> retData = new ArrayList<singleHasReportsItemData>();

    public getSearchResultData() {
        super(optString);
    }

    /**
     * 结果数据解析
     */
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // optJSONArray returns null when result is missing, so the length call below then
                // throws and the catch sets arg1 to 1.
                JSONArray ja = outJsonObject.optJSONArray("result");
                int i = ja.length();
                dataMessage.arg1 = 0;
                for (int j = 0; j < i; j++) {
                    single_tcap_application sta = new single_tcap_application();
                    JSONObject js = ja.optJSONObject(j);
                    // Each element is read whole into the application info and then for three
                    // string keys; getString throws on a missing key, which stops the loop but
                    // leaves the rows already added in retData.
                    sta.fromJson(js);

                    singleHasReportsItemData hasreportData = new singleHasReportsItemData();
                    hasreportData.tran_code = js.getString("taskcode");
                    hasreportData.app_userid = js.getString("app_userid");
                    hasreportData.app_tcapid = js.getString("app_tcapid");
                    hasreportData.appinfo = sta;
                    retData.add(hasreportData);
                }
                // retData is not cleared in this method, so a second parse appends to the rows of
                // the first.
                dataMessage.obj = retData;
                bRet = true;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                Log.e(LogTAG, e.getMessage());
            }
        } else {
            dataMessage.arg1 = 1;
        }
        return bRet;
    }

    /**
     *提交数据
     **/
    @Override
    public void PacketData() {
        try {
            optData.put("report_name", tasktitlestring);
            optData.put("start_time", starttimestring);
            optData.put("end_time", endtimestring);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
