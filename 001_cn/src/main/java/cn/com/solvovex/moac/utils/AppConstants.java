/*
 * Holds app-wide constants: server codes, function IDs, query JSON, task and share type tags, MIME
 * types, status codes and a few mutable static fields used as global state. The class is final and
 * has a private constructor, so it cannot be instantiated and serves only as a namespace.
 */
package cn.com.solvovex.moac.utils;

import android.view.View;

import java.util.List;

public final class AppConstants {

    public static final boolean DEBUG=true;//版本标志，调试时为true，打包为release时，请修改此值
    public static final String PROVIDER_AUTHORITY = "cn.com.solvovex.fileProvider";//调用相机时提供者的Authority
    /**
     * Unlike the numeric-string codes below, this is a text code, so comparisons against a server
     * error code need string equality.
     */
    public static final String EXCEPTION_TOKEN = "TOKENINVALID"; // token失效时，返回的错误码
    public static final String TOKEN_NOT_EXIST = "8888";
    public static final String TOKEN_EXPIRED = "8888";// token过期
    /**
     * The refresh and load-more values let one query method decide whether to replace a list or
     * append to it.
     */
    public static final int QUERY_TYPE_REFRESH = 0; // 代办查询，刷新
    public static final int QUERY_TYPE_LOADMORE = 1; // 待办查询，加载更多
    public static final int STATUS_NO_LOGIN = 0;// 没有登陆
    /**
     * Success is the string "0", not an int, so callers compare strings rather than numbers.
     */
    public static final String ERROR_CODE_SUCCESS = "0"; //接口查询成功
    public static final String DMBH_RCLX = "RCFL";//日程类型代码
    public static final String FUNCTION_MONITOR_BJLC = "3701F06002";//在线监控-本级领测
    public static final String FUNCTION_MONITOR_DCDB = "3701F06004";//在线监控-督查督办
    public static final String FUNCTION_MONITOR_ZDXM = "3701F06003";//在线监控-在建重大项目
    public static final String FUNCTION_MONITOR_RW = "3701F06005";//在线监控-人物列表
    public static final String FUNCTION_MONITOR_XSRC = "3701F06006";//在线监控-下属日程查看
    public static final String FUNCTION_MONITOR_ZBLC = "3701F06001";//在线监控-值班领测
    public static final String FN_MINE_SEAL_ID = "3701F04006";//印章 功能ID
    public static final String FN_MINE_STUFF_ID = "3701F04007";//用品 功能ID
    public static final String FN_MINE_CAR_ID = "3701F04005";//用车 功能ID
    public static final String FN_MINE_BTRIP_ID = "3701F04003";//出差 功能ID
    public static final String FN_MINE_LEAVE_ID = "3701F04001";//请假 功能ID
    public static final String FN_MINE_YEAR_LEAVE_ID = "3701F04002";//休假 功能ID
    public static final String FN_MINE_REIMBURSE_ID = "3701F04004";//报销 功能ID
    public static final String CURRENT_PROCCESS_APPID = "GAU";//当前流程应用ID
    public static final String DMBH_JJCD = "GA_RWJJCD";//急、重、特急、加急
    public static final String MONITOR_ENTRANCE = "gaMPubEntry"; //公安接口 调用接口 用于上传服务ID等基本信息
    /**
     * Each monitor query body is a JSON object whose "json" field holds an escaped, empty JSON
     * object as text and whose "page" field names the query page; only "page" differs between
     * these constants.
     */
    public static final String MONITOR_JSON_ZBLC = "{\"json\":\"{}\",\"page\":\"jk_zbsx_tj\"}";//值班领测查询json
    public static final String MONITOR_JSON_BJLC = "{\"json\":\"{}\",\"page\":\"jk_bjsx_tj\"}";//本级领测查询json
    public static final String MONITOR_JSON_DCDB = "{\"json\":\"{}\",\"page\":\"jk_dcdb\"}";//督查督办查询json
    public static final String MONITOR_JSON_ZDXM = "{\"json\":\"{}\",\"page\":\"jk_zdxm_tj\"}";//在建重大项目查询json;
    public static final String MONITOR_JSON_XSRC = "{\"json\":\"{}\",\"page\":\"jk_zdxm_tj\"}";//下属日程json
    public static final String MONITOR_JSON_RW = "{\"json\":\"{}\",\"page\":\"jk_rw_tj\"}";//人物查询json
    /**
     * These short codes tag task lists by the user's relation to the task: followed,
     * participating, created, responsible or copied.
     */
    public static final String TASK_TYPE_FOCUS = "wgz";
    public static final String TASK_TYPE_PARTICIPATION = "wcy";
    public static final String TASK_TYPE_CREATED = "wcj";
    public static final String TASK_TYPE_RESPONSIBLE = "wfz";
    public static final String TASK_TYPE_COPY = "csw";
    public static final String SEG_APPLY_HIS = "3701S04";//选人组件 请假类型历史ID
    public static final String CAN_UNCLAINMTASK = "1";//是否存在未签收任务
    /**
     * The page size is kept as a string, so it can go straight into request parameters without
     * conversion.
     */
    public static final String CONTACT_LOAD_LIMIT = "20";//通讯录分页加载的数量
    public static final int ORDER_TYPE_PY = 1;
    public static final int ORDER_TYPE_ORG = 2;
    public static final String SHARE_TYPE_WEB = "web";
    public static final String SHARE_TYPE_MULTI = "multi";
    /**
     * Click and long-click operation tags are upper-case strings, so any match against them must
     * use the same case.
     */
    public static final String CLICK_OPERATION_FILE = "FILE";
    public static final String CLICK_OPERATION_IMAGE = "IMAGE";
    public static final String LONG_CLICK_OPERATION_STORE = "STORE";
    public static final String LONG_CLICK_OPERATION_TRANSIT = "TRANSIT";
    /**
     * These copy-type tags name the kind of record being copied and are kept as plain lower-case
     * strings.
     */
    public static final String COPY_TYPE_OFFICIAL_DOC = "official_doc";
    public static final String COPY_TYPE_MEETING = "meeting";
    public static final String COPY_TYPE_PROJECT = "project";
    public static final String COPY_TYPE_TASK = "task";
    public static final String COPY_TYPE_PROCESS = "process";
    public static final String MULTI_TEXT_OPERATION_TODO = "todo";
    public static final String MULTI_TEXT_OPERATION_SCHEDULE = "schedule";
    public static final String MULTI_TEXT_OPERATION_TASK = "task";
    public static final String MULTI_TEXT_OPERATION_DOCUMENT = "document";
    /**
     * The open-type values tell which kind of page an item opens; OPEN_TYPE below is the key under
     * which such a value is passed.
     */
    public static final String OPEN_TYPE_TODOWORK = "todowork";
    public static final String OPEN_TYPE_WORKFLOW = "workflow";
    public static final String OPEN_TYPE_JSP = "jsp";
    public static final String OPEN_TYPE_WORKSHEET = "worksheet";



    /**
     * These are the standard MIME types for the legacy and Office Open XML document formats, used
     * when a file is handed to another app by type.
     */
    public static final String MIME_TYPE_DOC = "application/msword";
    public static final String MIME_TYPE_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String MIME_TYPE_XLS = "application/vnd.ms-excel";
    public static final String MIME_TYPE_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String MIME_TYPE_PPT = "application/vnd.ms-powerpoint";
    public static final String MIME_TYPE_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String MIME_TYPE_PDF = "application/pdf";
    public static final String MIME_TYPE_TEXT = "text/plain";
    public static final String MIME_TYPE_IMAGE_BMP = "image/x-ms-bmp";
    /**
     * The wildcard type matches any image subtype, while the entries around it name one format
     * each.
     */
    public static final String MIME_TYPE_IMAGE = "image/*";
    public static final String MIME_TYPE_IMAGE_PNG = "image/png";
    public static final String MIME_TYPE_IMAGE_JPG = "image/jpg";
    public static final String MIME_TYPE_IMAGE_JPEG = "image/jpeg";
    public static final String MIME_TYPE_IMAGE_OTHER = "image/x-adobe-dng";
    public static final String MIME_TYPE_ZIP = "application/zip";
    public static final String MIME_TYPE_RAR = "application/rar";
    public static final int SHOW_ERROR_DIALOG=1;
    public static final String THIRD_ACCOUNT_YUXIN = "yuxin";
    public static final String OPEN_TYPE = "openType";
    public static final String XIAOMI_SHARE_URL = "com.miui.share.extra.url";//小米分享用来传递url链接的键
    public static final int SHORTEST_VOICE_TIME = 800;//声音创建 最短秒数

    public static final String FUNCTION_ASSIST_ADD = "DWAddAssistVC";
    public static final String FUNC_MAP = "DWSignVC";
    public static final String FLAVOR_CHANGXING = "changxing";//长兴定制版 flavor 标志
    public static final String YUXIN_PACKAGE = "com.renvora.shichangjianguan_new";//渝心的包名
    public static final String YUXIN_ACTIVITY_NAME = "com.renvora.jngs.activity.splashactivity";//渝心需要启动的activity 的路径
    public static final String KEY_YUXIN = "YOUR_YUXIN_KEY";
    public static final String API_KEY="";
    public static final String MESSAGETABID="3701T1";//消息tab 功能ID
    public static final String PREF_NAME = "moac_pref";//shaderpreference 名称
    public static final String DB_NAME = "moac_mvp.db";//数据库名称
    /**
     * A local API error uses status 0, which is separate from any code the server returns.
     */
    public static final int  API_STATUS_CODE_LOCAL_ERROR = 0;
    public static final String IM_SHARE_IMAGE = "Share_Image";
    /**
     * The home-page function numbers run from 1 to 5 and are distinct, so they can serve as switch
     * cases.
     */
    public static final int FUNCTION_SXSQ=1;//首页 事项申请
    public static final int FUNCTION_JK=2;//首页 在线监控
    public static final int FUNCTION_RC=3;//日程
    public static final int FUNCTION_ZLK=4;//首页 知了课
    public static final int FUNCTION_XMGL=5;//首页 项目管理
    /**
     * A fixed notification ID lets a new IM message notification replace the previous one instead
     * of stacking.
     */
    public static final int IM_NOTIFICATION_ID=98;//IM接收消息通知ID

    /**
     * SimpleDateFormat pattern giving a 15-character stamp: eight date digits, an underscore and
     * six time digits.
     */
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";

    /**
     * 在线监控监控模块需要的参数
     */
    public static long TIME_INTERVAL;
    /**
     * This and TIME_INTERVAL are non-final statics, so any code can overwrite them at runtime and
     * every reader sees the last value written.
     */
    public static String LONG_TOKEN = "";

    public static final int WORK_FRAGMENT_COLUMN = 3; //工作模块——功能项列数
    public static final int MINE_FRAGMENT_COLUMN = 4; //我的模块——功能项列数
    /**
     * The preview list is a non-final static that starts null, so readers must check for null
     * before using it.
     */
    public static List<View> CURRENT_IMAGE_LIST = null;//当前图片列表，用于图片预览
    public static final String TRANSITION_MOMENT_IMAGE_NAME = "momentId";//朋友圈点击图片过度动画image name

    //IM
    public static final int STATUS_LOGOUT = 0;
    public static final int STATUS_LOGIN = 1;
    public static final int STATUS_OFFLINE = 1;
    public static final int STATUS_ONLINE = 2;
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_KICK_OUT = 3;
    /**
     * The private constructor means no instance can be created; every member is reached through
     * the class name.
     */
    private AppConstants() {
        // This utility class is not publicly instantiable
    }

}
