/*
 * Logs on to the cookie host with a user id and password through the callback pipeline, and parses
 * the reply as the logon response.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.WorkFlowLogonResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class WorkFlowLogonApi extends NoRxJavaApi<Object, WorkFlowLogonResponse> {


    private String userid;
    private String password;

    public WorkFlowLogonApi(String userid, String password) {
        this.userid = userid;
        this.password = password;
    }

    @Override
    protected String url() {
        // The query string is fixed; the credentials travel in the body, so they stay out of the
        // URL-based cancel tag.
        String url = ApiEndPoint.COOKIE_URL + "/logon.do?method=doLogonMobile&" +
                "passWordLogSign=0";
        return url;
    }

    @Override
    protected Object param() {
        // The keys userid and passwd become form body fields when build() passes this map to
        // addBodyParameter.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("passwd", password);
        return params;
    }

    @Override
    protected Class<WorkFlowLogonResponse> responseClass() {
        return WorkFlowLogonResponse.class;
    }
}
