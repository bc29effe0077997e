/*
 * Requests a printable score document under the operation "printScore" and keeps its download
 * address. PacketData sends the unit fields, docname, time, submitid and jianduyijian, with itemid
 * sent as "tableindex". ParsReturnData reads result.urldoc and adds Const.BASE_URL when the
 * address does not start with "http". It leaves the result in urldoc and returns true only when
 * that address is non-empty.
 */
package com.renvora.jings.xuexiaoweisheng;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class   sgySendXuexiaoweishengData extends JsonBase {
    /***   传递接口参数必须的字段    ***/
    public String submitid = "";
    public String itemid = "";     //模版ID
    public String time ="";

    public String jianduyijian = "";//现场检查情况(监督意见)
    public String illegalAction = "";//违法行为
    public String  urldoc = "";//PDF下载地址
    public String docname = "食品销售日常监督检查及量化分级评定表";//文件名称
    public String unit_name; //单位名称
    public String unit_corperator; //法定代表人
    public String unit_address; //经营地址
    public String unit_phone_num; //电话
    public String lianxiren = "";//联系人
    public String checktype = "";
    public String starttime = "";
    public String endtime = "";
    public String zhiwu = "";
    public String unittype = "";
    public String devicelistname = "";
    public String devicelistnum = "";

    public sgySendXuexiaoweishengData() {
        super(optString);
    }
    /**
     * Although declared after the constructor, this static is set at class initialization, so
     * super receives "printScore".
     */
    public static String optString = "printScore";
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    @Override
    public boolean ParsReturnData() {
        boolean isParseData = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
                try {
                    // getString throws when the key is missing; urldoc then keeps its earlier
                    // value and false is returned.
                    urldoc =this.outJsonObject.getJSONObject("result").getString("urldoc");
                    // Example: "" returns false, "/f/1.pdf" becomes Const.BASE_URL + "/f/1.pdf",
                    // and an address starting with "http" is kept unchanged.
                    if(!urldoc.equals("")){
                        if (!urldoc.startsWith("http")) {
                             urldoc = Const.BASE_URL + urldoc;
                        }
                        isParseData=true;
                    }
                } catch (Exception e) {
                    Log.e(LogTAG, e.getMessage());
                }
            }
        return isParseData;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("unit_name", this.unit_name);
            optData.put("unit_corperator", this.unit_corperator);
            optData.put("unit_address", this.unit_address);
            optData.put("unit_phone_num", this.unit_phone_num);
            optData.put("docname", this.docname);
            // The template id travels under the key "tableindex".
            optData.put("tableindex", this.itemid);
            optData.put("time", this.time);
            optData.put("submitid", this.submitid);
            optData.put("jianduyijian",this.jianduyijian);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
