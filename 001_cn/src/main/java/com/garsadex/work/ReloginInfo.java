/*
 * Immutable set of data for relogging in with aWork's shared session, built by
 * AWorkConfig.getReloginInfo. toString renders it as CRLF-separated key=value lines. For example,
 * reloginType 1 and session abc give "Auth.Relogin.First.Type=1\r\nAuth.Shared.Session=abc",
 * followed by name and password lines, and the author result only when non-empty.
 */
package com.garsadex.work;

import android.text.TextUtils;

public class ReloginInfo {
  public final String sessionId;
  public final int reloginType;
  public final String username;
  public final String password;
  public final String authorResult;

  public ReloginInfo(String sessionId, int reloginType, String username,
                     String password, String authorResult) {
    this.sessionId = sessionId;
    this.reloginType = reloginType;
    this.username = username;
    this.password = password;
    this.authorResult = authorResult;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(String.format("%s=%d\r\n%s=%s", //
            "Auth.Relogin.First.Type", reloginType,//
            "Auth.Shared.Session", sessionId));

    sb.append(String.format("\r\n%s=%s", //
            "NamePasswordAuth.name", username));

    sb.append(String.format("\r\n%s=%s", //
            "NamePasswordAuth.password", password));

    // isEmpty covers both null (the author query failed) and "" (its key was missing).
    if (!TextUtils.isEmpty(authorResult)) {
      sb.append(String.format("\r\n%s=%s", //
              "Auth.Author.Result", authorResult));
    }

    return sb.toString();
  }

}
