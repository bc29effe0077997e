/*
 * Loads attendance summaries through GetPersonalAttendanceSummaryApi and hands the result or the
 * failure to the attached view. The caller's request is returned as the call's parameter, and the
 * disposable from post() is added to the CompositeDisposable that was passed to the constructor.
 * Results are delivered only while a view is attached.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.AttendanceSummary;
import cn.com.solvovex.moac.data.network.api.GetPersonalAttendanceSummaryApi;
import cn.com.solvovex.moac.data.network.model.AttendanceSummaryResponse;
import cn.com.solvovex.moac.data.network.model.PersonalAttendanceSummaryRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class AttendanceAppealPresenter<V extends AttendanceAppealMvpView> extends BasePresenter<V> implements AttendanceAppealMvpPresenter<V> {
    @Inject
    public AttendanceAppealPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getAttendanceData(PersonalAttendanceSummaryRequest request) {
        getCompositeDisposable().add(new GetPersonalAttendanceSummaryApi() {
            @Override
            protected PersonalAttendanceSummaryRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(AttendanceSummaryResponse response) {
                // The view can detach while the request is in flight, so each callback checks that
                // it is attached before touching it and otherwise drops the result.
                if (!isViewAttached()) return;
                List<AttendanceSummary> list = response.getList();
                // The list goes to the view exactly as the response returns it, with no filtering
                // or copy.
                getMvpView().onAttendanceDataGet(list);
            }

            @Override
            protected void onFail(String code, String msg) {
                if (!isViewAttached()) return;
                // On failure the view first shows the message through onError and then gets
                // onLoadFail, so it can reset its loading state after the message.
                getMvpView().onError(msg);
                getMvpView().onLoadFail();
            }
        }.build().post());
    }
}
