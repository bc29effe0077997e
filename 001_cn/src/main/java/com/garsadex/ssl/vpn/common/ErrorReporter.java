package com.garsadex.ssl.vpn.common;

import com.garsadex.bugreport.logger.Log;

/**
 * Writes an audit event (its numeric id and a description) to the SDK log.
 */
public class ErrorReporter {
    public static void report(int eventId, String description) {
        Log.info("EasyApp.Event", "[" + eventId + "] " + description);
    }
}
