/*
 * Loads a document's attachment list, and downloads and opens a chosen file. Both go through
 * DataManager calls that run on the io scheduler and report on the Android main thread, with each
 * subscription added to the CompositeDisposable from BasePresenter. qOfficialDocFile merges the
 * response's two attachment groups into one list, labels each item's type for the adapter's
 * headers and passes the list to the view. openOnlineFile saves the file under the download
 * directory and opens it once the download emits.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetOfficialDocFileResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 公文附件
 */
public class OfficialDocFilePresenter<V extends OfficialDocFileMvpView>
    extends BasePresenter<V>
        implements OfficialDocFileMvpPresenter<V> {

    @Inject
    public OfficialDocFilePresenter(DataManager dataManager,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    @Override
    public void openOnlineFile(String url) {
        //保存临时文件
        final String fileName = FileUtils.getSaveFileName(url);
        // Both values are final so the success callback can rebuild the same path.
        final String dirPath = FileUtils.getDownloadFileDir(MvpApp.getContext());
         File file = new File(dirPath + "/" + fileName);
            getCompositeDisposable().add(getDataManager()
                    .downloadFile(url, dirPath, fileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {

                            // A detached view gets no loading change, and the file is not opened.
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                            //下载完以后打开
                            File file = new File(dirPath + "/" + fileName);
                            FileUtils.openFile(MvpApp.getContext(), file);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                            getMvpView().hideLoading();
                            getMvpView().onError(throwable.getMessage());
                        }
                    }));
    }

    @Override
    public void qOfficialDocFile(String gwid) {
        // Loading is shown only when the request starts. It is hidden on every outcome while the
        // view is attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .qOfficialDocFile(gwid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetOfficialDocFileResponse>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull GetOfficialDocFileResponse getOfficialDocFileResponse) throws Exception {

                        // Only error code "0" delivers the list. Any other code shows an error.
                        if("0".equals(getOfficialDocFileResponse.getErrorCode())){

                            // Checked only after the code test, so a detached view is skipped on
                            // success as well as on failure.
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                            // Fjds items come first and Smjds items after, each group tagged with
                            // its own label, so each group stays adjacent as the adapter's header
                            // ids need. For example, 2 Fjds and 1 Smjds give a list of 3: the
                            // first two carry the first label and the last carries the second.
                            List<GetOfficialDocFileResponse.Data.Fj> list = new ArrayList<>();

                            // A null group is skipped, so a response with only one group still
                            // yields a list, and a response with neither yields an empty list.
                            if(getOfficialDocFileResponse.getData().getFjds() != null){
                                for(GetOfficialDocFileResponse.Data.Fj fj:getOfficialDocFileResponse.getData().getFjds()){
                                    // setType writes into the response objects themselves, and the
                                    // adapter later reads the label through getType.
                                    fj.setType("附件");
                                    list.add(fj);
                                }
                            }

                            if(getOfficialDocFileResponse.getData().getSmjds() != null){
                                for(GetOfficialDocFileResponse.Data.Fj fj:getOfficialDocFileResponse.getData().getSmjds()){
                                    fj.setType("领导签发扫描件");
                                    list.add(fj);
                                }
                            }



                            getMvpView().loadOfficialDocFileDone(list);

                        } else if (isViewAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().onError("获取公文附件失败");
                        }



                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        // Errors from the request stream land here rather than in the error-code
                        // branch above.
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

}
