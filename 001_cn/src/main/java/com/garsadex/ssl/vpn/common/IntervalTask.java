package com.garsadex.ssl.vpn.common;

public interface IntervalTask {
}
