/*
 * Request whose single data field holds the given list of entries, already encoded as one JSON
 * string by Gson.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.Gson;

import java.util.List;

public class SaveCommonFuncRequest extends BaseRequest {
    private String data;

    public SaveCommonFuncRequest(List<SaveCommonFunc> list) {
        this.data = new Gson().toJson(list);
    }
}
