package com.renvora.plat.dataopt;

/**
 * Describes one app module entry as public strings. id, modelindex, modelgroup, isshown and isread
 * default to "0" and the rest to "", so no field starts null.
 */
public class single_app_info extends BaseSerializableData{

    private static final long serialVersionUID = -6827034972275442238L;
    public String backgroundcolor = "";
    public String id = "0";
    public String modelclass = "";
    public String modeltitle = "";
    public String modelicon = "";
    public String modelindex = "0";
    public String modelgroup = "0";
    public String isshown = "0";
    public String isread = "0";
    public String extdata = "";
}
