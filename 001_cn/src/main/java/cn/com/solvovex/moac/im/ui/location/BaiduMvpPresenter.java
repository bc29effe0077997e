package cn.com.solvovex.moac.im.ui.location;

import android.content.Context;

import cn.com.solvovex.moac.data.network.location.impl.ClientBaidu;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import com.baidu.mapapi.map.BaiduMap;

public interface BaiduMvpPresenter<V extends BaiduMvpView> extends MvpPresenter<V> {

    /**
     * Creates the Baidu location client on the given map.
     */
    void initClient(Context context, BaiduMap map);

    /**
     * @return the client, or null before initClient or when it could not be made
     */
    ClientBaidu getClient();
}
