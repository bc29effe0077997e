/*
 * Exposes the tab list that the reply nests inside its data holder under ds.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class ProjectTabsResponse extends BaseResponse {

	private ProjectTabsData data;

	private static class ProjectTabsData {
		private List<ProjectTab> ds;
	}

	public List<ProjectTab> getTabs() {
		// Returns null, not an empty list, when data is absent.
		return data == null ? null : data.ds;
	}
}
