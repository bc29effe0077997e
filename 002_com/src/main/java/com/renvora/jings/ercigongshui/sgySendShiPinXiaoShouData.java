/*
 * Requests the printable document for a submitted food-sales inspection. PacketData copies unit
 * details, document name, main-table id, time, submission id and opinion into the inherited
 * optData. ParsReturnData reads result.urldoc from the inherited outJsonObject into urldoc and
 * turns a relative path into a full address. The static optString is passed to the base
 * constructor.
 */
package com.renvora.jings.ercigongshui;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class sgySendShiPinXiaoShouData extends JsonBase {
    public static String optString = "printScore";
    public String submitid = "";
    public String itemid = "";//主表id
    public String time = "";
    public String docname = "食品销售日常监督检查及量化分级评定表";
    public String jianduyijian = "";
		public String illegalAction = "";
		public String urldoc = "";
		public String unit_name;//单位名称
		public String unit_corperator;//单位联系人
		public String unit_address;//单位地址
		public String unit_phone_num;//单位电话
		public String lianxiren = "";//被检查人
    public String checktype = "";//检查类型
		public String starttime = "";
		public String endtime = "";
		public String zhiwu = "";
    public String unittype = "";
    public String devicelistname = "";
    public String devicelistnum = "";
    
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();


    public sgySendShiPinXiaoShouData() {
        super(optString);
    }


    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
               // A missing result or urldoc throws, is logged and leaves the return false.
               urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
               // An empty urldoc stays empty and counts as failure.
               if(urldoc.equals("")){
	 						 	   urldoc = "";
									}
								else{
									// 相对路径补全为服务器地址
									if(!urldoc.startsWith("http")){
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


    @Override
    public void PacketData() {
        try {
			// JSONObject.put drops keys whose value is null, so unset unit fields are omitted;
			// fields such as checktype or starttime are not packed.
			optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);
			optData.put("docname",docname);
			optData.put("tableindex",itemid);
			optData.put("time",time);
			optData.put("submitid",submitid);
			optData.put("jianduyijian",jianduyijian);
        }
				catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
