package com.renvora.jings.canyinfuwu;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendCanyinfuwu 提交，
 * 统计结果放进 CanYinFuWu_const，然后进入 CanYinFuWu_four_Activity
 */
public class CanYinFuWu_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendCanyinfuwu send = new sgySendCanyinfuwu();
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
		CanYinFuWu_const.qiyexinxi = qiyedata;
		CanYinFuWu_const.jianguanren1_name = jianguanren1.name;
		CanYinFuWu_const.jianguanren2_name = jianguanren2.name;
		CanYinFuWu_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		CanYinFuWu_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		CanYinFuWu_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		CanYinFuWu_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		CanYinFuWu_const.putongxiangxuhao = putongxiangxuhao;
		CanYinFuWu_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, CanYinFuWu_four_Activity.class);
	}
}
