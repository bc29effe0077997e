/*
 * Lists teaching files of one type in a pull-to-refresh list and fetches them page by page through
 * sgyGetTeachFiles. The refresh and next-page listeners set strCurrentPage and isRefresh, then
 * call getTeachFlies. Its async result reaches teachfileListHandler, which clears the shared list
 * on refresh or appends otherwise, then notifies the adapter that wraps the same list. Tapping a
 * row opens TeachFileDetailActivity, but only for a few file extensions.
 */
package com.renvora.jngs.airclassroom;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TeachFileListActivity extends AbstractCwdtActivity {

	private static String LogTag="TeachFileListActivity";
	private PullToRefreshListView lv_contacts;
	private TeachFileListAdapter clvAdapter;
	private ArrayList<singleTeachFileInfo> arrTeachFileInfos;
	public boolean isRefresh = false;
	private String typeid="";
	private String strCurrentPage ="1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		typeid = intent.getStringExtra("typeid");
		
		setContentView(R.layout.activity_sky_teach_file_list);
		PrepareComponents();//初始化系统调用的函数

		btn_TopRightButton.setVisibility(View.GONE);//头部的编辑按钮设置为不可见
		SetAppTitle(baseBundle.getString(APP_TITLE));
		//教学文件列表界面加载
		lv_contacts = (PullToRefreshListView)findViewById(R.id.lv_teachfile);
		arrTeachFileInfos=new ArrayList<singleTeachFileInfo>();
		
		clvAdapter = new TeachFileListAdapter(this,arrTeachFileInfos);
		lv_contacts.setAdapter(clvAdapter);
		lv_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(lv_contacts.isHeaderOrFooter(arg1)){
					return;
				}
				// List positions are one greater than indexes into arrTeachFileInfos, so position
				// 1 maps to element 0.
				singleTeachFileInfo sttInfo= arrTeachFileInfos.get(arg2-1);
				// Takes the last five characters, e.g. "plan.docx" gives ".docx"; a position
				// shorter than five characters makes substring throw.
				String houzhui=sttInfo.position.substring(sttInfo.position.length()-5, sttInfo.position.length());
				if(houzhui.equals(".docx")){
					Intent intent=new Intent(TeachFileListActivity.this,TeachFileDetailActivity.class);
					intent.putExtra("fileid", sttInfo.id);
					intent.putExtra("loadtime", sttInfo.loadtime);
					startActivity(intent);
				}else{
					// For other names the last four characters are checked, e.g. "notes.rar" gives
					// ".rar"; any other ending, such as ".pdf", opens nothing.
					String houzhui1=sttInfo.position.substring(sttInfo.position.length()-4, sttInfo.position.length());
					if(houzhui1.equals(".doc")||houzhui1.equals(".zip")||houzhui1.equals(".rar")||houzhui1.equals(".txt")){
						Intent intent=new Intent(TeachFileListActivity.this,TeachFileDetailActivity.class);
						intent.putExtra("fileid", sttInfo.id);
						intent.putExtra("loadtime", sttInfo.loadtime);
						startActivity(intent);
					}
				}
			}
		});
		
		lv_contacts.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int pageSize, int currentPage,
					int totalPage, int totalCount) {
				// isRefresh false makes the handler append this page instead of replacing the
				// list.
				strCurrentPage = String.valueOf(currentPage); // 不判断了，浪费一次就浪费一次流量
				isRefresh = false;
				getTeachFlies(typeid);
				return false;
			}
		});
		lv_contacts
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// Goes back to page 1 and sets isRefresh, so the handler clears the old
						// rows before adding the new ones.
						strCurrentPage = "1";
						isRefresh = true;
						getTeachFlies(typeid);
					}
				});
		getTeachFlies(typeid);
	}

	/**
	 * Sends the typeid and strCurrentPage fields to sgyGetTeachFiles and asks for the result on
	 * teachfileListHandler; callers set strCurrentPage and isRefresh first.
	 */
	private void getTeachFlies(String typeID){
		sgyGetTeachFiles filelist=new sgyGetTeachFiles();
		filelist.typeID = typeid;
		filelist.currentPage = strCurrentPage;
		filelist.dataHandler = teachfileListHandler;
		filelist.RunDataAsync();
	}
	/**
	 * isRefresh is read when the response arrives, so it reflects the latest listener call, not
	 * necessarily the one that made this request.
	 */
	private Handler teachfileListHandler=new Handler(){
		@Override
		public void handleMessage(Message message){
			try {
				ArrayList arr=(ArrayList<singleTeachFileInfo>)message.obj;
                if(message.arg1 == 0)       // 如果返回码不为零，代表不成功
                {
                    if(isRefresh)
                    {
                    	arrTeachFileInfos.clear();
                    }
                    arrTeachFileInfos.addAll((ArrayList<singleTeachFileInfo>) message.obj);
                }
                else
                {
                    Tools.ShowToast(TeachFileListActivity.this,"数据获取不成功，请确认网络是否已经连接");
                }
                // Runs after success and failure alike, so the list view and adapter are updated
                // even when no rows were added.
                lv_contacts.dataComplate(arrTeachFileInfos.size(),0);
                clvAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
            }
		}
	};

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void showProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("加载");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
