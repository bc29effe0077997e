package com.garsadex.ssl.vpn;

public class VpnDelegateExt {
}
