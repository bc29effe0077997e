package cn.com.solvovex.moac.data.network.model;

/**
 * Login with user name and password.
 */
public class LoginRequest extends BaseRequest {

    private String username;
    private String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
