package cn.com.solvovex.moac.data.prefs;

/**
 * Persistent storage of login state and per-user settings. Every query returns an empty string,
 * never null, when nothing was stored.
 */
public interface PreferencesHelper {

    /**
     * 存储cookie
     *
     * @param cookie
     */
    void saveCookie(String cookie);

    /**
     * 返回存储上次登录的cookie
     *
     * @return
     */
    String getCookie();

    /**
     * 存储UUID
     *
     * @param uuid
     */
    void saveUUID(String uuid);

    /**
     * 返回UUID
     *
     * @return
     */
    String getUUID();

    /**
     * 获取待办列表中搜索时不提示的人名
     *
     * @return
     */
    String getTodoListIgnoreTipUsers();

    /**
     * 保存待办列表中搜索时不提示的人名
     */
    void saveTodoListIgnoreTipUsers(String users);

    /**
     * 存储工作流登录的用户名
     *
     * @param loginName
     */
    void saveLoginName(String loginName);

    /**
     * 返回存储工作流登录的用户名
     *
     * @return
     */
    String getLoginName();

    /**
     * 存储工作流中的url
     *
     * @param name
     * @param url
     */
    void saveCookieUrl(String name, String url);

    /**
     * 查询工作流的url
     *
     * @param name
     */
    String queryCookieUrl(String name);

    /**
     * 存储登录成功的uuid
     *
     * @param name
     * @param uuid
     */
    void saveUuid(String name, String uuid);

    /**
     * 查询uuid
     *
     * @param name
     * @return
     */
    String queryUuid(String name);

    /**
     * 保存登录后的cookie
     *
     * @param name
     * @param cookie
     */
    void saveCookie(String name, String cookie);

    /**
     * 查询登录后的cookie
     *
     * @param name
     * @return
     */
    String queryCookie(String name);

    /**
     * 清除登录后的缓存数据
     */
    void clearData();

    /**
     * 更新当前用户的设备token
     */
    void updateDeviceToken(String token);

    /**
     * 获取当前用户的设备token
     *
     * @return
     */
    String getDeviceToken();

    /**
     * 存储服务器IP，接口、上传和即时通讯地址随之改变
     *
     * @param ip
     */
    void saveServerIp(String ip);

    /**
     * 返回服务器IP
     *
     * @return
     */
    String getServerIp();
}
