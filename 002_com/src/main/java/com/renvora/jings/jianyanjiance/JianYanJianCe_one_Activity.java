package com.renvora.jings.jianyanjiance;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendjianyanjiance 提交，
 * 统计结果放进 JianYanJianCe_const，然后进入 JianYanJianCe_four_Activity
 */
public class JianYanJianCe_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendjianyanjiance send = new sgySendjianyanjiance();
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
		JianYanJianCe_const.jianyanjiance = qiyedata;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, JianYanJianCe_four_Activity.class);
	}
}
