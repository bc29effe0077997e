/*
 * Sends a daily food-sales inspection record under the operation "post_pubdoc_rcjc" and reads back
 * the address of the generated document. PacketData copies the fields of the shipinxiaoshou holder
 * into optData, so callers fill that holder before it runs. ParsReturnData takes result.urldoc
 * from the reply, adds Const.BASE_URL when it is relative, and puts it in dataMessage.obj with
 * arg1 0. On a parse failure it sets arg1 to 1 and puts the raw reply text in obj instead.
 */
package com.renvora.jings.xuexiaoweisheng;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * 生成学校卫生的PDF文件
 */
public class setXuexiaoweisheng_data extends JngsJsonBase {

    /**
     * Static, so it already holds its value when the constructor passes it to super.
     */
    public static String optString = "post_pubdoc_rcjc";

    /**
     * Holds the record values; PacketData reads them only at the moment it runs.
     */
    public single_Xuexiaoweisheng_data shipinxiaoshou = new single_Xuexiaoweisheng_data();


    public setXuexiaoweisheng_data() {
        super(optString);
        // Requests from this class go to Const.JSON_DATA_INTERFACE_URL.
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {

        boolean isParseData = false;
        dataMessage = new Message();
        JSONObject tmpJsonObject = null;
        tmpJsonObject = this.outJsonObject;
        try {
            // With no parsed reply, the method returns false and dataMessage stays a new Message,
            // so arg1 keeps the Message default of 0.
            if (tmpJsonObject != null) {
                dataMessage = new Message();
                // If "result" is absent, optJSONObject gives null and the call throws, which leads
                // to the catch. A missing "urldoc" gives "", which the next line turns into an
                // exception.
                String obj = outJsonObject.optJSONObject("result").optString("urldoc");
                if (obj.length() == 0) throw new Exception("urldoc missing in response");
                if (obj.startsWith("http")) {
                    dataMessage.obj = obj;
                } else {
                    // 相对路径时补全服务器地址
                    dataMessage.obj = Const.BASE_URL + obj;
                }


                isParseData = true;
                dataMessage.arg1 = 0;
            }
        } catch (Exception e) {
            // arg1 1 marks the failure, and obj holds the unparsed reply text for the receiver.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return isParseData;
    }

    @Override
    public void PacketData() {
        String docname ="";
        try {
            docname =  "食品销售日常检查监督结果记录表";
            optData.put("unit_name", shipinxiaoshou.unit_name);
            optData.put("unit_corperator", shipinxiaoshou.unit_corperator);
            optData.put("unit_address", shipinxiaoshou.unit_address);
            optData.put("unit_phone_num", shipinxiaoshou.unit_phone_num);
            optData.put("number", shipinxiaoshou.number);

            optData.put("a_key", shipinxiaoshou.a_key);
            optData.put("a_key_iteam", shipinxiaoshou.a_key_iteam);

            optData.put("b_key", shipinxiaoshou.b_key);
            optData.put("b_key_iteam", shipinxiaoshou.b_key_iteam);

            optData.put("check_reply", shipinxiaoshou.check_reply);
            optData.put("check_iteam", shipinxiaoshou.check_iteam);
            optData.put("check_score", shipinxiaoshou.check_score);
            optData.put("check_times", shipinxiaoshou.check_times);
            optData.put("checker1", shipinxiaoshou.checker1);
            optData.put("checker2", shipinxiaoshou.checker2);

            optData.put("checksuggest", shipinxiaoshou.checksuggest);
            optData.put("day", shipinxiaoshou.day);
            optData.put("month", shipinxiaoshou.month);
            optData.put("year", shipinxiaoshou.year);
            optData.put("number", shipinxiaoshou.number);
            optData.put("result_1", shipinxiaoshou.result_1);
            optData.put("result_2", shipinxiaoshou.result_2);
            optData.put("result_3", shipinxiaoshou.result_3);
            optData.put("result_4", shipinxiaoshou.result_4);
            optData.put("result_5", shipinxiaoshou.result_5);
            optData.put("result_6", shipinxiaoshou.result_6);


            // states and unit_id are always sent empty, whatever the holder holds.
            optData.put("states", "");
            optData.put("unit_id", "");
            optData.put("docname", docname);
            optData.put("task_id", shipinxiaoshou.task_id);
            // A fixed check-type code is sent with every record.
            optData.put("jclx", "rcjc_spxs_jcjg");
            // check_address is filled from unit_address, not from the holder's check_address
            // field.
            optData.put("check_address", shipinxiaoshou.unit_address);
        } catch (Exception e) {
            // A failed put leaves optData partly filled.
            e.printStackTrace();
        }
    }
}
