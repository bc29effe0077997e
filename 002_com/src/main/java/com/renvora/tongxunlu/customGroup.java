package com.renvora.tongxunlu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户自定义的联系人分组
 */
public class customGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
	private List<customContact> childrenItems = new ArrayList<customContact>();

	public customGroup() {
	}

	public customGroup(String id, String name, List<customContact> childrenItems) {
		this.id = id;
		this.name = name;
		this.childrenItems = childrenItems;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<customContact> getChildrenItems() {
		return childrenItems;
	}
}
