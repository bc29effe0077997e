package com.garsadex.activity;

public class CertFileFilter {
}
