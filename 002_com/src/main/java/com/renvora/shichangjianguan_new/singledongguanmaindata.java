package com.renvora.shichangjianguan_new;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Holds string fields for one model entry; modelindex, modelgroup, isshown and isread default to
 * "0", and the other fields default to empty strings.
 */
public class singledongguanmaindata extends BaseSerializableData {
    private static final long serialVersionUID = 1L;

    public String id = ""; //String
    public String backgroundcolor ="";// String

    public String modelclass ="";// String

    public String modeltitle ="";// String

    public String modelicon ="";// String

    public String modelindex= "0";

    public String modelgroup= "0";

    public String isshown="0";
    public String isread="0";
}
