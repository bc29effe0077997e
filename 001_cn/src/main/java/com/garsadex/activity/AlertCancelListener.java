package com.garsadex.activity;

public class AlertCancelListener {
}
