package com.garsadex.ssl.vpn.common;

public class IntervalTimer {
}
