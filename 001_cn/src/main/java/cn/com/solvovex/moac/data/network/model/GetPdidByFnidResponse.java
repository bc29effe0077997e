/*
 * Unwraps the nested pdid so callers need no null check on data; getPdid() yields null when data
 * is absent.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetPdidByFnidResponse extends BaseResponse {

    private PdidData data;

    public String getPdid() {
        return data != null ? data.getPdid() : null;
    }

    public static class PdidData {
        private String pdid;

        public String getPdid() {
            return pdid;
        }

    }
}
