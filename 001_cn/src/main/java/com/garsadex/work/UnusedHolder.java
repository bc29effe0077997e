/*
 * Declares an empty package-private class with no members.
 */
package com.garsadex.work;

class UnusedHolder {
}
