/*
 * Exposes SalaryPerMonth rows nested under data.ds through getList(). When either level is null it
 * returns a new empty ArrayList, so callers can always iterate, but any edits to that empty list
 * are lost.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class GetSalaryListResponse extends BaseResponse {

    private SalaryList data;

    public List<SalaryPerMonth> getList() {
        if (data != null && data.getList() != null) {
            return data.getList();
        } else
            return new ArrayList<>();
    }

    public static class SalaryList {
        private List<SalaryPerMonth> ds;

        private List<SalaryPerMonth> getList() {
            return ds;
        }
    }

    public static class SalaryPerMonth {
        private String wgid;
        private String yf;
        private String formattedDate;
        private double sfhj;

        public String getWgid() {
            return wgid;
        }

        /**
         * On the first call, yf is converted from a year-month-day-hour-minute-second pattern into
         * year, "年", month, "月", and the result is cached in formattedDate. A null result is not
         * cached, so the conversion reruns on the next call.
         */
        public String getYf() {
            //已格式化
            if (formattedDate != null)
                return formattedDate;
            //未格式化
            formattedDate = DateUtils.format(yf, new DateUtils.DateFormat().year().month().day().hour().minute().second(), new DateUtils.DateFormat().year().divider("年").month().divider("月"));
            return formattedDate;
        }

        public String getSfhj() {
            return FormatUtils.formatNumber(sfhj, 2);
        }
    }
}
