/*
 * Serializable record of a locally held file with ids, name, remark, post date and upload sizes,
 * built on BaseSerializableData.
 */
package com.renvora.dzdangdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleLocalJichaData extends BaseSerializableData{
    private static final long serialVersionUID = -5328394389329513583L;
    /**
     * Id-like and size fields are strings that default to "0", not numbers.
     */
    public String id = "0";
    public String groid="0";
    public String comid="0";
    public String appid="0";
    public String filename = "";
    public String customname = "";
    public String remark="";
    public String uid = "0";
    /**
     * postdate has no initializer, so it is null until set.
     */
    public String postdate;
    public String filesize ="0";
    public String hasfilesize ="0";//已经上传的文件大小
    public String rid = "0";//如果不等于0，则为远端的
    public String app_itemid = "";

}
