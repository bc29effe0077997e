/*
 * Holds the parsed result of one call: an error text, an error code and a Data payload with two
 * lists of Fj records, fjds and smjds. Unlike the salary and task list responses, it does not
 * extend BaseResponse and declares its own error fields. No getter here substitutes an empty list,
 * so callers must null-check getData() and each of its lists.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class GetOfficialDocFileResponse {
    private String errorText;
    private String errorCode;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * fjds and smjds share the Fj element type, so code that renders one list can render the
         * other; either may be null when absent.
         */
        private List<Fj> fjds;
        private List<Fj> smjds;

        public List<Fj> getFjds() {
            return fjds;
        }

        public void setFjds(List<Fj> fjds) {
            this.fjds = fjds;
        }

        public List<Fj> getSmjds() {
            return smjds;
        }

        public void setSmjds(List<Fj> smjds) {
            this.smjds = smjds;
        }

        public static class Fj {
            private String type;
            private String wjbh;
            private String zlid;
            /**
             * fsize is a long here, whereas RzFjDs in GetTaskDetailResponse keeps its fsize as a
             * String, so size handling cannot be shared between the two without conversion.
             */
            private long fsize;
            private String wjmc;
            private String url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getWjbh() {
                return wjbh;
            }

            public void setWjbh(String wjbh) {
                this.wjbh = wjbh;
            }

            public String getZlid() {
                return zlid;
            }

            public void setZlid(String zlid) {
                this.zlid = zlid;
            }

            public long getFsize() {
                return fsize;
            }

            public void setFsize(long fsize) {
                this.fsize = fsize;
            }

            public String getWjmc() {
                return wjmc;
            }

            public void setWjmc(String wjmc) {
                this.wjmc = wjmc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
