/*
 * Holds a single errflag string from a session check, with a getter, a setter and a toString that
 * prints it.
 */
package cn.com.solvovex.moac.data.network.model;

public class CheckSessionResponse {
    String errflag;

    public String getErrflag() {
        return errflag;
    }

    public void setErrflag(String errflag) {
        this.errflag = errflag;
    }

    @Override
    public String toString() {
        return "CheckSessionResponse{" +
                "errflag='" + errflag + '\'' +
                '}';
    }
}
