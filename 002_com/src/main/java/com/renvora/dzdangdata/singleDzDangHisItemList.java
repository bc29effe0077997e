/*
 * Serializable holder for an archive id, an attachment field and a list of image URLs.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;
import java.util.ArrayList;

public class singleDzDangHisItemList implements Serializable {
    private static final long serialVersionUID = 982828221437993528L;
    public String ARCHIVE_ID;
    public String attachfile;
    /**
     * arrImageUrls stays null until a list is assigned.
     */
    public ArrayList<String> arrImageUrls;

}
