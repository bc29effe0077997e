/*
 * Runs a location client whose fixes are forwarded to the view, fetches the clock-in
 * configuration, and sends sign-in and sign-out requests. Network calls subscribe on the io
 * scheduler and report on the main thread, and each subscription is added to the shared
 * CompositeDisposable. Before either request, the user's employee number is filled in and the
 * phone-state permission is requested. If it is granted the device id is attached, otherwise an
 * empty string, and the request is sent in both cases. A response counts as success only when its
 * error code is "0".
 */
package cn.com.solvovex.moac.ui.signinandout;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.SignOutApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.ClockConfigResponse;
import cn.com.solvovex.moac.data.network.model.SignInAndOutRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.LogUtils;
import cn.com.solvovex.moac.utils.SystemUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SignInAndOutPresenter<V extends SignInAndOutMvpView> extends BasePresenter<V> implements SignInAndOutMvpPresenter<V>{

    private static final String TAG="SignInAndOutPresenter";

    /**
     * One listener instance, created with the presenter and registered again on every client that
     * startLocate creates.
     */
    private SignInAndOutPresenter<V>.LocationListener locationListener=new LocationListener();

    /**
     * Null while stopped; startLocate creates it and stopLocate drops it.
     */
    private LocationClient mLocClient;

    @Inject
    public SignInAndOutPresenter(DataManager mDataManager, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mCompositeDisposable);
    }

    @Override
    public void startLocate(Context context) {
        if (mLocClient == null){
            // Created with the application context so the client does not hold the activity;
            // calls reuse it until stopLocate drops it, so a start after a stop registers again.
            mLocClient = new LocationClient(context.getApplicationContext());
            mLocClient.registerLocationListener(locationListener);
        }

        // Options are rebuilt and reapplied on every call: GPS on, a 5000 ms scan span for
        // repeated fixes instead of a single one, cache disabled, and high-accuracy mode.
        LocationClientOption option = new LocationClientOption();
        //打开gps
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        //每5s定位一次
        option.setScanSpan(5000);
        //不需要缓存
        option.disableCache(true);
        //设置高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 停止监听定位。
     */
    @Override
    public void stopLocate() {
        // Does nothing when already stopped. Unregistering before stop keeps the old client from
        // calling into the view, and nulling it makes the next startLocate build and register a
        // new client.
        if (mLocClient != null){
            if (locationListener != null){
                mLocClient.unRegisterLocationListener(locationListener);
            }
            mLocClient.stop();
            mLocClient = null;
        }
    }

    @Override
    public void getClockConfig() {
        // The subscription is added to the composite so it is disposed with the presenter's other
        // work.
        getCompositeDisposable().add(
                getDataManager().getClockConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ClockConfigResponse>() {
                            @Override
                            public void accept(@NonNull ClockConfigResponse clockConfigResponse) throws Exception {
                                // The configuration data is passed on unchecked; the activity
                                // reads its latitude, longitude and radius.
                                if ("0".equals(clockConfigResponse.getErrorCode())){
                                    LogUtils.D(TAG,clockConfigResponse.toString());
                                    getMvpView().onGetClockConfigSuccess(clockConfigResponse.getData());
                                }else {
                                    LogUtils.D(TAG,clockConfigResponse.getErrorText());
                                    getMvpView().onError(clockConfigResponse.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Any failure shows the same network message, including an
                                // exception thrown inside the success consumer, which RxJava
                                // routes to this error consumer.
                                getMvpView().onError("网络错误！");
                                throwable.printStackTrace();
                            }
                        })
        );
    }

    @Override
    public void signIn(SignInAndOutRequest request) {
        requestPermission(request,true);
    }

    /**
     * Sets the employee number before asking for permission, so both outcomes send a complete
     * request. The view is cast to Activity, so the attached view must be an Activity.
     */
    private void requestPermission(final SignInAndOutRequest request, final boolean signin){
        request.setEmpno(MvpApp.instance.getCurrentUser().getEmpno());
        AndPermission.with((Activity) getMvpView())
                .permission(Manifest.permission.READ_PHONE_STATE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Shows the library's explanation dialog when the system asks for a reason
                        // before requesting again.
                        AndPermission.rationaleDialog((Activity) getMvpView(), rationale).show();
                    }
                })
                .requestCode(100)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @android.support.annotation.NonNull List<String> grantPermissions) {
                        // The device id needs the phone-state permission, so it is read only on
                        // this path.
                        request.setImei(SystemUtils.getDeviceId(MvpApp.getContext()));
                        if (signin){
                            performSignIn(request);
                        }else {
                            performSignOut(request);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @android.support.annotation.NonNull List<String> deniedPermissions) {
                        // Denial does not block the request; it is sent with an empty device id.
                        request.setImei("");
                        if (signin){
                            performSignIn(request);
                        }else {
                            performSignOut(request);
                        }
                    }
                })
                .start();
    }

    /**
     * Sends the request through the data manager; a success shows the sign-in message, and any
     * other code shows the server's error text.
     */
    private void performSignIn(SignInAndOutRequest request){
        getCompositeDisposable().add(
                getDataManager().signIn(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(@NonNull BaseResponse baseResponse) throws Exception {
                                if ("0".equals(baseResponse.getErrorCode())){
                                    getMvpView().onSignInSuccess();
                                }else {
                                    getMvpView().onError(baseResponse.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                getMvpView().onError("网络错误");
                                throwable.printStackTrace();
                            }
                        })
        );
    }

    /**
     * Sign-out goes through a SignOutApi subclass that supplies the request and the two outcome
     * handlers. post() returns the disposable that is added to the composite.
     */
    private void performSignOut(final SignInAndOutRequest request){
        getCompositeDisposable().add(
                new SignOutApi(getDataManager()){
                    @Override
                    protected SignInAndOutRequest param() {
                        return request;
                    }

                    @Override
                    protected void onSuccess(BaseResponse response) {
                        getMvpView().onSignOutSuccess();
                    }

                    @Override
                    protected void onFail(String errorCode, String errorText) {
                        getMvpView().onError(errorText);
                    }
                }.build().post()
        );
    }

    @Override
    public void signOut(SignInAndOutRequest request) {
        requestPermission(request, false);
    }

    /**
     * Forwards every fix, null included, to the view; the activity ignores a null fix and posts
     * its button changes to the main thread.
     */
    private class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            getMvpView().onLocateSuccess(bdLocation);
        }
    }
}
