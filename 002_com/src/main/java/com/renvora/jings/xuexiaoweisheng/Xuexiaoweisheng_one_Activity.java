package com.renvora.jings.xuexiaoweisheng;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendXuexiaoweisheng 提交，
 * 统计结果放进 Xuexiaoweisheng_const，然后进入 Xuexiaoweisheng_four_Activity
 */
public class Xuexiaoweisheng_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendXuexiaoweisheng send = new sgySendXuexiaoweisheng();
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
		Xuexiaoweisheng_const.qiyexinxi = qiyedata;
		Xuexiaoweisheng_const.jianguanren1_name = jianguanren1.name;
		Xuexiaoweisheng_const.jianguanren2_name = jianguanren2.name;
		Xuexiaoweisheng_const.panduan = panduan;
		Xuexiaoweisheng_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Xuexiaoweisheng_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Xuexiaoweisheng_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Xuexiaoweisheng_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Xuexiaoweisheng_const.putongxiangxuhao = putongxiangxuhao;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Xuexiaoweisheng_four_Activity.class);
	}
}
