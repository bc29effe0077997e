/*
 * One department entry of the routing list, filled by the inherited fromJson from one element of
 * the reply's result array.
 */
package com.renvora.tousuchuli_xiaji;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_fenliu_data extends BaseSerializableData {
    public String id;
    public String parentid;//上一级
    public String name;
    public String dm;
    public String subcount;
}
