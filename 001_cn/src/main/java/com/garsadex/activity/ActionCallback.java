package com.garsadex.activity;

public interface ActionCallback {
}
