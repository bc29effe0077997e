package com.garsadex.activity.view;

/**
 * Fires the button's long click once the press lasted long enough.
 */
class LongPressRunnable implements Runnable {
    final FlatButton button;
    private boolean fired = false;

    LongPressRunnable(FlatButton button) {
        this.button = button;
    }

    void reset() {
        fired = false;
    }

    @Override
    public void run() {
        if (!fired && button.isPressed()) {
            fired = true;
            button.longPressFired = true;
            button.performLongClick();
        }
    }
}
