package com.renvora.jngs.yimiaotixing;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 疫苗设置提醒
 */
public class singleYimiaodata extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public boolean yigan1=false;//乙肝
	public boolean kajiemiao1=false;//卡介苗
	public boolean yigan2=false;//乙肝
	public boolean jihuijianduhuo1=false;//脊髓灰质减毒活疫苗(糖丸)
	public boolean baibaipo1=false;//百白破
	
	public boolean jihuijianduhuo2=false;//脊髓灰质减毒活疫苗(糖丸)
	public boolean kajiemiao2=false;//卡介苗
	public boolean baibaipo2=false;//百白破
	public boolean jihuijianduhuo3=false;//脊髓灰质减毒活疫苗(糖丸)
	public boolean baibaipo3=false;//百白破
	public boolean yigan3=false;//乙肝疫苗


	public boolean Aqunnaoliu1=false;//A群C群脑膜炎球菌多糖结合疫苗
	public boolean mafeng1=false;//麻风
	public boolean yinao1=false;//乙脑
	public boolean masaifeng1=false;//麻腮风
	public boolean jiaganjianduhuo1=false;//甲肝减毒活疫苗
	
	public boolean Aqunnaoliu2=false;//A群C群脑膜炎球菌多糖疫苗
	public boolean yinao2=false;//乙脑
	public boolean ACqunliunao1=false;//A+C群流脑多糖疫苗
	public boolean baipoerlian1=false;//白破二联
	public boolean ACqunliunao2=false;//A+C群流脑多糖疫苗
}
