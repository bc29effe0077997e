package com.garsadex.sec.screen;

public class ScreenCaptureGuard {
}
