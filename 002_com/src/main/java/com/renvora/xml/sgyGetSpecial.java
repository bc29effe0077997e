/*
 * Fetches the task-special list with a fixed currentpage of "1". retRows is built with a
 * placeholder entry first, followed by one singleTaskSpecial per result element, giving a list
 * whose first choice is the prompt entry.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取字典表
 *
 */
public class sgyGetSpecial extends JsonBase {

    public static String optString = "GetTaskSpecial";
    public ArrayList<singleTaskSpecial> retRows = null;

    public sgyGetSpecial() {

        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleTaskSpecial>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                singleTaskSpecial snInfo;
                JSONObject js;
                // The loop runs jaArray.length() + 1 times. Index 0 is the placeholder and index i
                // reads element i - 1, so a 3-element result yields 4 rows, the first with id "0".
                for (int index = 0; index < jaArray.length() + 1; index++) {
                    snInfo = new singleTaskSpecial();
                    if (index == 0) {

                        //select请选择
                        snInfo.id = "0";
                        snInfo.task_special_name = "请选择";
                    } else {

                        // The index is offset by one to skip the placeholder slot. A missing id or
                        // task_special_name throws and returns false, leaving the placeholder and
                        // any earlier rows in retRows.
                        js = jaArray.getJSONObject(index - 1);

                        snInfo.id = js.getString("id");
                        snInfo.task_special_name = js.getString("task_special_name");
                    }

                    retRows.add(snInfo);
                }
                // An empty result still returns true, with retRows holding only the placeholder.
                return true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("currentpage", "1");
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
