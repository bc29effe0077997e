package com.garsadex.sso;

public interface RetryResultListener {
}
