package cn.com.solvovex.moac.data.network;

/**
 * Addresses of the API, upload, workflow and chat servers. They all stand on one server ip, which
 * AppPreferencesHelper reads from the preferences at start and the set-server-ip screen changes
 * through saveServerIp. The fields are not final, so callers read the address current at the call.
 */
public final class ApiEndPoint {

    public static final String DEFAULT_SERVER_IP = "127.0.0.1";

    private static final int PORT = 8081;

    private static final int WS_PORT = 8082;

    public static String BASE_URL;         // http://ip:8081, 接口地址前缀（后接 /moas/...）

    public static String UPLOAD_URL;       // 文件上传服务器

    public static String COOKIE_URL;       // 工作流服务器

    public static String WS_BASE_URL;      // 即时通讯 websocket

    static {
        setServerIp(DEFAULT_SERVER_IP);
    }

    private ApiEndPoint() {
    }

    public static void setServerIp(String ip) {
        BASE_URL = "http://" + ip + ":" + PORT;
        UPLOAD_URL = BASE_URL + "/upload";
        COOKIE_URL = BASE_URL + "/workflow";
        WS_BASE_URL = "ws://" + ip + ":" + WS_PORT + "/websocket";
    }
}
