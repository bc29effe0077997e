/*
 * Serializable chat group entry holding the group's name and conversation id.
 */
package com.renvora.jngs.zixunhudong;

import java.io.Serializable;

public class singlezixunlistItem implements Serializable {
    // 序列号标记
    private static final long serialVersionUID = 1L;
    public String CurrentdialogId;           //会话ID
    public String name;

}
