package com.renvora.plat.adapter;

import android.content.Context;

import com.renvora.plat.workflowdata.single_tcap_application;

import java.util.ArrayList;

/**
 * 平台包名下的流程列表适配器：即 com.renvora.gongwenqianpi.TcapApplicationListAdapter
 */
public class TcapApplicationListAdapter extends com.renvora.gongwenqianpi.TcapApplicationListAdapter {
	public TcapApplicationListAdapter(Context context, ArrayList<single_tcap_application> datas) {
		super(context, datas);
	}
}
