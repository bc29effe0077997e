/*
 * Loads the monitor configuration through DataManager and hands the result to the attached view.
 * The map step runs on an io thread and, for an error code of "0", gives each item an icon
 * resource. Results arrive on the main thread: other codes go to onError with the error text,
 * failures go to onError with a no-network hint, and success goes to loadConfigDone.
 */
package cn.com.solvovex.moac.ui.monitor;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.MonitorItem;
import cn.com.solvovex.moac.data.network.model.MonitorResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MonitorPresenter<V extends MonitorMvpView> extends BasePresenter<V>
        implements MonitorMvpPresenter<V> {
    private static final String TAG = "MonitorPresenter";

    @Inject
    public MonitorPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadMonitorConfig() {
        // The subscription goes into the shared composite disposable, so it can be disposed
        // together with the presenter's other subscriptions.
        getCompositeDisposable().add(getDataManager()
                .loadMonitorConfig()
                .map(new Function<MonitorResponse, MonitorResponse>() {
                    @Override
                    public MonitorResponse apply(MonitorResponse monitorResponse)
                            throws Exception {
                        // Icons are assigned only for a successful response; other codes pass
                        // through unchanged and are shown as an error by the subscriber.
                        if (monitorResponse.getErrorCode().equals("0")) {
                            transformMonitorItem(monitorResponse.getmMonitorItemList());
                        }
                        return monitorResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MonitorResponse>() {
                    @Override
                    public void accept(MonitorResponse monitorResponse) throws Exception {
                        // The callback runs on the main thread because of observeOn; the check
                        // drops the result if the view was detached while the request was running.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Here a null code counts as an error, but the map step's
                        // getErrorCode().equals throws on null first, and that exception reaches
                        // the failure consumer instead.
                        if (!"0".equals(monitorResponse.getErrorCode())) {
                            getMvpView().onError(monitorResponse.getErrorText());
                            return;
                        }
                        getMvpView().loadConfigDone(monitorResponse.getmMonitorItemList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Any failure, including an exception from the map step, is reported with
                        // the same no-network message.
                        throwable.printStackTrace();
                        getMvpView().onError(R.string.no_network_hint);
                    }
                }));
    }
    /**
     * Sets each item's icon from its fnid, and ids matching none of the six cases keep their
     * resId. For example, an fnid of 3701F06003 gets R.mipmap.icon_zdxm. A null fnid throws from
     * the string switch.
     */
    private void transformMonitorItem(List<MonitorItem> monitorItemList) {
        for (MonitorItem monitorItem:monitorItemList){
            switch (monitorItem.getFnid()){
                case "3701F06001":
                    monitorItem.setResId(R.mipmap.icon_zblc);
                    break;
                case "3701F06002":
                    monitorItem.setResId(R.mipmap.icon_bjlc);
                    break;
                case "3701F06003":
                    monitorItem.setResId(R.mipmap.icon_zdxm);
                    break;
                case "3701F06004":
                    monitorItem.setResId(R.mipmap.icon_dcdb);
                    break;
                case "3701F06005":
                    monitorItem.setResId(R.mipmap.icon_rw);
                    break;
                case "3701F06006":
                    monitorItem.setResId(R.mipmap.icon_xsrc);
                    break;
                default:
            }
        }
    }

}
