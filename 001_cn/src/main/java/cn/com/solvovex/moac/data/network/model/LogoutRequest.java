/*
 * Request body carrying a single longToken, given in the constructor and replaceable later through
 * setLongToken.
 */
package cn.com.solvovex.moac.data.network.model;

/**
 * 注销请求类
 */
public class LogoutRequest extends BaseRequest {

    String longToken;


    public LogoutRequest(String longToken) {
        this.longToken = longToken;
    }

    public String getLongToken() {
        return longToken;
    }

    public void setLongToken(String longToken) {
        this.longToken = longToken;
    }
}
