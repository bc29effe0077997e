/*
 * Fetches a JSP URL from the data layer and hands it to the view. getJspUrl stores the app id,
 * entrance and JSON in fields and calls the inherited start; getFinalUrl reads those fields
 * together with the stored UUID, the current user's empno and password and a cookie key. It sends
 * the request on the io scheduler and delivers the returned data to loadUrlDone on the main
 * thread, but only while the view is attached.
 */
package cn.com.solvovex.moac.ui.mine.web;

import android.util.Log;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetJSPRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BaseWorkFlowPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WebViewPresenter<V extends WebViewMvpView> extends BaseWorkFlowPresenter<V> implements WebViewMvpPresenter<V> {
    private static final String TAG = "WebViewPresenter";
    /**
     * Written by getJspUrl and read by getFinalUrl; they stay null until getJspUrl has run.
     */
    private String appid;
    private String entrance;
    private String json;

    @Inject
    public WebViewPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getFinalUrl() {
        String uuid = getDataManager().getUUID();
        MvpApp.instance.getCurrentUser().getUserId();
        String empno = MvpApp.instance.getCurrentUser().getEmpno();
        String password = MvpApp.instance.getCurrentUser().getPassword();
        // The cookie key is looked up with the fixed argument "GAU".
        String cookieKey = getDataManager().queryCookieUrl("GAU");
        GetJSPRequest getJSPRequest = new GetJSPRequest(appid, entrance, json, uuid, password, empno, cookieKey);
        // Adding the subscription to the shared CompositeDisposable lets it be disposed along with
        // the rest of that container.
        getCompositeDisposable().add(getDataManager().getJspUrl(getJSPRequest).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(StringResponse stringResponse) throws Exception {
                        Log.e(TAG, "accept: " + stringResponse.toString());
                        // A response arriving after the view detaches is dropped here, so
                        // loadUrlDone is never called on a detached view.
                        if (!isViewAttached()) {
                            return;
                        }
                        // The response's data field is passed to the view as the URL to load.
                        getMvpView().loadUrlDone(stringResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed; the view gets no call, so nothing is loaded.
                        throwable.printStackTrace();

                    }
                }));
    }


    @Override
    public void getJspUrl(String appid, String entrance, String json) {
        this.appid = appid;
        this.entrance = entrance;
        this.json = json;
        // The fields are set before start, so any request built after it uses these three values.
        start();
    }

    @Override
    public void startLoad(String apppid, String entrance, String json) {

    }
}
