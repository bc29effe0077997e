/*
 * Fetches segments and functions from the DataManager and hands each result to the attached view.
 * Every query runs on the IO scheduler and delivers on the Android main thread. Its subscription
 * is added to the shared CompositeDisposable, so it can be cancelled together with the others.
 */
package cn.com.solvovex.moac.ui.work;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class WorkPresenter<V extends WorkMvpView> extends BasePresenter<V> implements WorkMvpPresenter<V>{
    @Inject
    public WorkPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * The fetch runs on an IO thread, and the result is delivered on the main thread because
     * loadSegment changes views.
     */
    @Override
    public void getSegment(String tabId) {
        getCompositeDisposable().add(
                getDataManager().getSegment(tabId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<List<Segment>>() {
                                    @Override
                                    public void accept(@NonNull List<Segment> segments) throws Exception {
                                        getMvpView().loadSegment(segments);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {

                                    }
                                }
                        )
        );
    }

    /**
     * segid is captured and passed back with the list. Several of these requests can be in flight
     * at once, one per segment, and they may finish in any order.
     */
    @Override
    public void getFunction(String segid) {
        getCompositeDisposable().add(
                getDataManager().getFunction(segid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Function>>() {
                            @Override
                            public void accept(@NonNull List<Function> functionList) throws Exception {
                                getMvpView().loadFunction(functionList,segid);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {

                            }
                        })
        );
    }
}
