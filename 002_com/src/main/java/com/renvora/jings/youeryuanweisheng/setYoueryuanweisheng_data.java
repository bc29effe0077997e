/*
 * Builds the "post_pubdoc_rcjc" request from one inspection record and turns the server's reply
 * into a Message that carries a document URL. The caller fills the shipinxiaoshou record first.
 * PacketData then copies that record into optData. ParsReturnData later reads result.urldoc from
 * outJsonObject and sets dataMessage.arg1 to 0 on success or 1 on failure.
 */
package com.renvora.jings.youeryuanweisheng;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setYoueryuanweisheng_data extends JngsJsonBase
{
    public static String optString = "post_pubdoc_rcjc";
    public setYoueryuanweisheng_data()
    {
        super(optString);
        // This runs after super(optString), so it overwrites any interfaceUrl value the base
        // constructor may have set.
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }
    /**
     * The record whose fields PacketData sends; fill it before packing, because PacketData reads
     * it as it is at call time.
     */
    public single_Youeryuanweisheng_data shipinxiaoshou = new single_Youeryuanweisheng_data();

    /**
     * Returns true only when result.urldoc is non-empty. If outJsonObject is null, it returns
     * false with a new empty Message whose arg1 keeps its default of 0. Any exception sets arg1 to
     * 1 and puts the raw recvString in obj.
     */
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        try{
            if (this.outJsonObject!=null){
                dataMessage = new Message();
                // If "result" is absent, optJSONObject gives null and the optString call throws a
                // NullPointerException, which lands in the catch with arg1 = 1. A missing "urldoc"
                // key gives "" instead.
                String urldocString  = outJsonObject.optJSONObject("result").optString("urldoc");
                // An empty urldoc is routed through the same catch path as a malformed reply.
                if (urldocString.length() == 0) throw new Exception("urldoc missing in response");

                // relative document paths are prefixed with the server address
                if (urldocString.startsWith("http"))
                    dataMessage.obj = urldocString;
                else {
                    // For example, "doc/a.docx" becomes Const.BASE_URL + "doc/a.docx". Values that
                    // start with "http", including "https", are used unchanged.
                    dataMessage.obj = Const.BASE_URL + urldocString;
                }

                bRet = true;
                dataMessage.arg1 = 0;
            }
        }
        catch (Exception e){
            dataMessage.arg1 = 1;//异常，1为异常,默认为0
            dataMessage.obj = recvString;
            Log.e(LogTAG,e.getMessage());
        }

        return bRet;
    }

    /**
     * A JSONException from any put is printed, and the keys after it are not added.
     */
    @Override
    public void PacketData() {
        try {
            String docname = "食品销售日常检查监督结果记录表";

            optData.put("unit_name", shipinxiaoshou.unit_name);
            optData.put("unit_corperator",shipinxiaoshou.unit_corperator);
            optData.put("unit_address", shipinxiaoshou.unit_address);
            optData.put("unit_phone_num", shipinxiaoshou.unit_phone_num);
            optData.put("number", shipinxiaoshou.number);
            optData.put("a_key", shipinxiaoshou.a_key);
            optData.put("a_key_iteam",shipinxiaoshou.a_key_iteam);
            optData.put("b_key", shipinxiaoshou.b_key);
            optData.put("b_key_iteam", shipinxiaoshou.b_key_iteam);
            optData.put("check_reply",shipinxiaoshou.check_reply);
            optData.put("check_iteam", shipinxiaoshou.check_iteam);
            optData.put("check_score", shipinxiaoshou.check_score);
            optData.put("check_times", shipinxiaoshou.check_times);
            optData.put("checker1",shipinxiaoshou.checker1);
            optData.put("checker2",shipinxiaoshou.checker2);
            optData.put("checksuggest",shipinxiaoshou.checksuggest);
            optData.put("day", shipinxiaoshou.day);
            optData.put("month", shipinxiaoshou.month);
            optData.put("year", shipinxiaoshou.year);
            optData.put("number",shipinxiaoshou.number);
            optData.put("result_1", shipinxiaoshou.result_1);
            optData.put("result_2", shipinxiaoshou.result_2);
            optData.put("result_3", shipinxiaoshou.result_3);
            optData.put("result_4",shipinxiaoshou.result_4);
            optData.put("result_5",shipinxiaoshou.result_5);
            optData.put("result_6", shipinxiaoshou.result_6);
            // states and unit_id are always sent empty, whatever the record holds.
            optData.put("states", "");
            optData.put("unit_id","");
            optData.put("docname",docname);
            optData.put("task_id",shipinxiaoshou.task_id);
            // A fixed check-type code that is sent with every form.
            optData.put("jclx","rcjc_spxs_jcjg");
            // check_address is filled from unit_address, not from the record's own check_address
            // field.
            optData.put("check_address", shipinxiaoshou.unit_address);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
