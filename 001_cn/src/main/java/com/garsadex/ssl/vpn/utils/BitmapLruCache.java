package com.garsadex.ssl.vpn.utils;

public class BitmapLruCache {
}
