package com.renvora.tongxunlu;

import java.io.Serializable;

/**
 * 自定义分组中的一个联系人
 */
public class customContact implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";

	public customContact() {
	}

	public customContact(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
