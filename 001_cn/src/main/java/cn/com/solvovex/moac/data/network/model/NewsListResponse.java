/*
 * Unwraps a nested "data" object whose "ds" array holds NewsItem entries, and hands callers a list
 * that is never null.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class NewsListResponse extends BaseResponse {
    private NewsList data;

    /**
     * Returns a new empty ArrayList when data or its list is missing, so callers can iterate
     * without a null check; adding to that empty list does not change the response.
     */
    public List<NewsItem> getList() {
        if(data == null || data.getList() == null)
            return new ArrayList<>();
        else return data.getList();
    }

    public static class NewsList {
        private List<NewsItem> ds;

        /**
         * This method is private but still callable from the outer class, because Java lets an
         * enclosing class use its nested class's private members.
         */
        private List<NewsItem> getList() {
            return ds;
        }
    }
}
