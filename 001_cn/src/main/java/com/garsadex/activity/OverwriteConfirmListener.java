package com.garsadex.activity;

public class OverwriteConfirmListener {
}
