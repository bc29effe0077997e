package com.renvora.jings.richangjiandumedical;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * {@link RichangjianchaUnitInfoActivity} 的本行业界面：评分用通用的评分请求提交，
 * 然后进入 RiChangJianDuMedical_four_Activity
 */
public class RiChangJianDuMedical_one_Activity extends RichangjianchaUnitInfoActivity {

	@Override
	protected Intent nextIntent() {
		return new Intent(this, RiChangJianDuMedical_four_Activity.class);
	}
}
