package com.garsadex.hook;

import java.util.HashSet;
import java.util.Set;

/**
 * Which activities the SDK's activity hooks treat specially: entry activities (the injected
 * launcher) and exempt ones (the SDK's own screens), and whether the hooks are on.
 */
public class ActivityHookRegistry {
    private static final ActivityHookRegistry instance = new ActivityHookRegistry();

    private final Set entryActivities = new HashSet();
    private final Set exemptActivities = new HashSet();
    private boolean enabled = false;

    public static ActivityHookRegistry getInstance() {
        return instance;
    }

    public synchronized void addEntryActivity(String className) {
        entryActivities.add(className);
    }

    public synchronized void addExemptActivity(String className) {
        exemptActivities.add(className);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
