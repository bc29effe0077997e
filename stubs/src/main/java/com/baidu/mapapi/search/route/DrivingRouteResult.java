// Plain stand-in for the Baidu map SDK's driving route result (not served): no route found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    public List<DrivingRouteLine> getRouteLines() {
        return new ArrayList<>();
    }
}
