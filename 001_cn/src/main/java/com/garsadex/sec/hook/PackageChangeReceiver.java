package com.garsadex.sec.hook;

public class PackageChangeReceiver {
}
