/*
 * Adds a DepTaskOtherInfo payload to BaseResponse, returned as stored and possibly null.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryDepTaskOtherInfoResponse extends BaseResponse{

	private DepTaskOtherInfo data;

	public DepTaskOtherInfo getData() {
		return data;
	}
}
