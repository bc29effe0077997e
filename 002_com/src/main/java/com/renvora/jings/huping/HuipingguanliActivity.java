/*
 * Shows the paged evaluation history, with pull-to-refresh, loading of further pages, opening a
 * record's details and a button that starts scoring. Every load goes through gethuipingjirkou,
 * which runs a Gethuping request for strCurrentPage and routes its result to getlistHandler. The
 * isRefresh flag, set before each load, decides in the handler whether the shared localdatas list
 * is cleared or appended to. That list is the one given to the adapter, so it is changed in place
 * and never replaced. onResume, pull-to-refresh and a return with request code 1 all reload from
 * page 1.
 */
package com.renvora.jings.huping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.CustomProgressDialog;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class HuipingguanliActivity extends AbstractCwdtActivity implements
		AdapterView.OnItemLongClickListener {
	private ImageButton fanhui;
	private TextView dafen;
	private PullToRefreshListView listView;
	private huipingListAdatpter huipingListAdatpter;
	private ArrayList<pingfenjilu> localdatas;
	/**
	 * True means the next result replaces the list; false means it is appended as a further page.
	 */
	private boolean isRefresh;
	private CustomProgressDialog progressDialog = null;
	private String search_type = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.hupingguanlizhuyemian);
		PrepareComponents();
		((TextView) findViewById(R.id.apptitle)).setText("互评管理");
		gethuipingjirkou();
		InitListView();
		dafen = (TextView) findViewById(R.id.dafen);
		dafen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HuipingguanliActivity.this,
						Pingfen.class);
				startActivity(intent);
			}
		});
	}

	private void InitListView() {
		listView = (PullToRefreshListView) findViewById(R.id.lv_attach_history);
		// Later loads clear and fill this same list object before notifyDataSetChanged is called,
		// so it must not be reassigned.
		localdatas = new ArrayList<pingfenjilu>();
		huipingListAdatpter = new huipingListAdatpter(this, localdatas);
		listView.setAdapter(huipingListAdatpter);
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				gethuipingjirkou();
			}
		});
		listView.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				isRefresh = false;
				String pg = String.valueOf(nextPage);
				// Only the page number is stored; the handler appends the result because isRefresh
				// is false.
				strCurrentPage = pg;
				gethuipingjirkou();
				return false;
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps on the header or footer row are ignored before the item lookup.
				if (((PullToRefreshListView) parent).isHeaderOrFooter(view))
					return;

				pingfenjilu tmpApplication = (pingfenjilu) parent
						.getAdapter().getItem(position);
				Bundle bundle = new Bundle();
				Intent intent = new Intent(HuipingguanliActivity.this,
						PingFenXiangQing_Activity.class);
				// The record goes to the details screen as a Serializable extra under
				// "tmpApplication".
				bundle.putSerializable("tmpApplication", tmpApplication);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private Handler getlistHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				try {
					// msg.obj is the retRows list that Gethuping placed in its message; a wrong
					// type or a null list throws and is shown as a toast.
					ArrayList<pingfenjilu> tmpArrayList = (ArrayList<pingfenjilu>) msg.obj;
					if (isRefresh) {
						localdatas.clear();
					}
					localdatas.addAll(tmpArrayList);
					listView.dataComplate(localdatas.size(), 0);
					huipingListAdatpter.notifyDataSetChanged();
					stopProgressDialog();
				} catch (Exception ex) {
					Toast.makeText(HuipingguanliActivity.this, "数据获取出错！",
							Toast.LENGTH_SHORT).show();
				}

			}
				break;
			default:
				break;
			}
		}
	};

	public void gethuipingjirkou() {
		search_type = "0";
		Gethuping gethuipingjirkou = new Gethuping();
		// Each call builds a new request, so the page is read from strCurrentPage at call time.
		gethuipingjirkou.currentPage = strCurrentPage;
		gethuipingjirkou.dataHandler = getlistHandler;
		gethuipingjirkou.RunDataAsync();

	}

	@Override
	protected void onResume() {

		// Each return to the screen reloads page 1 and replaces the list, because isRefresh is set
		// before the load.
		isRefresh = true;
		strCurrentPage = "1";
		gethuipingjirkou();
		super.onResume();
	}

	private void startProgressDialog() {
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.createDialog(this);

		progressDialog.show();
	}

	private void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		return false;
	}

	/**
	 * Request code 1 reloads the first page; other codes are ignored, and any exception here is
	 * swallowed.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		try {
			super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			case 1:
				isRefresh = true;
				strCurrentPage = "1";
				gethuipingjirkou();
				break;

			default:
				break;
			}
		} catch (Exception ex) {

		}
	}

}
