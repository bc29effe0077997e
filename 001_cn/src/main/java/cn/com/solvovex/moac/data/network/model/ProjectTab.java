/*
 * Orders tabs by their sxh string, so sorting a list of tabs follows sxh.
 */
package cn.com.solvovex.moac.data.network.model;

import android.support.annotation.NonNull;

public class ProjectTab implements Comparable<ProjectTab> {

	private String type;
	private String cxfw;

	public String getType() {
		return type;
	}

	public String getCxfw() {
		return cxfw;
	}

	public String getSxh() {
		return sxh;
	}

	private String sxh;

	@Override
	public int compareTo(@NonNull ProjectTab projectTab) {
		// Uses string order, so "10" sorts before "9". A tab whose own sxh is null compares as
		// greater.
		return sxh==null?1:sxh.compareTo(projectTab.sxh);
	}
}
