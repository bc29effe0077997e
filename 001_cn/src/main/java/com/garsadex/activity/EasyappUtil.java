package com.garsadex.activity;

public class EasyappUtil {
}
