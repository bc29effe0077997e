/*
 * Holds the PullAWorkManager singleton, created once when this class is first initialized.
 */
package com.garsadex.work;

class PullAWorkManagerHolder {
  static final PullAWorkManager INSTANCE = new PullAWorkManager();
}
