package cn.com.solvovex.moac.data.network.model;

/**
 * The account found for a login name (forgotten password).
 */
public class GetAccountInfoResponse extends BaseResponse {

    private Account account;

    public Account getAccount() {
        return account;
    }

    public static class Account {

        private String empno;
        private String mphone;
        private String email;

        public String getEmpno() {
            return empno;
        }

        public String getMphone() {
            return mphone;
        }

        public String getEmail() {
            return email;
        }
    }
}
