/*
 * The same size picker as the other screen, but started with a "nid" extra and also offering a
 * xiangqing link. Picking a size sets RESULT_OK with a "SIZE" extra of "xiao", "zhong", "da" or
 * "teda" and finishes. Tapping kongbai finishes with no result. Tapping xiangqing opens
 * Web_public_Activity on the readnotifyresult page for strnid and leaves this screen open beneath
 * it.
 */
package com.renvora.jngs.tongzhi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class xianshishezhi_activity_send extends AbstractCwdtActivity {

	private RadioGroup Radiogroup_daxiao;
	
	private RadioButton   xiao,zhong,da,teda;
	private RelativeLayout kongbai;
	private TextView xiangqing;
	private String  strnid;
	
	@Override
	public void onCreate(Bundle myBundle)
	{
		super.onCreate(myBundle);

		// The no-title feature has to be requested before setContentView, or Android throws
		// because content has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_xianshishezhi);

		// With no "nid" extra, strnid stays null, and string concatenation later puts the text
		// "null" into the detail URL.
		String stringExtra = getIntent().getStringExtra("nid");
		
		if(stringExtra!=null){
			strnid = stringExtra;
		}
		
		creatview();
		
	}
	public void  creatview(){
		kongbai = (RelativeLayout) findViewById(R.id.kongbai);
		
		// Closing without setResult makes the caller see RESULT_CANCELED.
		kongbai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// This view is looked up by an id from com.renvora.yxplatform.R, not this app's R. It must
		// exist in activity_xianshishezhi, or xiangqing is null and setting its listener throws.
		xiangqing = (TextView) findViewById(com.renvora.yxplatform.R.id.xiangqing);
		
		Radiogroup_daxiao = (RadioGroup) findViewById(R.id.Radiogroup_daxiao);
		xiao = (RadioButton) findViewById(R.id.xiao);
		zhong = (RadioButton) findViewById(R.id.zhong);
		da = (RadioButton) findViewById(R.id.da);
		teda = (RadioButton) findViewById(R.id.teda);
		// Four separate Drawables, each bounded to a 25dp square, because setCompoundDrawables
		// uses the preset bounds rather than the intrinsic size.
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
		
		// Preselection happens before the listener is attached, so it does not trigger the
		// result-and-finish path.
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
				
				// Used only as result data for setResult, never started.
				Intent daxiao = new Intent(xianshishezhi_activity_send.this,TongzhiReadContentActivity.class);

				// If the id matches no case, RESULT_OK is still returned, without a SIZE extra.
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
				xianshishezhi_activity_send.this.setResult(RESULT_OK, daxiao);
				finish();
			}

		});
		
		xiangqing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				Intent xiangqing;
				// For example, strnid "42" gives Const.BASE_URL +
				// "/interface/readnotifyresult.aspx?id=42"; the id is appended as is, without
				// encoding.
				xiangqing = new Intent(xianshishezhi_activity_send.this,Web_public_Activity.class);
				xiangqing.putExtra("URL", Const.BASE_URL + "/interface/readnotifyresult.aspx?id="
						+ strnid );
				xiangqing.putExtra("TITLE", "阅读详情");
				// startActivity does not finish this screen, so backing out of the detail page
				// returns to the picker.
				startActivity(xiangqing);
				
				
			}
		});
		
		
	}
}
