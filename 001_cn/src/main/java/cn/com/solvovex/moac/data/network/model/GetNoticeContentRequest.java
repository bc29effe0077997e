/*
 * Request of three strings set together by the constructor, each changeable through its setter.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetNoticeContentRequest extends BaseRequest {
    /**
     * Package-private fields, so classes in the same package can read or write them directly,
     * bypassing the setters.
     */
    String ggbh;
    String lx;
    String empno;

    public GetNoticeContentRequest(String ggbh, String lx, String empno) {
        this.ggbh = ggbh;
        this.lx = lx;
        this.empno = empno;
    }

    public String getGgbh() {
        return ggbh;
    }

    public void setGgbh(String ggbh) {
        this.ggbh = ggbh;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }
}
