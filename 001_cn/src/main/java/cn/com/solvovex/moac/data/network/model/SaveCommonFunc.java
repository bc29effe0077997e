/*
 * One list entry with fnid, fnname and sxh strings, serialized by SaveCommonFuncRequest through
 * Gson.
 */
package cn.com.solvovex.moac.data.network.model;

public class SaveCommonFunc {
    private String fnid;//功能id
    private String fnname;//功能名称
    private String sxh;//顺序号

    public SaveCommonFunc(String fnid, String fnname, String sxh) {
        this.fnid = fnid;
        this.fnname = fnname;
        this.sxh = sxh;
    }
}
