/*
 * Defines one minute and ten minutes in milliseconds, 60000 and 600000, computed through TimeUnit.
 */
package com.garsadex.ssl.vpn.common;

import java.util.concurrent.TimeUnit;

public class TimeConstants {
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    public static final long TEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(10);
}
