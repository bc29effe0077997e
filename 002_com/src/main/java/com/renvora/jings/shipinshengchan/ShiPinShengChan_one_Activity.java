package com.renvora.jings.shipinshengchan;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendShipinshengchan 提交，
 * 统计结果放进 ShiPinShengChan_const，然后进入 ShiPinShengChan_four_Activity
 */
public class ShiPinShengChan_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendShipinshengchan send = new sgySendShipinshengchan();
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
		ShiPinShengChan_const.qiyexinxi = qiyedata;
		ShiPinShengChan_const.jianguanren1_name = jianguanren1.name;
		ShiPinShengChan_const.jianguanren2_name = jianguanren2.name;
		ShiPinShengChan_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		ShiPinShengChan_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		ShiPinShengChan_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		ShiPinShengChan_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		ShiPinShengChan_const.putongxiangxuhao = putongxiangxuhao;
		ShiPinShengChan_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, ShiPinShengChan_four_Activity.class);
	}
}
