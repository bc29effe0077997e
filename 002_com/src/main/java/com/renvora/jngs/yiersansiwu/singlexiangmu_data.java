package com.renvora.jngs.yiersansiwu;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Serializable holder for one item. Every field defaults to an empty string, so setText and equals
 * calls never meet null from the defaults.
 */
public class singlexiangmu_data extends BaseSerializableData {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 3437927253267413673L;
	public String id = "";
	public String js_name = "";// 项目名称
	public String dz = "";
	public String time = "";
	/**
	 * The activity compares this with "未确认" to decide whether to show the approve and reject
	 * buttons.
	 */
	public String bz_sh = "";// 确认状态
	// 施工单位信息
	public String sg_gcname = "";// 工程名称
	public String sg_dwname = "";// 单位名称
	public String sg_dwwgh = "";// 外观号
	public String sg_swjg = "";// 税务机关
	public String sg_jsgm = "";// 建设规模
	public String sg_htjg = "";// 合同价格
	public String sg_sjjk = "";// 实际价款
	public String sg_yjxje = "";// 预缴税款金额
	public String sg_kgrq = "";// 开工日期
	public String sg_lxr = "";// 联系人
	public String sg_lxfs = "";// 联系方式
	public String sg_dwsh = "";// 单位税号
	public String sg_bsc = "";// 办税处
	// 企业信息
	public String js_dwname = "";// 单位名称
	public String js_nsrbh = "";// 纳税人编号
	public String js_gcghxk = "";// 工程规划许可证编号
	public String js_ykghxk = "";// 用地规划许可证编号
	public String js_dz = "";// 地址
	public String js_gm = "";// 规模
	public String js_jgsj = "";// 竣工时间
	public String js_htgm = "";// 合同规模
	public String js_bsc = "";// 办税处
	public String js_sx = "";// 属性
	public String bz_del = "";
	public String js_yijiaosj = "";//已缴款价款
	public String js_yingjiaosj = "";//应缴款价款
}
