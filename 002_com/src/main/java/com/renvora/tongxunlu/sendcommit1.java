package com.renvora.tongxunlu;

/**
 * 删除一个自定义分组（pid）
 */
public class sendcommit1 {
	public String pid = "";

	public boolean RunData() {
		return new ContactsDao().deleteGroup(pid);
	}
}
