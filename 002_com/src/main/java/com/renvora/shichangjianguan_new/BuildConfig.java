package com.renvora.shichangjianguan_new;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
