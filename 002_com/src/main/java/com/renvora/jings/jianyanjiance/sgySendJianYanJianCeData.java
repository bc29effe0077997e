/*
 * Sends an inspection record's unit details, table id, time, task id and supervision opinion, then
 * reads back a document link. PacketData writes these values into optData. ParsReturnData stores
 * the returned result.urldoc in the public urldoc field, prefixing Const.BASE_URL when it does not
 * start with http. It reports success only for a non-empty link, so callers read urldoc after a
 * true result rather than dataMessage.
 */
package com.renvora.jings.jianyanjiance;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class sgySendJianYanJianCeData extends JsonBase {
    /**
     * Uses the same operation name as setjianyanjiance_data.
     */
    public static String optString = "printScore_28";
    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    public String submitid = "";
    public String itemid = "";
    public String time="";
    public String jianduyijian="";
    public String illegalAction="";
    public String urldoc="";
    public String docname="资质认定检验检测机构执法监督检查项目表";
    public String lianxiren="";
    public String checktype="";
    public String starttime="";
    public String endtime="";
    public String zhiwu="";
    public String unittype="";
    public String devicelistname="";
    public String devicelistnum="";
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<>();

    public sgySendJianYanJianCeData() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        // This fresh Message gets no arg1 or obj here, so the outcome is carried only by the
        // return value and urldoc.
        dataMessage = new Message();
        if (null != outJsonObject) {
            try {

                // getJSONObject and getString throw when result or urldoc is absent, so a
                // malformed reply is logged and returns false.
                urldoc= outJsonObject.getJSONObject("result").getString("urldoc");

                // An empty link keeps bRet false and still leaves urldoc set to "".
                if (!urldoc.equals("")) {
                    if (!urldoc.startsWith("http")) {
                        urldoc = Const.BASE_URL + urldoc;
                    }
                   bRet = true;
                }
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    // 打包原始格式数据
    @Override
    public void PacketData() {
        try {
            optData.put("unit_name", unit_name);//单位名称
            optData.put("unit_corperator", unit_corperator);//单位法人
            optData.put("unit_address", unit_address);//单位地址
            optData.put("unit_phone_num", unit_phone_num);//单位电话

            optData.put("docname",docname);//文档名称

            // itemid is sent under the key tableindex.
            optData.put("tableindex", itemid);//检查表id编号
            optData.put("time", time);//时间
            optData.put("submitid", submitid);//本次检查任务id
            optData.put("jianduyijian",jianduyijian);//监督意见
  } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
