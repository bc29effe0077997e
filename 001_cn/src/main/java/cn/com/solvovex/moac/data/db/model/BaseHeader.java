package cn.com.solvovex.moac.data.db.model;

/**
 * Header of the secure API calls: the field name is the header name, so it is sent as
 * "cookie: TOKEN=...".
 */
public class BaseHeader {

    private String cookie;

    public BaseHeader(String cookie) {
        this.cookie = cookie;
    }

    public String getCookie() {
        return cookie;
    }
}
