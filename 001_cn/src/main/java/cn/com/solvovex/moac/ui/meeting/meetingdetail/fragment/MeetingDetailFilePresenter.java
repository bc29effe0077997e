/*
 * Presenter that loads a meeting's file list and opens a chosen file. It downloads the file first
 * unless a copy already exists locally. Requests run on the io scheduler, and results are handled
 * on the main thread. Each subscription is added to the shared CompositeDisposable. Success is
 * recognised by an error code of "0". A successful list response is flattened into one list tagged
 * by type, which is what the adapter's headers need. Opening a file takes two steps, first
 * fetching a URL by zlid and then reusing or downloading the file before handing it to
 * FileUtils.openFile.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.MeetingDetailClResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MeetingDetailFilePresenter<V extends MeetingDetailMvpView> extends BasePresenter<V> implements MeetingDetailFileMvpPresenter<V> {

    @Inject
    public MeetingDetailFilePresenter(DataManager dataManager,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getMeetingDetailFile(String meetid) {
        // The loading indicator shown here is hidden by the success or error branch below. If the
        // view has detached by then, the success branch returns before touching it.
        getMvpView().showLoading();

        getCompositeDisposable().add(
                getDataManager().getMeetingDetailCl(new MeetingDetailRequest(meetid))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<MeetingDetailClResponse>() {

                                       @Override
                                       public void accept(@NonNull MeetingDetailClResponse response) throws Exception {

                                           if (!isViewAttached()) {
                                               return;
                                           }

                                           getMvpView().hideLoading();

                                           // Any error code other than "0", including null, is
                                           // shown as an error using the response's error text.
                                           if (!"0".equals(response.getErrorCode())) {
                                               getMvpView().onError(response.getErrorText());
                                           } else {
                                               //按照附件类型返回
                                               List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> listData = new ArrayList<>();

                                               // Meeting materials go first and personal materials
                                               // after them, so items of each type stay together
                                               // and the adapter draws one header per type. For
                                               // example, 2 hycl items and 1 grcl item give a list
                                               // of 3 with the types in that order.
                                               if (response.getData().getHycl() != null) {
                                                   for (MeetingDetailClResponse.MeetingDetail.MeetingDetailClData obj : response.getData().getHycl()) {
                                                       // Sets the type on the response object itself, and
                                                       // that string is what the adapter uses for the
                                                       // header id and label.
                                                       obj.setType("会议材料");
                                                       listData.add(obj);
                                                   }
                                               }

                                               if (response.getData().getGrcl() != null) {
                                                   for (MeetingDetailClResponse.MeetingDetail.MeetingDetailClData obj : response.getData().getGrcl()) {
                                                       obj.setType("个人材料");
                                                       listData.add(obj);
                                                   }
                                               }

                                               // A response where both groups are null still
                                               // delivers an empty list, so the view clears itself.
                                               getMvpView().onGetMeetingDetailFile(listData);
                                           }

                                       }
                                   },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Network or parsing failures hide the loading indicator and show
                                // the throwable's message.
                                getMvpView().hideLoading();

                                // handle the error here
                                getMvpView().onError(throwable.getMessage());
                            }
                        }));

    }


    @Override
    public void getOnlineFileUrl(String zlid) {
        // On success the loading indicator stays visible, because openOnLineFile hides it once the
        // file is opened or the download ends.
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().getZLXGFileUrl(zlid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().hideLoading();
                            getMvpView().onError(response.getErrorText());
                        } else {
                            // The response data is treated as the file's URL.
                            openOnLineFile(response.getData());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();

                        // handle the error here
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The local name comes from the URL and the directory from the app's download folder, so the
     * same URL always maps to the same path. An existing file at that path is opened at once
     * without a network call. Otherwise the file is downloaded to that path and opened when the
     * download completes.
     */
    private void openOnLineFile(String url) {

        // These are final because the download callback below captures them to rebuild the path.
        final String fileName = FileUtils.getSaveFileName(url);
        final String dirPath = FileUtils.getDownloadFileDir(MvpApp.getContext());

        //判断下载的文件是否存在，存在则直接打开
        File file = new File(dirPath + "/" + fileName);
        if (file.exists()) {
            getMvpView().hideLoading();
            FileUtils.openFile(MvpApp.getContext(), file);
        } else {
            getCompositeDisposable().add(getDataManager().downloadFile(url, dirPath, fileName).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            // Opens the file at the computed path rather than using the value the
                            // download emits.
                            File file = new File(dirPath + "/" + fileName);
                            FileUtils.openFile(MvpApp.getContext(), file);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failed download hides the loading indicator and reports the
                            // message, and nothing is opened.
                            getMvpView().hideLoading();
                            getMvpView().onError(throwable.getMessage());
                        }
                    }));
        }


    }
}
