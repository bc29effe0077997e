/*
 * Response holding an error code and text plus a list of TravelsData records, each with qssj,
 * jhjssj, ccd, rowno and ccsqlsh strings. Unlike StampResponse and UseCarResponse, every getter
 * here returns its field unchanged, so time fields come back exactly as stored.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class TravelsResponse {

    private String errorText;
    private String errorCode;

    private List<TravelsData> data;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<TravelsData> getData() {
        return data;
    }

    public void setData(List<TravelsData> data) {
        this.data = data;
    }

    /**
     * One record of data. All five fields are strings read and written through plain accessors,
     * with no parsing or formatting.
     */
    public static class TravelsData {
        private String qssj;
        private String jhjssj;
        private String ccd;
        private String rowno;
        private String ccsqlsh;

        public String getCcsqlsh() {
            return ccsqlsh;
        }

        public void setCcsqlsh(String ccsqlsh) {
            this.ccsqlsh = ccsqlsh;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getQssj() {
            return qssj;
        }

        public void setQssj(String qssj) {
            this.qssj = qssj;
        }

        public String getJhjssj() {
            return jhjssj;
        }

        public void setJhjssj(String jhjssj) {
            this.jhjssj = jhjssj;
        }

        public String getCcd() {
            return ccd;
        }

        public void setCcd(String ccd) {
            this.ccd = ccd;
        }
    }
}
