package com.garsadex.sec.share;

import android.content.Intent;

import java.lang.reflect.Field;

/**
 * The activity record of a launch message (ActivityThread's ActivityClientRecord), read by reflection.
 */
class LaunchRecord {
    private final Object record;

    LaunchRecord(Object record) {
        this.record = record;
    }

    Intent getIntent() {
        if (record == null) {
            return null;
        }
        try {
            Field field = record.getClass().getDeclaredField("intent");
            field.setAccessible(true);
            return (Intent) field.get(record);
        } catch (Exception e) {
            return null;
        }
    }
}
