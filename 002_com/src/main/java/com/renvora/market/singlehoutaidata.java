/*
 * Serializable holder pairing an id and name with an integer count.
 */
package com.renvora.market;

import java.io.Serializable;

public class singlehoutaidata  implements Serializable{
    private static final long serialVersionUID=-1;
    public String id;
    public String name;
    public int counts;
}
