/*
 * Single-method callback that receives one boolean outcome.
 */
package com.garsadex.sso;

public interface ResultCallback {
    void onResult(boolean flag);
}
