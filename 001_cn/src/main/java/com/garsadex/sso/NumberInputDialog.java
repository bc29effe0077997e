package com.garsadex.sso;

public class NumberInputDialog {
}
