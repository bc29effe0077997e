package com.garsadex.activity.view;

public interface CertListener {
}
