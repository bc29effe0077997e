/*
 * Adds a DepTaskDetail payload to BaseResponse; getData may return null.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryDepTaskDetailResponse extends BaseResponse {

	private DepTaskDetail data;

	public DepTaskDetail getData() {
		return data;
	}
}
