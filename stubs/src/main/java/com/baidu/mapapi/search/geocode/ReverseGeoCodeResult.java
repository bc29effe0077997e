// Plain stand-in for the Baidu map SDK's reverse address search result (not served): nothing found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public String getAddress() {
        return null;
    }

    public String getBusinessCircle() {
        return null;
    }

    public LatLng getLocation() {
        return null;
    }

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
