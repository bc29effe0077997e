/*
 * Request body with four string fields and no constructor, filled through setters; it inherits the
 * device fields and toMap from BaseRequest, where fields left unset (null) are dropped from the
 * map.
 */
package cn.com.solvovex.moac.data.network.model;

public class AddAssistHisRequest extends BaseRequest{
    String bfms;
    String jtbh;
    String bfsj;
    String ryid;


    public String getBfms() {
        return bfms;
    }

    public void setBfms(String bfms) {
        this.bfms = bfms;
    }

    public String getJtbh() {
        return jtbh;
    }

    public void setJtbh(String jtbh) {
        this.jtbh = jtbh;
    }

    public String getBfsj() {
        return bfsj;
    }

    public void setBfsj(String bfsj) {
        this.bfsj = bfsj;
    }

    public String getRyid() {
        return ryid;
    }

    public void setRyid(String ryid) {
        this.ryid = ryid;
    }
}
