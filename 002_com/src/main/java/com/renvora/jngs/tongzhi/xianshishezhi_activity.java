/*
 * Shows a size picker with four radio choices over a tappable background. The choice matching
 * Const.ZITIDAXIAO is checked first. Picking any choice then sets RESULT_OK with an Intent whose
 * "SIZE" extra holds "xiao", "zhong", "da" or "teda", and closes the screen, so the caller reads
 * the choice from its activity result. Tapping kongbai closes the screen with no result.
 */
package com.renvora.jngs.tongzhi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class xianshishezhi_activity extends AbstractCwdtActivity {

	private RadioGroup Radiogroup_daxiao;
	
	private RadioButton   xiao,zhong,da,teda;
	private LinearLayout  xiangqing_linear;
	private RelativeLayout kongbai;
	
	@Override
	public void onCreate(Bundle myBundle)
	{
		super.onCreate(myBundle);

		// requestWindowFeature must run before setContentView; Android throws if window features
		// are requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_xianshishezhi);



		creatview();
		
	}
	public void  creatview(){
		kongbai = (RelativeLayout) findViewById(R.id.kongbai);
		
		// Finishing here without setResult gives the caller RESULT_CANCELED and no data Intent.
		kongbai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		xiangqing_linear  = (LinearLayout) findViewById(R.id.xiangqing_linear);
		// The layout is shared with xianshishezhi_activity_send; this screen hides the
		// xiangqing_linear row.
		xiangqing_linear.setVisibility(View.GONE);
		
		
		Radiogroup_daxiao = (RadioGroup) findViewById(R.id.Radiogroup_daxiao);
		xiao = (RadioButton) findViewById(R.id.xiao);
		zhong = (RadioButton) findViewById(R.id.zhong);
		da = (RadioButton) findViewById(R.id.da);
		teda = (RadioButton) findViewById(R.id.teda);
		// Each button gets its own Drawable bounded to a 25dp square. setCompoundDrawables draws
		// with the bounds already set and ignores intrinsic size, so without setBounds the icon
		// would have zero size.
		Drawable img_off = getResources().getDrawable(
				R.drawable.checkbox_duoxuan_tongxunlu);
		img_off.setBounds(0, 0, Tools.dip2px(this, 25),
				Tools.dip2px(this, 25));

		Drawable img_off1 = getResources().getDrawable(
				R.drawable.checkbox_duoxuan_tongxunlu);
		img_off1.setBounds(0, 0, Tools.dip2px(this, 25),
				Tools.dip2px(this, 25));

		Drawable img_off2 = getResources().getDrawable(
				R.drawable.checkbox_duoxuan_tongxunlu);
		img_off2.setBounds(0, 0, Tools.dip2px(this, 25),
				Tools.dip2px(this, 25));

		Drawable img_off3 = getResources().getDrawable(
				R.drawable.checkbox_duoxuan_tongxunlu);
		img_off3.setBounds(0, 0, Tools.dip2px(this, 25),
				Tools.dip2px(this, 25));

		xiao.setCompoundDrawables(null, null, img_off, null);
		zhong.setCompoundDrawables(null, null, img_off1, null);
		da.setCompoundDrawables(null, null, img_off2, null);
		teda.setCompoundDrawables(null, null, img_off3, null);
		
		// These checks run before the change listener is attached below, so preselecting does not
		// send a result or finish. A value matching none of the four leaves no button checked by
		// this code.
		if(Const.ZITIDAXIAO.equals("xiao")){
			xiao.setChecked(true);
		}else if(Const.ZITIDAXIAO.equals("zhong")){
			zhong.setChecked(true);
		}else if(Const.ZITIDAXIAO.equals("da")){
			da.setChecked(true);
		}else if(Const.ZITIDAXIAO.equals("teda")){
			teda.setChecked(true);
		}
		
		
		Radiogroup_daxiao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				int  i = group.getCheckedRadioButtonId();
				
				// This Intent only carries result data for setResult; it is never started, so its
				// target class is not launched from here.
				Intent daxiao = new Intent(xianshishezhi_activity.this,TongzhiReadContentActivity.class);

				// An id matching none of the cases still returns RESULT_OK, but with no SIZE
				// extra.
				switch (i) {
				case R.id.xiao:
					daxiao.putExtra("SIZE", "xiao");
					break;

				case R.id.zhong:
					daxiao.putExtra("SIZE", "zhong");
					break;

				case R.id.da:
					daxiao.putExtra("SIZE", "da");
					break;

				case R.id.teda:
					daxiao.putExtra("SIZE", "teda");
					break;
				}
				xianshishezhi_activity.this.setResult(RESULT_OK, daxiao);
				finish();
			}

		});
	}
}
