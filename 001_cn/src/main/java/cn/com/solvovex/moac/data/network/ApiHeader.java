package cn.com.solvovex.moac.data.network;

import cn.com.solvovex.moac.di.ApiInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The request headers of the API. Each nested header is an object whose fields become header
 * names (addHeaders(Object)): PublicApiHeader carries the api key, ProtectedApiHeader the cookie
 * with the short token and LongTokenHeader the cookie with the long token, which renews the short
 * one.
 */
@Singleton
public class ApiHeader {

    private ProtectedApiHeader mProtectedApiHeader;
    private PublicApiHeader mPublicApiHeader;
    private LongTokenHeader mLongTokenHeader;

    @Inject
    public ApiHeader(PublicApiHeader publicApiHeader, ProtectedApiHeader protectedApiHeader,
                     LongTokenHeader longTokenHeader) {
        mPublicApiHeader = publicApiHeader;
        mProtectedApiHeader = protectedApiHeader;
        mLongTokenHeader = longTokenHeader;
    }

    public ProtectedApiHeader getProtectedApiHeader() {
        return mProtectedApiHeader;
    }

    public PublicApiHeader getPublicApiHeader() {
        return mPublicApiHeader;
    }

    public LongTokenHeader getLongTokenHeader() {
        return mLongTokenHeader;
    }

    public static final class PublicApiHeader {

        @Expose
        @SerializedName("api_key")
        private String mApiKey;

        @Inject
        public PublicApiHeader(@ApiInfo String apiKey) {
            mApiKey = apiKey;
        }

        public String getApiKey() {
            return mApiKey;
        }
    }

    public static final class ProtectedApiHeader {

        @Expose
        @SerializedName("cookie")
        private String mCookie;

        public ProtectedApiHeader(String cookie) {
            mCookie = cookie;
        }

        public String getCookie() {
            return mCookie;
        }
    }

    public static final class LongTokenHeader {

        @Expose
        @SerializedName("cookie")
        private String mCookie;

        /**
         * @param longToken 长token，以 "LONG_TOKEN=" 的 cookie 发送
         */
        public LongTokenHeader(String longToken) {
            mCookie = "LONG_TOKEN=" + longToken;
        }

        public String getCookie() {
            return mCookie;
        }
    }
}
