package cn.com.solvovex.moac.base;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Base for model classes that convert to and from JSON with Gson, skipping transient and static
 * fields.
 */
public abstract class JavaBean {

    public String toJson() {
        return newGsonExcludeTransient().toJson(this);
    }

    /**
     * Returns null on malformed JSON instead of throwing.
     */
    public static <T extends JavaBean> T fromJson(String json, Class<T> clz) {
        Gson gson = newGsonExcludeTransient();
        T result = null;
        try {
            result = gson.fromJson(json, clz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    public @NonNull
    HashMap<String, String> toHashMap() {
        Gson gson = newGsonExcludeTransient();
        TypeToken<HashMap<String, String>> token = new TypeToken<HashMap<String, String>>() {
        };
        HashMap<String, String> map = gson.fromJson(gson.toJson(this), token.getType());
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    public static Gson newGsonExcludeTransient() {
        return new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT,
                Modifier.STATIC).create();
    }
}
