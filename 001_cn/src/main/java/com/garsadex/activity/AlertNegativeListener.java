package com.garsadex.activity;

public class AlertNegativeListener {
}
