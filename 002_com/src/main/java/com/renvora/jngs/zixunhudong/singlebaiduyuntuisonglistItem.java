/*
 * Serializable holder for one conversation id, carried as the dialogId string.
 */
package com.renvora.jngs.zixunhudong;

import java.io.Serializable;

public class singlebaiduyuntuisonglistItem implements Serializable{
    private static final long serialVersionUID = 1L; 
    public String dialogId;           //会话ID
}
