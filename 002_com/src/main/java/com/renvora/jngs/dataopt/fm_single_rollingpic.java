/*
 * Serializable row for one sgy_get_rollingpics element. Unlike the other row types here, its
 * fields have no initial value, so any field left unset stays null.
 */
package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

public class fm_single_rollingpic extends BaseSerializableData {
    private static final long serialVersionUID = 3419509623566443027L;
    public String id	;
    public String areaid ;
    public String navtitle	;
    public String navtype	;
    public String navurl	;
    public String navcontent	;
    public String picpath	;
    public String postdate	;

}
