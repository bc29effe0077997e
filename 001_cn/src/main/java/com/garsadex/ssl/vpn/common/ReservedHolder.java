/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garsadex.ssl.vpn.common;

class ReservedHolder {
}
