/*
 * Sets the contract for both request pipelines: url(), param() and header() shape each request,
 * post() sends it, and onSuccess or onFail receive the parsed outcome.
 */
package cn.com.solvovex.moac.data.network.api.base;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.db.model.BaseHeader;
import cn.com.solvovex.moac.data.network.model.BaseResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 泛型：
 *
 * @param <K> 表示参数类型
 * @param <V> 表示响应类型
 */
public abstract class BaseApi<K, V extends BaseResponse> {

    /**
     * Success code; it is tested as ERROR_CODE.equals(code), so a null code counts as failure.
     */
    protected String ERROR_CODE = "0";

    public abstract Disposable post();

    protected abstract Class<V> responseClass();

    @NonNull
    protected abstract K param();

    @NonNull
    protected abstract String url();

    protected abstract void addHeaders(@NonNull Object headers);

    @NonNull
    protected Object header() {
        // Made anew on each call, reading the current user's short token at that moment.
        BaseHeader header = new BaseHeader("TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken());
        return header;
    }

    protected abstract void onSuccess(V response);

    protected abstract void onFail(String errorCode, String errorText);


}
