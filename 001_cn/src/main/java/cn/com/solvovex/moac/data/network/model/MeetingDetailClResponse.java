/*
 * Wraps two lists, hycl and grcl, of MeetingDetailClData records in a MeetingDetail object under
 * BaseResponse's error fields. Each record field is a raw string. Only getWjscsj changes its value
 * on the way out, reformatting a compact timestamp through DateUtils for display. Either list
 * stays null until it is set, so callers must check before iterating.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

public class MeetingDetailClResponse extends BaseResponse {


    private MeetingDetail data;

    public MeetingDetail getData() {
        return data;
    }

    public void setData(MeetingDetail data) {
        this.data = data;
    }

    /**
     * This MeetingDetail is its own nested type; other responses in this package declare unrelated
     * classes of the same simple name, so references need the outer class as qualifier.
     */
    public static class MeetingDetail {
        private List<MeetingDetailClData> hycl;
        private List<MeetingDetailClData> grcl;

        public List<MeetingDetailClData> getGrcl() {
            return grcl;
        }

        public void setGrcl(List<MeetingDetailClData> grcl) {
            this.grcl = grcl;
        }

        public List<MeetingDetailClData> getHycl() {
            return hycl;
        }

        public void setHycl(List<MeetingDetailClData> hycl) {
            this.hycl = hycl;
        }

        /**
         * One record type serves both hycl and grcl; nothing in the record shows which list it
         * came from.
         */
        public static class MeetingDetailClData {

            private String wjbh;
            private String zlid;
            private String wjscr;

            private String wjscrname;
            private String wjscsj;
            /**
             * Kept as text with no numeric conversion, unlike GroupFileBean, which offers
             * getFsizeValue.
             */
            private String fsize;
            private String dxbh;

            private String wjmc;
            private String fjlb;
            private String type;

            public String getWjscr() {
                return wjscr;
            }

            public void setWjscr(String wjscr) {
                this.wjscr = wjscr;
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

            /**
             * Parses wjscsj with the pattern yyyyMMddHHmmss and writes it back as yyyy-MM-dd
             * HH:mm, so the seconds are dropped. If DateUtils.format throws for any reason, the
             * exception is swallowed and an empty string is returned, so callers cannot tell a bad
             * value from a missing one.
             */
            public String getWjscsj() {
                try {
                    return DateUtils.format(wjscsj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
                } catch (Exception e) {
                    return "";
                }
            }

            /**
             * Stores the raw value, while the getter returns a reformatted one. Passing
             * getWjscsj's output back into this setter gives a string that no longer matches the
             * yyyyMMddHHmmss input pattern.
             */
            public void setWjscsj(String wjscsj) {
                this.wjscsj = wjscsj;
            }

            public String getFsize() {
                return fsize;
            }

            public void setFsize(String fsize) {
                this.fsize = fsize;
            }

            public String getDxbh() {
                return dxbh;
            }

            public void setDxbh(String dxbh) {
                this.dxbh = dxbh;
            }

            public String getFjlb() {
                return fjlb;
            }

            public void setFjlb(String fjlb) {
                this.fjlb = fjlb;
            }

            public String getWjmc() {
                return wjmc;
            }

            public void setWjmc(String wjmc) {
                this.wjmc = wjmc;
            }

            public String getWjscrname() {
                return wjscrname;
            }

            public void setWjscrname(String wjscrname) {
                this.wjscrname = wjscrname;
            }


            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }


        }
    }
}
