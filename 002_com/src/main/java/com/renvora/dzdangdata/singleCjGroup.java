/*
 * Holds a company entry with id, name and dm fields; id starts as "0" and the other two as empty
 * strings.
 */
package com.renvora.dzdangdata;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 采集器所属企业
 */
public class singleCjGroup extends BaseSerializableData {
    private static final long serialVersionUID = 4310725517129114799L;

    public String id = "0";
    public String name = "";
    public String dm = "";
}
