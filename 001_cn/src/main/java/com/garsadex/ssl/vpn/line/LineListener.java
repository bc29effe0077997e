/*
 * Receives a line search result: a negative error code, or the selected access URL as text.
 */
package com.garsadex.ssl.vpn.line;

import java.net.UnknownHostException;

/**
 *  描述:  路线选择的接口
 */
public interface LineListener {
    public void onError(int errCode);
    public void onContent(String content) throws UnknownHostException;
}
