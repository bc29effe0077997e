package com.garsadex.hook;

public interface ActivityLifecycleCallbacks {
}
