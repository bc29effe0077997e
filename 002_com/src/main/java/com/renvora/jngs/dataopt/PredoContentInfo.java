/*
 * Serializable holder for one message's title, content, sender and id strings.
 */
package com.renvora.jngs.dataopt;

import java.io.Serializable;

public class PredoContentInfo implements Serializable {
    private static final long serialVersionUID = -1L;
    public String msg_title;// 主题
    public String msg_content;// 内容
    public String msg_sender;// 发送人
    public String id;
}
