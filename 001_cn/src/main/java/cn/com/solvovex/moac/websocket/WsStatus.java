package cn.com.solvovex.moac.websocket;

/**
 * State of the chat websocket kept on the app object, so it survives across IMService instances.
 */
public enum WsStatus {
    CONNECT_SUCCESS,
    CONNECT_FAIL,
    CONNECTING
}
