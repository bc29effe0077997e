/*
 * Serializable row for one get_farming_knowledge_list element, with all fields defaulting to empty
 * strings. It shares its serialVersionUID with fm_single_zixun_data.
 */
package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

public class fm_single_knowledge_data extends  BaseSerializableData  {
    private static final long serialVersionUID = 3331558369474745917L;
    public String id	="";
    public String title	="";
    public String content	="";
    public String linktype	="";
    public String contenturl	="";
    public String picurl	="";
    public String readcount	="";
    public String dm	="";
    public String ct ="";
    public String abstracts ="";

}
