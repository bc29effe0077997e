/*
 * Fetches the list of task sources ("GetTaskSource") for a selection list, always asking for page
 * 1. ParsReturnData puts a fixed entry with id "0" ahead of the server's rows, so retRows has one
 * more element than the reply's "result" array.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 任务来源
 */
public class sgyGetTaskSource extends JsonBase {
    public static String optString = "GetTaskSource";

    public ArrayList<singleTaskSource> retRows = null;

    public sgyGetTaskSource() {
        super(optString);
        retRows = new ArrayList<singleTaskSource>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");

                // 第一项为“请选择”占位项
                for (int i = 0; i < jaArray.length()+1; i++) {
                    singleTaskSource snInfo = new singleTaskSource();
                    if (i == 0) {
                        snInfo.id = "0";
                        snInfo.task_source_name = "请选择";
                    } else {
                        JSONObject js = jaArray.getJSONObject(i-1);
                        snInfo.id = js.getString("id");
                        snInfo.task_source_name = js.getString("task_source_name");
                    }
                    retRows.add(snInfo);
                }

                    bRet = true;

            }
        } catch (Exception e) {
            // If a row lacks "id" or "task_source_name", the method returns false but keeps the
            // placeholder and any rows added before it.
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // The request always asks for page 1, so sources beyond the server's first page are
            // not fetched.
            optData.put("currentpage", "1");
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
