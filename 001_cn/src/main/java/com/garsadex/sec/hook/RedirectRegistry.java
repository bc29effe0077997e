package com.garsadex.sec.hook;

public class RedirectRegistry {
}
