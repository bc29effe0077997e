/*
 * Callback contract with two outcomes for an authentication step: cancelled or authenticated.
 */
package com.garsadex.activity;

public interface AuthResultCallback {

    void onCancelled();

    void onAuthenticated();
}
