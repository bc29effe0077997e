/*
 * Sends one daily food-sales inspection result form and returns the URL of the document the server
 * produces. Callers fill the fields of shipinxiaoshou before PacketData copies them, with a few
 * fixed values, into optData. ParsReturnData then reads result.urldoc from outJsonObject and turns
 * it into an absolute URL in dataMessage.obj. On any parse failure it puts the raw response text
 * there instead, and arg1 tells the two cases apart.
 */
package com.renvora.jings.shipinxiaozuofang;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setShipinxiaozuofang_data extends JngsJsonBase {
    /**
     * Operation name handed to the base constructor; it is static and non-final, so a change
     * affects every later instance.
     */
    static public String optString = "post_pubdoc_rcjc";
    public single_Shipinxiaozuofang_data shipinxiaoshou;
    public setShipinxiaozuofang_data() {
        super(optString);
        interfaceUrl = "http://" + Const.host("203.0.113.30") + ":9000/interface/jsoninterface.ashx";
        // Created empty so that PacketData never reads through a null reference even if the caller
        // sets no fields.
        shipinxiaoshou = new single_Shipinxiaozuofang_data();

    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        // Created before the try so that the catch block always has a Message to write its failure
        // flags into.
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            // With no response object the method returns false, and arg1 keeps the Message default
            // of 0 with obj left null.
            if (outJsonObject != null) {
                dataMessage = new Message();
                // A missing "result" object makes optJSONObject return null and the chained call
                // throw; a missing urldoc gives an empty string.
                String urlstring = outJsonObject.optJSONObject("result").optString("urldoc");
                // An empty URL is turned into an exception so that it reaches the same failure
                // path as a malformed response.
                if (urlstring.length() == 0) throw new Exception("urldoc missing in response");
                if (urlstring.startsWith("http")) {
                    dataMessage.obj = urlstring;
                } else{
                    dataMessage.obj = "http://" + Const.host("203.0.113.30") + ":9000" + urlstring;
                }

                bRet = true;
                dataMessage.arg1 = 0;
            }

        } catch (Exception e) {
            // Failure marker: arg1 = 1 and obj holds the raw received text instead of a URL.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            String docname = "食品销售日常检查监督结果记录表";
            optData.put("unit_name",shipinxiaoshou.unit_name);
            optData.put("unit_corperator", shipinxiaoshou.unit_corperator);
            optData.put("unit_address",shipinxiaoshou.unit_address);
            optData.put("unit_phone_num",shipinxiaoshou.unit_phone_num);


            optData.put("number", shipinxiaoshou.number);

            optData.put("a_key",shipinxiaoshou.a_key);
            optData.put("a_key_iteam",shipinxiaoshou.a_key_iteam);
            optData.put("b_key",shipinxiaoshou.b_key);
            optData.put("b_key_iteam",shipinxiaoshou.b_key_iteam);

            optData.put("check_reply",shipinxiaoshou.check_reply);
            optData.put("check_iteam", shipinxiaoshou.check_iteam);
            optData.put("check_score",shipinxiaoshou.check_score);
            optData.put("check_times",shipinxiaoshou.check_times);
            optData.put("checker1",shipinxiaoshou.checker1);
            optData.put("checker2", shipinxiaoshou.checker2);
            optData.put("checksuggest", shipinxiaoshou.checksuggest);

            optData.put("day",shipinxiaoshou.day);

            optData.put("month",shipinxiaoshou.month);
            optData.put("year",shipinxiaoshou.year);
            optData.put("number",shipinxiaoshou.number);
            optData.put("result_1",shipinxiaoshou.result_1);

            optData.put("result_2",shipinxiaoshou.result_2);
            optData.put("result_3",shipinxiaoshou.result_3);
            optData.put("result_4",shipinxiaoshou.result_4);

            optData.put("result_5",shipinxiaoshou.result_5);
            optData.put("result_6",shipinxiaoshou.result_6);

            // states and unit_id are always sent empty, whatever the record holds.
            optData.put("states","");
            optData.put("unit_id","");
            optData.put("docname", docname);
            optData.put("task_id",shipinxiaoshou.task_id);
            //食品销售单位
            optData.put("jclx","rcjc_spxs_jcjg");
            //现场检查地址
            optData.put("check_address",shipinxiaoshou.unit_address);
        } catch (Exception e) {
            // An exception here leaves optData holding only the keys put before it.
            e.printStackTrace();
        }
    }
}
