/*
 * Serializable notice record. The counters are ints that start at 0, and the string fields stay
 * null until assigned.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 公告信息结构
 */
public class singleNoticeInfo implements Serializable
{
	private static final long	serialVersionUID	= -8580009950167856899L;
	public int	nid;							//公告ID号
	public String	titleString;				//标题
	public String	senddate;					//发送日期
	public String	contentString;				//内容
	public String	contentUrlString;			//内容链接
	public int	havelookcount;					//已读数量
	public int	sendingcount;					//待处理数量
	public int	downcount;
	public String	uid;

}
