/*
 * Serializable holder for one type entry. sgyGetTeachTypes fills id and name, and the adapter
 * shows name.
 */
package com.renvora.jngs.airclassroom;

import java.io.Serializable;

public class singleTeachTypeInfo implements Serializable {

    private static final long serialVersionUID = -3063771244675041219L;

    public String id;
    public String attachfileurl;
    public String name;
}
