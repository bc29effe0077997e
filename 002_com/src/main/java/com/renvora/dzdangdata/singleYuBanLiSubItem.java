/*
 * Serializable sub-item description whose applicationDatas list holds singleTcapAppData rows.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;
import java.util.ArrayList;

public class singleYuBanLiSubItem implements Serializable {
    private static final long serialVersionUID = -7856824375402484380L;

    public String item_id = "";
    public String item_parent = "";
    public String item_name ="";
    public String item_type = "";
    public String item_downurl ="";
    public String item_requires ="";

    /**
     * Null until a list is assigned, unlike the string fields that default to "".
     */
    public ArrayList<singleTcapAppData> applicationDatas;
}
