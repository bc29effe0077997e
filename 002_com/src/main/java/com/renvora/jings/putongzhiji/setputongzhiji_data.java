/*
 * Builds an inspection record request and reads back a link to the generated document. Callers
 * fill putongzhiji, quexianxiangmu and the top-level fields, and PacketData then copies them into
 * optData. ParsReturnData reads outJsonObject and reports through dataMessage. On success it sets
 * arg1 to 0 and obj to the full document URL; on failure it sets arg1 to 1 and obj to the raw
 * reply.
 */
package com.renvora.jings.putongzhiji;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class setputongzhiji_data extends JsonBase{

	public static String   optString="printScore_23";
	
	public single_putongzhiji_data putongzhiji;
	public ArrayList<singlequexianItem> quexianxiangmu;
	public String docname="中药饮片日常监督检记录";
	public String tableindex;
	public String submitid;
	public String checksuggest;
	public String fuhe;
	public setputongzhiji_data(){
		super(optString);
		// Replaces the interfaceUrl left by the base constructor, so requests go to
		// Const.JSON_DATA_INTERFACE_URL.
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		putongzhiji = new  single_putongzhiji_data();
	}
	@Override
	public boolean ParsReturnData(){
		boolean bRet = false;
		dataMessage = new Message();
		// With no parsed reply the method returns false and leaves dataMessage empty, with arg1 0
		// and obj null.
		if(outJsonObject == null){
		} else {
			try{
				dataMessage = new Message();
				// optJSONObject returns null when "result" is missing, so the next call throws and
				// lands in the catch like any other bad reply.
				String urldoc = outJsonObject.optJSONObject("result").optString("urldoc");
				if(urldoc.length() == 0){
					throw new Exception("result has no urldoc");
				}
				// Absolute links are used as they are, and relative ones get a prefix; for example
				// "doc/a.doc" becomes Const.BASE_URL + "doc/a.doc".
				if(urldoc.startsWith("http")){
					dataMessage.obj = urldoc;
				} else{
					dataMessage.obj = Const.BASE_URL + urldoc;
				}
				bRet = true;
				dataMessage.arg1=0;
				
			}catch(Exception e){
				// On failure obj carries recvString, so the handler receives the server's raw
				// reply.
				dataMessage.arg1=1;
				dataMessage.obj = recvString;
				Log.e(LogTAG, e.getMessage());
			}
		}
		return bRet;
	}
	@Override
	public void PacketData() {
		try {
			
			singlequexianItem sci;
        	JSONObject jsonObject;
        	JSONArray jARRAY = new JSONArray();
        	// quexianxiangmu must be non-null; otherwise the loop throws before any optData field
        	// is written, and the catch only prints the stack trace.
        	for(int i=0;i<quexianxiangmu.size();i++){
        		 sci =quexianxiangmu.get(i);
        		jsonObject = new JSONObject();
    			// i+1 is added before the string join, so ids run "1", "2", ... in list order.
    			jsonObject.put("id", i+1+"");
    			jsonObject.put("describe",sci.quexian);
    			jARRAY.put(i, jsonObject);
        	}
			// The constructor of putongzhiji leaves some fields null, such as jianchafanwei or
			// error1; put then removes their keys instead of sending them empty.
			optData.put("unit_name",putongzhiji.unit_name);
			optData.put("unit_address",putongzhiji.unit_address);			
			optData.put("jianchafanwei",putongzhiji.jianchafanwei);
			optData.put("jianchafanweiqita",putongzhiji.jianchafanweiqita);
			optData.put("jianchahuanjieqita", putongzhiji.jianchahuanjieqita);
			optData.put("jianchayijuqita", putongzhiji.jianchayijuqita);			
			optData.put("jianchahuanjie", putongzhiji.jianchahuanjie);
			optData.put("checker_unite", putongzhiji.checker_unite);
			optData.put("jianchafangshi", putongzhiji.jianchafangshi);
			optData.put("jianchayiju", putongzhiji.jianchayiju);
			optData.put("startdate", putongzhiji.startdate);
			optData.put("enddate", putongzhiji.enddate);			
			optData.put("tableindex",tableindex);
			optData.put("submitid",submitid);
			optData.put("docname",docname);						
			optData.put("jiancharenyuanzhiwu",putongzhiji.jiancharenyuanzhiwu);
			optData.put("jianduyijian", putongzhiji.jianduyijian);
			optData.put("error1", putongzhiji.error1);
			optData.put("error2", putongzhiji.error2);			
			optData.put("error3",putongzhiji.error3);
			optData.put("nigongsizai",putongzhiji.nigongsizai);
			optData.put("fuhe",fuhe);
			optData.put("zhenggaishijian",putongzhiji.zhenggaishijian);
			// checksuggest is read from putongzhiji, while fuhe, tableindex and submitid come from
			// this object's own fields.
			optData.put("checksuggest",putongzhiji.checksuggest);
			optData.put("quexianxiangmu",jARRAY);									     	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
