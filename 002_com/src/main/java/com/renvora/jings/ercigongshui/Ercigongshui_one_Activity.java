package com.renvora.jings.ercigongshui;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendErcigongshui 提交，
 * 统计结果放进 Ercigongshui_const，然后进入 Ercigongshui_four_Activity
 */
public class Ercigongshui_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendErcigongshui send = new sgySendErcigongshui();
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
		Ercigongshui_const.qiyexinxi = qiyedata;
		Ercigongshui_const.jianguanren1_name = jianguanren1.name;
		Ercigongshui_const.jianguanren2_name = jianguanren2.name;
		Ercigongshui_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Ercigongshui_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Ercigongshui_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Ercigongshui_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Ercigongshui_const.putongxiangxuhao = putongxiangxuhao;
		Ercigongshui_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Ercigongshui_four_Activity.class);
	}
}
