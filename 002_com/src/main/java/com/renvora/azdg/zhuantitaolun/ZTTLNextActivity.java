/*
 * Shows one topic's detail as a web page and lets the user go on to reply. The qid extra from
 * ZTTLMainActivity is appended to the specialreader address and loaded into the WebView, and the
 * reply button forwards the same qid to zttl_huifu_activity.
 */
package com.renvora.azdg.zhuantitaolun;

import com.renvora.jngs.data.Const;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ZTTLNextActivity extends AbstractCwdtActivity {
	/*
	 * 专题讨论详情界面，通过网页显示问题详情，并可跳转到回复界面。
	 */
	private RelativeLayout zhuanwen_rela;
	private LinearLayout zhaopianview;

	private TextView wentibiaoti_text;// 问题标题控件
	private TextView posttime_text;// 问题时间
	private TextView leibie_text;// 问题类别
	private TextView wentineirong_text;// 问题内容

	private Button huifuweb;// 跳转到回复主界面
	private TextView huifushu_text;// 回复总数
	private RelativeLayout huida_rela;
	private WebView web_detail;// 问答详情
	private ListView huifu_list;

	private single_jieda_Item wentidata;
	private ArrayList<single_huifu_Item> huifulist;
	private zttl_list_Adapter huifu_list_Adapter;
	private String qid = "";

	/**
	 * Static, so it holds the address of the most recently created detail screen for every
	 * instance.
	 */
	public static String URL = "URL";
	public static ProgressBar bar;
	public String url;
	int y = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zttl_next_buju_new);
		PrepareComponents();
		SetAppTitle("详情");
		huifuweb = (Button) findViewById(R.id.huifuweb);
		// /点击回复按钮跳转至回复界面
		huifuweb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// qid is read when the button is clicked, by which time the assignment further
				// down in onCreate has already run.
				Intent intent = new Intent(ZTTLNextActivity.this,
						zttl_huifu_activity.class);
				intent.putExtra("qid", qid);
				startActivity(intent);
			}
		});

		String id = getIntent().getStringExtra("qid");
		// 通过Id来跳转到web。
		if (!id.equals(""))
			qid = id;

		huifulist = new ArrayList<single_huifu_Item>();
		wentidata = new single_jieda_Item();
		url = "http://" + Const.host("203.0.113.1") + ":9090/interface/specialreader.aspx?id=";
		// Built from the raw extra id rather than qid, so an empty extra loads the address with
		// nothing after id=.
		URL = url + id;
		web_detail = (WebView) findViewById(R.id.webViewsss);
		web_detail.loadUrl(URL);

	}
}
