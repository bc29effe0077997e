package com.garsadex.ssl.vpn.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one IntervalTask after a delay and then at a fixed period, on the main thread.
 */
public class IntervalTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IntervalTask task;
    private long period;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            IntervalTask current = task;
            if (current != null) {
                handler.postDelayed(this, period);
                current.onTick();
            }
        }
    };

    public synchronized void start(IntervalTask task, long delay, long period) {
        this.task = task;
        reschedule(delay, period);
    }

    public synchronized void reschedule(long delay, long period) {
        this.period = period;
        handler.removeCallbacks(tick);
        if (task != null) {
            handler.postDelayed(tick, delay);
        }
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
    }
}
