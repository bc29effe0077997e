package com.garsadex.activity.view;

public class CertItemClickListener {
}
