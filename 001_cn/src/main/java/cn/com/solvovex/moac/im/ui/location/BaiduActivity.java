/*
 * Hosts a Baidu map in one of two modes, chosen by the boolean DEFINE_UI_TAG_LOCATION extra. When
 * it is true, the screen is a place picker: search text and reverse-geocoding results fill the
 * poiInfos list shown in the RecyclerView, and the send button returns the selected PoiInfo as the
 * "position" result extra. When it is false, the screen shows a target PoiInfo read from the
 * "position" extra and keeps the device position in startNode through onUpdateLocation. It then
 * offers navigation in external map apps or an in-map driving route from RoutePlanSearch, whose
 * results come back to this activity as its route listener. setUp hands the MapView's map to the
 * presenter's initClient, and later map actions go through getClient().
 */
package cn.com.solvovex.moac.im.ui.location;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.location.DrivingRouteOverlay;
import cn.com.solvovex.moac.data.network.location.EntryLocation;
import cn.com.solvovex.moac.data.network.location.EntryReverse;
import cn.com.solvovex.moac.data.network.location.MapUtil;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.ToastUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BaiduActivity extends BaseActivity implements BaiduMvpView, OnGetRoutePlanResultListener {
    private static final String TAG = "BaiduActivity";
    /**
     * Intent extra key for the mode flag; when it is absent, the activity opens in navigation mode
     * rather than as the picker.
     */
    public static final String DEFINE_UI_TAG_LOCATION = "ui_location";

    @BindView(R.id.baidu_map)
    MapView mBaiduMapView;
    @BindView(R.id.baidu_list_view)
    RecyclerView mBaiduRecyclerView;
    @BindView(R.id.baidu_search)
    SearchView mBaiduSearch;
    @BindView(R.id.ll_list_wrapper)
    LinearLayout mLLListViewWrapper;
    @BindView(R.id.ll_location_wrapper)
    LinearLayout mLLLocationWrapper;

    @BindView(R.id.tv_location_name)
    TextView mTVLocationName;
    @BindView(R.id.tv_location_address)
    TextView mTVLocationAddress;

    @BindView(R.id.baidu_map_wrapper)
    FrameLayout mBaiduMapWrapper;
    @BindView(R.id.tv_target_name)
    TextView tvTargetName;
    @BindView(R.id.rl_navigation)
    RelativeLayout rlNavigation;

    /**
     * Filled in by field injection, so it stays null until inject(this) has run in onCreate.
     */
    @Inject
    BaiduMvpPresenter<BaiduMvpView> mPresenter;
    /**
     * True in picker mode; it is read once in onCreate and fixed for the activity's life.
     */
    private boolean mIsLocation;
    /**
     * Target coordinates, copied from poiInfo in initView; navigation does nothing while this is
     * null.
     */
    private LatLng endNode;
    /**
     * Latest device position from onUpdateLocation; until the first update arrives, navigation
     * shows a waiting hint.
     */
    private LatLng startNode;
    BaiduAdapter mBaiduAdapter;
    /**
     * This same list object is handed to BaiduAdapter, so results are written into it with clear
     * and addAll instead of replacing it.
     */
    List<PoiInfo> poiInfos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before setContentView inflates the layout that holds the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_baidu);

        // Injection and view binding must both come before onAttach and setUp, because setUp uses
        // mPresenter and the bound MapView.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        mIsLocation = getIntent().getBooleanExtra(DEFINE_UI_TAG_LOCATION, false);
        // Read before setUp so that initView can derive endNode and the title from it.
        poiInfo = getIntent().getParcelableExtra("position");

        setUp();
    }

    @Override
    protected void setUp() {
        mPresenter.initClient(getApplicationContext(), mBaiduMapView.getMap());
        initView();
    }

    private void initView() {

        if (poiInfo != null) {
            endNode = new LatLng(poiInfo.location.latitude, poiInfo.location.longitude);
        }

        mBaiduSearch.setVisibility(mIsLocation ? View.VISIBLE : View.GONE);
        mLLListViewWrapper.setVisibility(mIsLocation ? View.VISIBLE : View.GONE);
        rlNavigation.setVisibility(mIsLocation ? View.GONE : View.VISIBLE);
        // Visibility follows the mode: search, list, map overlay and send button show only when
        // picking, and the navigation panel shows only in navigation mode.
        findViewById(R.id.baidu_map_over).setVisibility(mIsLocation ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_head_send).setVisibility(mIsLocation ? View.VISIBLE : View.GONE);

        mBaiduMapView.showZoomControls(false);
        // The adapter is created in both modes because initListener registers its click listener
        // either way, but it is attached to the RecyclerView only when picking.
        mBaiduAdapter = new BaiduAdapter(this.getApplication(), poiInfos);
        if (mIsLocation) {
            mBaiduRecyclerView.setAdapter(mBaiduAdapter);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBaiduRecyclerView.setLayoutManager(mLinearLayoutManager);
        } else {
            if (poiInfo != null) {
                tvTargetName.setText(poiInfo.name);
            }

            //初始化路线规划模块
            mSearch = RoutePlanSearch.newInstance();
            // Route results arrive in this activity's onGet...RouteResult methods; in picker mode
            // mSearch stays null.
            mSearch.setOnGetRoutePlanResultListener(this);
        }
        initListener();
    }

    private void initListener() {

        mBaiduSearch.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search field swaps the map for the full list and passes -1 as the
                // selection, the value the send button treats as no choice.
                if (hasFocus) {
                    mBaiduMapWrapper.setVisibility(View.GONE);
                    mBaiduRecyclerView.setVisibility(View.VISIBLE);
                    mBaiduAdapter.initSelectPosition(-1);
                }
            }
        });

        mBaiduSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change starts a POI search, not only submit; submit returns false and
                // does nothing itself.
                if (mPresenter.getClient() != null) {
                    mPresenter.getClient().searchPoi(newText);
                }
                return false;
            }
        });

        mBaiduAdapter.setOnItemClicklistener(new BaiduAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(View view) {
                // The clicked row's tag carries its index into poiInfos, and rows without a tag
                // are ignored.
                if (view.getTag() == null) {
                    return;
                }

                // This local shadows the poiInfo field, so tapping a result moves the map without
                // changing the navigation target.
                PoiInfo poiInfo;
                int position = (int) view.getTag();
                poiInfo = poiInfos.get(position);
                if (poiInfo == null || poiInfo.location == null) {
                    return;
                }

                mBaiduSearch.setIconified(true);
                if (mPresenter.getClient() != null) {
                    // If the search field had hidden the map, the map is shown again and the
                    // camera move is posted 500 ms later; otherwise the move happens at once.
                    if (mBaiduMapWrapper.getVisibility() == View.GONE) {
                        mBaiduMapWrapper.setVisibility(View.VISIBLE);
                        mBaiduRecyclerView.setVisibility(View.VISIBLE);
                        mBaiduSearch.clearFocus();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.getClient().moveLocation(poiInfo.location, false);
                            }
                        }, 500);
                    } else {
                        mPresenter.getClient().moveLocation(poiInfo.location, false);
                    }
                }
            }
        });

        mLLLocationWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the location panel recentres on the target from the intent, not on any
                // list selection.
                if (poiInfo != null && poiInfo.location != null) {
                    if (mPresenter.getClient() != null) {
                        mPresenter.getClient().moveLocation(poiInfo.location, true);
                    }
                }
            }
        });
    }

    @Override
    public void onUpdateLocation(EntryLocation entryLocation) {
        // The client's location payload is cast to BDLocation, and only its latitude and longitude
        // are kept.
        BDLocation bdLocation = (BDLocation) entryLocation.getLocationData();
        startNode = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
    }

    @Override
    public void onReverseResult(EntryReverse entryReverse) {
        ReverseGeoCodeResult reverseGeoCodeResult = (ReverseGeoCodeResult) entryReverse.getReverseData();
        // A missing or failed reverse-geocoding result leaves the current list untouched.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        List<PoiInfo> pois = reverseGeoCodeResult.getPoiList();

        // In navigation mode reverse results are ignored, because the list is not attached there.
        if (mIsLocation && pois != null) {
            poiInfos.clear();
            poiInfos.addAll(pois);
            mBaiduAdapter.initSelectPosition(0);
        }
    }


    @OnClick({R.id.baidu_list_title, R.id.baidu_search, R.id.cur_loc_btn, R.id.iv_head_back, R.id.tv_head_send})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.baidu_list_title:
                // The title toggles the list only while the search field is unfocused, since focus
                // already forces the list visible.
                if (!mBaiduSearch.hasFocus()) {
                    if (mBaiduRecyclerView.getVisibility() == View.VISIBLE) {
                        mBaiduRecyclerView.setVisibility(View.GONE);
                    } else {
                        mBaiduRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.baidu_search:
                mBaiduSearch.setIconified(false);
                break;
            case R.id.cur_loc_btn:
                if (mPresenter.getClient() != null) {
                    mPresenter.getClient().startLocation();
                }
                break;
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_head_send:
                Intent intent = new Intent();
                // Worked cases: with 3 results and selection 1, index 1 is returned. With
                // selection -1 the test 3 > -1 passes, the nested check fails, and a toast asks
                // for a choice without finishing. With an empty list and selection 0, 0 > 0 fails
                // and the client's current PoiInfo is returned instead.
                if (poiInfos.size() > mBaiduAdapter.getSelectPosition()) {
                    if (mBaiduAdapter.getSelectPosition() >= 0) {
                        intent.putExtra("position", poiInfos.get(mBaiduAdapter.getSelectPosition()));
                        setResult(RESULT_OK, intent);
                    } else {
                        /*没有选中位置*/
                        Toast.makeText(getApplicationContext(), "请选择一个确定位置后再发送", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (mPresenter.getClient() != null) {
                        intent.putExtra("position", mPresenter.getClient().getCurPoiInfo());
                        setResult(RESULT_OK, intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "无法获取地址信息，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
                // Any result is set before finish, so the caller receives it.
                finish();
                break;
        }
    }

    /**
     * In navigation mode the target marker is placed first and locating starts 500 ms later; with
     * no target, nothing starts. In picker mode, locating starts at once.
     */
    private void startLocation() {
        if (!mIsLocation) {
            if (poiInfo != null) {
                mPresenter.getClient().initMarker(poiInfo.location, false);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getClient().startLocation();
                    }
                }, 500);
            }
        } else {
            mPresenter.getClient().startLocation();
        }
    }

    /**
     * Target place from the "position" extra; it also supplies the marker that is put back when a
     * drawn route is hidden.
     */
    PoiInfo poiInfo = null;

    @OnClick(R.id.tv_navi)
    public void showNaviChoice(View view) {
        // Navigation needs a target, and nothing is offered without one.
        if (endNode == null) {
            return;
        }
        if (startNode == null) {
            ToastUtils.shortInfoToast(this, R.string.hint_wait_location);
            return;
        }

        // A bottom sheet with three choices; the route entry's label reflects whether a route is
        // currently drawn.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View navi = getLayoutInflater().inflate(R.layout.dialog_navi_type, null);
        TextView tvBaidu = navi.findViewById(R.id.tv_navi_baidu);
        TextView tvAMap = navi.findViewById(R.id.tv_navi_amap);
        TextView tv_search_route = navi.findViewById(R.id.tv_search_route);
        tv_search_route.setText(showPath ? R.string.label_hidden_route : R.string.label_route_plan);
        mBottomSheetDialog.setContentView(navi);

        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are passed to MapUtil as strings, longitude before latitude, for
                // both start and end.
                MapUtil.openBaiduDrectionMap(BaiduActivity.this, startNode.longitude + "", startNode.latitude + "", "", endNode.longitude + "", endNode.latitude + "", "");
                mBottomSheetDialog.dismiss();
            }
        });

        tvAMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second app choice first converts both points with
                // MapUtil.convertCoordinateLat, then passes index 1 and index 0 of each pair in
                // the positions the call above uses for longitude and latitude.
                double[] start = MapUtil.convertCoordinateLat(startNode.latitude, startNode.longitude);
                double[] end = MapUtil.convertCoordinateLat(endNode.latitude, endNode.longitude);
                MapUtil.openAmapRouteMap(BaiduActivity.this, start[1] + "", start[0] + "", "", end[1] + "", end[0] + "", "", "智能政务");
                mBottomSheetDialog.dismiss();
            }
        });

        tv_search_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no route shown, a driving search from startNode to endNode starts and is
                // drawn later in onGetDrivingRouteResult; otherwise the map is cleared and only
                // the target marker is put back.
                if (!showPath) {
                    PlanNode stNode = PlanNode.withLocation(startNode);
                    PlanNode enNode = PlanNode.withLocation(endNode);

                    mSearch.drivingSearch((new DrivingRoutePlanOption())
                            .from(stNode)
                            .to(enNode));
                } else {
                    mBaiduMapView.getMap().clear();
                    mPresenter.getClient().addMarker(poiInfo.location, false);
                }
                // The flag flips as soon as the search is requested, before any route result
                // arrives.
                showPath = !showPath;
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();
    }

    @Override
    public void onReceiveSearchResult(List<PoiInfo> poiInfoList) {
        // Search results replace the list in place, and the first entry becomes selected.
        poiInfos.clear();
        poiInfos.addAll(poiInfoList);
        mBaiduAdapter.initSelectPosition(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBaiduMapView != null) {
            mBaiduMapView.onResume();
            // Locating restarts on every resume, including the first one right after onCreate.
            startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBaiduMapView != null) {
            mBaiduMapView.onPause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is detached before the route search and MapView are released, and both
        // references are nulled after release.
        mPresenter.onDetach();
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        if (mBaiduMapView != null) {
            mBaiduMapView.onDestroy();
            mBaiduMapView = null;
        }
    }

    /**
     * Created only in navigation mode, so it is null in picker mode and is checked before destroy.
     */
    private RoutePlanSearch mSearch;
    /**
     * True while a driving route is drawn or requested; it picks the route entry's label and
     * action.
     */
    private boolean showPath = false;

    /**
     * Only drivingSearch is ever called on mSearch, so the other route callbacks have nothing to
     * handle.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A null or failed route result leaves the map as it is.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        // The map is cleared so the target marker and any earlier route give way to the first
        // returned route line, and the camera then zooms to fit it.
        mBaiduMapView.getMap().clear();
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMapView.getMap());
        overlay.setData(drivingRouteResult.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
