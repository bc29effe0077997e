/*
 * Pairs a cache token with the cached file and converts the pair to JSON and back. The token and
 * file are transient, so only their string forms, stringToken and path, are written. toJson
 * refreshes path first, and fromJson rebuilds both objects from those strings.
 */
package cn.com.solvovex.moac.base.filecache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.reflect.Modifier;

public class CacheBody {
    private String path;//文件缓存路径
    private String stringToken;//string形式存储的token
    private transient CacheToken token;
    private transient File file;//缓存的文件

    public CacheBody(CacheToken token, File file) {
        setToken(token);
        this.file=file;
    }

    public boolean isValid() {
        return file != null && file.exists();
    }

    public void setToken(CacheToken token) {
        this.token= token;
        // Only this string copy is written to JSON, so it must be kept in step with the token. A
        // null token throws here.
        stringToken= token.toString();
    }

    public CacheToken getToken() {
        return token;
    }

    public long size() {
        return file == null ? 0 : file.length();
    }

    public void delete() {
        if (file != null) {
            file.delete();
        }
    }

    public File getFile() {
        return file;
    }

    public String toJson() {
        // A null file is saved as an empty path.
        path= file == null ? "" : file.getAbsolutePath();
        return createGson().toJson(this);
    }

    public static CacheBody fromJson(String json) {
        CacheBody body= createGson().fromJson(json, CacheBody.class);
        if (body != null) {
            body.file= new File(body.path);
            body.token= new CacheToken(body.stringToken);
        }
        return body;
    }

    private static Gson createGson() {
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC) //transient、static修饰的字段不解析
                .create();
    }
}
