/*
 * Serializable trio of content, item id and attachment URL strings, all null until assigned.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

public class singleHasData implements Serializable{
    private static final long serialVersionUID = -7344420149529857147L;
    public String app_content;
    public String app_itemid;
    public String app_attachurl;
}
