package com.renvora.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvora.adapters.ConstraintListAdapter;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.GetShoppingList;
import com.renvora.xml.singleShopping;

import java.util.ArrayList;

/**
 * 强制措施的物品清单（getshoppinglist，按 powerid 分页）；右上角添加一项（Constraint_detailActivity），
 * 保存后回到本界面刷新
 */
public class Constraint_listActivity extends AbstractCwdtActivity {
	private String powerid = "";
	private boolean isRefresh = false;
	private PullToRefreshListView lv_shopping;
	private ConstraintListAdapter adapter;
	private ArrayList<singleShopping> arrShopping = new ArrayList<singleShopping>();

	private Handler shoppingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<singleShopping> rows = new ArrayList<singleShopping>();
			if (msg.arg1 == 0) {
				if (isRefresh) {
					arrShopping.clear();
				}
				rows = (ArrayList<singleShopping>) msg.obj;
				arrShopping.addAll(rows);
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
			lv_shopping.dataComplate(rows.size(), 0);
			adapter.setList(arrShopping);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jduxuanze_activity);
		PrepareComponents();
		SetAppTitle("物品清单");
		if (getIntent().getStringExtra("powerid") != null) {
			powerid = getIntent().getStringExtra("powerid");
		}
		btn_TopRightButton.setText("添加");
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Constraint_listActivity.this, Constraint_detailActivity.class);
				intent.putExtra("powerid", powerid);
				startActivityForResult(intent, 1);
			}
		});
		lv_shopping = (PullToRefreshListView) findViewById(R.id.lv_policylist);
		adapter = new ConstraintListAdapter(this, arrShopping);
		lv_shopping.setAdapter(adapter);
		lv_shopping.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getShoppingList();
				return false;
			}
		});
		lv_shopping.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});
		refresh();
	}

	private void refresh() {
		isRefresh = true;
		strCurrentPage = "1";
		getShoppingList();
	}

	private void getShoppingList() {
		final GetShoppingList shopping = new GetShoppingList();
		shopping.powerid = powerid;
		shopping.strCurrentPage = strCurrentPage;
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = shoppingHandler.obtainMessage();
				msg.arg1 = shopping.RunData() ? 0 : 1;
				msg.obj = shopping.retRows;
				shoppingHandler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 保存成功后详情界面以结果码 1 返回
		if (resultCode == 1) {
			refresh();
		}
	}
}
