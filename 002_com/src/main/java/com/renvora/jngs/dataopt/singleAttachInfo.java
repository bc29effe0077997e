package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleAttachInfo extends BaseSerializableData {
	private static final long serialVersionUID = 3419509623566443027L;
	
	public String id;
	public String uid;//用户id(农业企业的用户id)
	public String fid;//农场id
	public String comid;//消费者 id，如果是 系统管理员发布的，则为空
	public String attachfilename;//上传文件名
	public String attachfileurl;//上传文件链接地址
	public String attachthumburl;//上传文件缩略图链接地址
	public String attachdate;//上传时间
	public String remark;//上传文件备注信息

}
