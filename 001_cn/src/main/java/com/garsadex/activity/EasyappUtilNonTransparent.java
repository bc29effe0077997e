package com.garsadex.activity;

public class EasyappUtilNonTransparent {
}
