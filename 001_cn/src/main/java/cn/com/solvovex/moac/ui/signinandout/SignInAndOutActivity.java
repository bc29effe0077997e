/*
 * Shows a map with the device's live position and the configured clock-in point, and enables the
 * sign-in and sign-out buttons only while the position lies inside the configured circle. onCreate
 * binds the views, attaches the presenter and asks it for the clock configuration. onResume
 * requests permissions and starts location updates, which arrive at onLocateSuccess. Both the
 * location callback and the configuration callback store coordinates in shared fields (position,
 * orgPosition, maxDistance) and then call onLocationUpdate, so the button state is recomputed
 * whichever result arrives last. onPause stops location updates and onDestroy releases the map
 * view.
 */
package cn.com.solvovex.moac.ui.signinandout;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.ClockConfig;
import cn.com.solvovex.moac.data.network.model.SignInAndOutRequest;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.customviews.bottomdialog.BottomDialog;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceActivity;
import cn.com.solvovex.moac.utils.DialogUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

public class SignInAndOutActivity extends ValidateTokenActivity implements SignInAndOutMvpView{
    private static final String TAG = "SignInAndOutActivity";
    /**
     * Obtained from mapView in setUp; it stays null until then, which is why onDestroy checks it.
     */
    private BaiduMap mBaiduMap;
    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.iv_sign_in)
    ImageView signinIv;

    @BindView(R.id.iv_sign_out)
    ImageView signoutIv;

    @Inject
    SignInAndOutMvpPresenter<SignInAndOutMvpView> mPresenter;

    /**
     * Latest device fix, written by onLocateSuccess; null until the first fix arrives.
     */
    private LatLng position;
    /**
     * Clock-in point from the configuration; null until onGetClockConfigSuccess runs.
     */
    private LatLng orgPosition;
    /**
     * When true, the next fix re-fits the camera. It starts true and is set true again each time
     * locate gets its permissions, then cleared after one fit, so the fixes that follow every 5 s
     * do not keep moving the camera.
     */
    boolean isFirstLocateOrManual = true;
    /**
     * -1 means no configuration yet. onLocationUpdate requires a value above 0, so the buttons
     * stay disabled until a radius is loaded, and a configured radius of 0 also keeps them
     * disabled.
     */
    private double maxDistance = -1;

    private BitmapDescriptor signBD = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_sign_mark);

    /**
     * Main-looper handler used by updateStatus to apply button changes on the UI thread.
     */
    private Handler handler=new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_out);

        // Injection must come before onAttach, because mPresenter is only set by injection;
        // binding must come before setUp, because setUp reads mapView.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        setUp();

        // Requested after setUp, because the configuration callback draws on mBaiduMap.
        mPresenter.getClockConfig();
    }

    @Override
    protected void setUp() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        //去掉放大缩小按钮
        mapView.showZoomControls(false);

        // Buttons start disabled until both a fix and a configuration are known.
        updateStatus(false);
    }

    @OnClick(R.id.iv_sign_in)
    public void signInClick(View view){
        // Coordinates come from the most recent fix stored in position; the presenter adds the
        // employee number and device id before sending.
        SignInAndOutRequest request=new SignInAndOutRequest();
        request.setLatitude(position.latitude);
        request.setLongitude(position.longitude);
        mPresenter.signIn(request);
    }

    @OnClick(R.id.iv_sign_out)
    public void signOutClick(View view){
        // Same request shape as sign-in; only the presenter method differs.
        SignInAndOutRequest request=new SignInAndOutRequest();
        request.setLatitude(position.latitude);
        request.setLongitude(position.longitude);
        mPresenter.signOut(request);
    }

    /**
     * 定位按钮
     */
    @OnClick(R.id.btn_locate)
    public void locate(View v) {
        // Called both by the locate button and by onResume with a null view. On grant it resets
        // the first-fit flag and starts presenter location updates. On denial it shows a dialog
        // that cannot be cancelled, and that dialog closes the screen.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Makes the next fix re-centre the camera, as on first entry.
                        isFirstLocateOrManual=true;
                        mPresenter.startLocate(getApplicationContext());
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        DialogUtil.showDialogNotCancelAble(SignInAndOutActivity.this,"提示","该功能需要权限才能运行，请重新打开本功能并允许应用获取权限",
                                "确定", new DialogUtil.OnPositiveClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                    }
                })
                .start();
    }

    @Override
    public void onLocateSuccess(BDLocation location) {
        // mapView is nulled in onDestroy, so a fix that arrives late is ignored here.
        if (location == null || mapView == null){
            return;
        }

        position=new LatLng(location.getLatitude(),location.getLongitude());

        // Feeds the my-location layer enabled in setUp, which draws the device position on the
        // map.
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        if (isFirstLocateOrManual){
            isFirstLocateOrManual=false;

            fitScreen();
        }

        // Every fix re-evaluates the circle check, so the buttons follow the user in and out of
        // the area.
        onLocationUpdate();
    }

    @Override
    public void onGetClockConfigSuccess(ClockConfig clockConfig) {
        // Coordinates and radius are taken as given; the radius later becomes an int when it is
        // drawn and tested.
        orgPosition =new LatLng(clockConfig.getLatitude(),clockConfig.getLongitude());
        maxDistance=clockConfig.getRadius();

        // After 750 ms the handler fits the camera to both points (or to the clock-in point alone
        // if no fix exists yet), draws the marker and circle, and recomputes the buttons. This fit
        // does not clear isFirstLocateOrManual.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fitScreen();
                        showSignMark();
                        onLocationUpdate();
                    }
        },750);
    }

    @Override
    public void onSignInSuccess() {
        showSnackBar("签到成功");
    }

    @Override
    public void onSignOutSuccess() {
        showSnackBar("签退成功");
    }

    /**
     * 显示签到点或者上班地点
     */
    public void showSignMark() {
        // Requires orgPosition and maxDistance to be set; its only caller is the delayed
        // configuration callback, which runs after both are assigned.
        signBD = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_sign_mark);

        LatLng llDot = new LatLng(orgPosition.latitude, orgPosition.longitude);
        MarkerOptions ooA = new MarkerOptions().position(llDot).period(20)
                .icon(signBD).zIndex(9).draggable(true);
        // 掉下动画
        ooA.animateType(MarkerOptions.MarkerAnimateType.drop);
        mBaiduMap.addOverlay(ooA);

        //设置一个圆
        CircleOptions ooCircle = new CircleOptions();
        // Both the drawn circle and onLocationUpdate's containment test use the integer-truncated
        // radius (e.g. 150.7 becomes 150), so the circle on screen matches the area that enables
        // the buttons. Alpha 66 of 255 makes the fill translucent.
        ooCircle.center(orgPosition).radius((int) maxDistance)
                .fillColor(Color.argb(66,0, 91, 63));
        mBaiduMap.addOverlay(ooCircle);
    }

    /**
     * 自适应屏幕大小，使用地图缩放到合适的比例大小。
     */
    public void fitScreen() {
        // Three cases. With no fix, it centres on the clock-in point at zoom 18. With no
        // configuration, it centres on the device at zoom 18. With both, it animates to bounds
        // that contain the two points.
        if (position == null) {
            //先放大缩小到合适的比例。
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(orgPosition).zoom(18.0f);
            MapStatus ms = builder.build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(ms));
        } else if (orgPosition == null) {
            //先放大缩小到合适的比例。
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(position).zoom(18.0f);
            MapStatus ms = builder.build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(ms));
        } else {
            // The bounds span exactly the two points, so the map zooms out until both the user and
            // the clock-in point are visible.
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(position).
                            include(orgPosition)
                    .build();

            MapStatusUpdate u2 = MapStatusUpdateFactory
                    .newLatLngBounds(bounds);
            mBaiduMap.animateMapStatus(u2);

        }

    }

    /**
     * Enables the buttons only when the fix, the clock-in point and a positive radius are all
     * known and the fix lies inside the circle. Example: with a radius of 200, a fix 150 away
     * enables them and a fix 250 away disables them.
     */
    public void onLocationUpdate() {
        if (position != null && orgPosition != null && maxDistance > 0) {
            boolean b = SpatialRelationUtil.isCircleContainsPoint(orgPosition,
                    (int) maxDistance, position);
            if (b) {
                updateStatus(true);
            } else {
                updateStatus(false);
            }
        } else {
            updateStatus(false);
        }
    }

    /**
     * Posts to the main-looper handler, so callers on any thread get their view changes applied on
     * the UI thread. Clickability and the icon are switched together, so a disabled button also
     * looks disabled.
     */
    private void updateStatus(final boolean enable){
        handler.post(new Runnable() {
            @Override
            public void run() {
                signinIv.setClickable(enable);
                signoutIv.setClickable(enable);

                if (enable){
                    signinIv.setImageResource(R.mipmap.icon_sign_in);
                    signoutIv.setImageResource(R.mipmap.icon_sign_out);
                }else {
                    signinIv.setImageResource(R.mipmap.icon_signin_disable);
                    signoutIv.setImageResource(R.mipmap.icon_signout_disable);
                }
            }
        });

    }

    @OnClick(R.id.iv_overflow)
    public void onOverflow(View view){
        // Bottom sheet with two queries. Every tap dismisses it first; taps on the title or cancel
        // only close it.
        BottomDialog.create(this)
                .setLayout(R.layout.dialog_query_sign_his)
                .setIds(new int[]{R.id.tv_title, R.id.tv_query_mine, R.id.tv_query_office,R.id.tv_cancel})
                .setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
                    @Override
                    public void onBottomDialogClick(View v, BottomDialog bottomDialog) {
                        bottomDialog.dismiss();
                        switch (v.getId()) {
                            case R.id.tv_query_mine:
                                // Opens the single-person record for the logged-in user's employee
                                // number.
                                SingleAttendanceActivity.start(SignInAndOutActivity.this,
                                        MvpApp.instance.getCurrentUser().getEmpno());
                                break;
                            case R.id.tv_query_office:
                                Intent intent=AttendanceSummaryActivity.getStartIntent(SignInAndOutActivity.this);
                                startActivity(intent);
                                break;
                        }
                    }
                })
                .showDialog();
    }

    @Override
    protected void onPause() {
        if(mapView != null){
            mapView.onPause();
        }
        // Pairs with locate in onResume, so location runs only while the screen is visible. The
        // presenter drops its client here, so the next resume creates a fresh one.
        mPresenter.stopLocate();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if(mapView != null){
            mapView.onResume();
        }
        // Every resume re-requests permissions and restarts location, which also re-arms the
        // first-fit camera move.
        locate(null);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层
        if (mBaiduMap != null){
            // Turns off the location layer before the view is destroyed. Nulling mapView
            // afterwards makes onLocateSuccess ignore any later fix.
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null){
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }
}
