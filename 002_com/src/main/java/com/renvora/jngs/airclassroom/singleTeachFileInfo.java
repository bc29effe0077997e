/*
 * Serializable holder for one file entry's text fields. filetype is set by neither
 * sgyGetTeachFiles nor sgyGetFileDetail.
 */
package com.renvora.jngs.airclassroom;

import java.io.Serializable;

public class singleTeachFileInfo implements Serializable {

    private static final long serialVersionUID = 8193379236172624012L;

    public String filetype;
    public String id;
    public String filename;
    public String loadtime;
    public String position;
    public String remark;
}
