// Plain stand-in for the Baidu map SDK's address search request (not served).
package com.baidu.mapapi.search.geocode;

public final class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
