/*
 * Requests a printable document for a finished inspection and resolves the document link the
 * server returns. PacketData sends the unit details, document name, table index, time, submit id
 * and opinion. ParsReturnData stores result.urldoc in urldoc and reports success only when that
 * value is non-empty.
 */
package com.renvora.jings.baojianshipinshengchan;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgySendBaojianshipinData extends JsonBase {
    /**
     * 里面的提交的参数
     */

    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    public String submitid = "";
    public String itemid = "";
    public String time = "";
    public String jianduyijian = "";
    public String illegalAction = "";
    public String urldoc = "";
    public String docname = "保健食品生产环节日常监督检查要点表";
    public String lianxiren = "";
    public String checktype = "";
    public String starttime = "";
    public String endtime = "";
    public String zhiwu = "";
    public String unittype = "";
    public String devicelistname = "";
    public String devicelistnum = "";
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    /**
     * Passed to the JsonBase constructor as this request's operation string.
     */
    public static String optString = "printScore_31";

    public sgySendBaojianshipinData() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        this.dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                JSONObject robj = this.outJsonObject.getJSONObject("result");
                urldoc = robj.getString("urldoc");
                // A relative link is made absolute: a returned "doc/1.doc" becomes Const.BASE_URL
                // followed by "doc/1.doc", while a value already starting with http is kept as is.
                // An empty link leaves bRet false, and a missing key throws and is only logged.
                if (!urldoc.equals("")) {
                    if(!urldoc.startsWith("http")){
                        urldoc = Const.BASE_URL+urldoc;
                    }
                    bRet = true;
                }

            } catch (Exception ex) {
                Log.e(LogTAG, ex.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("unit_name",unit_name);
            optData.put("unit_corperator",unit_corperator);
            optData.put("unit_address",unit_address);
            optData.put("unit_phone_num",unit_phone_num);
            optData.put("docname",docname);
            // As in the score submission, itemid is sent under the key tableindex.
            optData.put("tableindex",itemid);
            optData.put("time",time);
            optData.put("submitid",submitid);
            optData.put("jianduyijian",jianduyijian);

        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }

}
