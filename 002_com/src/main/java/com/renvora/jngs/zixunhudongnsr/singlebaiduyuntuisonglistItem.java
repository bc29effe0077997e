/*
 * Serializable holder for just one dialog id string.
 */
package com.renvora.jngs.zixunhudongnsr;

import java.io.Serializable;

public class singlebaiduyuntuisonglistItem implements Serializable {

    private static final long serialVersionUID = 1L;
    public String dialogId;
}
