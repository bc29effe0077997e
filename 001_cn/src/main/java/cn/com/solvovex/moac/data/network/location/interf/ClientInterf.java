/*
 * Contract for a map and location client: every method but onDestroy returns a ClientInterf, so
 * calls can be chained.
 */
package cn.com.solvovex.moac.data.network.location.interf;

import com.baidu.mapapi.model.LatLng;

public interface ClientInterf {
    ClientInterf initMap(Object map)throws Exception;

    ClientInterf startLocation();

    void onDestroy();

    ClientInterf searchPoi(String keyword);

    ClientInterf moveLocation(LatLng posGd, boolean animate);

    ClientInterf searchLocation(String keyword);

}
