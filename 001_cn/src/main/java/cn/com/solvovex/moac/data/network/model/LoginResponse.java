package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.User;

/**
 * Reply of the login: the user with both tokens.
 */
public class LoginResponse extends BaseResponse {

    private User user;

    public User getUser() {
        return user;
    }
}
