/*
 * Builds the request for printing a pharmaceutical business inspection record, including the list
 * of non-compliant clauses. It then reads back the path of the generated document and its record
 * id. The caller fills the public fields and bufuhexiangmu. PacketData turns that list into a JSON
 * array under "bufuhe" and copies the scalar fields into optData. ParsReturnData takes urldoc and
 * recid from the result object. Null fields are left out of the request, since JSONObject.put
 * drops a key whose value is null.
 */
package com.renvora.xml;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 日常监管-打印-药品经营
 */
public class sgySendRichangdayin2 extends JsonBase
{
	

	public   String	qymc;						//	打印的企业名称
	public   String	jycs;						//	企业经营方式	"jycs":"批发和零售","jycs":"批发","jycs":"零售",        
	public   String	key_term;          			//重点条款
	public   String	zcm;             			//注册名
	public   String	kfdz;             			//库房地址
	public   String	docname;            		//档案编号 
	public   String	fddbr;             			//法定代表人
	public   String	checkdate;          		//检查日期
	//以下三行是类型
	public   String	jingying_type;         		//经营条件和经营范围
	public   String	yiju_type;             		//依据合理
	public   String	xuke_type;             		//许可证件
	
	public   String	beian_type;             	//备案查询(第三方物流)
	
	//以下是质量工作和检查结果
	
	public   String	jiandujiancha;       		//监督检查情况
	public   String	xianqizhenggai;       		//限期整改情况
	public   String	jyqyfzr;         			//经营企业负责人意见
	public   String	group_leader;         		//检查组组长
	public   String	group_member;         		//检查组组员
	public   String	guancha_yuan;         		//观察员 
	//other
	
	public   String	task_id;
	public   String	unit_id;

	
	public   String	not_scale;         			//计量存在问题
	public   String	heli_term;         			//冷链存在问题
	public   String	general_term;         		//一般条款情况

	public   String	pnumber;         			//电话 
	
	public static String		optString	= "postrichangyiliaojingying1";

	public String	urldoc             = "";			//返回后的PDF路径信息

	/*
	 * 打印的唯一ID
	 */
	public 	 String	recid             = "";			//记录的打印文档ID号，用于提取打印文档
	/**
	 * Each entry becomes one element of the "bufuhe" array. Only its item_number and describe are
	 * sent, and the entry's position in the list supplies the id.
	 */
	public ArrayList<singleBufuheItemJson>	bufuhexiangmu	= new ArrayList<singleBufuheItemJson>();

	public sgySendRichangdayin2 ()
	{
		super (optString);
	}

	
	/**
	 * The reply must contain both urldoc and recid. If recid is missing, urldoc has already been
	 * overwritten by the time the exception is logged, and the method returns false. An empty
	 * urldoc also gives false, even when recid is present.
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
				JSONObject jaObject = outJsonObject.getJSONObject ("result");
				
				urldoc		= jaObject.getString("urldoc");
				recid     	= jaObject.getString("recid");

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
	
	@Override
	public void PacketData ()
	{

		try
		{
			
			
			
			// The array is built before any field is put, and everything shares one try block. An
			// exception while building it therefore skips every put below, including the scalar
			// fields.
			JSONArray jARRAY = new JSONArray();
			for (int i = 0; i < bufuhexiangmu.size(); i++) {
				singleBufuheItemJson sci = bufuhexiangmu.get(i);
				JSONObject jsonObject = new JSONObject();
				// The id is the 1-based position in the list, not the item's own id field. Two
				// entries go out with ids "1" and "2" whatever their id values are.
				jsonObject.put("id", (i+1) + "");
				jsonObject.put("tiaokuanhao", sci.item_number);
				jsonObject.put("describe", sci.describe);
				// Putting by index keeps the order of the array the same as the order of the list.
				jARRAY.put(i, jsonObject);
			}
			
			optData.put ("qymc", 				qymc);
			optData.put ("jycs",				jycs );
			optData.put ("key_term",			key_term);
			
			optData.put ("zcm",              zcm);
			optData.put ("kfdz",             kfdz);
			optData.put ("docname",          docname);
			optData.put ("fddbr",            fddbr);
			optData.put ("checkdate",        checkdate);
			optData.put ("jingying_type",    jingying_type);
			optData.put ("yiju_type",        yiju_type);
			optData.put ("xuke_type",        xuke_type);
			optData.put ("beian_type",  	 beian_type);
			
			optData.put ("jiandujiancha",    jiandujiancha);
			optData.put ("xianqizhenggai",   xianqizhenggai);
			optData.put ("general_term",     general_term);
			optData.put ("heli_term",		 heli_term);
			optData.put ("not_scale",    	 not_scale);
			
			
			optData.put ("jyqyfzr",          jyqyfzr);
			optData.put ("group_leader", group_leader);
			optData.put ("group_member", group_member);
			optData.put ("guancha_yuan", guancha_yuan);
			//追加操作
			optData.put ("task_id", task_id);
			optData.put ("unit_id", unit_id);
			//不符合项目
			optData.put ("bufuhe", jARRAY);
			
			
		}
		catch (Exception ex)
		{
			Log.e (LogTAG, ex.getMessage ());
		}

	}

}
