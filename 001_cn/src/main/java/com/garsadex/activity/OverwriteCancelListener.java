package com.garsadex.activity;

public class OverwriteCancelListener {
}
