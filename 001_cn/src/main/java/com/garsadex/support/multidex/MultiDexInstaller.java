package com.garsadex.support.multidex;

public class MultiDexInstaller {
}
