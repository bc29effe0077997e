package cn.com.solvovex.moac.weex_module;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.location.CallLocationEvent;
import cn.com.solvovex.moac.data.network.location.DataObserver;
import cn.com.solvovex.moac.data.network.location.EntryLocation;
import cn.com.solvovex.moac.data.network.location.EntryReverse;
import cn.com.solvovex.moac.data.network.location.interf.ClientInterf;
import cn.com.solvovex.moac.data.network.location.interf.LocationHelper;
import cn.com.solvovex.weex_support.WeexSupport;

import com.baidu.mapapi.search.core.PoiInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Location for the Weex pages. A screen posts CallLocationEvent(1) to start locating and
 * CallLocationEvent(0) to stop; a page asks for the newest fix, or for the next one when none has
 * come yet.
 */
public class LocationHandler extends DataObserver implements WeexSupport.LocationHandler {

    private DataManager mDataManager;
    private ClientInterf mClient;
    private Object mLocation;
    private List<WeexSupport.Callback> mWaiting = new ArrayList<>();

    public LocationHandler(DataManager dataManager) {
        mDataManager = dataManager;
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallLocation(CallLocationEvent event) {
        if (event.getState() == 1) {
            if (mClient == null) {
                mClient = mDataManager.getLocationClient(MvpApp.getContext(), LocationHelper.LocationType.Baidu, this);
                mClient.startLocation();
            }
        } else if (mClient != null) {
            mClient.onDestroy();
            mClient = null;
            mLocation = null;
        }
    }

    @Override
    public void getLocation(WeexSupport.Callback callback) {
        if (mLocation != null) {
            callback.invoke(mLocation);
        } else {
            mWaiting.add(callback);
        }
    }

    @Override
    public void onUpdateLocation(EntryLocation location) {
        mLocation = location.getLocationData();
        for (WeexSupport.Callback callback : mWaiting) {
            callback.invoke(mLocation);
        }
        mWaiting.clear();
    }

    @Override
    public void onReverseResult(EntryReverse result) {
    }

    @Override
    public void onReceiveSearchResult(List<PoiInfo> searchResults) {
    }
}
