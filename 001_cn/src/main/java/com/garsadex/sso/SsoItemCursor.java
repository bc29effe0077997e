package com.garsadex.sso;

import android.app.Activity;

import com.garsadex.bugreport.logger.Log;

import java.util.ArrayList;

public class SsoItemCursor {
    private static final String logTag = SsoItemCursor.class.getSimpleName();

    private boolean anyFlagged = false;
    private boolean stopFlag=false;
    private ArrayList items;
    private int index=0;
    private String activityName;
    private long lastTimeNanos = 0;

    public static String getActivityName(Activity activity) {
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /**
     * Every element of items must be an SsoControl or the casts throw ClassCastException.
     */
    public SsoItemCursor(String activityName, ArrayList items) {
        this.activityName = activityName;
        this.items = items;

        // The scan stops at the first clicked item, so a webview item placed after it does not set
        // anyFlagged.
        for (Object oItem : items) {
            SsoControl item = (SsoControl) oItem;

            if (item.isWebView()) {
                anyFlagged = true;
            }

            if (item.isClicked()) {
                stopFlag = true;
                break;
            }
        }
    }

    public ArrayList getItems() {
        return this.items;
    }

    public boolean isAnyFlagged() {
        return anyFlagged;
    }

    public void reset() {
        index = 0;
    }

    public void advance() {
        index++;
    }

    public SsoControl current() {
        // Returns null once advance moves past the last item; reset starts from the first again.
        return index < items.size() ? (SsoControl) items.get(index) : null;
    }

    public boolean matchesActivity(Activity activity) {
        if (activity == null)
            return false;

        return getActivityName(activity).equals(activityName);
    }


    public void recordTimestamp() {
        this.lastTimeNanos = System.nanoTime();
    }

    public boolean isAvailable() {
        boolean avai = true;
        Log.info(logTag, String.format("cur:%d,last:%d,interval:%d", (System.nanoTime()), lastTimeNanos, (System.nanoTime()-lastTimeNanos)));

        // A zero timestamp means recordTimestamp was never called, so the first check always
        // passes.
        if (this.lastTimeNanos == 0) {
            return true;
        } else if (System.nanoTime() - this.lastTimeNanos > 3 * 60 * 1000000000l) {
            Log.info(logTag, "available");
        } else {
            Log.info(logTag, "not available");
            avai = false;
        }

        return avai;
    }

    // true when the constructor found a clicked item
    public boolean isStopped() {
        return stopFlag;
    }

    /**
     * Only clicked items are checked; unclicked ones never make this false, and an empty list
     * returns true.
     */
    public boolean allResolved() {

        boolean allFlag =true;

        SsoControl item;

        for (Object oItemTemp : items) {
            item = (SsoControl) oItemTemp;
            if(!item.isClicked()){
                continue;
            }
            String itemStr =item.toString();
            String value = CustomValue.getInstance().getValue(itemStr);
            if( value== null){
                allFlag =false;
                break;
            }
        }

        return allFlag;
    }
}
