package com.renvora.jings.calculatemachinecheck;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendcalculate 提交，
 * 统计结果放进 CalculateMachineCheck_const、CalculatemedicalConst，然后进入 CalculateMachineCheck_four_Activity
 */
public class CalculateMachineCheck_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendcalculate send = new sgySendcalculate();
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
		CalculatemedicalConst.qiyexinxi = qiyedata;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, CalculateMachineCheck_four_Activity.class);
	}
}
