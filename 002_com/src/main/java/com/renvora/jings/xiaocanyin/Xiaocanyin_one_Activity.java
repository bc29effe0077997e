package com.renvora.jings.xiaocanyin;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendXiaocanyin 提交，
 * 统计结果放进 Xiaocanyin_const，然后进入 Xiaocanyin_four_Activity
 */
public class Xiaocanyin_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendXiaocanyin send = new sgySendXiaocanyin();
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
		Xiaocanyin_const.qiyexinxi = qiyedata;
		Xiaocanyin_const.jianguanren1_name = jianguanren1.name;
		Xiaocanyin_const.jianguanren2_name = jianguanren2.name;
		Xiaocanyin_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Xiaocanyin_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Xiaocanyin_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Xiaocanyin_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Xiaocanyin_const.putongxiangxuhao = putongxiangxuhao;
		Xiaocanyin_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Xiaocanyin_four_Activity.class);
	}
}
