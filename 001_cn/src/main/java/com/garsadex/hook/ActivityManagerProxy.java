package com.garsadex.hook;

public class ActivityManagerProxy {
}
