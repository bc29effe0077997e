package com.garsadex.activity.view;

public interface BrowserListener {
}
