package com.renvora.jings.baojianshipinshengchan;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendBaojianshipin 提交，
 * 然后进入 Baojianshipin_four_Activity
 */
public class Baojianshipin_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendBaojianshipin send = new sgySendBaojianshipin();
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
	protected Intent nextIntent() {
		return new Intent(this, Baojianshipin_four_Activity.class);
	}
}
