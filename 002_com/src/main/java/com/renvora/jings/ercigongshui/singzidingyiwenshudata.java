/*
 * Serializable holder carrying a single string ID that defaults to empty.
 */
package com.renvora.jings.ercigongshui;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singzidingyiwenshudata extends BaseSerializableData {
    private static final long serialVersionUID = 1L;

    public String ID = "";//id

}
