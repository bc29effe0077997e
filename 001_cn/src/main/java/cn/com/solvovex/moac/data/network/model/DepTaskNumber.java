/*
 * Holds four task counts as strings behind English-named getters, so callers must parse them
 * before any arithmetic.
 */
package cn.com.solvovex.moac.data.network.model;

/**
 * 任务数量
 */
public class DepTaskNumber {

    private String all;// 总数
    private String jxz;// 进行中
    private String yj;// 预警
    private String cq;// 超期

    /**
     * Leaves all four counts null, and this class has no setters to fill them afterwards.
     */
    public DepTaskNumber() {
    }

    public DepTaskNumber(String all, String jxz, String yj, String cq) {
        this.all = all;
        this.jxz = jxz;
        this.yj = yj;
        this.cq = cq;
    }

    public String getTotal() {
        return all;
    }

    public String getOngoing() {
        return jxz;
    }

    public String getWarning() {
        return yj;
    }

    public String getOverdue() {
        return cq;
    }
}
