/*
 * Exposes the ProgressLog rows held in data.ds.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class QueryDepTaskProgressLogResponse extends BaseResponse{

	private ProgressLogData data;

	/**
	 * Returns null when data is absent, unlike the list responses that fall back to an empty list.
	 */
	public List<ProgressLog> getList(){
		return data != null ? data.ds : null;
	}

	private static class ProgressLogData{
		private List<ProgressLog> ds;
	}
}
