/*
 * Fetches warnings together with each row's read state, using the same operation name as
 * sgyGetComponyWarning. PacketData sends the company, type, index name, page and a warning id.
 * ParsReturnData rebuilds retRows from the result array, one singleComponyWarning per element. It
 * stores Read_Type in read_type and does not read mark_type.
 */
package com.renvora.jngs.dataopt;

import android.util.Log;

import com.renvora.plat.dataopt.singleComponyWarning;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取预警（含阅读状态）
 */
public class sgyGetWarningReadForward extends JngsJsonBase {
    public static String optString="sgy_get_warning";

    public String compidString="";
    public String xml_type="";
    public String indexname="";
    public String userid="";
    public String currentPage="";
    public String warning_id="";
    public ArrayList<singleComponyWarning> retRows;
    public singleComponyWarning retComponyWarningInfo;

    public sgyGetWarningReadForward() {
        super(optString);
    }

    public sgyGetWarningReadForward(String optString){
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        // A new list on each call means earlier results are dropped, and a null response yields an
        // empty list with false.
        retRows=new ArrayList<singleComponyWarning>();
        if (this.outJsonObject != null) {
            try {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int j = 0; j < jaArray.length(); j++) {
                    JSONObject js = jaArray.getJSONObject(j);
                    // One object is made per row, and the field keeps the last row after the loop.
                    retComponyWarningInfo=new singleComponyWarning();
                    retComponyWarningInfo.warning_id=js.getString("warning_id");
                    // The response key here is the capitalised Read_Type, while the object field
                    // is read_type.
                    retComponyWarningInfo.read_type=js.getString("Read_Type");
                    // Every key uses getString, so a row missing any of the seventeen keys stops
                    // the loop and returns false, leaving earlier rows in retRows. For example, a
                    // missing warningscore in row four keeps rows one to three.
                    retComponyWarningInfo.companytaxcode=js.getString("companytaxcode");
                    retComponyWarningInfo.company_name=js.getString("company_name");
                    retComponyWarningInfo.warningtime=js.getString("warningtime");
                    retComponyWarningInfo.IndexSmallClass=js.getString("IndexSmallClass");
                    retComponyWarningInfo.indexclass=js.getString("indexclass");
                    retComponyWarningInfo.Indexname=js.getString("Indexname");
                    retComponyWarningInfo.frequency=js.getString("frequency");
                    retComponyWarningInfo.weightvalue=js.getString("weightvalue");
                    retComponyWarningInfo.warningscore=js.getString("warningscore");
                    retComponyWarningInfo.warningcount=js.getString("warningcount");
                    retComponyWarningInfo.warningclass=js.getString("warningclass");
                    retComponyWarningInfo.warningalertstate=js.getString("warningalertstate");
                    retComponyWarningInfo.warningassessmentstate=js.getString("warningassessmentstate");
                    retComponyWarningInfo.warningprojectstate=js.getString("warningprojectstate");
                    retComponyWarningInfo.warningassessstate=js.getString("warningassessstate");

                    retRows.add(retComponyWarningInfo);
                }
                bRet = true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
                return false;
            }
            bRet = true;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("COMPANYNAME", this.compidString);
            optData.put("XML_TYPE", xml_type);
            optData.put("Index_Name", this.indexname);
            optData.put("currentPage", this.currentPage);
            // warning_id is sent here in place of the read_type filter that the other warning
            // request uses.
            optData.put("warning_id", this.warning_id);
        } catch (Exception ex) {
            Log.e(LogTAG,ex.getMessage());
        }
    }
}
