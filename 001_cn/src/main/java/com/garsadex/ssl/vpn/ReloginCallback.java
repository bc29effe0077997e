package com.garsadex.ssl.vpn;

public interface ReloginCallback {
}
