/*
 * Declares an activity on the shared base activity with no members of its own.
 */
package com.renvora.bigcompany;

import com.renvora.plat.view.AbstractCwdtActivity;

public class policyListActivity extends AbstractCwdtActivity{
}
