/*
 * Serializable catalog entry that pairs an id, type and name with its own and parent tree node
 * strings.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

/**
 * No field has an initializer, so each is null until assigned.
 */
public class singleDzDangClass implements Serializable {
    private static final long serialVersionUID = 8077204789266593674L;
    //电子档案目录原型
    public String CATEGORY_ID;
    public String CATEGORY_TYPE; //档案类型
    public String CATEGORY_NAME; //档案名称
    public String PARENT_TREE_NODE;
    public String TREE_NODE;
}
