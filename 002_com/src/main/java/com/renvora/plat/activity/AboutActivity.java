package com.renvora.plat.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

/**
 * 关于界面的基类：子类设置布局后调用 creatview 绑定控件，再用 setContent 填入文字
 */
public class AboutActivity extends AbstractCwdtActivity {
	public ImageView topimg;
	public TextView TextView01;
	public TextView banquan;
	private TextView gongneng;
	private TextView banben;
	private TextView banquan_end;
	private TextView jishuzhichi;

	public void creatview() {
		topimg = (ImageView) findViewById(R.id.topimg);
		gongneng = (TextView) findViewById(R.id.gongneng);
		banben = (TextView) findViewById(R.id.banben);
		TextView01 = (TextView) findViewById(R.id.TextView01);
		banquan = (TextView) findViewById(R.id.banquan);
		banquan_end = (TextView) findViewById(R.id.banquan_end);
		jishuzhichi = (TextView) findViewById(R.id.jishuzhichi);
	}

	/**
	 * 依次填入软件名称、版本、两行版权和技术支持
	 */
	public void setContent(String name, String version, String copyright, String copyrightEnd, String support) {
		gongneng.setText(name);
		banben.setText(version);
		banquan.setText(copyright);
		banquan_end.setText(copyrightEnd);
		jishuzhichi.setText(support);
	}
}
