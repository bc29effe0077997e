/*
 * Holds one group row filled by sgyGetGroup, with every value, counts included, kept as a string.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

public class singlGroupInfo implements Serializable {

    /**
     * 对应接口返回的 id、grouptype、groupname、personstyle、personid、count 字段
     */
    private static final long serialVersionUID = 6254078864387008211L;
    public String id;
    public String grouptype;
    public String groupname;
    public String personstyle;
    public String personid;
    public String counts;
}
