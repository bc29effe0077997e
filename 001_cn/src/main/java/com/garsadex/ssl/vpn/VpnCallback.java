package com.garsadex.ssl.vpn;

public class VpnCallback {
}
