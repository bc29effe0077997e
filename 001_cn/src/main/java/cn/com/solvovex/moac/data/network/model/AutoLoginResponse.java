package cn.com.solvovex.moac.data.network.model;

/**
 * Reply of the login with the short token.
 */
public class AutoLoginResponse extends BaseResponse {

}
