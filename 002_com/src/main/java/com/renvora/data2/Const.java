/*
 * Holds shared configuration as static fields: server endpoint URLs built from one base, socket
 * command names, notification ids, time constants, and user-related globals. Final fields are
 * fixed when the class loads. The non-final ones start at defaults such as "0" or empty strings,
 * can be reassigned by any class, and keep the last value assigned for the whole process.
 */
package com.renvora.data2;

import android.app.Notification;

import com.renvora.jngs.activity.fm_single_userinfo_old;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.xml.single_userinfo_Data;
import com.renvora.xml.single_userinfo_old;

import java.util.HashMap;

public class Const {
	/**
	 * The endpoint URLs below are built by concatenation with this base, so changing host or port
	 * here moves all of them at once; the host follows the server setting of jngs.data.Const.
	 */
	public static final String BASE_URL = "http://" + com.renvora.jngs.data.Const.host("203.0.113.10") + ":8086";
	/**
	 * Several endpoints share one path: this and JSON_INTERFACE_URL_FORSGY both resolve to
	 * BASE_URL plus /interface/datainterface.aspx, and JSON_INTERFACE_URL and Json2 both resolve
	 * to the interfacejson path.
	 */
	public static final String JSON_READ_LAWDESCRIBE = BASE_URL+"/interface/readcheckdetail.aspx";// 读取执法依据接口
	public static final String JSON_RICHANGJIANCHA_ITEMDETAIL = BASE_URL+"/interface/scorecheckdetail.aspx";// 日常检查标准选择
	public static final String JSON_DATA_INTERFACE_URL = BASE_URL+"/interface/datainterface.aspx";// 统计接口
	public static final String JSON_INTERFACE_URL_FORSGY = BASE_URL+"/interface/datainterface.aspx";// 数据分析接口
	public static final String CHART_TONGJI_2D_URL = BASE_URL+"/interface/TestHighChart.aspx";// 统计接口
	public static final String JSON_INTERFACE_URL = BASE_URL+"/interface/interfacejson.aspx";// 接口1
	public static final String WAIPAI_REPORT_URL = BASE_URL+"/main/waipailist.aspx";// 外派列表
	public static final String KAOQIN_REPORT_URL = BASE_URL+"/interface/SignedOn.aspx";// 签到列表
	public static final String ASKLEAVE_REPORT_URL = BASE_URL+"/interface/AskLeaveLogReport.aspx";
	public static final String ROLLING_PIC_READ_URL = BASE_URL+"/interface/rollingread.aspx";
	public static final String LOCAL_NOTIFY_READ_URL = BASE_URL+"/interface/readlocalnotify.aspx";
	public static final String LOCAL_NOTIFY_READ_Datail = BASE_URL+"/interface/readnotifyresult.aspx";
	public static final String ATTACH_UPLOAD_URL = BASE_URL+"/interface/sceneapplicationpost.aspx";// 检查上传接口
	public static final String ATTACH_COM_PIC_UPLOAD_URL = BASE_URL+"/interface/compicpostinterface.aspx";// 公司相册上传接口

	/**
	 * Fixed application identifier; unlike it, the public static fields that follow are non-final,
	 * so any class can overwrite them.
	 */
	public static final String strAppId = "A00002";
    public static int screenwidth = 0;
    public static int nJsMsgAudio = 1;
	/**
	 * The user id defaults to the string "0", not null or empty, so code that reads it before any
	 * assignment gets "0".
	 */
	public static String strUserID = "0";
	public static String strUserPhone = "";
	public static String strStyle = "0";//1-仅接收环控通知,2-接收所有
    public static String department_id = "";//所属部门
	public static String relate_departmentids="";//分管责任部门
    public static String strnotyfyPrev = "0";//0-全局,1-区域,2-本组
	public static String strViewKQReport = "0";
    public static int kuaijie = 0;
    
    public static String usernameString = "";//用户名
    public static String userName ="";
    
	/**
	 * Command name strings; every value in this group is distinct, so equals tells any two of them
	 * apart.
	 */
	public static final String CREATESOCKCOMMAND = "createsocket";
	public static final String HEARTCOMMAND = "heartbeat";
	public static final String REVTCAPCOMMAND = "receivetcap";//接收即刻提示消息
	public static final String REVTCAPCOMMANDALL = "receivetcapall";//接收所有的即刻提示消息
	public static final String REVLOCALNOTIFY = "receivelocalnotify";
	public static final String RECEIVEMSGCOMMAND  = "receivemsg";
	public static final String SENDMSGCOMMAND  = "sendmessage";
	public static final String REVNOTICECOMMAND = "receivenotice";
	public static final String SENDNOTICECOMMAND = "sendnotice";
	public static final String WEBSENDNOTICECOMMAND = "websendnotice";
	
	
	
	public static final String version = "3.1";
	
	public static final int RETRYCOUNT = 5;
	public static final int HEARTBEAT_TIME = 4;
	/**
	 * The socket server address goes through the same host helper and default as BASE_URL, but it
	 * pairs with SERVER_PORT 9011 rather than the HTTP port 8086.
	 */
	public static final String SERVER_ADDR=com.renvora.jngs.data.Const.host("203.0.113.10") ;
	public static final int SERVER_PORT = 9011;
	public static final int NONE_NETWORK_WAIT_TIME = 60;
	
	public static boolean isDebug = true;
	
	/**
	 * The shared user-info objects are created eagerly, so readers see a non-null object unless
	 * another class assigns null to these non-final fields.
	 */
	public static fm_single_userinfo_Data curUserInfo = new fm_single_userinfo_Data();
	public static fm_single_userinfo_old curUserold = new fm_single_userinfo_old();
    public static String strAreaId = "1";
    public static String pianqu_id;  // 默认所属辖区id
    public static String deldatapriv = "0";
    
    //判断分拣，或者受理事故等的个数
    public static int NewApplicationCount = 0;//事故分拣，未处理个数
    public static int WorkingApplicationCount = 0;//正在处理中个数
    public static int WorkEndApplicationCount = 0;//处理完毕个数

	/**
	 * Notification ids: 10 for keeping the app in the foreground and 101 to 104 for message kinds;
	 * the values are all distinct, which keeps the kinds apart.
	 */
	public static final int NOTIFY_KEEPIN  = 10;//保持前台
    public static final int NOTIFY_MSG  = 101;
    public static final int NOTIFY_TCAP  = 102; //即刻提示
    public static final int NOTIFY_LOCALNOTIFY  = 103; //局域网通知
	public static final int NOTIFY_LEAVEOFF = 104;//请假模块接收
	
	public static int iNotifyStatus  = 0;
    public static final int NotifyId = 12;//通知id
    
	//新加用户信息
	public static single_userinfo_Data currentUserinfo_Data = new single_userinfo_Data();
	public static single_userinfo_old userinfo_old = new single_userinfo_old();
	public static final String httphead = "";
	public static String imageDir = "/phoneshuigyimg";
	/**
	 * httphead is empty, so these constants equal BASE_URL plus their path; a non-empty prefix would
	 * be prepended to every one of them.
	 */
	public static final String urlhead1 = httphead+BASE_URL + "/interface/interface.aspx";  //发送消息URL
	public static final String urlAttach_Url = httphead+BASE_URL + "/interface/posttaskfile.aspx";
	public static final String urlAttach_Url1 = httphead+BASE_URL + "/interface/postcomplaintfile.aspx";
	public static final String urlnoticeAttach_Url = httphead + BASE_URL + "/interface/postnotifyfile.aspx";
	public static final String urlrichangReadAttach_Url = httphead + BASE_URL + "/interface/ReadDailyCheckFile.aspx";  //日常检查附件读取
	public static final String urlXianChangAttach_Url = httphead + BASE_URL + "/interface/postxianchangfile.aspx";  //现场检查附件上传
	public static final String noticedetailURL = httphead + BASE_URL + "/interface/ReadNoticeDetail.aspx";  //通知公告明细链接
    /**
     * Starts empty. HashMap is not synchronized, so concurrent writes need outside locking.
     */
    public static HashMap<String,String> sysConfigMap = new HashMap<String,String>();
    
	public static final int nImageNews = 1;
	public static final int nNewsList = 2;
	public static final int nNotify = 3;
	
	//执法依据
    public static String FaGui_READ_URL = "http://" + com.renvora.jngs.data.Const.host("203.0.113.20") + ":9020/interface/readfagui.aspx";
    public static String new_Json = BASE_URL + "/interface/zgyinterface.aspx";
    
    //12366接口
    public static String Data12366_READ_URL = BASE_URL + "/interface/readhotspot.aspx";
    public static String Data_MingYan_READ_URL = BASE_URL + "/interface/readwarningword.aspx";
    public static String Json2=BASE_URL + "/interface/interfacejson.aspx";
  	public static String strYongZhongUrl = "http://dcsapi.com?k=YOUR_DCS_KEY&url=";  //永中解析链接
    
    /**
     * Keyed by notification id; putting an id that is already present replaces the stored
     * Notification.
     */
    public static HashMap<Integer,Notification> existsNotify = new HashMap<Integer,Notification>();  //存放通知的map
    
	/**
	 * Hour and minute constants in 24-hour form, giving 8:00, 9:00 and 13:00, plus a 30-minute
	 * value.
	 */
	public static final int nHour = 8;
	public static final int nMinutes = 0;
	public static final int nHour9 = 9;

	public static final int nMinutes91 = 0;
	public static final int nHour13 = 13;

	public static final int nMinutes131 = 0;
	public static final int nMinutes132 = 30;
	/**
	 * Durations in milliseconds: 10*60*1000 = 600000 ms (ten minutes) and, below, 240*60*1000 =
	 * 14400000 ms (240 minutes); both fit in an int.
	 */
	public static final int iTimeWuCha = 10*60*1000;
	public static final int iOneDay = 240*60*1000;
}
