package com.renvora.plat.data;

import com.renvora.jngs.activity.fm_single_userinfo_old;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.dataopt.single_app_info;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 平台常量：由应用在 initGlobalData 中填写，接口地址随后由 InitData 按 BASE_URL 生成
 */
public class Const {
	//URL接口的基地址
	public static String BASE_URL = com.renvora.jngs.data.Const.BASE_URL;
	public static String JSON_INTERFACE_URL = BASE_URL + "/Interface/jsoninterface.ashx";
	public static String JSON_DATA_INTERFACE_URL = BASE_URL + "/interface/jsoninterface.ashx";
	public static String JSON_INTERFACE_URL_FORSGY = BASE_URL + "/interface/zgyinterface.aspx";
	public static String BARCODE_READURL = BASE_URL + "/interface/barcoderead.aspx?";

	public static String strAppId = "A00002";
	public static String version = "";

	/** 后台通信 Socket地址和端口 **/
	public static String SERVER_ADDR = com.renvora.jngs.data.Const.SERVER_ADDR;
	public static int SERVER_PORT = 9091;
	public static int SOCKETRECONNECT_TIME = 3;
	public static int HEARTBEAT_TIME = 1;
	//判断当前使用的哪一种消息推送
	public static int PUSH_TYPE = 1;

	// 上传附件服务器
	public static String UPLOAD_SERVER_IP = com.renvora.jngs.data.Const.UPLOAD_SERVER_IP;
	public static Integer UPLOAD_SERVER_PORT = 9092;

	public static String imageDir = "/phoneshuigyimg";
	public static HashMap<String, String> sysConfigMap = new HashMap<String, String>();
	public static int iTimeWuCha = 1000 * 60 * 20;

	//当前用户
	public static fm_single_userinfo_Data curUserInfo = new fm_single_userinfo_Data();
	public static fm_single_userinfo_old curUserold = new fm_single_userinfo_old();
	public static String strUserID = "0";
	public static String department_id = "";
	public static String relate_departmentids = "";
	public static String pianqu_id = "";
	public static String strStyle = "0";
	public static String strCurrentdialogId = "";
	public static int ZHUJIEMIAN = 0;

	//百度推送监听的标签
	public static ArrayList<String> BD_Listend_channels = new ArrayList<String>();
	// 应用列表
	public static String APP_DATAS_TAG = "APP_DATAS_TAG";
	public static ArrayList<single_app_info> alarmAppList = new ArrayList<single_app_info>();

	/**
	 * 按 BASE_URL 生成各接口地址
	 */
	public static void InitData() {
		JSON_INTERFACE_URL = BASE_URL + "/Interface/jsoninterface.ashx";
		JSON_DATA_INTERFACE_URL = BASE_URL + "/interface/jsoninterface.ashx";
		JSON_INTERFACE_URL_FORSGY = BASE_URL + "/interface/zgyinterface.aspx";
		BARCODE_READURL = BASE_URL + "/interface/barcoderead.aspx?";
	}
}
