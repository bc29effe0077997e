/*
 * Asks the server, under the operation "printScore", to produce a printable scoring document and
 * returns its location in urldoc. PacketData sends only the unit details, docname, tableindex,
 * time, submitid and jianduyijian. ParsReturnData sets urldoc from result.urldoc, prefixing the
 * server address when the value is relative.
 */
package com.renvora.jings.shipinxiaozuofang;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgySendShipinxiaozuofangData extends JsonBase {
    static public String optString = "printScore";
    public sgySendShipinxiaozuofangData() {
        super(optString);
    }

    public String submitid = "";
    public String itemid = "";//表id
    public String time = "";//打分时间
    public String jianduyijian = "";//监督意见
    public String illegalAction = "";//违法行为
    /**
     * Output field as well as input: ParsReturnData overwrites it with the absolute document URL.
     */
    public String urldoc = "";//文书url
    /**
     * This title differs from the one used by the record and PostScoreItem classes in this
     * package.
     */
    public String docname = "食品销售日常监督检查及量化分级评定表";//文书名称
    public String lianxiren = "";//联系人
    public String checktype = "";//检查类型

    public String starttime = "";//打印时间
    public String endtime = "";//打印时间
    public String zhiwu = "";//职务性质

    public String unittype = "";//单位类型
    public String devicelistname = "";
    public String devicelistnum = "";

    public String unit_name;//任务单位
    public String unit_corperator;//法人代表
    public String unit_address;//地址
    public String unit_phone_num;//联系电话

    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        if (outJsonObject != null) {
            try {
            	JSONObject resultJSONObject= outJsonObject.getJSONObject("result");
            	// If the key is missing, getString throws before the assignment, so urldoc keeps
            	// its previous value and false is returned.
            	urldoc = resultJSONObject.getString("urldoc");
            	// An empty URL is a plain failure: nothing is logged and bRet stays false.
            	if(!urldoc.equals("")){
                    if (!urldoc.startsWith("http")) {
                        urldoc = "http://" + Const.host("203.0.113.30") + ":9000" + urldoc;
                    }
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
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);

        	optData.put("docname", docname);

             // itemid is sent under "tableindex", the same key the score submission uses.
             optData.put("tableindex", itemid);
            optData.put("time", time);
            optData.put("submitid", submitid);
            optData.put("jianduyijian", jianduyijian);

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
