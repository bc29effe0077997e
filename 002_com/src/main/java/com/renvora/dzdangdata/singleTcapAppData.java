/*
 * Serializable application data row: parent and item ids, content, and attachment name, type,
 * path, thumbnail URL, URL and date.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

public class singleTcapAppData implements Serializable {
    private static final long serialVersionUID = -2260325795347912954L;

    /**
     * Every field starts as "", so no field is null on a new instance.
     */
    public String id = "";
    public String parent = "";
    public String app_itemid = "";
    public String app_content = "";
    public String app_attachfilename = "";
    public String app_attachtype = "";
    public String app_attachpath = "";
    public String app_attachthumburl = "";
    public String app_attachurl = "";
    public String app_attachdate = "";

}
