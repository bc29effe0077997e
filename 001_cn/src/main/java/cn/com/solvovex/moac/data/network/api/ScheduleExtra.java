/*
 * Holds file data for a schedule item behind the Extra contract, where uri() and fileName() mirror
 * getUrl() and getFileName(); the size is kept as text and parsed on read.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.ui.schedule.editbase.Extra;

public class ScheduleExtra implements Extra {

    private String zlid;
    private String url;
    private String wjmc;
    private String fsize;

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return wjmc;
    }

    public String getWjbh() {
        return wjbh;
    }

    private String wjbh;

    public long getFileSize() {
        // For example, "2048" gives 2048, while a null or non-numeric fsize such as "2 KB" logs
        // the exception and yields 0.
        long result;
        try {
            result = Long.valueOf(fsize);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public String getZlid() {
        return zlid;
    }

    @Override
    public String toString() {
        return "ScheduleExtra{" +
                "url='" + url + '\'' +
                '}';
    }

    @Override
    public String uri() {
        return this.url;
    }

    @Override
    public String fileName() {
        return wjmc;
    }

}
