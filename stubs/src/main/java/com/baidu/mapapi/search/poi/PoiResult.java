// Plain stand-in for the Baidu map SDK's place search result (not served): nothing found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    public List<PoiInfo> getAllPoi() {
        return new ArrayList<>();
    }

    public List<PoiInfo> getAllAddr() {
        return new ArrayList<>();
    }
}
