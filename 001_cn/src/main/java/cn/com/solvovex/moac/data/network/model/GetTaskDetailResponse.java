/*
 * Parses a task detail call: errorText, errorCode and a TaskDetail holding one RwinforBean plus
 * four lists, cyzvds, gzzvds, zrwvds and rzvds. It does not extend BaseResponse and declares its
 * own error fields. The payload is read through getTaskDetail() but written through setData().
 * Apart from accessors, the only code is RzvdsBean.initFjdsType(), which must run on a record
 * before getFjdsImgs() or getFjdsFiles() return anything but null. Every record type except RzFjDs
 * has an rwbh field, the same name GetTaskDetailRequest sends.
 */
package cn.com.solvovex.moac.data.network.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GetTaskDetailResponse {
    private String errorText;
    private String errorCode;
    private TaskDetail data;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Returns data under the name getTaskDetail while the matching setter is setData, so the two
     * accessors do not share one property name.
     */
    public TaskDetail getTaskDetail() {
        return data;
    }

    public void setData(TaskDetail data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * None of the four lists is replaced with an empty list when absent, unlike the getList()
     * fallbacks in the list responses, so each may be null and needs a check before iteration.
     */
    public static class TaskDetail {
        private List<CyzvdsBean> cyzvds;
        private List<GzzvdsBean> gzzvds;
        private List<ZrwvdsBean> zrwvds;
        private List<RzvdsBean> rzvds;
        /**
         * rwinfor is a single object rather than a list, and it stays null if the payload lacks
         * it.
         */
        private RwinforBean rwinfor;

        public List<CyzvdsBean> getCyzvds() {
            return cyzvds;
        }

        public void setCyzvds(List<CyzvdsBean> cyzvds) {
            this.cyzvds = cyzvds;
        }

        public List<GzzvdsBean> getGzzvds() {
            return gzzvds;
        }

        public void setGzzvds(List<GzzvdsBean> gzzvds) {
            this.gzzvds = gzzvds;
        }

        public List<ZrwvdsBean> getZrwvds() {
            return zrwvds;
        }

        public void setZrwvds(List<ZrwvdsBean> zrwvds) {
            this.zrwvds = zrwvds;
        }

        public List<RzvdsBean> getRzvds() {
            return rzvds;
        }

        public void setRzvds(List<RzvdsBean> rzvds) {
            this.rzvds = rzvds;
        }

        public RwinforBean getRwinfor() {
            return rwinfor;
        }

        public void setRwinfor(RwinforBean rwinfor) {
            this.rwinfor = rwinfor;
        }

        /**
         * Keeps fjds as received or set, and derives fjdsImgs and fjdsFiles from it on demand; no
         * setter writes the two derived lists.
         */
        public static class RzvdsBean {
            private String rwbh;

            private String rztxr;
            private String rznr;
            private String rzlsh;
            private String rwjd;
            private String rztxrname;
            private String rztxsj;
            private String sjjd;
            private List<RzFjDs> fjds;
            private List<RzFjDs> fjdsImgs;
            private List<RzFjDs> fjdsFiles;

            /**
             * Replaces fjds without touching fjdsImgs or fjdsFiles, so initFjdsType() has to be
             * called again afterwards or the derived lists keep the old split.
             */
            public void setFjds(List<RzFjDs> fjds) {
                this.fjds = fjds;
            }

            /**
             * Rebuilds fjdsImgs and fjdsFiles from fjds, creating each on first use and clearing
             * it on later calls, so repeated calls replace entries rather than append duplicates.
             * fjds must be non-null because the loop iterates it directly.
             */
            public void initFjdsType() {
                if (fjdsImgs == null) {
                    fjdsImgs = new ArrayList<>();
                }
                // Clearing reuses the same list objects, so a caller already holding the list from
                // getFjdsImgs() sees the rebuilt contents, not a detached list.
                fjdsImgs.clear();
                if (fjdsFiles == null) {
                    fjdsFiles = new ArrayList<>();
                }
                fjdsFiles.clear();
                for (RzFjDs fj : fjds) {
                    String wjmc = fj.getWjmc();
                    // Entries with a null or empty wjmc are skipped and go into neither list, so
                    // the two derived lists together can be shorter than fjds.
                    if (!TextUtils.isEmpty(wjmc)) {
                        // names without an extension are treated as plain files
                        int dot = wjmc.lastIndexOf(".");
                        // lastIndexOf keeps only the final suffix, with its dot: "scan.v2.jpg"
                        // gives ".jpg", and a name ending in a dot, "notes.", gives "." and goes
                        // to fjdsFiles.
                        String suffix = dot >= 0 ? wjmc.substring(dot) : "";
                        // The match is exact and case-sensitive, so "photo.PNG" and "photo.jpeg"
                        // both land in fjdsFiles; only lowercase .png, .jpg and .gif count as
                        // images.
                        if (suffix.equals(".png") || suffix.equals(".jpg") || suffix.equals(".gif")) {
                            fjdsImgs.add(fj);
                        } else {
                            fjdsFiles.add(fj);
                        }
                    }
                }
            }

            /**
             * Returns the source list, including any entries that initFjdsType() skipped for an
             * empty wjmc.
             */
            public List<RzFjDs> getFjds() {
                return fjds;
            }


            /**
             * Null until initFjdsType() has run at least once; after that, the same list instance
             * is returned on every call.
             */
            public List<RzFjDs> getFjdsImgs() {
                return fjdsImgs;
            }

            /**
             * Like getFjdsImgs(), this is null until initFjdsType() has run; after that, it holds
             * every named attachment not classed as an image.
             */
            public List<RzFjDs> getFjdsFiles() {
                return fjdsFiles;
            }

            public String getSjjd() {
                return sjjd;
            }

            public void setSjjd(String sjjd) {
                this.sjjd = sjjd;
            }

            public String getRztxr() {
                return rztxr;
            }

            public void setRztxr(String rztxr) {
                this.rztxr = rztxr;
            }

            public String getRztxsj() {
                return rztxsj;
            }

            public void setRztxsj(String rztxsj) {
                this.rztxsj = rztxsj;
            }

            public String getRznr() {
                return rznr;
            }

            public void setRznr(String rznr) {
                this.rznr = rznr;
            }

            public String getRzlsh() {
                return rzlsh;
            }

            public void setRzlsh(String rzlsh) {
                this.rzlsh = rzlsh;
            }

            public String getRwjd() {
                return rwjd;
            }

            public void setRwjd(String rwjd) {
                this.rwjd = rwjd;
            }

            public String getRztxrname() {
                return rztxrname;
            }

            public void setRztxrname(String rztxrname) {
                this.rztxrname = rztxrname;
            }

            public String getRwbh() {
                return rwbh;
            }

            public void setRwbh(String rwbh) {
                this.rwbh = rwbh;
            }

        }

        /**
         * wjmc is the only field that initFjdsType() inspects; zlid, fsize and url pass through
         * untouched, and fsize is a String rather than a number.
         */
        public static class RzFjDs {
            private String zlid;

            private String fsize;
            private String wjmc;
            private String url;

            public String getZlid() {
                return zlid;
            }

            public void setZlid(String zlid) {
                this.zlid = zlid;
            }

            public String getFsize() {
                return fsize;
            }

            public void setFsize(String fsize) {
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

        /**
         * Holds twenty String fields with plain accessors. It shares every field name with
         * RwinforBean except rwwcqk, which only this class has, while RwinforBean has rwztmc
         * instead.
         */
        public static class ZrwvdsBean {
            private String rwbh;
            private String sjrwbh;
            /**
             * rwjd and rwqz are Strings here but doubles in RwinforBean, so values moved between
             * the two types need parsing or formatting.
             */
            private String rwjd;
            private String sjrwbt;
            private String rwcjrname;
            private String rwnr;
            private String rwfzrname;
            private String rwwcqk;
            private String rwwcsj;
            private String rwfzr;
            private String zfsj;
            private String yqwcsj;
            private String sjyqwcsj;
            private String rwcjr;
            private String rwqz;
            private String rwzdsj;
            private String rwfpsj;
            private String rwzt;

            private String xh;
            private String rwbt;

            public String getSjrwbt() {
                return sjrwbt;
            }

            public void setSjrwbt(String sjrwbt) {
                this.sjrwbt = sjrwbt;
            }

            public String getYqwcsj() {
                return yqwcsj;
            }

            public void setYqwcsj(String yqwcsj) {
                this.yqwcsj = yqwcsj;
            }

            public String getXh() {
                return xh;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            public String getZfsj() {
                return zfsj;
            }

            public void setZfsj(String zfsj) {
                this.zfsj = zfsj;
            }

            public String getRwwcsj() {
                return rwwcsj;
            }

            public void setRwwcsj(String rwwcsj) {
                this.rwwcsj = rwwcsj;
            }

            public String getRwfzr() {
                return rwfzr;
            }

            public void setRwfzr(String rwfzr) {
                this.rwfzr = rwfzr;
            }

            public String getRwjd() {
                return rwjd;
            }

            public void setRwjd(String rwjd) {
                this.rwjd = rwjd;
            }

            public String getRwqz() {
                return rwqz;
            }

            public void setRwqz(String rwqz) {
                this.rwqz = rwqz;
            }

            public String getRwbh() {
                return rwbh;
            }

            public void setRwbh(String rwbh) {
                this.rwbh = rwbh;
            }

            public String getSjrwbh() {
                return sjrwbh;
            }

            public void setSjrwbh(String sjrwbh) {
                this.sjrwbh = sjrwbh;
            }

            public String getSjyqwcsj() {
                return sjyqwcsj;
            }

            public void setSjyqwcsj(String sjyqwcsj) {
                this.sjyqwcsj = sjyqwcsj;
            }

            public String getRwfzrname() {
                return rwfzrname;
            }

            public void setRwfzrname(String rwfzrname) {
                this.rwfzrname = rwfzrname;
            }

            public String getRwnr() {
                return rwnr;
            }

            public void setRwnr(String rwnr) {
                this.rwnr = rwnr;
            }

            public String getRwbt() {
                return rwbt;
            }

            public void setRwbt(String rwbt) {
                this.rwbt = rwbt;
            }

            public String getRwzdsj() {
                return rwzdsj;
            }

            public void setRwzdsj(String rwzdsj) {
                this.rwzdsj = rwzdsj;
            }

            public String getRwzt() {
                return rwzt;
            }

            public void setRwzt(String rwzt) {
                this.rwzt = rwzt;
            }

            public String getRwfpsj() {
                return rwfpsj;
            }

            public void setRwfpsj(String rwfpsj) {
                this.rwfpsj = rwfpsj;
            }

            public String getRwcjrname() {
                return rwcjrname;
            }

            public void setRwcjrname(String rwcjrname) {
                this.rwcjrname = rwcjrname;
            }

            public String getRwcjr() {
                return rwcjr;
            }

            public void setRwcjr(String rwcjr) {
                this.rwcjr = rwcjr;
            }

            public String getRwwcqk() {
                return rwwcqk;
            }

            public void setRwwcqk(String rwwcqk) {
                this.rwwcqk = rwwcqk;
            }
        }

        /**
         * Has the same shape as CyzvdsBean: four Strings, namely rwbh, an rw-prefixed value, a
         * name and an lsh-suffixed value, with gzz in place of cyz in each name.
         */
        public static class GzzvdsBean {
            private String rwgzz;
            private String rwbh;
            private String gzzname;
            private String gzlsh;

            public String getGzlsh() {
                return gzlsh;
            }

            public void setGzlsh(String gzlsh) {
                this.gzlsh = gzlsh;
            }

            public String getRwgzz() {
                return rwgzz;
            }

            public void setRwgzz(String rwgzz) {
                this.rwgzz = rwgzz;
            }

            public String getGzzname() {
                return gzzname;
            }

            public void setGzzname(String gzzname) {
                this.gzzname = gzzname;
            }

            public String getRwbh() {
                return rwbh;
            }

            public void setRwbh(String rwbh) {
                this.rwbh = rwbh;
            }
        }

        /**
         * Like GzzvdsBean, it only carries Strings with no derived values; entries are keyed by
         * rwbh like the other task records.
         */
        public static class CyzvdsBean {
            private String rwcyz;
            private String cyzname;

            private String rwbh;
            private String cylsh;

            public String getCyzname() {
                return cyzname;
            }

            public void setCyzname(String cyzname) {
                this.cyzname = cyzname;
            }

            public String getRwbh() {
                return rwbh;
            }

            public void setRwbh(String rwbh) {
                this.rwbh = rwbh;
            }


            public String getCylsh() {
                return cylsh;
            }

            public void setCylsh(String cylsh) {
                this.cylsh = cylsh;
            }

            public String getRwcyz() {
                return rwcyz;
            }

            public void setRwcyz(String rwcyz) {
                this.rwcyz = rwcyz;
            }
        }

        /**
         * The one task record in TaskDetail, held as a single object rather than a list. Its rwjd
         * and rwqz are primitive doubles, so an absent value reads as 0.0 rather than null.
         */
        public static class RwinforBean {
            private String rwzdsj;
            private String rwfzr;

            private String xh;
            private String sjyqwcsj;
            private String rwwcsj;
            private String rwbt;
            private String yqwcsj;
            private String zfsj;
            /**
             * Only RwinforBean has rwztmc next to rwzt; both are plain Strings, and nothing here
             * keeps them consistent with each other.
             */
            private String rwztmc;
            private String rwcjrname;
            private String rwfpsj;
            private String rwnr;
            private String rwbh;
            private String sjrwbt;
            private String rwcjr;
            private String rwzt;
            private String rwfzrname;
            private String sjrwbh;
            /**
             * Because getRwjd() and getRwqz() return primitives, callers cannot tell a missing
             * value from a real 0.0.
             */
            private double rwjd;
            private double rwqz;

            public String getSjrwbt() {
                return sjrwbt;
            }

            public void setSjrwbt(String sjrwbt) {
                this.sjrwbt = sjrwbt;
            }

            public String getYqwcsj() {
                return yqwcsj;
            }

            public void setYqwcsj(String yqwcsj) {
                this.yqwcsj = yqwcsj;
            }

            public String getXh() {
                return xh;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            public String getZfsj() {
                return zfsj;
            }

            public void setZfsj(String zfsj) {
                this.zfsj = zfsj;
            }

            public String getRwwcsj() {
                return rwwcsj;
            }

            public void setRwwcsj(String rwwcsj) {
                this.rwwcsj = rwwcsj;
            }

            public String getRwfzr() {
                return rwfzr;
            }

            public void setRwfzr(String rwfzr) {
                this.rwfzr = rwfzr;
            }

            public double getRwjd() {
                return rwjd;
            }

            public void setRwjd(double rwjd) {
                this.rwjd = rwjd;
            }

            public double getRwqz() {
                return rwqz;
            }

            public void setRwqz(double rwqz) {
                this.rwqz = rwqz;
            }

            public String getRwbh() {
                return rwbh;
            }

            public void setRwbh(String rwbh) {
                this.rwbh = rwbh;
            }

            public String getSjrwbh() {
                return sjrwbh;
            }

            public void setSjrwbh(String sjrwbh) {
                this.sjrwbh = sjrwbh;
            }

            public String getSjyqwcsj() {
                return sjyqwcsj;
            }

            public void setSjyqwcsj(String sjyqwcsj) {
                this.sjyqwcsj = sjyqwcsj;
            }

            public String getRwfzrname() {
                return rwfzrname;
            }

            public void setRwfzrname(String rwfzrname) {
                this.rwfzrname = rwfzrname;
            }

            public String getRwnr() {
                return rwnr;
            }

            public void setRwnr(String rwnr) {
                this.rwnr = rwnr;
            }

            public String getRwbt() {
                return rwbt;
            }

            public void setRwbt(String rwbt) {
                this.rwbt = rwbt;
            }

            public String getRwzdsj() {
                return rwzdsj;
            }

            public void setRwzdsj(String rwzdsj) {
                this.rwzdsj = rwzdsj;
            }

            public String getRwzt() {
                return rwzt;
            }

            public void setRwzt(String rwzt) {
                this.rwzt = rwzt;
            }

            public String getRwfpsj() {
                return rwfpsj;
            }

            public void setRwfpsj(String rwfpsj) {
                this.rwfpsj = rwfpsj;
            }

            public String getRwcjrname() {
                return rwcjrname;
            }

            public void setRwcjrname(String rwcjrname) {
                this.rwcjrname = rwcjrname;
            }

            public String getRwcjr() {
                return rwcjr;
            }

            public void setRwcjr(String rwcjr) {
                this.rwcjr = rwcjr;
            }


            public String getRwztmc() {
                return rwztmc;
            }

            public void setRwztmc(String rwztmc) {
                this.rwztmc = rwztmc;
            }
        }
    }

}
