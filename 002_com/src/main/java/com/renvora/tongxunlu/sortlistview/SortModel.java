package com.renvora.tongxunlu.sortlistview;

/**
 * 按拼音排序的一个联系人：姓名和拼音首字母（不是字母的为"#"）
 */
public class SortModel {

	private String name;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
