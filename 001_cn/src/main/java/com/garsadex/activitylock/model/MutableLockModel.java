package com.garsadex.activitylock.model;

public interface MutableLockModel {
}
