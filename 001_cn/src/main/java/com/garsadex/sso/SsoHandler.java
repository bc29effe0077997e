package com.garsadex.sso;

public class SsoHandler {
}
