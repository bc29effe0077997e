package com.garsadex.activity;

public class BaseActivity {
}
