package cn.com.solvovex.moac.im.ui.location;

import android.content.Context;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.location.DataObserver;
import cn.com.solvovex.moac.data.network.location.EntryLocation;
import cn.com.solvovex.moac.data.network.location.EntryReverse;
import cn.com.solvovex.moac.data.network.location.impl.ClientBaidu;
import cn.com.solvovex.moac.data.network.location.interf.LocationHelper;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class BaiduPresenter<V extends BaiduMvpView> extends BasePresenter<V> implements BaiduMvpPresenter<V> {

    private ClientBaidu mClient;

    @Inject
    public BaiduPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void initClient(Context context, BaiduMap map) {
        mClient = (ClientBaidu) getDataManager().getLocationClient(context, LocationHelper.LocationType.Baidu, new DataObserver() {
            @Override
            public void onUpdateLocation(EntryLocation location) {
                if (isViewAttached()) {
                    getMvpView().onUpdateLocation(location);
                }
            }

            @Override
            public void onReverseResult(EntryReverse result) {
                if (isViewAttached()) {
                    getMvpView().onReverseResult(result);
                }
            }

            @Override
            public void onReceiveSearchResult(List<PoiInfo> searchResults) {
                if (isViewAttached()) {
                    getMvpView().onReceiveSearchResult(searchResults);
                }
            }
        });
        try {
            mClient.initMap(map);
        } catch (Exception e) {
            e.printStackTrace();
            mClient = null;
        }
    }

    @Override
    public ClientBaidu getClient() {
        return mClient;
    }

    @Override
    public void onDetach() {
        if (mClient != null) {
            mClient.onDestroy();
            mClient = null;
        }
        super.onDetach();
    }
}
