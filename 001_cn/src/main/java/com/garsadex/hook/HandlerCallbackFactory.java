package com.garsadex.hook;

public interface HandlerCallbackFactory {
}
