/*
 * Holds one chat-log message as filled by gethistoryItems through fromJson; historyAdatpter shows
 * fromName, timestamp, and either body_msg or body_url depending on body_type.
 */
package com.renvora.jngs.qunliaojilu;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlehistoryItem extends BaseSerializableData {
	
	private static final long serialVersionUID = 1L;
	public String Id;         			 			//消息id
	public String from_user;   						//发送人ID
	public String to_user;							//接收人ID
	public String fromName;   						//发送人名称
	public String toName;   						//接收人名称
	public String chat_type;							//聊天的类型
	/**
	 * Read as milliseconds since the epoch.
	 */
	public String timestamp;                        //消息时间戳 
	public String body_type;                        //body类型
	public String body_url;                         //bodyurl地址
	public String body_msg;                         //bodymsg
	
	
}
