/*
 * Serializable set of criteria for randomly drawing units for inspection.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 随机抽取单位信息对象
 */
public class singleRandomSearch implements Serializable 
{
	//日常监管：
	//units_type(Integer):0表示全部;1表示生产;2表示经营;3表示使用
	//unit_industry(Integer):结构同systempy表的industry字段 eg:{"industry":[{"text":"全部","id":"-1"},{"text":"人用","id":"0"},{"text":"兽用","id":"1"},{"text":"消毒","id":"2"}]}
	//unit_scale(Integer):0表示全部;1表示大型;2表示小微
	//unit_scope(string):结构同systempy表的industry字段 eg:{"category":[{"text":"全部","id":"-1"},{"text":"第一类耗材","id":"0"},{"text":"第二类耗材","id":"1"},{"text":"第三类耗材","id":"2"}]}
	//unit_address:systempy表scope_street字段和administration_region字段
	//unit_create_time_start(DateTime):开始时间
	//unit_create_time_end(DateTime):结束时间
	//random_proportion(Decimal):随机抽取比例
	//units_sum(Integer):(页面元素勿动)用于在前端计算规则检查到的单位数量
	//units_name(string):(页面元素勿动)单位列表，json格式

    public String units_type  =  "";
    public String unit_industry  =  "";
    public String unit_scale  =  "";
    public String unit_scope  =  "";
    public String unit_address  =  "";
    public String unit_create_time_start  =  "";
    public String unit_create_time_end  =  "";
    public String random_proportion  =  "";
    public String units_sum  =  "";
    public String units_name  =  "";
    
	/**
	 * Every criterion is kept as a string and starts empty, including those described above as
	 * Integer, Decimal or DateTime. No parsing or range checking happens in this class, and this
	 * empty constructor keeps those defaults.
	 */
	public singleRandomSearch()
	{
	}

	
}
