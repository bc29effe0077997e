/*
 * Worker body for ToastQueue. It marks the queue running and pops and shows toasts one at a time,
 * sleeping owner.duration ms after each. It then clears worker and running, so the next enqueue
 * starts a new thread.
 */
package com.garsadex.activity;

import android.widget.Toast;

class ToastDrainTask implements Runnable {

    final ToastQueue owner;

    ToastDrainTask(ToastQueue toastAgent) {
        owner = toastAgent;
    }

    public void run() {
        owner.running = true;
        while (owner.queue.size() > 0) {
            if (owner.queue.size() > 0) {
                Toast message = (Toast) owner.queue.pop();
                message.show();
            }

            try {
                // Interruptions are swallowed and the loop keeps draining.
                Thread.sleep(owner.duration);
            } catch (Exception ex) {
                // Ignores the exceptions.
            }
        }

        owner.worker = null;
        owner.running = false;
    }
}
