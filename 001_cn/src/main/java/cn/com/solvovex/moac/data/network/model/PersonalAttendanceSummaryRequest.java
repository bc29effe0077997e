/*
 * Carries the three query values named in the class comment, set once in the constructor and read
 * only through reflective serialization.
 */
package cn.com.solvovex.moac.data.network.model;

/**
 * 搜索项是月份、页码、条数
 **/
public class PersonalAttendanceSummaryRequest extends BaseRequest {
    private String ny;

    private int page;

    private int count;

    /**
     * The parameter order is page, count, ny, which differs from the field order; page and count
     * are both ints, so passing them swapped still compiles.
     */
    public PersonalAttendanceSummaryRequest(int page, int count, String ny) {
       this.ny=ny;
       this.page=page;
       this.count=count;
    }
}
