/*
 * Requests a printable daily supervision form ("printScore") for one unit. PacketData picks a
 * document title from itemid, then sends the unit details, table index, time, submitid and
 * opinion. ParsReturnData returns true only when "result.urldoc" is a non-empty string, which
 * stays in urldoc for the caller.
 */
package com.renvora.xml;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;

import java.util.ArrayList;

import org.json.JSONObject;

/***
 * 日常监管打印表格
 */
public class sgySendRichangdayin extends JsonBase{
    public static String optString = "printScore";

    public String submitid = "";
    public String itemid = "";
    public String time = "";
    public String jianduyijian = "";
    public String urldoc = "";
    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    /**
     * docname is set only by PacketData. For an itemid other than 6, 7, 8, 10 or 11 it keeps its
     * previous value, which is "" on first use; for example, "9" sends an empty title.
     */
    private String docname = "";

    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    public sgySendRichangdayin() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null)
        {
            try {
                JSONObject retjsonObject =  outJsonObject.getJSONObject("result");
                urldoc = retjsonObject.getString("urldoc");
                // An empty urldoc returns false while still overwriting the field, so callers
                // should rely on the return value rather than on urldoc alone.
                if (!urldoc.equals("")){
                    bRet = true;
                }
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // 根据表格编号确定文档名称
            if ("6".equals(itemid)){
                docname = "药品批发日常监督检查表";
            }
            if ("7".equals(itemid)){
                docname = "药品零售日常监督检查表";
            }
            if ("8".equals(itemid)){
               docname = "医疗器械经营日常监督检查表";
            }
            if ("10".equals(itemid)){
                docname = "校外托管日常监督检查表";
            }
            if ("11".equals(itemid)){
                docname = "医疗器械经营质量检查表";
            }
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);
            // The same itemid that chose the title is also sent as "tableindex".
            optData.put("tableindex", itemid);
            optData.put("time", time);
            optData.put("docname", docname);
            optData.put("submitid", submitid);
            optData.put("jianduyijian", jianduyijian);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
