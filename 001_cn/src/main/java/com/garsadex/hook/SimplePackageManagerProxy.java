package com.garsadex.hook;

public class SimplePackageManagerProxy {
}
