package com.renvora.market;

import android.content.Intent;

import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;

/**
 * 医疗器械经营质量检查：选检查人员、逐项检查并提交评分，然后进入处理意见 {@link MainZZBG}；
 * 两名检查人员作为检查报告上的组长、组员签字
 */
public class MainZZZT extends RichangjianchaUnitInfoActivity {

	@Override
	protected Intent nextIntent() {
		Intent intent = new Intent(this, MainZZBG.class);
		intent.putExtra("submitID", String.valueOf(submitID));
		intent.putExtra("zuzhangqianzi", jianguanren1.name);
		intent.putExtra("zuyuanqianzi", jianguanren2.name);
		return intent;
	}
}
