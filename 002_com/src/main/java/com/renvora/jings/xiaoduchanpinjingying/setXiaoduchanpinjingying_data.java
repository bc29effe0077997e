/*
 * Builds the request for one routine food-sales inspection result record and turns the reply into
 * the address of the generated document. PacketData copies the fields of the held shipinxiaoshou
 * record into the inherited optData under fixed keys, adding a fixed document name and check-type
 * code, so the record must be filled in before packing. ParsReturnData reads result.urldoc from
 * the inherited outJsonObject and reports either a full URL or an error flag with the raw reply
 * through a new Message.
 */
package com.renvora.jings.xiaoduchanpinjingying;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setXiaoduchanpinjingying_data extends JngsJsonBase {

    /**
     * Created in the constructor; callers fill its fields in place before PacketData reads them.
     */
    public single_Xiaoduchanpinjingying_data shipinxiaoshou;

    public setXiaoduchanpinjingying_data() {
        super(optString);
        shipinxiaoshou=new single_Xiaoduchanpinjingying_data();
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }


    @Override
    public boolean ParsReturnData() {
        // A fresh Message on each call, so arg1 and obj never carry over from an earlier reply; if
        // outJsonObject is null the Message stays empty and false is returned.
        dataMessage = new Message();
        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                dataMessage = new Message();
                // optJSONObject yields null when result is missing, so the next line throws a
                // NullPointerException that the catch turns into the error reply; a missing urldoc
                // gives an empty string instead, which the length check rejects.
                JSONObject resultObj = outJsonObject.optJSONObject("result");
                String sReturned = resultObj.optString("urldoc");
                if (sReturned.length() == 0)
                    throw new Exception("urldoc is empty");
                // relative document paths are served from the same host
                if(sReturned.startsWith("http"))
                   dataMessage.obj=sReturned;
                else
                    dataMessage.obj= Const.BASE_URL+sReturned;
                bRet = true;
                // arg1 0 marks success with obj holding the URL: a urldoc of doc/1.doc becomes
                // Const.BASE_URL followed by doc/1.doc, while one starting with http, including
                // https, is used as is.
                dataMessage.arg1=0;
            } catch (Exception e) {
                // arg1 1 marks failure, and obj carries the raw received text instead of a URL.
                dataMessage.arg1=1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    /**
     * Static, so it is already set when the constructor passes it to the base class.
     */
    public static String optString = "post_pubdoc_rcjc";

    @Override
    public void PacketData() {
        try {
            String _docname="食品销售日常检查监督结果记录表";

            this.optData.put("unit_name", shipinxiaoshou.unit_name);
            this.optData.put("unit_corperator", shipinxiaoshou.unit_corperator);
            this.optData.put("unit_address", shipinxiaoshou.unit_address);
            this.optData.put("unit_phone_num", shipinxiaoshou.unit_phone_num);
            this.optData.put("number", shipinxiaoshou.number);
            this.optData.put("a_key", shipinxiaoshou.a_key);
            this.optData.put("a_key_iteam", shipinxiaoshou.a_key_iteam);
            this.optData.put("b_key", shipinxiaoshou.b_key);
            this.optData.put("b_key_iteam", shipinxiaoshou.b_key_iteam);
            this.optData.put("check_reply", shipinxiaoshou.check_reply);
            this.optData.put("check_iteam", shipinxiaoshou.check_iteam);
            this.optData.put("check_score", shipinxiaoshou.check_score);
            this.optData.put("check_times", shipinxiaoshou.check_times);
            this.optData.put("checker1", shipinxiaoshou.checker1);
            this.optData.put("checker2", shipinxiaoshou.checker2);
            this.optData.put("checksuggest", shipinxiaoshou.checksuggest);
            this.optData.put("day", shipinxiaoshou.day);
            this.optData.put("month", shipinxiaoshou.month);
            this.optData.put("year", shipinxiaoshou.year);
            this.optData.put("number", shipinxiaoshou.number);
            this.optData.put("result_1", shipinxiaoshou.result_1);
            this.optData.put("result_2", shipinxiaoshou.result_2);
            this.optData.put("result_3", shipinxiaoshou.result_3);
            this.optData.put("result_4", shipinxiaoshou.result_4);
            this.optData.put("result_5", shipinxiaoshou.result_5);
            this.optData.put("result_6", shipinxiaoshou.result_6);
            // states and unit_id are always sent empty, whatever the record holds.
            this.optData.put("states", "");
            this.optData.put("unit_id","");
            this.optData.put("docname", _docname);
            this.optData.put("task_id", shipinxiaoshou.task_id);
            this.optData.put("jclx", "rcjc_spxs_jcjg");
            // check_address is filled from unit_address, not from the record's own check_address
            // field.
            this.optData.put("check_address", shipinxiaoshou.unit_address);

        } catch (Exception e) {
            // A failing put is only printed; keys added before it stay in optData.
            e.printStackTrace();
        }
    }

}
