package com.garsadex.sso;

public class RetryDialog {
}
