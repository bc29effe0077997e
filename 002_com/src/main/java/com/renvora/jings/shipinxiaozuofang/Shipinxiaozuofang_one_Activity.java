package com.renvora.jings.shipinxiaozuofang;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendShipinxiaozuofang 提交，
 * 统计结果放进 Shipinxiaozuofang_const，然后进入 Shipinxiaozuofang_four_Activity
 */
public class Shipinxiaozuofang_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendShipinxiaozuofang send = new sgySendShipinxiaozuofang();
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
		Shipinxiaozuofang_const.qiyexinxi = qiyedata;
		Shipinxiaozuofang_const.jianguanren1_name = jianguanren1.name;
		Shipinxiaozuofang_const.jianguanren2_name = jianguanren2.name;
		Shipinxiaozuofang_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Shipinxiaozuofang_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Shipinxiaozuofang_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Shipinxiaozuofang_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Shipinxiaozuofang_const.putongxiangxuhao = putongxiangxuhao;
		Shipinxiaozuofang_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Shipinxiaozuofang_four_Activity.class);
	}
}
