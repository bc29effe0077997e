package cn.com.solvovex.moac.weex_module;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ObjectResponse;
import cn.com.solvovex.weex_support.WeexSupport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Server calls of the Weex pages, sent through DataManager with the user's token.
 */
public class NetHandler implements WeexSupport.NetHandler {

    private DataManager mDataManager;

    public NetHandler(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void post(String url, Map<String, String> params, final WeexSupport.Callback callback) {
        mDataManager.post(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ObjectResponse>() {
                    @Override
                    public void accept(ObjectResponse response) throws Exception {
                        callback.invoke(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.invoke(null);
                    }
                });
    }
}
