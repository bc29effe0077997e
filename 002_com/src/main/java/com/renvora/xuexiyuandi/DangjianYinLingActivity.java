/*
 * Shows a paged, pull-to-refresh list of teaching files for one type, taken from the "typeid"
 * extra, and opens a detail screen when a row's stored path ends in one of a few extensions. Every
 * load goes through getTeachFlies, which starts an asynchronous sgyGetTeachFiles request for the
 * current page, and the result comes back on teachfileListHandler. The refresh and next-page
 * callbacks set strCurrentPage and isRefresh before each request. The handler reads isRefresh to
 * decide whether to clear arrTeachFileInfos before appending; the adapter and list view show that
 * same list.
 */
package com.renvora.xuexiyuandi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.jngs.airclassroom.TeachFileDetailActivity;
import com.renvora.jngs.airclassroom.TeachFileListAdapter;
import com.renvora.jngs.airclassroom.sgyGetTeachFiles;
import com.renvora.jngs.airclassroom.singleTeachFileInfo;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class DangjianYinLingActivity  extends AbstractCwdtActivity
{
	private static String LogTag = "TeachFileListActivity";
	
	private ArrayList<singleTeachFileInfo> arrTeachFileInfos;
	private TeachFileListAdapter clvAdapter;
	private PullToRefreshListView lv_contacts;
	
	/**
	 * True means the next result replaces the list; false means it is appended.
	 */
	public boolean isRefresh = false;
	private String typeid = "";
	/**
	 * Page number sent with each request, kept as a string; a refresh resets it to "1".
	 */
	private String strCurrentPage = "1";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getStringExtra returns null when the extra is absent, and that null is what every
		// request's typeID then carries.
		typeid = getIntent().getStringExtra("typeid");
		
		setContentView(R.layout.activity_sky_teach_file_list);
		PrepareComponents();
		btn_TopRightButton.setVisibility(View.GONE);
		SetAppTitle(baseBundle.getString(AbstractCwdtActivity.APP_TITLE));
		
		lv_contacts = (PullToRefreshListView) findViewById(R.id.lv_teachfile);
		arrTeachFileInfos = new ArrayList<singleTeachFileInfo>();
		clvAdapter = new TeachFileListAdapter(this, arrTeachFileInfos);
		lv_contacts.setAdapter(clvAdapter);
		lv_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if (lv_contacts.isHeaderOrFooter(view))
					return;
				
				// Subtracting one skips the header row ahead of the data, so row 1 maps to index 0
				// of arrTeachFileInfos.
				singleTeachFileInfo sttInfo = arrTeachFileInfos.get(position - 1);
				
				// The last five characters are checked for ".docx"; otherwise the last four are
				// checked for ".doc", ".zip", ".rar" or ".txt". A path ending in any other
				// extension, such as ".pdf", does nothing on tap. Both branches start the same
				// detail screen with the file id and load time.
				if(sttInfo.position.substring(sttInfo.position.length() - 5, sttInfo.position.length()).equals(".docx"))
				{
					Intent intent = new Intent(DangjianYinLingActivity.this, TeachFileDetailActivity.class);
					intent.putExtra("fileid", sttInfo.id);
					intent.putExtra("loadtime", sttInfo.loadtime);
					startActivity(intent);
				}
				else
				{
					String houzhui = sttInfo.position.substring(sttInfo.position.length() - 4, sttInfo.position.length());
					if(houzhui.equals(".doc") || houzhui.equals(".zip") || houzhui.equals(".rar") || houzhui.equals(".txt"))
					{
						Intent intent = new Intent(DangjianYinLingActivity.this, TeachFileDetailActivity.class);
						intent.putExtra("fileid", sttInfo.id);
						intent.putExtra("loadtime", sttInfo.loadtime);
						startActivity(intent);
					}
				}
			}
		});
		lv_contacts.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int newItem, int incrementItem,
					int pageSize, int totalPageCount) {
				// incrementItem is used as the page to request, and isRefresh=false makes the
				// handler append that page.
				strCurrentPage = String.valueOf(incrementItem);
				isRefresh = false;
				getTeachFlies(typeid);
				return false;
			}
		});
		lv_contacts.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				strCurrentPage = "1";
				isRefresh = true;
				getTeachFlies(typeid);
			}
		});
		
		getTeachFlies(typeid);
	}
	
	private void getTeachFlies(String typeID)
	{
		sgyGetTeachFiles filelist = new sgyGetTeachFiles();
		filelist.typeID = typeid;
		filelist.currentPage = strCurrentPage;
		filelist.dataHandler = teachfileListHandler;
		// Returns at once; the page arrives later as a Message on teachfileListHandler.
		filelist.RunDataAsync();
	}
	
	private Handler teachfileListHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			try
			{
				ArrayList<singleTeachFileInfo> sftList = (ArrayList<singleTeachFileInfo>)msg.obj;
				// arg1 of 0 means success: the list is cleared first only on a refresh, then the
				// page is appended. Any other value shows a network toast and keeps the current
				// items.
				if (msg.arg1 == 0)
				{
					if(isRefresh)
						arrTeachFileInfos.clear();
					
					@SuppressWarnings("unchecked")
					ArrayList<singleTeachFileInfo> tempList = (ArrayList<singleTeachFileInfo>) msg.obj;
					arrTeachFileInfos.addAll(tempList);
				}
				else
				{
					Tools.ShowToast(DangjianYinLingActivity.this,  "数据获取不成功，请确认网络是否已经连接");
				}
				// Runs on success and failure alike, passing the merged item count to the list
				// before the adapter redraws.
				lv_contacts.dataComplate(arrTeachFileInfos.size(), 0);
				clvAdapter.notifyDataSetChanged();
			} catch (Exception e) {
			} finally {
			}
		}
	};
	
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	private void showProgressDialog()
	{
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("加载");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
