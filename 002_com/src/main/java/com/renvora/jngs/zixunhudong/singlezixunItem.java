/*
 * Serializable chat message; zixunAdatpter shows a retry icon when lose is 1 and a spinner when
 * sendOK is 0 or less.
 */
package com.renvora.jngs.zixunhudong;

import java.io.Serializable;

public class singlezixunItem implements Serializable{
    private static final long serialVersionUID = 1L; 
    public String CurrentdialogId;           //会话ID
    public String name;
    public String notice;
    public String uid;
    public String time;
    public int lose=0;
    public int sendOK=1;
    public int noticeid;

}
