/*
 * Serializable record of one history row: conversation id, name, message text and time, as
 * historyAdatpter shows them.
 */
package com.renvora.jngs.zixunhudong;

import java.io.Serializable;

public class singlehistoryItem  implements Serializable{
    // 序列号标记
    private static final long serialVersionUID = 1L; 
    public String CurrentdialogId;           //会话ID
    public String name;
    public String notice;
    public String time;
    
}
