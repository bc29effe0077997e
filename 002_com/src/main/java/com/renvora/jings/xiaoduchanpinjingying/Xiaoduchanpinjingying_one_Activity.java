package com.renvora.jings.xiaoduchanpinjingying;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendXiaoduchanpinjingying 提交，
 * 统计结果放进 Xiaoduchanpinjingying_const，然后进入 Xiaoduchanpinjingying_four_Activity
 */
public class Xiaoduchanpinjingying_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendXiaoduchanpinjingying send = new sgySendXiaoduchanpinjingying();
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
		Xiaoduchanpinjingying_const.qiyexinxi = qiyedata;
		Xiaoduchanpinjingying_const.jianguanren1_name = jianguanren1.name;
		Xiaoduchanpinjingying_const.jianguanren2_name = jianguanren2.name;
		Xiaoduchanpinjingying_const.gongjianchaxinggeshu = String.valueOf(checkitems.size());
		Xiaoduchanpinjingying_const.zhongdianxianggeshu = String.valueOf(zhongdianxianggeshu);
		Xiaoduchanpinjingying_const.zhongdianxiangxuhao = zhongdianxiangxuhao;
		Xiaoduchanpinjingying_const.putongxianggeshu = String.valueOf(putongxianggeshu);
		Xiaoduchanpinjingying_const.putongxiangxuhao = putongxiangxuhao;
		Xiaoduchanpinjingying_const.panduan = panduan;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, Xiaoduchanpinjingying_four_Activity.class);
	}
}
