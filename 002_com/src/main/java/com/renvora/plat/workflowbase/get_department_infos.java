package com.renvora.plat.workflowbase;

import com.renvora.marketjgl.WorkFlowJsonBase;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowdata.singleDepartmentData;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 取回可选的办理部门列表
 */
public class get_department_infos extends WorkFlowJsonBase {

    static public String optString = "get_department_infos";
    public ArrayList<singleDepartmentData> retData = new ArrayList<singleDepartmentData>();

    public get_department_infos() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        dataMessage.arg1 = 1;
        if (outJsonObject != null) {
            try {
                JSONArray jsResult = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jsResult.length(); i++) {
                    singleDepartmentData department = new singleDepartmentData();
                    department.fromJson(jsResult.getJSONObject(i));
                    retData.add(department);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retData;
            } catch (Exception e) {
                Log.e(LogTAG, "" + e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
    }
}
