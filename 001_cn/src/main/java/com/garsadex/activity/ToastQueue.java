package com.garsadex.activity;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Singleton queue of toast messages.
 * <p/>
 * Queued toasts are shown one after another by a worker thread, with the same delay between
 * them whatever their own length is.
 */
public class ToastQueue {

    private static volatile ToastQueue instance = null;

    volatile LinkedBlockingDeque queue = new LinkedBlockingDeque();
    volatile Thread worker;
    /**
     * Shared gap in ms; each call overwrites it, so the last caller sets it for all waiting
     * toasts.
     */
    long duration = 2000l;
    volatile boolean running = false;

    private ToastQueue() {
    }

    public static ToastQueue getInstance() {
        // Double-checked creation with volatile on instance.
        if (instance == null) {
            synchronized (ToastQueue.class) {
                if (instance == null) {
                    instance = new ToastQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Queues a toast message.
     * <p/>
     * Queued messages are shown in order, about <tt>t</tt> milliseconds apart.
     *
     * @param context Android context.
     * @param message Message to be showed.
     * @param t       Rough duration in milliseconds.
     */
    public void showMessage(Context context, String message, long t) {
        // Toast is built on the calling thread and shown later by the worker.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

        duration = t;
        enqueue(toast);
    }

    private void enqueue(Toast message) {
        queue.add(message);
        startWorker();
    }

    private void startWorker() {
        // Starts a worker only when none is live; an idle one clears these fields on exit.
        if (!running && worker == null) {
            worker = new Thread(new ToastDrainTask(this));
            worker.start();
        }
    }
}
