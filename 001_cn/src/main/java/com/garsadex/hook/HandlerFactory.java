package com.garsadex.hook;

public interface HandlerFactory {
}
