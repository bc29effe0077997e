package com.garsadex.activity;

/**
 * Base implementation of <tt>AuthFlowListener</tt>.
 * <p>
 * All methods are left empty.
 */
public class NoOpAuthListener implements AuthFlowListener {

    @Override
    public void onPasswordExpiring(int reserved) {
    }

    @Override
    public void onForcedLogout(int reserved) {
    }
}
