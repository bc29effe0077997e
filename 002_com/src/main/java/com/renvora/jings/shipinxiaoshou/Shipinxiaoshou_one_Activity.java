package com.renvora.jings.shipinxiaoshou;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendShipinxiaoshou 提交，
 * 统计结果放进 Shipinxiaoshou_const，然后进入 Shipinxiaoshou_four_Activity
 */
public class Shipinxiaoshou_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendShipinxiaoshou send = new sgySendShipinxiaoshou();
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
		Shipinxiaoshou_const.qiyexinxi = qiyedata;
		Shipinxiaoshou_const.jianguanren1_name = jianguanren1.name;
		Shipinxiaoshou_const.jianguanren2_name = jianguanren2.name;
		Shipinxiaoshou_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Shipinxiaoshou_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Shipinxiaoshou_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Shipinxiaoshou_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Shipinxiaoshou_const.putongxiangxuhao = putongxiangxuhao;
		Shipinxiaoshou_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Shipinxiaoshou_four_Activity.class);
	}
}
