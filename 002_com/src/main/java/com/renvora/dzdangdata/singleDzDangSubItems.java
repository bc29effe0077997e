/*
 * Serializable archive sub-item that carries its attachments together with selection, committed
 * and changed flags.
 */
package com.renvora.dzdangdata;

import com.renvora.jngs.dataopt.singleAttachInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class singleDzDangSubItems implements Serializable {
    private static final long serialVersionUID = -5288957317637416681L;
    public String ARCHIVE_ID;
    public String item_status;
    public String parentid;
    public String ARCHIVE_NAME;
    public String ARCHIVE_TYPE;
    /**
     * Starts as an empty list, so callers can add attachments without a null check.
     */
    public ArrayList<singleAttachInfo> arrImages = new ArrayList<singleAttachInfo>();
    /**
     * All three flags start false.
     */
    public boolean bCheckFlag = false;
    public boolean bHasCommited = false;
    public boolean bHasChanged = false;
}
