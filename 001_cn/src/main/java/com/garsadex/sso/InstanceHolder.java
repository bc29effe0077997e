package com.garsadex.sso;

public class InstanceHolder {
}
