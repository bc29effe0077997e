/*
 * Serializable holder for one attachment's name and URL, both defaulting to empty strings.
 */
package com.renvora.jings.xianchangjiancha;

import java.io.Serializable;

public class tupiandate implements Serializable{
    private static final long serialVersionUID = 1L;
    public String attach_name = "";
    public String attach_url = "";

}
