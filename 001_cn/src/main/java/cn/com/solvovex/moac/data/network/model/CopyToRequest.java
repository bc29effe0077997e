package cn.com.solvovex.moac.data.network.model;

/**
 * Sends an item (meeting, project, task...) in copy to employees.
 */
public class CopyToRequest extends BaseRequest {

    private String xmbh;
    private String title;
    private String type;
    private String remark;
    private String empnolist;

    public CopyToRequest(String xmbh, String title, String type, String remark, String empnolist) {
        this.xmbh = xmbh;
        this.title = title;
        this.type = type;
        this.remark = remark;
        this.empnolist = empnolist;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getEmpnolist() {
        return empnolist;
    }
}
