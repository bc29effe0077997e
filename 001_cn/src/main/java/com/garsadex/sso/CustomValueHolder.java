package com.garsadex.sso;

public class CustomValueHolder {
}
