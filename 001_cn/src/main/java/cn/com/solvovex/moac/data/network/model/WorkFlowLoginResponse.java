/*
 * Holds three string values, a cookie, a user session uuid and an errflag, with getters, setters
 * and a toString that prints all three in quotes.
 */
package cn.com.solvovex.moac.data.network.model;

public class WorkFlowLoginResponse {

    String cookie;
    /**
     * The field keeps its double-underscore name while its accessors are named getUsersessionUuid
     * and setUsersessionUuid.
     */
    String __usersession_uuid;
    String errflag;

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getUsersessionUuid() {
        return __usersession_uuid;
    }

    public void setUsersessionUuid(String usersessionUuid) {
        this.__usersession_uuid = usersessionUuid;
    }

    public String getErrflag() {
        return errflag;
    }

    public void setErrflag(String errflag) {
        this.errflag = errflag;
    }

    @Override
    public String toString() {
        // A null field prints as the text null between the quotes.
        return "WorkFlowLoginResponse{"
                + "cookie='"
                + cookie
                + '\''
                + ", __usersession_uuid='"
                + __usersession_uuid
                + '\''
                + ", errflag='"
                + errflag
                + '\''
                + '}';
    }
}
