/*
 * Builds the "printScore_27" request from one single_companyproduct_data record and turns the
 * reply's result.urldoc into a full URL. The caller fills beianqiyedata first. PacketData then
 * maps its fields to request keys, some under other names, and adds a fixed table index and
 * document title. ParsReturnData places the URL in dataMessage.obj with arg1 0. On an exception it
 * sets arg1 to 1 and puts the inherited recvString in obj.
 */
package com.renvora.jings.companyproduct;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.xml.JsonBase;

import org.json.JSONObject;

public class sgySendRichangBeiAnQiYeData extends JsonBase {
	 
	
	public static String optString = "printScore_27";
	  public single_companyproduct_data beianqiyedata = new single_companyproduct_data();
	  
	    
	public sgySendRichangBeiAnQiYeData(){ 
		super(optString);
		// Set after the base constructor, so this endpoint replaces whatever the base assigned.
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override 
	public boolean ParsReturnData() { 
		boolean bRet = false; 
		dataMessage = new Message();
		// The local copy refers to the same object as the field.
		JSONObject outJsonObject = this.outJsonObject;
		try
        {
          if (outJsonObject!=null)
          {
               dataMessage = new Message();
               // optJSONObject gives null when "result" is missing, so optString throws and the
               // catch handles it. A missing urldoc comes back as "", so success is still reported
               // with Const.BASE_URL alone.
               String urlString = this.outJsonObject.optJSONObject("result").optString("urldoc");
               // The check also accepts "https" links. A relative value such as "doc/x.doc" gets
               // Const.BASE_URL put in front of it.
               if (urlString.startsWith("http"))
               {
                 dataMessage.obj = urlString;
               }
               else
               {
                 dataMessage.obj = (Const.BASE_URL + urlString);
               }
               // A null reply skips this block: the method returns false, obj stays null and arg1
               // keeps the new Message's default of 0.
               bRet = true;
               dataMessage.arg1 = 0;
          }
        }
        catch (Exception err)
        {
        	// arg1 1 marks failure so a receiver can tell the raw text in obj from a URL.
        	dataMessage.arg1 = 1;
        	dataMessage.obj = this.recvString;
            Log.e(LogTAG, err.getMessage());
        }
		return bRet;
	}

	@Override
	public void PacketData() {
		try
		{
			String docname = "备案企业产品标准实施情况监督检查表";
			// The table index is fixed as text "27", matching the operation name.
			String tableindex = "27";
			
			optData.put("unit_name", beianqiyedata.unit_name);
			optData.put("unit_corperator",beianqiyedata.unit_corperator);
			optData.put("unit_phone_num", beianqiyedata.unit_phone_num);
			optData.put("unit_address",beianqiyedata.unit_address);
			optData.put("unit_reg_code",beianqiyedata.unit_reg_code );
			optData.put("dianziyouxiang",beianqiyedata.dianziyouxiang);
			optData.put("youbian", beianqiyedata.youbian);
			optData.put("biaozhunwenben",beianqiyedata.biaozhunwenben);
			optData.put("jianyan", beianqiyedata.jianyan);
			optData.put("yaoqiu", beianqiyedata.yaoqiu);
			optData.put("cunzaiwenti", beianqiyedata.cunzaiwenti);
			optData.put("jielun", beianqiyedata.jielun);
			optData.put("zhenggaiyijian", beianqiyedata.zhenggaiyijian);
			optData.put("zhenggaijieguo", beianqiyedata.zhenggaijieguo);
			// dengji1–3 are sent as beian_1–3.
			optData.put("beian_1", beianqiyedata.dengji1);
			optData.put("beian_2", beianqiyedata.dengji2);
			optData.put("beian_3", beianqiyedata.dengji3);
			optData.put("shengming_1", beianqiyedata.shengming1);
			optData.put("shengming_2", beianqiyedata.shengming2);
			optData.put("shengming_3", beianqiyedata.shengming3);
			// This field and those up to jiliangrenzhengzhengshu default to null in the record, so
			// their keys are left out unless set.
			optData.put("fadingdaibiaoren", beianqiyedata.fadingdaibiaoren);
			optData.put("jianyanjigou", beianqiyedata.jianyanjigou);
			optData.put("jianyanjigoudizhi",beianqiyedata.jianyanjigoudizhi);
			optData.put("lianxidianhua", beianqiyedata.lianxidianhua);
			optData.put("shouquanxingming",beianqiyedata.shouquanxingming);
			optData.put("jishufuzerenxingming", beianqiyedata.jishufuzerenxingming);
			optData.put("zhiliangfuzerenxingming",beianqiyedata.zhiliangfuzerenxingming);
			optData.put("riqi",beianqiyedata.riqi);
			optData.put("jiliangrenzhengzhengshu", beianqiyedata.jiliangrenzhengzhengshu);
			optData.put("tableindex",tableindex);
			optData.put("docname",docname);
			// The record's task_id is sent as "submitid".
			optData.put("submitid",beianqiyedata.task_id);
			// Sent from unit_address, not from the record's check_address field.
			optData.put("check_address", beianqiyedata.unit_address);
			
			
		}
		catch (Exception e)
		{
			// Failures are printed to the stack trace and not logged under LogTAG; keys put before
			// the failure remain.
			e.printStackTrace();	
		} 
	}

}
