/*
 * Serializable wrapper around a single id string.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

public class singleYuBanLiId implements Serializable {
    private static final long serialVersionUID = 7581728944224128144L;
    public String new_YuBanLiId;//预办理ID
}
