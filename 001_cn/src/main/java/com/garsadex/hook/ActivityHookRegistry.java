package com.garsadex.hook;

public class ActivityHookRegistry {
}
