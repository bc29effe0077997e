package com.garsadex.hook;

public class AmHook {
}
