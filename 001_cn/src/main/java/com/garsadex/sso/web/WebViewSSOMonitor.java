package com.garsadex.sso.web;

public class WebViewSSOMonitor {
}
