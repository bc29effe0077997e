package com.garsadex.sso;

public class HtmlHierarchyCallback {
}
