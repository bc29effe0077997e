/*
 * Declares an empty package-private class with no members.
 */
package com.garsadex.ssl.vpn.common;

class EmptyHolder {
}
