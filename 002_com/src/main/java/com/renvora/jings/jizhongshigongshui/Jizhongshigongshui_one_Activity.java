package com.renvora.jings.jizhongshigongshui;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendJizhongshigongshui 提交，
 * 统计结果放进 Jizhongshigongshui_const，然后进入 Jizhongshigongshui_four_Activity
 */
public class Jizhongshigongshui_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendJizhongshigongshui send = new sgySendJizhongshigongshui();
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
		Jizhongshigongshui_const.qiyexinxi = qiyedata;
		Jizhongshigongshui_const.jianguanren1_name = jianguanren1.name;
		Jizhongshigongshui_const.jianguanren2_name = jianguanren2.name;
		Jizhongshigongshui_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Jizhongshigongshui_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Jizhongshigongshui_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Jizhongshigongshui_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Jizhongshigongshui_const.putongxiangxuhao = putongxiangxuhao;
		Jizhongshigongshui_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Jizhongshigongshui_four_Activity.class);
	}
}
