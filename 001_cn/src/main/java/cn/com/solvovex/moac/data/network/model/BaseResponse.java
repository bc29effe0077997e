/*
 * Holds error fields under two naming schemes; the getters prefer errorText and errorCode and fall
 * back to errmsg and errflag only when those are null.
 */
package cn.com.solvovex.moac.data.network.model;

public class BaseResponse {

    public String errorText;
    public String errorCode;
    public String errflag;
    public String errmsg;

    public String getErrorText() {
        return errorText!=null?errorText:errmsg;
    }

    public String getErrorCode() {
        return errorCode!=null?errorCode:errflag;
    }

    /**
     * errmsg is left out of this text.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "errorText='" + errorText + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errflag='" + errflag + '\'' +
                '}';
    }
}
