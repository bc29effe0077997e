package com.garsadex.ssl.vpn.common.ui;

public interface DialogActionListener {
}
