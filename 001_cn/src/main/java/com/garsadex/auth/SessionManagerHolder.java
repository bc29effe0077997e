/*
 * Holds the single SessionManager, built on the first getInstance call.
 */
package com.garsadex.auth;

class SessionManagerHolder
{
  static final SessionManager instance = new SessionManager();
}
