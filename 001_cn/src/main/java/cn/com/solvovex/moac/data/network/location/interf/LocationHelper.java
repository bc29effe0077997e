/*
 * Factory contract that builds a ClientInterf for one of four LocationType providers, given a
 * Context and a DataObserver.
 */
package cn.com.solvovex.moac.data.network.location.interf;

import android.content.Context;

import cn.com.solvovex.moac.data.network.location.DataObserver;

public interface LocationHelper {
    ClientInterf getLocationClient(Context context, LocationType type, DataObserver dataObserver);

    enum LocationType{
        Gaode,Baidu,Tencent,Google
    }
}
