package cn.com.solvovex.moac.data.network.model;

import java.util.List;

/**
 * One page of contacts (all contacts, or a search).
 */
public class ContactResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String empno;
        private String empname;
        private String empnamepy;
        private String loginname;
        private String mphone;
        private String officetel;
        private String email;
        private String picurl;
        private String post;
        private String dwmc;
        private String nsjgmc;
        private String orgno;
        private String orgname;

        public String getEmpno() {
            return empno;
        }

        public String getEmpname() {
            return empname;
        }

        public String getEmpnamepy() {
            return empnamepy;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getMphone() {
            return mphone;
        }

        public String getOfficetel() {
            return officetel;
        }

        public String getEmail() {
            return email;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPost() {
            return post;
        }

        public String getDwmc() {
            return dwmc;
        }

        public String getNsjgmc() {
            return nsjgmc;
        }

        public String getOrgno() {
            return orgno;
        }

        public String getOrgname() {
            return orgname;
        }
    }
}
