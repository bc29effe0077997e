/*
 * Holds the single AuthorManager, created by class initialization on the first getInstance call.
 */
package com.garsadex.auth;

final class AuthorManagerHolder
{
  static final AuthorManager instance = new AuthorManager();
}
