/*
 * Base for request bodies: each instance records an app version, the device model and
 * manufacturer, and a device id when it is constructed. toMap turns every non-static,
 * non-transient field, subclass fields included, into a string map.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Build;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.utils.SystemUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BaseRequest {

    String appVersion = "1.0.1.0";
    /**
     * Model first, then manufacturer, joined with an underscore.
     */
    String phoneBuild = Build.MODEL+"_" +Build.MANUFACTURER;
    /**
     * Looked up again through MvpApp.instance for every request object built.
     */
    String imei = SystemUtils.getDeviceId(MvpApp.instance);

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppVersion() {
        return  appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPhoneBuild() {
        return phoneBuild;
    }

    public void setPhoneBuild(String phoneBuild) {
        this.phoneBuild = phoneBuild;
    }

    public HashMap<String, String> toMap() {
        Gson gson =new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC,Modifier.TRANSIENT).create();

        // Round-trips through JSON: null fields are dropped, @SerializedName keys are used, and
        // numbers become strings, so an int 2 maps to "2".
        HashMap<String, String> stringStringHashMap = gson.fromJson(gson.toJson(this),new TypeToken<HashMap<String, String>>(){}.getType());

        return stringStringHashMap;

    }
}
