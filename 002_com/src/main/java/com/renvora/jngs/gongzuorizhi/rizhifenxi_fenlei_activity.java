/*
 * Shows a menu of six log-analysis buttons, each mapped to a numeric type code. Tapping one opens
 * Web_public_Activity on a statistics page whose URL carries the current user's id and that code,
 * titled with the button's label. A close image finishes the activity.
 */
package com.renvora.jngs.gongzuorizhi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

/**
 * @ClassName: rizhifenxi_fenlei_activity
 * @Description: 工作日志分析分类页面
 */
@SuppressLint("SimpleDateFormat")
public class rizhifenxi_fenlei_activity extends WorkFlowFormActivity {
	
	/**
	 * The view id of each button picks one type code in buttonclick.
	 */
	private Button gerenfenxi,danweifenxi,zhubangangfenxi,chushifuzerenfenxi,suofuzerenfenxi,zhubangangfenxi_jgs;
	private ImageView guanbi;

	
	
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		// The no-title feature is requested before setContentView, because Android rejects feature
		// requests once the window has content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rizhifenxi_activity);
		initview();
		
	}
	
	
	@SuppressLint("SimpleDateFormat")
	private void initview(){
		gerenfenxi=(Button) findViewById(R.id.gerenfenxi);
		danweifenxi=(Button) findViewById(R.id.danweifenxi);
		zhubangangfenxi=(Button) findViewById(R.id.zhubangangfenxi);
		chushifuzerenfenxi=(Button) findViewById(R.id.chushifuzerenfenxi);
		suofuzerenfenxi=(Button) findViewById(R.id.suofuzerenfenxi);
		zhubangangfenxi_jgs=(Button) findViewById(R.id.zhubangangfenxi_jgs);
		
		// All six buttons share one listener, which tells them apart by view id.
		gerenfenxi.setOnClickListener(buttonclick);
		danweifenxi.setOnClickListener(buttonclick);
		zhubangangfenxi.setOnClickListener(buttonclick);
		chushifuzerenfenxi.setOnClickListener(buttonclick);
		suofuzerenfenxi.setOnClickListener(buttonclick);
		zhubangangfenxi_jgs.setOnClickListener(buttonclick);
		
		guanbi=(ImageView) findViewById(R.id.guanbi);
		guanbi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rizhifenxi_fenlei_activity.this.finish();
			}
		});
		
	}
	
	
	//数据类型0 个人，1 单位 。 2所负责人 3 处室领导 4 中核班岗 5 局岗
	
	private View.OnClickListener buttonclick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The cast holds because this listener is only attached to Buttons. The label is
			// reused below as the web page title.
			Button button=(Button) v;
			
			// An id that matches no case keeps type 0.
			int type=0;
			switch (v.getId()) {
			case R.id.gerenfenxi:
				type=0;
				break;
				case R.id.danweifenxi:
					type=1;
					break;
						case R.id.zhubangangfenxi:
							type=4;
							break;
								case R.id.zhubangangfenxi_jgs:
									type=5;
									break;
										case R.id.chushifuzerenfenxi:
											type=3;
											break;
												case R.id.suofuzerenfenxi:
													type=2;
													break;

			default:
				break;
			}

			// Example: tapping chushifuzerenfenxi gives type 3 and a URL ending in
			// rzhi_tongyong.aspx?uid=<user id>&type=3.
			String url = Const.BASE_URL + "/Statisticsshow/rzhi_tongyong.aspx?uid="+Const.curUserInfo.UserId+"&type="+type;
			Intent intent = new Intent(rizhifenxi_fenlei_activity.this, Web_public_Activity.class);
			// The web activity receives the page address, the "isno" flag and the title as string
			// extras.
			intent.putExtra("URL", url);
			intent.putExtra("isno", "1");
			intent.putExtra("TITLE", button.getText().toString());

			startActivity(intent);

			
		}
	};

	
}
