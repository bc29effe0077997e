package com.garsadex.activity;

public class AlertCallback {
}
