/*
 * Puts an org.json JSONObject under data, beside BaseResponse's error fields, for callers that
 * read the body as JSON.
 */
package cn.com.solvovex.moac.data.network.model;

import org.json.JSONObject;

/**
 * 请求返回的内容为JSONObject
 */
public class JSONResponse extends BaseResponse {

    JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
