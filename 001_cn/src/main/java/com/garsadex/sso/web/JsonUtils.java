package com.garsadex.sso.web;

/**
 * The JSON helpers of the web SSO under the name the page and element parsers call: WebUtils.
 */
public class JsonUtils extends WebUtils {
}
