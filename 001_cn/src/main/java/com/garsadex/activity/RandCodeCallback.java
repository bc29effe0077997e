/*
 * Callback through which a random-code dialog hands over the code the user entered.
 */
package com.garsadex.activity;

public interface RandCodeCallback {

    void submitCode(String code);
}
