package cn.com.solvovex.moac.data.network;

import java.util.Map;

/**
 * A form post for OriginHttpUtils: the address and its form fields.
 */
public class OriginRequest {

    private String url;
    private Map<String, String> params;

    public OriginRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
