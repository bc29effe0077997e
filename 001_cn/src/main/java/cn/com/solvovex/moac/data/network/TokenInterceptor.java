/*
 * OkHttp interceptor that checks each JSON reply for errorCode "8888". On that code it uses the
 * user's long token to fetch a new short token, then replays the request. When there is no long
 * token, or the refresh gives no token, a TokenInvalidEvent is posted on the default EventBus.
 */
package cn.com.solvovex.moac.data.network;

import android.text.TextUtils;
import android.util.Log;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.prefs.PreferencesHelper;
import cn.com.solvovex.moac.service.model.TokenInvalidEvent;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {

    private static final String TAG = "TokenInterceptor";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    PreferencesHelper mPreferencesHelper;

    public TokenInterceptor(PreferencesHelper preferencesHelper) {
        mPreferencesHelper = preferencesHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        // The response's declared charset is used, and UTF-8 applies when the content type is
        // missing or names none.
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        // Decodes a copy of the buffered bytes, so the body's own bytes stay in place and the
        // response can still be read when returned unchanged.
        String responseBodyString = buffer.clone().readString(charset);
        try {
            JSONObject jsonObject = new JSONObject(responseBodyString);
            // A body that is not JSON, or has no errorCode, throws JSONException, and the original
            // response is returned as is.
            String errorCode = jsonObject.getString("errorCode");
            if ("8888".equals(errorCode)) {

                //重新申请shortToken
                String longToken = MvpApp.instance.getCurrentUser().getLongToken();
                // Without a long token no refresh is tried. The event is posted, the old body is
                // closed and the same request is sent again with its old cookie.
                if (TextUtils.isEmpty(longToken)) {
                    EventBus.getDefault().post(new TokenInvalidEvent());
                    response.body().close();
                    return chain.proceed(request);
                }
                // The refresh goes through a new OkHttpClient with no interceptors, so this
                // interceptor does not run again on that call.
                OkHttpClient client = new OkHttpClient();
                FormBody formBody = new FormBody.Builder()
                        .add("longtoken", MvpApp.instance.getCurrentUser().getLongToken())
                        .build();
                Request request1 = request.newBuilder()
                        .post(formBody)
                        .url(ApiEndPoint.BASE_URL + "/moas/common/refreshToken")
                        .build();
                Response response1 = client.newCall(request1).execute();
                String newToken = "";
                if (response1.isSuccessful()) {
                    newToken = response1.header("Set-Cookie");
                    if (newToken != null) {
                        // The Set-Cookie value loses its first 12 characters and the rest becomes
                        // the user's short token. A 20-character header leaves 8.
                        if (newToken.length() > 10) {
                            newToken = newToken.substring(12);
                            MvpApp.instance.getCurrentUser().setShortToken(newToken);
                        }
                    }
                }
                response1.body().close();
                if (TextUtils.isEmpty(newToken)) {
                    //longToken 也失效了!
                    EventBus.getDefault().post(new TokenInvalidEvent());
                }

                // header() replaces any existing Cookie header, because OkHttp compares header
                // names without case. The first reply's body is closed before the retry.
                Request newRequest = request.newBuilder().header("cookie", "TOKEN=" + newToken).build();
                response.body().close();
                return chain.proceed(newRequest);
            }
        } catch (JSONException e) {
            Log.d(TAG, "intercept: -> token is expired");
        }

        return response;
    }
}
