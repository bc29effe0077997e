/*
 * Serializable sub-item with id, status, parent, name, type, download URL, requirements, an image
 * list and three flags.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;
import java.util.ArrayList;

public class singleYuBanLiSubItems implements Serializable {
    private static final long serialVersionUID = -5288957317637416681L;
    public String id;
    public String item_status;
    public String parentid;
    public String item_name;
    public String item_type;
    public String item_downurl;
    public String item_requires;
    /**
     * Starts null, so a list must be assigned before images can be added.
     */
    public ArrayList<String> arrImages = null;
    public boolean bCheckFlag = false;
    public boolean bHasCommited = false;
    public boolean bHasChanged = false;
}
