package com.garsadex.activity;

public class AlertPositiveListener {
}
