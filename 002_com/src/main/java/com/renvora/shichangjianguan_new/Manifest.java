/*
 * Holds one permission name string for the application.
 */
package com.renvora.shichangjianguan_new;

public final class Manifest {
    /**
     * Permission for this application.
     */
    public static final class permission {
        public static final String shichangjianguan_new =
                "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.cwdt.shichangjianguan_new";
    }
}
