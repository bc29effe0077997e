/*
 * Serializable item with an id plus name, status, detail, type and workflow strings, all null
 * until assigned.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

public class singleDzDangItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String tcap_name;
    public String tcap_status;
    public String tcap_detail;
    public String tcap_type;
    public String tcap_workflow;
}
