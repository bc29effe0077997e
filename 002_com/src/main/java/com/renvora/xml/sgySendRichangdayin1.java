/*
 * Builds the request for printing a medical-device business inspection record and reads back the
 * path of the generated document. The caller assigns the public fields first. PacketData then
 * copies them into optData, each under a key equal to its field name. After the reply arrives,
 * ParsReturnData reads outJsonObject and stores result.urldoc in urldoc, and it counts the call as
 * successful only when that value is non-empty. Fields left null are not sent, because
 * JSONObject.put removes a key whose value is null.
 */
package com.renvora.xml;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;

import java.util.ArrayList;

/*
 * 日常监管-打印-医疗器械经营
 */
public class sgySendRichangdayin1 extends JsonBase
{
	

	public String	zzjg_type;					//医疗器械经营质量管理文件
	public String	zyzd_type;					//主要工作制度
	public String	rypx_type;					//人员培训
	public String	kufang_type;	    		//库房条件及设施设备
	public String	sssb_type;
	public String	zzyx_type;
	public String	cgsb_type;
	public String	rkzc_type;
	public String	xsck_type;
	public String	docname;
	
	/**
	 * Passed to the base constructor as the operation name. Being static, it is set when the class
	 * loads.
	 */
	public static String		optString	= "postrichangyiliaojingying2";

	/*
	 * 那个表单需要打印的
	 */
	public String submitid		= "";
	public String itemid		= "";
	public String time			= "";

	public String	shfw_type;					//售后服务
	public String	jiancha_type;				//监测
	public String	checksuggest;  				//检查结果
	public String	checkdate;     				//检查日期
	public String	group_leader;  				//检查组组长
	public String	group_member;  				//检查组组员
	public String	cunzaiwenti;   				//存在问题
	public String	rec_id;
	public String	unit_id;
	public String	task_id;
	public String	qita;
	public String	xianqi;
	public   String	unit_name;		   					//单位名称
	public   String	unit_corperator; 					//法人

	public   String	unit_address;						//生产地址
	public   String	unit_phone_num; 					//联系电话

	
	public String jianduyijian 	= "";
	public String urldoc       	= "";
	
	public ArrayList<singleCheckItemJson>	arrrightContent	= new ArrayList<singleCheckItemJson>();

	public sgySendRichangdayin1 ()
	{
		super (optString);
	}

	
	/**
	 * Returns true only when result.urldoc exists and is not empty. For example, a reply whose
	 * urldoc is "" stores the empty string and returns false. If result or urldoc is missing, the
	 * JSON call throws inside the try, the error is logged, urldoc keeps its previous value and
	 * false is returned.
	 */
	@Override
	public boolean ParsReturnData ()
	{
		boolean bRet = false;
		dataMessage = new Message ();
		if (outJsonObject != null)
		{
			try
			{
				
				urldoc		= outJsonObject.getJSONObject ("result")
									.getString ("urldoc");
				if (urldoc.equals ("") == false)
				{
					bRet = true;
				}
			}
			catch (Exception ex)
			{
				Log.e (LogTAG, ex.getMessage ());
			}
		}
		return bRet;
	}
	
	/**
	 * Every put sits in one try block, so an exception on any key skips all the keys after it. The
	 * keys are literal strings that match the field names, so a renamed field must keep its old
	 * key here.
	 */
	@Override
	public void PacketData ()
	{

		try
		{
			/*
			 * 内容：zzjg_type,kufang_type,sssb_type,zzyx_type,cgsb_type,
			 * rkzc_type, xsck_type
			 */
			optData.put ("zzjg_type",	zzjg_type);		//医疗器械经营质量管理文件
			optData.put ("zyzd_type",	zyzd_type);		//主要工作制度
			optData.put ("rypx_type",	rypx_type);		//人员培训
			optData.put ("kufang_type",	kufang_type);	//库房条件及设施设备
			optData.put ("sssb_type",	sssb_type);
			optData.put ("zzyx_type",	zzyx_type);
			optData.put ("cgsb_type",	cgsb_type);
			optData.put ("rkzc_type",	rkzc_type);
			optData.put ("xsck_type",	xsck_type);
			optData.put ("docname",		docname);
			/*
			 *其它内容
			 */
			optData.put ("shfw_type",	shfw_type);		//售后服务
			optData.put ("jiancha_type",jiancha_type);	//监测
			
			optData.put ("checksuggest",checksuggest);	//检查建议
			optData.put ("checkdate",	checkdate);		//检查日期
			optData.put ("group_leader",group_leader);	//检查组组长
			optData.put ("group_member",group_member);	//检查组组员
			
			optData.put ("cunzaiwenti", cunzaiwenti);	//存在的问题
			optData.put ("rec_id",		rec_id);			
			optData.put ("unit_id",		unit_id);			    
			optData.put ("task_id",		task_id);			    
			optData.put ("qita",		qita);			    
			optData.put ("xianqi",		xianqi);
		}
		catch (Exception ex)
		{
			Log.e (LogTAG, ex.getMessage ());
		}

	}

}
