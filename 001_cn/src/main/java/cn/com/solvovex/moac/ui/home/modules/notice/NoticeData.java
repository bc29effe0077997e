/*
 * Loads notices for the home notice module over the network. loadSampleData first fetches the
 * notice columns. On success it requests the first page of ten notices from the first column
 * through loadListByColumn. Both requests run on the io scheduler, and each result or error
 * reaches the INoticeView on the main thread. The subscriptions are collected in the base class's
 * disposable container.
 */
package cn.com.solvovex.moac.ui.home.modules.notice;

import cn.com.solvovex.moac.base.viewmodule.ViewData;
import cn.com.solvovex.moac.data.db.model.Notice;
import cn.com.solvovex.moac.data.network.model.GetNoticeColumnResponse;
import cn.com.solvovex.moac.data.network.model.GetNoticeListRequest;
import cn.com.solvovex.moac.data.network.model.GetNoticeListResponse;
import cn.com.solvovex.moac.ui.notice.NoticeTab;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知Data
 */
public class NoticeData extends ViewData<INoticeView> implements INoticeData {

    @Override
    public void loadSampleData() {
        // Requests the columns on an io thread and observes on the main thread, because the
        // callbacks touch the view.
        disposable().add(
                getDataManager().getNoticeColumn()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GetNoticeColumnResponse>() {
                               @Override
                               public void accept(@NonNull GetNoticeColumnResponse response) throws Exception {
                                   // Error code "0" means success; any other code passes the
                                   // server's error text to the view.
                                   if ("0".equals(response.getErrorCode())) {
                                       // The second request is chained inside the first callback,
                                       // so the notice list is fetched only after the columns
                                       // arrive. It uses the first column, page 1, with 10 items.
                                       loadListByColumn(response.getNoticeTabList().get(0).getCode(), 1, 10);
                                   } else {
                                       getView().onLoadFail(response.getErrorText());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A network or parsing failure shows a fixed message instead of
                                // the exception text, and the trace goes to the log.
                                getView().onLoadFail("通知加载异常");
                                throwable.printStackTrace();
                            }
                        }
                ));
    }

    /**
     * Fetches one page of notices for a column; page and item go unchanged into
     * GetNoticeListRequest, as with the 1 and 10 used above.
     */
    public void loadListByColumn(String columnId, int page, int item){
        disposable().add(
                getDataManager().getNoticeList(new GetNoticeListRequest(columnId, page, item))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GetNoticeListResponse>() {
                                       @Override
                                       public void accept(@NonNull GetNoticeListResponse response) throws Exception {
                                           if ("0".equals(response.getErrorCode())) {
                                               // Hands the returned list straight to the view,
                                               // which stores it and displays it.
                                               getView().loadNoticeDone(response.getNoticeList());
                                           } else {
                                               getView().onLoadFail(response.getErrorText());
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        // Failures of this request show the same fixed message as
                                        // the column request.
                                        getView().onLoadFail("通知加载异常");
                                        throwable.printStackTrace();
                                    }
                                }
                        ));
    }

    @Override
    public List<Notice> loadCacheData() {

        // Returns a fresh empty list, so the module starts with the strip hidden until the network
        // load finishes.
        return new ArrayList<>();
    }
}
