/*
 * Holds one cookie's name and value plus the host domain used to match it against requests; the
 * name is fixed at construction while value and domain can change.
 */
package com.garsadex.ssl.vpn.utils.network;

public class Cookie {

    private String name;

    private String value;

    private String domain;

    public Cookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
