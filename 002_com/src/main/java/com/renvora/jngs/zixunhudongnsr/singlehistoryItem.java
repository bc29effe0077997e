/*
 * One consultation history row; historyAdatpter shows its notice, name and time.
 */
package com.renvora.jngs.zixunhudongnsr;

import java.io.Serializable;

public class singlehistoryItem implements Serializable {

    private static final long serialVersionUID = 1L;
    public String notice;
    public String name;
    public String time;
    public String CurrentdialogId;
}
