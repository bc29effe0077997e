/*
 * Serializable row filled from one element of the get_farming_huodong_list result. Every field
 * starts as an empty string, so a value that is not set reads as empty rather than null.
 */
package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

public class fm_single_huodong_data extends  BaseSerializableData  {
    private static final long serialVersionUID = 4758349633981012504L;
    public String  id	="";
    public String  uid	="";
   public String  farmid	="";
   public String  navtype	="";
   public String  picurl	="";
   public String  navurl	="";
   public String  navtitle	="";
   public String  navcontent	="";
   public String  readcount	="";
   public String  recommend	="";
   public String  postdate	="";
   public String  dm	="";
   public String  abstracts	="";

}
