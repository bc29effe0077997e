package com.garsadex.activity;

public class AlertKeyListener {
}
