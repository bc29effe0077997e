// Plain stand-in for the Baidu map SDK's driving route request (not served).
package com.baidu.mapapi.search.route;

public final class DrivingRoutePlanOption {

    public DrivingRoutePlanOption from(PlanNode from) {
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        return this;
    }
}
