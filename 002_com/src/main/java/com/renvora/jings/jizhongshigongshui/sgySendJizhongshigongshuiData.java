/*
 * Asks the server to produce a printable document for an earlier submission and keeps the returned
 * link in urldoc. PacketData sends the unit details, the document name, submitid, time and the
 * supervision opinion. After the reply is parsed, callers read urldoc when ParsReturnData has
 * returned true.
 */
package com.renvora.jings.jizhongshigongshui;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgySendJizhongshigongshuiData extends JsonBase
{
    public static String optString = "printScore";

	public sgySendJizhongshigongshuiData() {
		super(optString);
        arrrightContent = new ArrayList<singleCheckItemJson>();
	}

    public ArrayList<singleCheckItemJson> arrrightContent;
    public String unit_name;
    public String unit_corperator;
    public String submitid = "";
    public String unit_address;
    public String unit_phone_num;
    public String itemid = "";
    public String time = "";
    public String jianduyijian = "";
    public String illegalAction = "";
    /**
     * Keeps its last value when a reply cannot be parsed, because it is assigned only after
     * getString succeeds.
     */
    public String urldoc = "";
    public String docname = "食品销售日常监督检查及量化分级评定表";
    public String lianxiren = "";
    public String checktype = "";
    public String starttime = "";
    public String endtime = "";
    public String zhiwu = "";
    public String unittype = "";
    public String devicelistname = "";
    public String devicelistnum = "";

    @Override
	public boolean ParsReturnData()
    {
		boolean bRet = false;
		dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        if (null != outJsonObject)
        {
            try {

                urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
                // An empty urldoc is stored as it is and the method returns false. A non-empty one
                // is made absolute if relative before true is returned.
                if ((!urldoc.equals("")) == true)
                {
                    // relative document paths are prefixed with the server address
                    if(!urldoc.startsWith("http")) {
                        urldoc = Const.BASE_URL+urldoc;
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
	public void PacketData()
    {

        try
        {
            // An exception here is only logged, so optData keeps whichever keys were put before
            // it.
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);

            optData.put("docname", docname);

            // itemid travels under the key tableindex, the same key sgySendJizhongshigongshui uses
            // for its own itemid.
            optData.put("tableindex", itemid);
            optData.put("time", time);
            optData.put("submitid", submitid);

            optData.put("jianduyijian", jianduyijian);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }


}
