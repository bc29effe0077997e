/*
 * Shows the closure details of one complaint task and, in edit mode, collects new closure values
 * to hand back to the calling screen. onCreate reads the task id and a display flag from the
 * Intent, binds the views in initView, then calls huoquxiangqing. That method starts an
 * asynchronous detail request whose result arrives in gexiapaixiangqingHandler, which fills the
 * read-only text views. The radio group listeners keep btnbanjie, btnlian and btnmanyi in step
 * with the user's choice. The confirm button packs the typed amounts and two of those codes into a
 * result with code 110 and closes the screen.
 */
package com.renvora.tousuchuli;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.marketjgl.ItemTousuxiangqing;
import com.renvora.marketjgl.shangji_xiapai_tousu_xiangqing;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tousuchuli_xiaji.XiajiWodeTousuActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 投诉处理 办结详情
 */
public class ManyixiangqingActivity extends AbstractCwdtActivity {

	private RadioGroup radioGroupBanjie;
	private RadioGroup radioGroupLian;
	private RadioGroup radioGroupManyi;
	private EditText et_anjianzongzhi;
	private EditText et_fakuanjine;
	private EditText et_moshoujine;
	private EditText et_zhengyijine;
	private EditText et_wanhui;
	private String anjianzongzhi1;
	private String fakuanjine1;
	private String moshoujine1;
	private String zhengyijine1;
	private String wanhui;
	/**
	 * Codes used when the user never changes a radio group: closed "1", case not filed "0" and
	 * satisfied "1".
	 */
	private String btnbanjie = "1";
	private String btnlian = "0";
	private String btnmanyi = "1";
	// 任务ID
	private String renwuid;
	private TextView anjianzongzhi;
	private TextView fakuanjine;
	private TextView moshoujine;
	private TextView zhengyijine;
	private TextView wanhuijingjisunshi;
	private TextView manyi;
	private TextView huifushuoming;
	private RelativeLayout huifushuoming_rl;
	private RelativeLayout shifouhuifu;
	private RelativeLayout shifoumanyi;
	public RelativeLayout banjie_rl;
	private TextView shifouhuifu2;
	private TextView shifoumanyi_tv;
	private TextView lian;
	private TextView banjie;

	private String retremark = "";
	private String retremark1 = "";
	private String xianshi;

	public RelativeLayout rl_huitui;
	public TextView xiapaibeizushuoming;
	public EditText xiapaishuoming;
	public TextView tousuchulirenyuan;
	public TextView tousuren;
	public TextView tousurendianhua;
	public TextView title;
	// =====控件===
	public TextView beitousuren;
	public TextView chuliqixian;
	public TextView jubaoneirong;
	public TextView fenliuxinxi;
	public LinearLayout jieshouren;
	public Button xiapaianniu;
	public TextView tousulaiyuan;
	public TextView beizhushuoming;
	public TextView dengjishijian;

	public RelativeLayout rl_yanqi;
	public Button bt_queding;
	public Button bt_quxiao;
	public RelativeLayout yincangta;

	public Iterator ite;

	// 接收人name与id
	private String jieshourenname = "";
	private String renyuanid;
	private String renyuanname;

	// 带一级回推字符串
	private String jieshourenid = "";

	// 带二三级回推集合
	public HashMap<String, String> xuanzhe = new HashMap<String, String>();
	// 一级被选中
	public HashMap<String, String> yixuanren_xuanze = new HashMap<String, String>();
	// 二三级被选中
	public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String, ArrayList<String>>();
	// 用户多选,投诉接收人ID集合
	private ArrayList<String> touser_ids_list = new ArrayList<String>();
	// 用户多选,投诉接收人name集合
	private ArrayList<String> touser_names_list = new ArrayList<String>();

	// 获取单个任务详细详情返回对象
	public ItemTousuxiangqing nnDateBack = new ItemTousuxiangqing();
	/**
	 * Receives the detail request result: arg1 of 0 means success, and obj then holds an
	 * ItemTousuxiangqing. Any other arg1 leaves every view as it was.
	 */
	private Handler gexiapaixiangqingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				nnDateBack = (ItemTousuxiangqing) msg.obj;
				// Flags are compared as the strings "1" and "0"; any other value keeps whatever
				// text the layout already shows.
				if (nnDateBack.is_lian.equals("1")) {
					lian.setText("已立案");
				} else if (nnDateBack.is_lian.equals("0")) {
					lian.setText("未立案");
				}

				if (nnDateBack.is_banjie.equals("1")) {
					banjie.setText("已办结");
				} else if (nnDateBack.is_banjie.equals("0")) {
					banjie.setText("未办结");
				}

				anjianzongzhi.setText(nnDateBack.anjian_zongzhi);
				fakuanjine.setText(nnDateBack.fakuan_jine);
				moshoujine.setText(nnDateBack.moshou_jine);
				zhengyijine.setText(nnDateBack.zhengyi_jine);
				wanhuijingjisunshi.setText(nnDateBack.wanhui_jine);

				// Satisfaction codes are 1 satisfied, 0 not satisfied, 2 party unreachable and 3
				// basically satisfied, the same values the satisfaction radio listener writes into
				// btnmanyi.
				if (nnDateBack.is_manyi.equals("1")) {
					manyi.setText("满意");
				} else if (nnDateBack.is_manyi.equals("0")) {
					manyi.setText("不满意");
				} else if (nnDateBack.is_manyi.equals("2")) {
					manyi.setText("联系不到当事人");
				} else if (nnDateBack.is_manyi.equals("3")) {
					manyi.setText("基本满意");
				}

				huifushuoming.setText(nnDateBack.huifu_shuoming);

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 进入页面时不自动弹出键盘
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Android requires window features to be requested before setContentView installs the
		// content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.threeyibandescribemanyi);
		PrepareComponents();
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 返回按钮
				ManyixiangqingActivity.this.finish();
			}
		});
		// A xianshi value of "1" switches the screen into edit mode below.
		renwuid = getIntent().getStringExtra("renwuid");
		xianshi = getIntent().getStringExtra("xianshi");
		this.SetAppTitle("办结详情");
		initView();
		// Edit mode shows the input radio groups, the five amount fields and the yincangta panel,
		// and hides banjie_rl. Any other value keeps the layout's default visibility.
		if (xianshi.equals("1")) {
			radioGroupBanjie.setVisibility(View.VISIBLE);

			radioGroupLian.setVisibility(View.VISIBLE);
			radioGroupManyi.setVisibility(View.VISIBLE);

			et_anjianzongzhi.setVisibility(View.VISIBLE);
			et_fakuanjine.setVisibility(View.VISIBLE);
			et_moshoujine.setVisibility(View.VISIBLE);
			et_zhengyijine.setVisibility(View.VISIBLE);
			et_wanhui.setVisibility(View.VISIBLE);

			yincangta.setVisibility(View.VISIBLE);

			banjie_rl.setVisibility(View.GONE);
		}
		// Runs after initView so that the handler's text views are already bound when the result
		// arrives.
		huoquxiangqing();
	}

	/**
	 * Reads the task id from the Intent again, sets it as app_id on the request and passes in the
	 * handler so the fetched detail comes back through gexiapaixiangqingHandler.
	 */
	private void huoquxiangqing() {
		renwuid = getIntent().getStringExtra("renwuid");
		// 获取投诉详情数据
		shangji_xiapai_tousu_xiangqing tousutongyi = new shangji_xiapai_tousu_xiangqing();
		tousutongyi.app_id = renwuid;
		tousutongyi.dataHandler = gexiapaixiangqingHandler;
		tousutongyi.RunDataAsync();
	}

	private void initView() {

		retremark = this.getIntent().getStringExtra("retremark");
		retremark1 = this.getIntent().getStringExtra("retremark1");

		lian = (TextView) findViewById(R.id.lian);
		banjie = (TextView) findViewById(R.id.banjie);
		anjianzongzhi = (TextView) findViewById(R.id.anjianzongzhi);
		fakuanjine = (TextView) findViewById(R.id.fakuanjine);
		moshoujine = (TextView) findViewById(R.id.moshoujine);
		zhengyijine = (TextView) findViewById(R.id.zhengyijine);
		wanhuijingjisunshi = (TextView) findViewById(R.id.wanhuijingjisunshi);
		manyi = (TextView) findViewById(R.id.manyi);
		huifushuoming = (TextView) findViewById(R.id.huifushuoming);

		radioGroupBanjie = (RadioGroup) findViewById(R.id.radioGroupBanjie);
		radioGroupBanjie
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					// Any checked id other than btnBanjie, including -1 when the selection is
					// cleared, counts as not closed, "0".
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.btnBanjie) {
							btnbanjie = "1";
						} else {
							btnbanjie = "0";
						}
					}
				});

		radioGroupLian = (RadioGroup) findViewById(R.id.radioGroupLian);
		radioGroupLian
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					// As with closure, only btnLian gives "1" and every other id gives "0".
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.btnLian) {
							btnlian = "1";
						} else {
							btnlian = "0";
						}
					}
				});

		radioGroupManyi = (RadioGroup) findViewById(R.id.radioGroupManyi);
		radioGroupManyi
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					// Ids not listed here, such as -1 when the selection is cleared, leave
					// btnmanyi at its previous value. For example, choosing jibenmanyi stores "3".
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.btnManyi) {
							btnmanyi = "1";
						} else if (checkedId == R.id.btnBumanyi) {
							btnmanyi = "0";
						}else if (checkedId == R.id.jibenmanyi) {
							btnmanyi = "3";
						}else if (checkedId == R.id.lianxibudao) {
							btnmanyi = "2";
						}
					}
				});

		et_anjianzongzhi = (EditText) findViewById(R.id.et_anjianzongzhi);
		et_fakuanjine = (EditText) findViewById(R.id.et_fakuanjine);
		et_moshoujine = (EditText) findViewById(R.id.et_moshoujine);
		et_zhengyijine = (EditText) findViewById(R.id.et_zhengyijine);
		et_wanhui = (EditText) findViewById(R.id.et_wanhui);
		
		banjie_rl = (RelativeLayout)findViewById(R.id.banjie_rl);

		yincangta = (RelativeLayout) findViewById(R.id.yincangta);

		bt_queding = (Button) findViewById(R.id.bt_queding);
		bt_quxiao = (Button) findViewById(R.id.bt_quxiao);

		// Finishes without setResult, so the caller receives Activity.RESULT_CANCELED.
		bt_quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ManyixiangqingActivity.this.finish();
			}
		});
		bt_queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent names XiajiWodeTousuActivity but is never started here. It only
				// carries the result data back to whichever activity launched this one.
				Intent intent = new Intent();
				intent.setClass(ManyixiangqingActivity.this,
						XiajiWodeTousuActivity.class);
				Bundle bundle = new Bundle();
				// Field text is passed exactly as typed, so empty strings are allowed and the
				// amounts are not checked as numbers.
				bundle.putString("anjianzongzhi1", et_anjianzongzhi
						.getText().toString());
				bundle.putString("fakuanjine1", et_fakuanjine
						.getText().toString());
				bundle.putString("moshoujine1", et_moshoujine
						.getText().toString());
				bundle.putString("zhengyijine1", et_zhengyijine
						.getText().toString());
				bundle.putString("wanhui", et_wanhui.getText()
						.toString());
				// Only the filing and satisfaction codes are returned; btnbanjie is not added to
				// the bundle.
				bundle.putString("btnlian", btnlian);
				bundle.putString("btnmanyi", btnmanyi);
				intent.putExtras(bundle);
				// 以结果码110返回录入的办结信息
				setResult(110, intent);
				ManyixiangqingActivity.this.finish();
			}
		});

	}

}
