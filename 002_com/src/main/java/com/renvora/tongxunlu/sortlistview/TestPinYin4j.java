package com.renvora.tongxunlu.sortlistview;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 汉字转拼音（联系人按拼音首字母分组排序用）
 */
public class TestPinYin4j {
	private static TestPinYin4j instance;

	public static synchronized TestPinYin4j getInstance() {
		if (instance == null) {
			instance = new TestPinYin4j();
		}
		return instance;
	}

	/**
	 * 返回拼音（不带分隔），非汉字原样保留
	 */
	public String getPinYin(String str) {
		return str == null ? "" : Pinyin.toPinyin(str, "");
	}
}
