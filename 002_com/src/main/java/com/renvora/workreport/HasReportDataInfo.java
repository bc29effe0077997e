/*
 * A serializable data type with no fields of its own beyond those it inherits; serialVersionUID
 * pins its serialized form.
 */
package com.renvora.workreport;

import com.renvora.plat.dataopt.BaseSerializableData;

public class HasReportDataInfo extends BaseSerializableData {

    private static final long serialVersionUID = 3437927253267413673L;
}
