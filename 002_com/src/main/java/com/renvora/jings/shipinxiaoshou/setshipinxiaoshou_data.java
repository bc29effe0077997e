/*
 * Builds the request that submits a food-sales routine inspection result record, and reads the
 * document link that comes back. The caller fills the public model shipinxiaoshou. The base class
 * then calls PacketData to copy the model into optData and sends it under the operation name
 * post_pubdoc_rcjc to Const.JSON_DATA_INTERFACE_URL. ParsReturnData turns the reply into
 * dataMessage.
 */
package com.renvora.jings.shipinxiaoshou;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setshipinxiaoshou_data extends JngsJsonBase {

    //传入数据model

    public single_shipinxiaoshou_data shipinxiaoshou = new single_shipinxiaoshou_data();


    public setshipinxiaoshou_data() {
        // The static optString is set when the class loads, so it already holds the operation name
        // when the constructor passes it up.
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

     public static String optString = "post_pubdoc_rcjc";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (this.outJsonObject != null) {
            try {

                dataMessage = new Message();
                // optJSONObject returns null when result is absent, so the next call throws and
                // the reply goes to the failure branch below.
                String urlString = this.outJsonObject.optJSONObject("result").optString("urldoc");
                if (urlString.length() == 0) throw new Exception("no document url in reply");
                // A link starting with http is kept as it is. Anything else, such as doc/a.docx,
                // is treated as relative and gets Const.BASE_URL prepended.
                if(urlString.startsWith("http"))
                {
                    dataMessage.obj = urlString;
                }
                else
                {
                    dataMessage.obj = Const.BASE_URL + urlString;
                }
                bRet  =true;
                dataMessage.arg1 = 0;

            } catch (Exception e) {
                // On failure arg1 is 1 and obj holds the raw reply text instead of a link, so
                // receivers must check arg1 before using obj.
                dataMessage.arg1 = 1;//解析失败
                dataMessage.obj = this.recvString;
                Log.e(LogTAG,e.getMessage());
            }

        }


        // With no parsed reply the method returns false and leaves dataMessage with its default
        // fields.
        return bRet;
    }

    @Override
    public void PacketData() {

        try {


            String docname = "食品销售日常检查监督结果记录表";

            this.optData.put("unit_name",shipinxiaoshou.unit_name);
            this.optData.put("unit_corperator",shipinxiaoshou.unit_corperator);
            this.optData.put("unit_address",shipinxiaoshou.unit_address);
            this.optData.put("unit_phone_num",shipinxiaoshou.unit_phone_num);
            this.optData.put("number",shipinxiaoshou.number);
            this.optData.put("a_key",shipinxiaoshou.a_key);

            this.optData.put("a_key_iteam",shipinxiaoshou.a_key_iteam);
            this.optData.put("b_key",shipinxiaoshou.b_key);
            this.optData.put("b_key_iteam",shipinxiaoshou.b_key_iteam);
            this.optData.put("check_reply",shipinxiaoshou.check_reply);
            this.optData.put("check_iteam",shipinxiaoshou.check_iteam);

            this.optData.put("check_score",shipinxiaoshou.check_score);
            this.optData.put("check_times",shipinxiaoshou.check_times);
            this.optData.put("checker1",shipinxiaoshou.checker1);
            this.optData.put("checker2",shipinxiaoshou.checker2);
            this.optData.put("checksuggest",shipinxiaoshou.checksuggest);
            this.optData.put("day",shipinxiaoshou.day);
            this.optData.put("month",shipinxiaoshou.month);
            this.optData.put("year",shipinxiaoshou.year);
            this.optData.put("number",shipinxiaoshou.number);

            this.optData.put("result_1",shipinxiaoshou.result_1);
            this.optData.put("result_2",shipinxiaoshou.result_2);
            this.optData.put("result_3",shipinxiaoshou.result_3);
            this.optData.put("result_4",shipinxiaoshou.result_4);
            this.optData.put("result_5",shipinxiaoshou.result_5);
            this.optData.put("result_6",shipinxiaoshou.result_6);


            // states and unit_id are always sent empty, whatever the model holds. jclx and docname
            // are fixed values for this record type.
            this.optData.put("states","");
            this.optData.put("unit_id","");
            this.optData.put("docname",docname);
            this.optData.put("task_id",shipinxiaoshou.task_id);
            this.optData.put("jclx","rcjc_spxs_jcjg");

            // The server's check_address is filled from the model's unit_address, not from its
            // check_address field.
            this.optData.put("check_address",shipinxiaoshou.unit_address);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
