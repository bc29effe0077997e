/*
 * Serializable record of a remotely stored file: group and company ids and names, attachment name
 * and URL, uploader and post date.
 */
package com.renvora.dzdangdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleRemoteJichaData extends BaseSerializableData{
    private static final long serialVersionUID = 2878005014587157160L;


    /**
     * Ids default to "0" and names to ""; postdate alone starts null.
     */
    public String id = "0";
    public String groid="0";
    public String comid="0";
    public String groupname = "";
    public String comname = "";
    public String attachfilename = "";
    public String attachurl = "";
    public String customname = "";
    public String remark="";
    public String uid = "0";
    public String uname = "";
    public String postdate;
}
