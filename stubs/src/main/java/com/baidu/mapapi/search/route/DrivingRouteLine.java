// Plain stand-in for the Baidu map SDK's driving route (not served).
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
}
