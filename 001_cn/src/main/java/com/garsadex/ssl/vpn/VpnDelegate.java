package com.garsadex.ssl.vpn;

public interface VpnDelegate {
}
