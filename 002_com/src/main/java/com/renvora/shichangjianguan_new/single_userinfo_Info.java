/*
 * One menu row: title is matched by the click handler, imgname holds a drawable resource id.
 */
package com.renvora.shichangjianguan_new;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_userinfo_Info extends BaseSerializableData {

        private static final long serialVersionUID = 1L;

        /**
         * id
         */
        public String id = "";// String
        /**
         * 名称
         */
    public String title="";
    public int imgname;

}
