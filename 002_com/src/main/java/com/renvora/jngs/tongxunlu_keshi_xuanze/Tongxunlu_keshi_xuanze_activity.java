/*
 * Lets the user pick entries from a server list and returns the chosen set to the caller. onCreate
 * reads any earlier selection, the title and a single-choice flag from the intent, then wires the
 * list, confirm, select-all and pull-to-refresh controls and posts the first load. getpersondata
 * starts an async getKeshiData request, and shijulistHandler takes its result, refills userlist
 * and syncs the select-all toggle. The activity and adapter share one selection map, so toggles
 * here show after notifyDataSetChanged. Confirm returns the map under "yixuanren_keshi" with
 * RESULT_OK.
 */
package com.renvora.jngs.tongxunlu_keshi_xuanze;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 新建分組二级自定义分组
 */
public class Tongxunlu_keshi_xuanze_activity extends AbstractCwdtActivity {
	private LinearLayout yixuan_linear; // 已选人员
	private LinearLayout jieshouren_l;// 已选人员列表
	private ListView grouppersonlist;// 自定义分组人员列表(表头去掉表尾)
	private SwipeRefreshLayout swipeRefreshLayout_shijulist;// 刷新控件
	private ArrayList<singlekeshi_Data> userlist = new ArrayList<singlekeshi_Data>();
	private tongxunlu_keshi_xuanze_listAdapter zidingyifenzulistAdapter;

	private ImageView quanxuan_img;// 全选控件
	private TextView quxnxuan_text;
	private RelativeLayout quanxuan_relative;

	private LinearLayout zanwu_linear;
	/**
	 * 已选人员
	 */
	public HashMap<String, singlekeshi_Data> yixuanren_xuanze = new HashMap<String, singlekeshi_Data>();

	private RelativeLayout queding_relative;
	private String departname;
	/**
	 * 是否只能选一个标记
	 */
	public boolean isone = false;

	/**
	 * Read from the current user info when the activity object is built, and sent with every list
	 * request.
	 */
	private String departmentId = Const.curUserInfo.department_id;

	/**
	 * Receives the request result: arg1 0 means obj holds the parsed list, and any other value
	 * means failure. userlist is cleared before either branch, so a failed refresh leaves the list
	 * empty with only a toast.
	 */
	private Handler shijulistHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			userlist.clear();
			if (msg.arg1 == 0) {
				ArrayList<singlekeshi_Data> userlist_result = new ArrayList<>();
				userlist_result = (ArrayList<singlekeshi_Data>) msg.obj;
				// An empty result shows the "nothing here" panel instead of the list.
				if (userlist_result.size() != 0) {
					userlist.addAll(userlist_result);
					zanwu_linear.setVisibility(View.GONE);
				} else {
					zanwu_linear.setVisibility(View.VISIBLE);
				}
			} else {
				Tools.ShowToast("列表获取失败，请返回重试");
			}

			zidingyifenzulistAdapter.notifyDataSetChanged();
			swipeRefreshLayout_shijulist.setRefreshing(false);
			// 已选项是否覆盖了整个列表，决定全选按钮的状态
			Iterator ite = yixuanren_xuanze.keySet().iterator();
			int i = yixuanren_xuanze.size();
			int y = 0;
			while (ite.hasNext()) {

				String key = (String) ite.next();
				// A probe with only id set is enough for contains, because equals compares id
				// alone. With 3 rows all selected plus 1 selected from elsewhere, y is 3 and the
				// label becomes "取消全选"; with 2 of 3 selected, y is 2 and it stays "全选".
				singlekeshi_Data sData = new singlekeshi_Data();
				sData.id = String.valueOf(key);
				if (userlist.contains(sData)) {
					y++;
				}
			}
			try {
				// Requiring y != 0 keeps an empty list from showing as fully selected.
				if (userlist.size() == y && y != 0) {
					quxnxuan_text.setText("取消全选");
					quanxuan_img
							.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);

				} else {
					quxnxuan_text.setText("全选");
					quanxuan_img
							.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
				}
			} catch (Exception e) {
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏--必须在加载contentView前调用
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.keshi_xuanze_main);

		PrepareComponents(); // 初始化数据和组件

		try {
			// The incoming selection replaces the default map only when the extra is present. A
			// bad cast is swallowed by the catch, which also skips the title and person handling
			// below.
			HashMap<String, singlekeshi_Data> yixuanren = new HashMap<>();
			if (getIntent().getSerializableExtra("yixuanren") != null) {
				yixuanren = (HashMap<String, singlekeshi_Data>) getIntent()
						.getSerializableExtra("yixuanren");
			}

			if (getIntent().getStringExtra("title") != null) {
				SetAppTitle(getIntent().getStringExtra("title"));
			} else {
				SetAppTitle("自定义分组");
			}
			String person = getIntent().getStringExtra("person");
			// A missing person extra leaves isone false; only the exact value "one" turns on
			// single choice.
			if (person != null) {
				if (person.equals("one")) {
					isone = true;
				} else {
					isone = false;
				}
			}

			if (yixuanren != null) {
				this.yixuanren_xuanze = yixuanren;
			}
		} catch (Exception e) {

		}

		zanwu_linear = (LinearLayout) findViewById(R.id.zanwu_linear);
		yixuan_linear = (LinearLayout) findViewById(R.id.yixuan_linear);
		queding_relative = (RelativeLayout) findViewById(R.id.queding_relative);
		queding_relative.setVisibility(View.VISIBLE);
		grouppersonlist = (ListView) findViewById(R.id.grouppersonlist);
		zidingyifenzulistAdapter = new tongxunlu_keshi_xuanze_listAdapter(this,
				userlist);
		// The adapter gets the same map instance, so every put or remove here is what it reads
		// when drawing ticks.
		zidingyifenzulistAdapter.yixuanren_xuanze = yixuanren_xuanze;
		grouppersonlist.setAdapter(zidingyifenzulistAdapter);
		queding_relative.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Single choice is checked only at confirm: more than one selection blocks the
				// return with a toast, while zero selections still return.
				if (isone == true && yixuanren_xuanze.size() > 1) {
					Tools.ShowToast("只可选择一人");
				} else {
					Intent intent = new Intent();
					intent.putExtra("yixuanren_keshi", yixuanren_xuanze);
					intent.putExtra("departname", departname);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		grouppersonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				singlekeshi_Data sui = new singlekeshi_Data();
				// The tag, set by the adapter's getView, is the clicked row's record; its id
				// toggles membership in the selection.
				sui = (singlekeshi_Data) view.getTag();
				if (yixuanren_xuanze.containsKey(sui.id)) {
					yixuanren_xuanze.remove(sui.id);
				} else {

					yixuanren_xuanze.put(sui.id, sui);
				}

				zidingyifenzulistAdapter.notifyDataSetChanged();
			}
		});

		quanxuan_relative = (RelativeLayout) findViewById(R.id.quanxuan_relative);
		quanxuan_img = (ImageView) findViewById(R.id.quanxuan_img);
		quxnxuan_text = (TextView) findViewById(R.id.quanxuan_text);
		quanxuan_relative.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 执行完后刷新
				try {
					// The select-all state lives in the label text. Select-all adds every current
					// row and clear removes every current row, so selections not in userlist stay
					// untouched.
					if (quxnxuan_text.getText().toString().equals("全选")) {
						quxnxuan_text.setText("取消全选");
						quanxuan_img
								.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
						for (int i = 0; i < userlist.size(); i++) {
							yixuanren_xuanze.put(userlist.get(i).id,
									userlist.get(i));
						}

					} else if (quxnxuan_text.getText().toString()
							.equals("取消全选")) {
						quxnxuan_text.setText("全选");
						quanxuan_img
								.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
						for (int i = 0; i < userlist.size(); i++) {
							yixuanren_xuanze.remove(userlist.get(i).id);
						}

					}
					zidingyifenzulistAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
		});

		swipeRefreshLayout_shijulist = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_shijulist);
		// 顶部刷新的样式
		swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);
		swipeRefreshLayout_shijulist
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						getpersondata();
					}
				});

		// Posting runs after the view is attached, then shows the spinner and starts the first
		// load.
		swipeRefreshLayout_shijulist.post(new Runnable() {

			@Override
			public void run() {
				swipeRefreshLayout_shijulist.setRefreshing(true);
				getpersondata();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/** 获取列表数据 **/
	private void getpersondata() {
		// A new request object is built on each call, and its result reaches shijulistHandler,
		// which stops the spinner.
		getKeshiData getperson = new getKeshiData();
		getperson.dataHandler = shijulistHandler;
		getperson.departmentId = departmentId;
		getperson.RunDataAsync();
	}

}
