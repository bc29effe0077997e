/*
 * Runnable that trims the URL the user supplied and hands it to a fresh LineSelector handler, with
 * EasyappUtil as the listener.
 */
package com.garsadex.activity;

import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.line.LineSelector;

class SelectUrlTask implements Runnable {

    final EasyappUtil util;
    final String url;

    SelectUrlTask(EasyappUtil logic, String userUrl) {
        util = logic;
        url = userUrl;
    }

    public void run() {
        String trimmedUrl = url;
        if (trimmedUrl != null) {
            trimmedUrl = trimmedUrl.trim();
        }

        // Null, empty or whitespace-only input, such as "   ", counts as empty after trimming. It
        // is reported through util.onError(-1) instead of starting selection.
        if (TextUtils.isEmpty(trimmedUrl)) {
            Log.error("EasyappUtil", "select url is empty!");
            util.onError(-1);
            return;
        }

        LineSelector lineSelector = new LineSelector().createNextHandler();
        lineSelector.setListener(util);
        lineSelector.handleUrl(trimmedUrl);
    }
}
