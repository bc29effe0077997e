package com.renvora.jings.companyproduct;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用 sgySendCompanyproduct 提交，
 * 统计结果放进 CompanyProduct_const，然后进入 CompanyProduct_four_Activity
 */
public class CompanyProduct_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected int postScore() {
		sgySendCompanyproduct send = new sgySendCompanyproduct();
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
		CompanyProduct_const.qiyexinxi = qiyedata;
	}

	@Override
	protected Intent nextIntent() {
		return new Intent(this, CompanyProduct_four_Activity.class);
	}
}
