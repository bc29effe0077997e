package com.renvora.plat.view;

/**
 * 列表翻页回调：滚动到底部时请求下一页
 */
public interface OnGetNextPage {
	/**
	 * @param currentPage  已加载的页
	 * @param nextPage     要加载的页
	 * @param itemsPerPage 上一页的条数
	 * @param totalCount   列表中已有的条数
	 */
	boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount);
}
