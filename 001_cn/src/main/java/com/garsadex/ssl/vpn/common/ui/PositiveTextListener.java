package com.garsadex.ssl.vpn.common.ui;

public class PositiveTextListener {
}
