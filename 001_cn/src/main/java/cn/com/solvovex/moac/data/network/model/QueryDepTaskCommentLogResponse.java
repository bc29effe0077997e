/*
 * Exposes the CommentLog rows held in data.ds.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class QueryDepTaskCommentLogResponse extends BaseResponse{

	private CommentLogData data;

	private static class CommentLogData{
		private List<CommentLog> ds;
	}

	public List<CommentLog> getList(){
		// Returns null when data is missing; otherwise returns ds as stored, which may itself be
		// null.
		return data != null ? data.ds : null;
	}
}
