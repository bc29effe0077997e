// Plain stand-in for the Baidu navigation SDK's display and voice settings (not served): there is no
// navigation engine to set.
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {

    private BNaviSettingManager() {
    }

    public static void setDayNightMode(int mode) {
    }

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setPowerSaveMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }
}
