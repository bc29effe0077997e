/*
 * Checked exception with no extra state, declared by VpnController.init.
 */
package com.garsadex.ssl.vpn;

public class VpnException extends Exception{
}
