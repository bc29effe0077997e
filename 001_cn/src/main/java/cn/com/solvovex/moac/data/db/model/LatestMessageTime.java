/*
 * Pairs an empno with a long latestMessageTime; LatestMessageTimeDao stores each instance as one
 * row keyed by empno.
 */
package cn.com.solvovex.moac.data.db.model;

public class LatestMessageTime {
    private String empno;
    private long latestMessageTime;

    public LatestMessageTime(String empno, long latestMessageTime) {
        this.empno = empno;
        this.latestMessageTime = latestMessageTime;
    }

    /**
     * Leaves empno null and the time 0; the DAO's hasKey treats a null empno as having no key.
     */
    public LatestMessageTime() {
    }

    public String getEmpno() {
        return empno;
    }

    public long getLatestMessageTime() {
        return latestMessageTime;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public void setLatestMessageTime(long latestMessageTime) {
        this.latestMessageTime = latestMessageTime;
    }
}
