package com.renvora.jings.youeryuanweisheng;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendYoueryuanweisheng 提交，
 * 统计结果放进 Youeryuanweisheng_const，然后进入 Youeryuanweisheng_four_Activity
 */
public class Youeryuanweisheng_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendYoueryuanweisheng send = new sgySendYoueryuanweisheng();
		send.unit_name = qiyedata.unit_name;
		send.unit_corperator = qiyedata.unit_corperator;
		send.unit_address = qiyedata.unit_address;
		send.unit_phone_num = qiyedata.unit_phone_num;
		send.check_main_person_id = jianguanren1.id;
		send.check_minor_person_id = jianguanren2.id;
		send.itemid = itemid;
		send.checktype = checktype;
		send.arrrightContent = checkitems;
		send.RunData();
		return send.nRet;
	}

	@Override
	protected void saveResult() {
		Youeryuanweisheng_const.qiyexinxi = qiyedata;
		Youeryuanweisheng_const.jianguanren1_name = jianguanren1.name;
		Youeryuanweisheng_const.jianguanren2_name = jianguanren2.name;
		Youeryuanweisheng_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Youeryuanweisheng_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Youeryuanweisheng_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Youeryuanweisheng_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Youeryuanweisheng_const.putongxiangxuhao = putongxiangxuhao;
		Youeryuanweisheng_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Youeryuanweisheng_four_Activity.class);
	}
}
