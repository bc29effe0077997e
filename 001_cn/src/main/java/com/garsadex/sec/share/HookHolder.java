package com.garsadex.sec.share;

public class HookHolder {
}
