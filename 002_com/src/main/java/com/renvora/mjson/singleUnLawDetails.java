package com.renvora.mjson;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 根据项目获取 违法行为 以及依据等 内容
 *
 */
public class singleUnLawDetails extends BaseSerializableData {

	/**
	 * Filled by getSubUnLawItemList; remark is never set there, so it stays "".
	 */
	private static final long serialVersionUID = -706160378917649832L;
	//主体序列化
	public String check_action_id = ""; 	//行为 ID
	public String unlaw_action = "";	 	//违法行为
	public String prohibit_item = "";	 	//违反的法律
	public String punish_by = ""; 			//从轻、减轻的理由字段
	public String zhenggai = ""; 			//责令改正通知书行为
	public String chufa = ""; 				//行政处罚-行为
	public String qiangzhi = ""; 			//强制行政执行决定书-行为
	public String remark = ""; 				//备注
	public String punish_content = ""; 		//罚则
	public String powerway = ""; 			//权利

}
