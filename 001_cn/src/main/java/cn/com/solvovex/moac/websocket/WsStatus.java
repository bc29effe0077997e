package cn.com.solvovex.moac.websocket;

/**
 * State of the chat websocket, kept by IMService and read through MvpApp.
 */
public enum WsStatus {
    CONNECTING,
    CONNECT_SUCCESS,
    CONNECT_FAIL
}
