/*
 * Immutable snapshot of aWork's VPN login flags, built either from a provider reply or from
 * explicit values. The bundle constructor sets hasAWork true. EMPTY, used for a URL mismatch or a
 * missing reply, has every flag false. AWorkConfig.initLoginType derives loginType from these
 * flags.
 */
package com.garsadex.work;

import android.os.Bundle;

public class AWorkStatus {

  public static final AWorkStatus EMPTY = new AWorkStatus(false, false, false, false);

  public final boolean hasAWork;
  public final boolean loggedIn;
  public final boolean offlineLogin;
  public final boolean l3vpnEnabled;


  public AWorkStatus(boolean isEncrypt, boolean loggedIn, boolean offlineLogin,
              boolean l3vpnEnabled) {
    // In this constructor, hasAWork takes the loggedIn value.
    hasAWork = loggedIn;
    this.loggedIn = loggedIn;
    this.offlineLogin = offlineLogin;
    this.l3vpnEnabled = l3vpnEnabled;
  }

  public AWorkStatus(Bundle result) {
    hasAWork = true;
    // Missing keys read as false through getBoolean.
    loggedIn = result.getBoolean("key.boolean.vpn_logined");
    l3vpnEnabled = result.getBoolean("key.boolean.l3vpn_enable");
    offlineLogin = result.getBoolean("key.boolean.offline_login");
  }

  @Override
  public String toString() {
    return String.format("{hasAWork:%b, loggedIn:%b, l3vpnEnabled:%b, offlineLogin:%b}",
            hasAWork, loggedIn, l3vpnEnabled, offlineLogin);
  }
}
