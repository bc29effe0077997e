/*
 * Posts a food production routine inspection record through operation "post_pubdoc_rcjc" and
 * returns the address of the generated document. Callers fill the shipinshengchan record first.
 * PacketData copies its fields into the inherited optData under fixed keys, adding a constant
 * document name and check type. ParsReturnData then reads result.urldoc from the reply into
 * dataMessage.
 */
package com.renvora.jings.shipinshengchan;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 食品生产上传数据
 */
public class setshipinshengchan_data extends JngsJsonBase {

    /**
     * Requests go to the general JSON data interface address, and arrayList starts empty.
     */
    public setshipinshengchan_data(){
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        arrayList = new ArrayList<single_shipinshengchan_data>();
    }

    /**
     * The field is static, so its value is already set when the constructor passes it to super.
     */
    public static String optString = "post_pubdoc_rcjc";

    /**
     * PacketData reads this input record, so set its fields before the request is packed.
     */
    public single_shipinshengchan_data shipinshengchan = new single_shipinshengchan_data();

    public ArrayList<single_shipinshengchan_data> arrayList;

    /**
     * On success, arg1 is 0 and obj holds an absolute URL. Any failure sets arg1 to 1 and obj to
     * the raw reply text. Failures include an empty urldoc and a missing "result" object, where
     * optJSONObject gives null and the chained call throws. A null outJsonObject returns false and
     * leaves obj null.
     */
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        this.dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                this.dataMessage = new Message();
                String urlString = this.outJsonObject.optJSONObject("result").optString("urldoc");
                if (urlString.length() == 0) {
                    throw new Exception("urldoc missing in response");
                }
                // "https" addresses also pass this prefix test. A relative value such as
                // "/upload/a.doc" becomes Const.BASE_URL + "/upload/a.doc".
                if(urlString.startsWith("http")){
                    this.dataMessage.obj = urlString;
                }
                else{
                    // 相对路径则补全服务器地址
                    this.dataMessage.obj = Const.BASE_URL + urlString;
                }
                bRet = true;
                this.dataMessage.arg1 = 0;
            }
        } catch (Exception e) {
            this.dataMessage.arg1 = 1;
            this.dataMessage.obj = this.recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

/**
 * A failing put is only printed, so optData keeps the keys written before it. states and unit_id
 * are always sent empty, and check_address repeats unit_address.
 */
@Override
public void PacketData() {

    try {
        // The document name sent is this literal, not shipinshengchan.docname.
        String docname = "食品生产经营日常监督检查结果记录表";
        optData.put("unit_name", shipinshengchan.unit_name);
        optData.put("unit_corperator", shipinshengchan.unit_corperator);
        optData.put("unit_address", shipinshengchan.unit_address);
        optData.put("unit_phone_num", shipinshengchan.unit_phone_num);
        optData.put("number", shipinshengchan.number);
        optData.put("a_key", shipinshengchan.a_key);
        optData.put("a_key_iteam", shipinshengchan.a_key_iteam);
        optData.put("b_key", shipinshengchan.b_key);
        optData.put("b_key_iteam", shipinshengchan.b_key_iteam);
        optData.put("check_reply", shipinshengchan.check_reply);
        optData.put("check_iteam", shipinshengchan.check_iteam);
        optData.put("check_score", shipinshengchan.check_score);
        optData.put("check_times", shipinshengchan.check_times);
        optData.put("checker1", shipinshengchan.checker1);
        optData.put("checker2", shipinshengchan.checker2);
        optData.put("checksuggest", shipinshengchan.checksuggest);
        optData.put("day", shipinshengchan.day);
        optData.put("month", shipinshengchan.month);
        optData.put("year", shipinshengchan.year);
        optData.put("number", shipinshengchan.number);
        optData.put("result_1", shipinshengchan.result_1);
        optData.put("result_2", shipinshengchan.result_2);
        optData.put("result_3", shipinshengchan.result_3);
        optData.put("result_4", shipinshengchan.result_4);
        optData.put("result_5", shipinshengchan.result_5);
        optData.put("result_6", shipinshengchan.result_6);
        optData.put("states", "");
        optData.put("docname", docname);
        optData.put("unit_id", "");
        optData.put("task_id", shipinshengchan.task_id);
        optData.put("jclx", "rcjc_spsc_jcjg");
        optData.put("check_address", shipinshengchan.unit_address);
    } catch (Exception e) {
        e.printStackTrace();
    }
}
}
