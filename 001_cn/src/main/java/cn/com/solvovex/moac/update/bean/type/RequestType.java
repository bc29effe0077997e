package cn.com.solvovex.moac.update.bean.type;

/**
 * HTTP method of the update check.
 */
public enum RequestType {
    get,
    post
}
