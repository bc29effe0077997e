/*
 * Drives the main screen's UI configuration load, badge polling, device-token saving and message
 * sync. onAttach starts a chained load: the function-list request saves tabs, segments, functions
 * and quick entries, the common-function request saves those, and then getTabs reads the tab list
 * and calls the view's loadUI. A loading indicator is shown at the start and hidden at every end
 * of that chain, whether it succeeds or fails. Message sync reads the newest stored message time,
 * asks the server for messages using that time, stores them with withdrawals last, and reports
 * back through EventBus and syncSuccess. Each subscription is added to the shared
 * CompositeDisposable.
 */
package cn.com.solvovex.moac.ui.main;

import android.app.Activity;
import android.util.Log;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.base.Flavor;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.Tab;
import cn.com.solvovex.moac.data.network.api.CommonFunctionListApi;
import cn.com.solvovex.moac.data.network.api.FunctionListApi;
import cn.com.solvovex.moac.data.network.model.CommonFunctionResponse;
import cn.com.solvovex.moac.data.network.model.FunctionListResponse;
import cn.com.solvovex.moac.data.network.model.GetBadgeNumberRequest;
import cn.com.solvovex.moac.data.network.model.MessageResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.service.model.ReconnectedEvent;
import cn.com.solvovex.moac.service.model.SyncMessageEvent;
import cn.com.solvovex.moac.service.updateapp.UpdateConfig;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.BadgeUtil;
import cn.com.solvovex.moac.utils.IMUtil;
import cn.com.solvovex.moac.utils.LogUtils;
import cn.com.solvovex.moac.utils.MessageCenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V>
        implements MainMvpPresenter<V> {
    private static final String TAG="MainPresenter";

    /**
     * Set by field injection after construction; onAttach reads it, so MainActivity must inject
     * before attaching.
     */
    @Inject
    public Activity activity;

    @Inject
    public MainPresenter(DataManager mDataManager,
                         CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Attaching immediately starts the configuration load, which needs the view for
        // showLoading.
        getUIConfig();

        // The update check runs only when the injected activity is a MainActivity.
        if (activity instanceof MainActivity) {
            UpdateConfig.autoUpdate(activity);
        }
    }

    /**
     * Null until startQueryBadge first runs; once it is set, later start calls do nothing.
     */
    private BadgeUtil.BadgeManager badgeManager;  //定时查询badge的管理类

    /**
     * First step of the load chain. On success it moves to getCommonFunctions without hiding the
     * loader; on failure it hides the loader and shows the server message.
     */
    private void getUIConfig() {
        getMvpView().showLoading();
        getCompositeDisposable().add(
        new FunctionListApi(getDataManager()) {
            @Override
            protected void onSuccess(FunctionListResponse response) {
                // All four lists come from the same uiConfig object and are saved before the next
                // request starts.
                getDataManager().saveTab(response.getUiConfig().getTabList());
                getDataManager().saveSegment(response.getUiConfig().getSegmentList());
                getDataManager().saveFunction(response.getUiConfig().getFunctionList());
                getDataManager().saveQuickEntries(response.getUiConfig().getQuickEntries());

                getCommonFunctions();
            }

            @Override
            protected void onFail(String code, String message) {

                getMvpView().hideLoading();
                getMvpView().onError(message);
            }
        }.build().post());
    }

    /**
     * Second step of the chain: it stores the common functions and then calls getTabs to finish. A
     * failure ends the chain here, with the loader hidden and the message shown.
     */
    private void getCommonFunctions() {
        getCompositeDisposable().add(
        new CommonFunctionListApi(getDataManager()) {
            @Override
            protected void onSuccess(CommonFunctionResponse response) {
                getDataManager().saveCommonFunctions(response.getData());
                getTabs();
            }

            @Override
            protected void onFail(String code, String message) {
                getMvpView().hideLoading();
                getMvpView().onError(message);
            }
        }.build().post());
    }


    public void getTabs() {
        // This flavor uses three fixed local tabs instead of the stored ones. This branch also
        // hides the loader.
        if (Flavor.dongyingOutSource.match()) {
            List<Tab> tabList = new ArrayList<>(); //页签列表
            tabList.add(new Tab("3705OutSourceT1", "待办", 0));
            tabList.add(new Tab("3705OutSourceT2", "办结", 1));
            tabList.add(new Tab("3705OutSourceT3", "我的", 2));
            getMvpView().loadUI(tabList);
            getMvpView().hideLoading();
        } else  {
            // Stored tabs are read on an I/O thread and delivered on the main thread, where loadUI
            // touches views. A read error is shown to the user and the loader is hidden.
            getCompositeDisposable().add(
                    getDataManager().getTab()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<Tab>>() {
                                @Override
                                public void accept(@NonNull List<Tab> tabs) throws Exception {
                                    getMvpView().loadUI(tabs);
                                    getMvpView().hideLoading();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {

                                    getMvpView().onError(throwable.getMessage());
                                    getMvpView().hideLoading();
                                }
                            }));
        }
    }

    /**
     * 开启后台启动查询负责查询。
     */
    @Override
    public void startQueryBadge(GetBadgeNumberRequest badgeNumberRequest, BadgeUtil.Notifier notifier) {
        // MainActivity passes BadgeUtil.Notifier.getInstance(), so the notifier started here is
        // the same object handed to the manager. The null check means a second call, e.g. from a
        // repeated loadUI, starts no second manager.
        if (badgeManager == null) {
            BadgeUtil.Notifier.getInstance().start();
            badgeManager = BadgeUtil.BadgeManager.getInstance().notifier(notifier).param(badgeNumberRequest).start();
        }
    }

    /**
     * 停止查询服务负责查询。
     */
    @Override
    public void stopQueryBadge() {
        // A failure while disposing is logged and swallowed so that onDetach still goes on to
        // clear the view.
        if (badgeManager != null) {
            try {
                badgeManager.dispose();
            } catch (Exception e) {
                LogUtils.E(TAG, "stop badge Manger fail");
            }
        }
    }

    @Override
    public void onDetach() {
        // Badge polling is stopped before the view reference is dropped.
        stopQueryBadge();
        mMvpView = null;
    }

    @Override
    public void uploadIMEI(String imeiId) {

    }

    @Override
    public void saveDeviceToken(final String deviceToken) {
        // The local token is updated only after the server call succeeds, inside map on the I/O
        // thread. The empty string that map emits is ignored, and errors are only printed.
        getCompositeDisposable().add(
                getDataManager()
                        .saveDeviceToken(deviceToken)
                .map(new Function<StringResponse, String>() {
                    @Override
                    public String apply(StringResponse stringResponse) throws Exception {
                        getDataManager().updateDeviceToken(deviceToken);
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void syncMessage() {
        //同步开始
        EventBus.getDefault().post(new SyncMessageEvent(4369));

        getCompositeDisposable().add(
        getDataManager()
                .getMaxMessageTime()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Long, Observable<MessageResponse>>() {
                    @Override
                    public Observable<MessageResponse> apply(Long maxTime) throws Exception {
                        return getDataManager().syncMessage(maxTime);
                    }
                })
                .flatMap(new Function<MessageResponse, Observable<String>>() {
                    @Override
                    public Observable<String> apply(final MessageResponse messageResponse) throws
                            Exception {
                        // Withdrawal messages are held back and applied after the loop, so every
                        // ordinary message in the batch is stored first; e.g. for [A, withdrawal,
                        // B] the order is A, B, then the withdrawal.
                        List<JSONObject> withDrawMsgList = new ArrayList<>();
                        for (MessageResponse.MessageBean messageBean : messageResponse
                                .getMessageBeanList()) {
                            Log.d("TestWithDraw", "received sync message from server : " + messageBean.getMsgcontent());
                            // A msgcontent that is not valid JSON throws here and sends the whole
                            // sync to the error handler, skipping the remaining messages.
                            JSONObject object = new JSONObject(messageBean.getMsgcontent());
                            String lable = null;
                            // A missing emit key leaves lable null, and the message is then
                            // treated as ordinary.
                            try {
                                lable = object.getString("emit");
                            } catch (Exception e) {
                            }

                            //撤回消息放到最后统一处理
                            if ("ch".equals(lable)) {
                                withDrawMsgList.add(object);
                            } else {
                                processSyncMessage(object);
                            }

                        }
                        for (JSONObject obj : withDrawMsgList) {
                            IMUtil.dealWithDrawMsg(getDataManager(), obj);
                        }

                        //同步结束
                        EventBus.getDefault().post(new SyncMessageEvent(4370));
                        return Observable.just("11");
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                getMvpView().syncSuccess();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On any failure the stack trace is printed and a ReconnectedEvent
                                // with code 2 and a connecting text is posted. syncSuccess is not
                                // called, so the view never starts its IMService timer.
                                throwable.printStackTrace();
                                EventBus.getDefault().post(new ReconnectedEvent(2, "正在建立即时通讯连接...."));
                            }
                        }));
    }

    /**
     * Converts one sync message using the current user's empno. It skips the message when
     * conversion yields null or checkHzkey reports its hzkey; otherwise it saves the message and a
     * history entry with hasRead set to 1.
     */
    private void processSyncMessage(JSONObject jsonObject) {
        MessageInfo messageInfo = MessageCenter.transformData(jsonObject, MvpApp.instance
                .getCurrentUser().getEmpno());
        if (null != messageInfo) {
            if (getDataManager().checkHzkey(messageInfo.getHzkey())) {
                return;
            }
            getDataManager().saveMessageInfo(messageInfo);
            MessageHis messageHis = MessageCenter.getMessageHis(messageInfo);
            messageHis.setHasRead(1);
            getDataManager().saveMessageHis(messageHis);
        }
    }
}
