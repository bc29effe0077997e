package com.renvora.jngs.tongzhi;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 通知的接收对象：选中的分组和企业（编号 -> 名称）
 */
public class NotifyReceivers implements Serializable {
	private static final long serialVersionUID = 1L;
	public HashMap<String, String> SelectedGroups = new HashMap<String, String>();
	public HashMap<String, String> SelectedCompanys = new HashMap<String, String>();
}
