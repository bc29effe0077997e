package com.garsadex.activitylock.model;

/**
 * A lock model whose switches can be changed.
 */
public interface MutableLockModel extends LockModel {
    MutableLockModel setEnabled(boolean enabled);

    MutableLockModel setLocked(boolean locked);
}
