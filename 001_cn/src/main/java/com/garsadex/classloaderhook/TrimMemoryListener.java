package com.garsadex.classloaderhook;

public interface TrimMemoryListener {
}
