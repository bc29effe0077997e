/*
 * Builds the request for a printable inspection table from a single_jianyanjiance_data record and
 * reads the reply as a document link. PacketData copies the record's fields, a fixed title and
 * table index "28" into optData. ParsReturnData reads result.urldoc and leaves the outcome in
 * dataMessage: on success arg1 is 0 and obj holds the absolute link; on failure arg1 is 1 and obj
 * holds the raw reply text.
 */
package com.renvora.jings.jianyanjiance;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setjianyanjiance_data extends JngsJsonBase {
    public static String optString = "printScore_28";
    /**
     * The caller fills this in before PacketData runs, and PacketData copies its values into the
     * request.
     */
    public single_jianyanjiance_data jianyanjiance = new single_jianyanjiance_data();


    public setjianyanjiance_data() {
        super(optString);
        // Set after super returns, so it replaces any address the base constructor assigned.
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        // With no parsed reply, dataMessage stays an empty Message and false is returned.
        if (outJsonObject != null) {
            try {
                dataMessage = new Message();
                // A missing result object throws a NullPointerException here, which the catch
                // turns into the failure message.
                String urlString = outJsonObject.optJSONObject("result").optString("urldoc");
                if (urlString.isEmpty()) {
                    throw new Exception("urldoc is empty");
                }
                // A relative link such as "files/a.doc" becomes BASE_URL + "files/a.doc"; a link
                // already starting with http passes through unchanged.
                if (urlString.startsWith("http")) {
                    dataMessage.obj = urlString;
                } else {
                    dataMessage.obj = Const.BASE_URL+urlString;
                }

                bRet = true;
                dataMessage.arg1 = 0;
            } catch (Exception e) {
                // On failure obj carries recvString so the caller can see what the server sent.
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            String docname = "资质认定检验检测机构执法监督检查项目表";
            String tableindex = "28";

            optData.put("unit_name", jianyanjiance.unit_name);//机构名称
            optData.put("unit_corperator", jianyanjiance.unit_corperator);//机构法人
            optData.put("unit_address", jianyanjiance.unit_address);//机构地址
            optData.put("unit_phone_num", jianyanjiance.unit_phone_num);//机构电话
            optData.put("devicename", jianyanjiance.devicename);//设备名称
            optData.put("unit_person_tec", jianyanjiance.unit_person_tec);//技术负责人
            optData.put("unit_person_qua", jianyanjiance.unit_person_qua);//质量负责人
            optData.put("shouquanren", jianyanjiance.shouquanren);//授权签字人
            optData.put("chenker2", jianyanjiance.chenker2);//检查人2
            optData.put("date", jianyanjiance.date);//日期
            optData.put("checker1", jianyanjiance.checker1);//检查人1

            optData.put("tableindex", tableindex);
            optData.put("docname", docname);
            // task_id goes out under the key submitid, and unit_address is sent a second time as
            // check_address.
            optData.put("submitid", jianyanjiance.task_id);
            optData.put("check_address", jianyanjiance.unit_address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
