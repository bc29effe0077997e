/*
 * Holds process-wide settings for the app: server endpoint URLs built from base addresses, socket
 * and push timing values, notification codes, and mutable static state about the logged-in user
 * that screens share. Every server address passes through host(), so setting the system property
 * renvora.server.host sends all endpoints to that one host. Static fields initialize in textual
 * order, so SERVER_HOST must stay declared before any field that calls host(), and BASE_URL before
 * the URLs appended to it; otherwise the override would read as null and be ignored.
 */
package com.renvora.jngs.data;

import com.renvora.jings.richangjianguan.singzidingwenshudata;
import com.renvora.jngs.activity.fm_single_userinfo_old;
import com.renvora.jngs.kaoqinguanli.singleSignTypeInfo;
import com.renvora.plat.data.singleSignInfo;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.xml.singleAddCheckUnits;

import java.util.ArrayList;
import java.util.HashMap;

public class Const {
	//密码错误重试次数
	public static final int RETRYCOUNT=5;
	public static boolean isDebug=false;

	//服务器地址：系统属性 renvora.server.host 设定后，所有服务器都用这一地址（运行和测试时指向本机）
	public static final String SERVER_HOST = System.getProperty("renvora.server.host");

	public static String host(String addr) {
		return SERVER_HOST == null || SERVER_HOST.length() == 0 ? addr : SERVER_HOST;
	}

	//URL接口的基地址
	public static final String  BASE_URL = "http://" + host("203.0.113.10") + ":9000";
    /**
     * Also routed through host(), so under the override it differs from BASE_URL only by its port.
     */
    public static final String  TEST_BASE_URL = "http://" + host("203.0.113.30") + ":9008";
	//轮播图获取地址
	public static final String ROLLING_PIC_READ_URL = BASE_URL + "/interface/rollingread.aspx";
	// 本地化动态拉取地址
	public static final String LOCAL_NOTIFY_READ_URL = BASE_URL + "/interface/readlocalnotify.aspx";
	// 考勤上报地址
	public static final String KAOQIN_REPORT_URL = BASE_URL + "/interface/SignedOn.aspx";
	// 拉取动态详情地址
	public static final String LOCAL_NOTIFY_READ_Datail = BASE_URL + "/interface/readnotifyresult.aspx";
	//新闻阅读地址
	public static final String NEWS_READ_URL = BASE_URL + "/interface/readnews.aspx";
	//法规阅读地址
	public static String FaGui_READ_URL ="http://" + host("203.0.113.20") + ":9020/interface/readfagui.aspx";
	// 读知识库文章
	public static final String KNOWLEDGE_READ_URL = BASE_URL + "/interface/readknowledge.aspx";
	// 在线电子书头列表
	public static String E_BOOKTYPELIST_URL =BASE_URL + "/Interface/jsoninterface.ashx";
	// 网格中文件上传地址
	public static final String FuJian_URL = BASE_URL + "/interface/postwgfile.aspx";
	// 网格中新的问题上报
	public static String WangGe_URL =BASE_URL + "/Interface/jsoninterface.ashx";

	// 在线问答中请求公文签批的地址
	public static final String JSON_INTERFACE_URL = BASE_URL + "/Interface/jsoninterface.ashx";
	/**
	 * JSON_INTERFACE_URL, E_BOOKTYPELIST_URL, WangGe_URL and E_BOOKARTICLELIST_URL all build the
	 * same string, and JSON_DATA_INTERFACE_URL differs from them only in the case of "interface".
	 * Changing one of them does not change the others.
	 */
	public static final String urlgongwenqianpi_Url = BASE_URL + "/interface/postroamdocument.aspx";

	//在线问答中获取公文编号
	public static final String JSON_DATA_INTERFACE_URL =BASE_URL + "/interface/jsoninterface.ashx";
	//政工接口地址
	public static final String JSON_INTERFACE_URL_FORSGY =BASE_URL + "/interface/zgyinterface.aspx";
	//在线问答中获取人员信息及短信发送
	public static final String JSON_INTERFACE_URL_FORNSR =BASE_URL + "/interface/nsrinterfacejson.aspx";
	//电子文档上传地址
	public static String JSON_INTERFACE_URL_DIANZI_ITEMUP =BASE_URL + "/interface/edocfileupload.aspx";
	//政工接口地址
	public static String JSON_INTERFACE_URL_ZSK =BASE_URL + "/interface/zgyinterface.aspx";
	//活动阅读地址
	public static final String ACTIVITY_READ_URL = BASE_URL + "/interface/readactivity.aspx";
	// 日常检查打分项
	public static final String JSON_RICHANGJIANCHA_ITEMDETAIL =BASE_URL + "/interface/scorecheckdetail.aspx";

	//在线考试网页
	public static final String ONLINE_EXAM_URL = BASE_URL + "/scoreactive/paperlist.html";
	//政工日志中上传图片
	public static final String RIZHIPIC_UPLOAD_URL = BASE_URL + "/Interface/xwlogpicpost.aspx";
	//查看流程
	public static final String WORKFLOWLIUCHENG =BASE_URL + "/reporthtml/workflowliucheng.aspx";
	//获取信息接口
	public static final String HUOQUXINXI =BASE_URL + "/Interface/nsrdatainterface.ashx";
	//片区信息接口地址
	public static final String Http_Login_Address = "http://" + host("203.0.113.20") + ":9001/interface/areainfointerface.aspx";
	//排队接口地址
	public static final String paidui_Address ="http://" + host("203.0.113.20") + ":9002/interface/nsrinterfacejson.aspx";
	//电子书文章列表地址
	public static final String E_BOOKARTICLELIST_URL =BASE_URL + "/Interface/jsoninterface.ashx";
	//电子书阅读地址
	public static final String E_BOOKWEB_URL =BASE_URL + "/Interface/faguilreader.aspx?id=";
	//日常检查附件上传地址
	public static final String urlrichangAttach_Url =BASE_URL + "/Interface/postDailyCheckFile.aspx";
	//日常检查附件阅读地址
	public static final String urlrichangReadAttach_Url =BASE_URL + "/Interface/ReadDailyCheckFile.aspx";
	//网格附件阅读地址
	public static final String DACJ_ATTACH_URL =BASE_URL + "/upFiles/";
	//绩效考核上传附件
	public static final String urlJiXiaoKaoheAttach_Url =BASE_URL + "/interface/fileupload.aspx";
	//舆情监管上传附件
	public static final String urlAttach_Url1 =BASE_URL + "/interface/postcomplaintfile.aspx";
	//任务附件上传地址
	public static final String RW_FuJian_URL=BASE_URL + "/interface/posttaskfile.aspx";
	//通知上传附件
	public static final String urlnoticeAttach_Url=BASE_URL + "/interface/postnotifyfile.aspx";
	//条形码扫描后读取地址
	public static String BARCODE_READURL =BASE_URL + "/interface/barcoderead.aspx?";


    /**
     * Mutable shared state that starts empty; any screen can overwrite it.
     */
    public static String	strCurrentdialogId = "";


	//绑定设备地址
	public static String urlhead1 =BASE_URL+"/interface/interface.aspx";

	public static final String strAppId = "A00002";

	public static final String APPLICATIONTAG = "shuiguanyuan";

	//四小时（毫秒）
	public static final int iOneDay = 1000*60*60*4;

	public static final int nHour=7;
	public static final int nMinutes=50;

	public static int nJsMsgAudio=1; //是否打开响铃 0=关闭 1 = 打开

	//用户名
	public static String usernameString="";
	//当前用户片区
	public static String curUserArea ="0";

	public static String yimiaotixingshijian ="";
	//是否隐藏疫苗界面
	public static int YIMIAOMAIN = 0;
	public static int ZHUJIEMIAN = 0;
	//字体大小
	public static String ZITIDAXIAO ="";


	public static int QIANPIFENYE = 0;
	public static int QINGJIAFENYE = 2;

	public static String QingJia = "0";
	//是否开启位置上报 0 不开启 1 开启
	public static String style="";

	//是否已提交
	public static String istijiao = "0";

	//当前用户ID
	public static String strUserID ="0";
	//判断是否允许位置上报
	public static String notifypriv="";

	//second checker
	public static String jiancharen_two ="";

	public static final String version = "5.03";

	/** 后台通信刷新 Socket地址 **/
	public static final String SERVER_ADDR = host("203.0.113.10");
	/** 后台通信刷新 Socket端口 **/
	public static final int SERVER_PORT = 9091;

	/**
	 * Goes through host() like SERVER_ADDR, so under the override both hold the same value.
	 */
	public static final String STATICADDR = host("203.0.113.20");

	/**
	 * Twenty minutes in milliseconds: 1000*60*20 = 1,200,000. The next field is thirty minutes,
	 * 1,800,000.
	 */
	public static int iTimeWuCha=1000*60*20;
	public static int iTimeAlarmWuCha=1000*60*30;


	//保存最大等待时间和检测间隔
	public static int SOCKETRECONNECT_TIME =3;
	public static final int HEARTBEAT_TIME = 1;
	//判断当前使用的哪一种消息推送 1 代表使用老的socket推送 2 代表使用新的推送
	public static int PUSH_TYPE=1;

	//缓冲区读取长度的配置
	public static int iSocketBufferSize=8196;

	// 上传附件服务器
	public static String UPLOAD_SERVER_IP = host("203.0.113.10");
	/**
	 * This is a boxed Integer rather than an int. If it is ever set to null, any use that unboxes
	 * it to an int throws NullPointerException.
	 */
	public static Integer UPLOAD_SERVER_PORT = 9092;

	/**
	 * These codes overlap numerically with SocketCommandType, where 101 is LOCAL_NOTIFY rather
	 * than NOTIFY_MSG. The two sets are separate constants and do not translate into each other.
	 */
	public static final int NOTIFY_KEEPIN = 10;
	public static final int NOTIFY_MSG    = 101;
	public static final int NOTIFY_TCAP    = 102;
	public static final int NOTIFY_LOCALNOTIFY   = 103;
	public static final int NOTIFY_LEAVEOFF   = 104;
	public static final int NotifyId = 12;

	// 允许联网前等待的时间
	public static final int NONE_NETWORK_WAIT_TIME = 60;

	// 最后一次使用的片区
	public static String pianqu_id;
	/**
	 * Starts as an empty string, unlike pianqu_id above, which has no initializer and so starts as
	 * null.
	 */
	public static String nowjidu_id ="";
	/**
	 * A plain ArrayList shared through a static field. It is not synchronized, so threads that
	 * modify it concurrently need their own locking.
	 */
	public static ArrayList<singzidingwenshudata> wenshudata = new ArrayList<singzidingwenshudata>();

	public static String strStyle ="0";

	/**
	 * Empty until filled elsewhere. get() on a key that was never put returns null, so callers
	 * must handle a missing setting.
	 */
	public static HashMap<String,String> sysConfigMap = new HashMap<String, String>();

	/**
	 * Both lists are created eagerly, so they are never null, only empty, until populated.
	 */
	public static ArrayList<singleSignTypeInfo> signtypeinfos = new ArrayList<singleSignTypeInfo>();
	public static ArrayList<singleSignInfo> signedinfos = new ArrayList<singleSignInfo>();

	//获取当前用户的详细信息
	public static fm_single_userinfo_Data curUserInfo=new fm_single_userinfo_Data();
	/**
	 * Created up front so that code reading user fields before login gets an empty object instead
	 * of null.
	 */
	public static fm_single_userinfo_old curUserold= new fm_single_userinfo_old();
	public static singleAddCheckUnits qiyedatas = new singleAddCheckUnits();
	// 当前用户的部门ID
	public static String department_id = "";
	public static String relate_departmentids = "";

	/**
	 * A fixed string used as a key or tag. Changing it would separate readers from data stored
	 * under the old value.
	 */
	public static String APP_DATAS_TAG = "APP_DATAS_TAG";

	//是否已启动标志
	public static String nHasStartFlag="0";

	//图片目录
	public static String imageDir ="/phoneshuigyimg";
	// 应用列表
	public static ArrayList<single_app_info> alarmAppList = new ArrayList<single_app_info>();
	//永中文档预览服务地址
	public static String strYongZhongUrl ="http://dcsapi.com?k=YOUR_API_KEY&url=";
	// 0 代表列表状态  1代表查询状态
	public static int iNotifyStatus=0;



}
