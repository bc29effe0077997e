package com.renvora.jings.shipinxiaotandian;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendShipinxiaotandian 提交，
 * 统计结果放进 Shipinxiaotandian_const，然后进入 Shipinxiaotandian_four_Activity
 */
public class Shipinxiaotandian_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendShipinxiaotandian send = new sgySendShipinxiaotandian();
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
		Shipinxiaotandian_const.qiyexinxi = qiyedata;
		Shipinxiaotandian_const.jianguanren1_name = jianguanren1.name;
		Shipinxiaotandian_const.jianguanren2_name = jianguanren2.name;
		Shipinxiaotandian_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Shipinxiaotandian_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Shipinxiaotandian_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Shipinxiaotandian_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Shipinxiaotandian_const.putongxiangxuhao = putongxiangxuhao;
		Shipinxiaotandian_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Shipinxiaotandian_four_Activity.class);
	}
}
