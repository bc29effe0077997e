/*
 * Extends BaseResponse with a private data holder whose ds field is a list of AllLogItem.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class QueryDepTaskAllLogResponse extends BaseResponse {

    private DepTaskAllLog data;

    private static class DepTaskAllLog {
        private List<AllLogItem> ds;
    }
}
