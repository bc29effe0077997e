package com.garsadex.activity;

public class CertResultListener {
}
