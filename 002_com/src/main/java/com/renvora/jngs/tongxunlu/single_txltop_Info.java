/*
 * Serializable holder for an id and a title, both defaulting to empty strings, plus an int named
 * imgname.
 */
package com.renvora.jngs.tongxunlu;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_txltop_Info extends BaseSerializableData {

    private static final long serialVersionUID = (long)1;


    public String id = "";
    public String title = "";
    public int imgname;

}
