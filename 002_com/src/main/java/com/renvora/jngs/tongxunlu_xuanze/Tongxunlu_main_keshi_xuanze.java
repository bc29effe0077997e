/*
 * Shows an office's departments in a pull-to-refresh list and lets the user pick one or more of
 * them, returning the choices to the calling screen. getpersondata starts an async fetch, and
 * shijulistHandler receives the result, de-duplicates it and refills userlist. Row taps, the
 * select-all toggle and the adapter all read and write the same yixuanren_xuanze map, keyed by
 * department_id. The confirm button sends that map back as the activity result.
 */
package com.renvora.jngs.tongxunlu_xuanze;

import android.app.Activity;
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
import com.renvora.jngs.tongxunlu.gettongxunlu_keshiid_Data;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Tongxunlu_main_keshi_xuanze extends AbstractCwdtActivity {

	private ListView grouppersonlist;
	private ArrayList<singlekeshirenyuan_Data> userlist = new ArrayList<singlekeshirenyuan_Data>();
	private RelativeLayout queding_relative;
	private LinearLayout jieshouren_l;
	private tongxunlu_main_keshi_xuanze_listAdapter zidingyifenzulistAdapter;
	/**
	 * Holds the selected departments keyed by department_id. onCreate may replace it with the map
	 * passed in the intent, and the adapter is then given this same instance.
	 */
	public HashMap<String, singlekeshirenyuan_Data> yixuanren_xuanze = new HashMap<String, singlekeshirenyuan_Data>();
	private LinearLayout zanwu_linear;
	private LinearLayout yixuan_linear;
	private ImageView quanxuan_img;
	/**
	 * Set when the intent extra "person" equals "one". The confirm button then refuses to return
	 * more than one selection.
	 */
	public boolean isone=false;
	private TextView quxnxuan_text;
	private RelativeLayout quanxuan_relative;
	private SwipeRefreshLayout swipeRefreshLayout_shijulist;
	private String departmentId = Const.curUserold.department_id;
	private String officeid = Const.curUserInfo.OrganizationId;
	/**
	 * Receives the fetch result through dataHandler. It is created during field initialisation, so
	 * it runs on the thread that builds the activity.
	 */
	private Handler shijulistHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			// The list is cleared first, so a failed fetch leaves it empty rather than showing
			// stale rows.
			userlist.clear();
			// arg1 == 0 marks success, and obj then carries the fetched list. Any other value only
			// shows the failure toast.
			if (msg.arg1==0)
			{
				ArrayList<singlekeshirenyuan_Data> userlist_result=new ArrayList<singlekeshirenyuan_Data>();
				userlist_result = (ArrayList<singlekeshirenyuan_Data>) msg.obj;
				if (userlist_result.size()!=0)
				{
					// Duplicates by department_id are dropped before display, so each department
					// gets one row.
					userlist_result=RemoveSame(userlist_result);
					userlist.addAll(userlist_result);
					zanwu_linear.setVisibility(View.GONE);
				}else
				{
					zanwu_linear.setVisibility(View.VISIBLE);
				}
				
			}else
			{
				Tools.ShowToast("列表获取失败，请返回重试");
			}
			zidingyifenzulistAdapter.notifyDataSetChanged();
			swipeRefreshLayout_shijulist.setRefreshing(false);
			// Counts how many selected keys match a listed row, using userlist.contains on a probe
			// object. That count decides the label of the select-all toggle below.
			Iterator<String> ite = yixuanren_xuanze.keySet().iterator();
			int i= yixuanren_xuanze.size();
			int y=0;
			while (ite.hasNext()) {
				String key = ite.next();
				singlekeshirenyuan_Data sData=new singlekeshirenyuan_Data();
				sData.UserId=String.valueOf(key);
				if (userlist.contains(sData))
				{
					y++;
				}
			}
			try
			{
				// Shows "取消全选" only when every listed row is selected and something in the list
				// is selected. An empty list stays "全选".
				if ((userlist.size()==y)&&(y!=0))
				{
					quxnxuan_text.setText("取消全选");
					quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
				}else
				{
					quxnxuan_text.setText("全选");
					quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
				}
			}catch(Exception ex){}
		}
	};
	/**
	 * Keeps the first entry for each department_id and removes later ones in place. It compares
	 * every pair, so it is quadratic. Example: ids [A,B,A,C,B] lose index 2 when i=0, giving
	 * [A,B,C,B], then lose index 3 when i=1, giving [A,B,C].
	 */
	private ArrayList<singlekeshirenyuan_Data> RemoveSame(ArrayList<singlekeshirenyuan_Data> userlist_result) {
		for (int i=0;i<userlist_result.size()-1;i++)
		{
			for (int j=i+1;j<userlist_result.size();j++)
			{
				if (userlist_result.get(i).department_id.equals(userlist_result.get(j).department_id))
				{
					userlist_result.remove(j);
					// After remove(j), the next element shifts into slot j. Stepping back makes
					// the loop check that element instead of skipping it.
					j--;
				}
			}
		}
		return userlist_result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //取消标题栏
		setContentView(R.layout.keshi_person_main);
		PrepareComponents();
		try{
			// Defaults to an empty map when no "yixuanren" extra is given.
			HashMap<String, singlekeshirenyuan_Data> yixuanren = new HashMap<String, singlekeshirenyuan_Data>();
			if  (getIntent().getSerializableExtra("yixuanren")!=null)
			{
				yixuanren=(HashMap<String, singlekeshirenyuan_Data>) getIntent().getSerializableExtra("yixuanren");
			}
			if(getIntent().getStringExtra("title")!=null)
			{
				SetAppTitle(getIntent().getStringExtra("title"));
			}else
			{SetAppTitle("自定义分组");}
			String person = getIntent().getStringExtra("person");
			if (person!=null && person.equals("one"))
			{
				isone = true;
			}
			if (yixuanren!=null)
			{
				// Must run before the adapter is built at the line setting
				// zidingyifenzulistAdapter.yixuanren_xuanze, so the adapter and this activity
				// share one map.
				yixuanren_xuanze=yixuanren;
			}
		}catch(Exception ex){}
		zanwu_linear=(LinearLayout) findViewById(R.id.zanwu_linear);
		yixuan_linear=(LinearLayout) findViewById(R.id.yixuan_linear);
		queding_relative=(RelativeLayout) findViewById(R.id.queding_relative);
		queding_relative.setVisibility(View.VISIBLE);
		grouppersonlist=(ListView) findViewById(R.id.grouppersonlist);
		zidingyifenzulistAdapter = new tongxunlu_main_keshi_xuanze_listAdapter(this, userlist);
		zidingyifenzulistAdapter.yixuanren_xuanze=yixuanren_xuanze;
		grouppersonlist.setAdapter(zidingyifenzulistAdapter);
		queding_relative.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	    		// The single-choice limit is checked only here, at confirm time. Taps and
	    		// select-all can still pick many departments.
	    		if (isone && yixuanren_xuanze.size()>1)
	    		{
	    			Tools.ShowToast("只可选择一个科室");
	    		}else
	    		{
	        	Intent intent = new Intent();
	            intent.putExtra("yixuanren_keshi", yixuanren_xuanze);
	            setResult(Activity.RESULT_OK, intent);
	            finish();
	    		}
	        }
	    });
		grouppersonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				singlekeshirenyuan_Data sui = new singlekeshirenyuan_Data();	
				// The row's data comes from the tapped view's tag, not from position. Tapping a
				// row toggles its department in or out of the selection.
				sui = (singlekeshirenyuan_Data) view.getTag();
				if (yixuanren_xuanze.containsKey(sui.department_id))
				{
					yixuanren_xuanze.remove(sui.department_id);
				}else{
					yixuanren_xuanze.put(sui.department_id, sui);
				}
				zidingyifenzulistAdapter.notifyDataSetChanged();
			}});
		quanxuan_relative=(RelativeLayout) findViewById(R.id.quanxuan_relative);
		quanxuan_img=(ImageView) findViewById(R.id.quanxuan_img);
		quxnxuan_text=(TextView) findViewById(R.id.quanxuan_text);
		quanxuan_relative.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	try
	        	{
	        		// The current label decides the action. "全选" adds every listed department and
	        		// "取消全选" removes only the listed ones, so selections not in the list stay.
	        		if (quxnxuan_text.getText().toString().equals("全选"))
	        		{
	        			quxnxuan_text.setText("取消全选");
	        			quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
	        			for (int i=0;i<userlist.size();i++)
	        			{
	        				// Select-all keys by department_id, the same key that row taps use.
	        				yixuanren_xuanze.put(userlist.get(i).department_id, userlist.get(i));
	        			}
	        		}else if (quxnxuan_text.getText().toString().equals("取消全选"))
	        		{
	        			quxnxuan_text.setText("全选");
	        			quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
	        			for (int i=0;i<userlist.size();i++)
	        			{
	        				yixuanren_xuanze.remove(userlist.get(i).department_id);
	        			}
	        		}
	        		zidingyifenzulistAdapter.notifyDataSetChanged();
	        	}catch (Exception e){}
	        }});
		
		swipeRefreshLayout_shijulist = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_shijulist);
		swipeRefreshLayout_shijulist.setColorSchemeResources(R.color.blueStatus);
		swipeRefreshLayout_shijulist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				getpersondata();
			}
		});
		// Posting delays the call until the view is attached, so the spinner can show during the
		// first load. Pull-to-refresh calls the same getpersondata.
		swipeRefreshLayout_shijulist.post(new Runnable() {
            @Override
            public void run() {
            	swipeRefreshLayout_shijulist.setRefreshing(true);
            	getpersondata();
            }
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

	}
	
	/**
	 * A new request object is made per load, wired to shijulistHandler and the officeid that was
	 * read from Const when the activity was built.
	 */
	private void getpersondata()
	{
		gettongxunlu_keshiid_Data getperson = new gettongxunlu_keshiid_Data();
		getperson.dataHandler=shijulistHandler;
		getperson.officeid=officeid;
		getperson.RunDataAsync();
	}
	
}
