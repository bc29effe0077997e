package com.garsadex.sso;

public class HintView {
}
