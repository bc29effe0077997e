/*
 * Holds an emit string and a JSONObject payload, with Gson annotations on the payload.
 */
package cn.com.solvovex.moac.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class XmppMessage implements Serializable {

    private String emit;

    @SerializedName("data")
    @Expose
    private JSONObject data;

    public String getEmit() {
        return emit;
    }

    public void setEmit(String emit) {
        this.emit = emit;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The payload is printed under the label chatMessage, not data.
        return "XmppMessage{" +
                "emit='" + emit + '\'' +
                ", chatMessage=" + data +
                '}';
    }
}
