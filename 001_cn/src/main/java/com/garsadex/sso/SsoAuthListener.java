package com.garsadex.sso;

public class SsoAuthListener {
}
