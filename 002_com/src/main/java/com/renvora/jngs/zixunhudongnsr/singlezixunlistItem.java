/*
 * One chat group from get_chat_group, with its name and guid.
 */
package com.renvora.jngs.zixunhudongnsr;

import java.io.Serializable;

public class singlezixunlistItem implements Serializable {

    private static final long serialVersionUID = 1L;
    public String name;
    public String CurrentdialogId;
}
