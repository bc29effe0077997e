/*
 * Exposes the UrgeLog rows held in data.ds.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class QueryDepTaskUrgeLogResponse extends BaseResponse{

	private UrgeLogData data;

	/**
	 * Returns null when data is absent; otherwise returns ds as stored.
	 */
	public List<UrgeLog> getList(){
		return data != null ? data.ds : null;
	}

	private static class UrgeLogData{
		private List<UrgeLog> ds;
	}
}
