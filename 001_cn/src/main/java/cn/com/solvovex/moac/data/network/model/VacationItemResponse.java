package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

/**
 * One entry of a list of leave prolongations or revocations (ProlongListData.ds): a leave that
 * may be extended or cancelled.
 */
public class VacationItemResponse {
    private String qjid;
    private String qjlx_content;
    private String qjqssj;
    private String qjzzsj;

    public String getQjid() {
        return qjid;
    }

    public String getQjlx_content() {
        return qjlx_content;
    }

    /**
     * Converts the raw "yyyyMMddHHmmss" value for display; "" when it can't be read.
     */
    public String getQjqssj() {
        try {
            return DateUtils.format(qjqssj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            return "";
        }
    }

    public String getQjzzsj() {
        try {
            return DateUtils.format(qjzzsj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            return "";
        }
    }
}
