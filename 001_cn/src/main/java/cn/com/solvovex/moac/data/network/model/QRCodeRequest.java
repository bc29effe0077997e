/*
 * Request carrying ywzt and ywlb, built either from constructor arguments or from a JSON string.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class QRCodeRequest extends BaseRequest {

    /**
     * The Gson annotations map each field to a JSON key of the same name.
     */
    @Expose
    @SerializedName("ywzt")
    private String ywzt;

    @Expose
    @SerializedName("ywlb")
    private String ywlb;

    public QRCodeRequest(){

    }
    public QRCodeRequest(String ywzt,String ywlb){
        this.ywzt = ywzt;
        this.ywlb = ywlb;
    }

    /**
     * Overwrites this object's fields and returns this object. A parse error or a missing key
     * returns null instead. Because ywlb is assigned before ywzt is read, a failure on ywzt leaves
     * the new ywlb in place.
     */
    public QRCodeRequest fromJsonStr(String str){
        try {
            JSONObject obj = new JSONObject(str);
            ywlb = obj.getString("ywlb");
            ywzt = obj.getString("ywzt");

            return this;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public String getYwzt() {
        return ywzt;
    }

    public void setYwzt(String ywzt) {
        this.ywzt = ywzt;
    }

    public String getYwlb() {
        return ywlb;
    }

    public void setYwlb(String ywlb) {
        this.ywlb = ywlb;
    }
}
