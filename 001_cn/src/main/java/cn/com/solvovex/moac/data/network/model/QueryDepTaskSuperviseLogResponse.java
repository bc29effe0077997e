/*
 * Exposes the SuperviseLog rows held in data.ds.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class QueryDepTaskSuperviseLogResponse extends BaseResponse{

	private SuperviseLogData data;

	/**
	 * Returns null when data is absent, unlike the list responses that fall back to an empty list.
	 */
	public List<SuperviseLog> getList(){
		return data != null ? data.ds : null;
	}

	private static class SuperviseLogData{
		private List<SuperviseLog> ds;
	}
}
