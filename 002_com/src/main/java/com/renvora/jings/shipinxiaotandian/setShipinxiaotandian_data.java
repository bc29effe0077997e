/*
 * Builds the post_pubdoc_rcjc request from one inspection record and turns the reply into a
 * document URL. A caller fills the public shipinxiaoshou record, then PacketData copies its fields
 * into the inherited optData. ParsReturnData reads the inherited outJsonObject and reports through
 * the inherited dataMessage. The constructor sets the inherited interfaceUrl to
 * Const.JSON_DATA_INTERFACE_URL, so this request uses that address.
 */
package com.renvora.jings.shipinxiaotandian;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setShipinxiaotandian_data extends JngsJsonBase {

    /**
     * Operation name handed to the base constructor; because it is static and not final,
     * reassigning it changes the name for every instance built afterwards.
     */
    public static  String optString = "post_pubdoc_rcjc";
    /**
     * Record read by PacketData; the constructor creates it empty, so it is not null unless a
     * caller replaces it.
     */
    public  single_Shipinxiaotandian_data shipinxiaoshou;
    public setShipinxiaotandian_data() {
        super(optString);
        this.shipinxiaoshou = new single_Shipinxiaotandian_data();
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            // On a null response this returns false before arg1 or obj are set, so the message
            // keeps its default values.
            if (outJsonObject == null) {
                return bRet;
            }
            dataMessage = new Message();
            String urlString=this.outJsonObject.optJSONObject("result").optString("urldoc");
            // An empty urldoc counts as failure by throwing into the catch, which sets arg1 to 1
            // and obj to the raw recvString; a reply without a result object also ends up in that
            // catch.
            if(urlString.length()==0) throw new Exception("urldoc missing in response");
            // Absolute URLs are kept as they are; a relative one such as /doc/x.doc becomes
            // Const.BASE_URL followed by /doc/x.doc.
            if(urlString.startsWith("http")){
                dataMessage.obj=urlString;
            }
            else{
                dataMessage.obj=Const.BASE_URL+urlString;
            }
            bRet = true;
            dataMessage.arg1 = 0;
        } catch (Exception e) {
            dataMessage.arg1 = 1;
            dataMessage.obj=recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            String jclx="rcjc_spxs_jcjg";
            String docname="食品销售日常检查监督结果记录表";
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
            // states and unit_id are always sent empty, whatever the record holds, and
            // check_address below repeats unit_address rather than the record's check_address
            // field.
            optData.put("states", "");
            optData.put("unit_id", "");
            optData.put("docname", docname);
            optData.put("task_id", (shipinxiaoshou.task_id));
            optData.put("jclx", jclx);
            optData.put("check_address", shipinxiaoshou.unit_address);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
