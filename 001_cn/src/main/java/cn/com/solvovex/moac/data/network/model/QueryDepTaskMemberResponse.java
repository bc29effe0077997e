/*
 * Exposes the DepTaskMember rows held in data.ds.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class QueryDepTaskMemberResponse extends BaseResponse {

	private MemberData data;

	private static class MemberData{
		private List<DepTaskMember> ds;
	}

	public List<DepTaskMember> getList(){
		// Returns null when data is missing.
		return data != null ? data.ds : null;
	}
}
