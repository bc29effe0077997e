/*
 * Requests a printable scoring document for a food-sales inspection and keeps its address.
 * PacketData sends the unit's contact details, the fixed document name, itemid under the key
 * tableindex, and time, submitid and jianduyijian; ParsReturnData stores the returned address in
 * urldoc. Unlike the result-record request, the outcome lives in urldoc and the returned boolean
 * rather than in the Message.
 */
package com.renvora.jings.xiaoduchanpinjingying;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class sgySendErcigongshuiData extends JsonBase {

    public static String optString = "printScore";
    public String submitid = "";
    public String itemid = "";
    public String time = "";
    public String jianduyijian = "";
    public String illegalAction = "";

    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    /**
     * Empty until a successful parse; afterwards it holds an absolute address.
     */
    public String urldoc = "";

    public String docname = "食品销售日常监督检查及量化分级评定表";

    public String lianxiren = "";
    public String checktype = "";
    public String starttime = "";
    public String endtime = "";
    public String zhiwu = "";
    public String unittype = "";
    public String devicelistname="";
    public String devicelistnum="";

    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<>();

    public sgySendErcigongshuiData() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        dataMessage = new Message();
        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                // getJSONObject and getString throw when result or urldoc is missing; the catch
                // logs it and false is returned with urldoc unchanged.
                urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
                // An empty urldoc is not logged: false is returned and urldoc is left empty.
                // Otherwise a relative path such as doc/2.doc becomes Const.BASE_URL plus
                // doc/2.doc.
                if (!urldoc.equals("")) {
                    // relative document paths are served from the same host
                    if (!urldoc.startsWith("http"))
                        urldoc = Const.BASE_URL + urldoc;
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
            // The unit fields have no default, and JSONObject.put drops a key whose value is null,
            // so unset fields are left out of the request.
            this.optData.put("unit_name", unit_name);
            this.optData.put("unit_corperator", unit_corperator);
            this.optData.put("unit_address", unit_address);
            this.optData.put("unit_phone_num", unit_phone_num);

            this.optData.put("docname", docname);
            this.optData.put("tableindex", itemid);

            this.optData.put("time", time);
            this.optData.put("submitid", submitid);
            this.optData.put("jianduyijian", jianduyijian);


        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }

    }
}
