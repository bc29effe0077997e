/*
 * Wraps a SalaryDetail with three SalaryItem lists, rds, vds and qtds, plus sfhj. Item amounts
 * leave SalaryItem only as Strings built by FormatUtils, while sfhj is stored and returned as a
 * String unchanged.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.utils.FormatUtils;

import java.util.List;

public class GetSalaryDetailResponse extends BaseResponse {

    private SalaryDetail data;

    public SalaryDetail getData() {
        return data;
    }

    public static class SalaryDetail {
        private List<SalaryItem> rds;
        private List<SalaryItem> vds;
        private List<SalaryItem> qtds;
        /**
         * 实发合计
         */
        private String sfhj;

        public List<SalaryItem> getRds() {
            return rds;
        }

        public List<SalaryItem> getVds() {
            return vds;
        }

        public List<SalaryItem> getQtds() {
            return qtds;
        }

        public String getSfhj() {
            return sfhj;
        }
    }

    public static class SalaryItem {
        private String btmc;
        private double je;
        private String btbh;

        /**
         * Formats the stored double on every call through FormatUtils.formatNumber(je, 2). No
         * numeric getter exists, so any sum must be built by parsing these Strings back.
         */
        public String getJe() {
            return FormatUtils.formatNumber(je, 2);
        }

        public String getBtbh() {
            return btbh;
        }

        public String getBtmc() {
            return btmc;
        }
    }
}
