package com.garsadex.auth;

public class AuthNativesManager {
}
