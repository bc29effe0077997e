package com.garsadex.sso.web;

public class JsonUtils {
}
