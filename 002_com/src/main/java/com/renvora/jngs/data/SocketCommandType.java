/*
 * Integer codes for the socket push command types, held in mutable static fields.
 */
package com.renvora.jngs.data;

public class SocketCommandType {

	//本地动态
	public static int LOCAL_NOTIFY = 101;
	//企业动态
	public static int COMPANY_NOTIFY = 102;
	//上头指导
	public static int TCAP_INFO =103;
	//内网任务
	public static int INNER_TASK_INFO =104;


}
