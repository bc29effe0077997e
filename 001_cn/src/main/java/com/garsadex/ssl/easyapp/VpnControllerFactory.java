package com.garsadex.ssl.easyapp;

public class VpnControllerFactory {
}
