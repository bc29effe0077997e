package com.garsadex.activity;

public interface AuthFlowListener {
}
