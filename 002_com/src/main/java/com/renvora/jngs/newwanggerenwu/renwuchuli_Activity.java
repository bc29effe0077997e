/*
 * Handles one grid work task: the task record arrives in the base bundle, the user enters an
 * opinion and picks confirm, return or assign with radio buttons, and for assign chooses
 * recipients in a contacts picker. The radio listeners keep chulixuanze, huitui and jieshourenid
 * in step with which panels are visible. The confirm button checks these values in a fixed order
 * before xiapairenwu sends them asynchronously. The picker result rebuilds the recipient chips and
 * the "|"-joined id and name strings, and xiapaiHandler reports the outcome on the UI thread.
 */
package com.renvora.jngs.newwanggerenwu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 新网格部分，任务处理的activity
 *
 */
public class renwuchuli_Activity extends WorkFlowFormActivity{

	public LinearLayout lay_base;// 获取xml主layout
	public Button add_btn;// 选择联系人
	// 基本信息。
	public TextView txt_app_content;
	public TextView txt_renwuleixing;
	public TextView txt_zhuanbanshijian;
	public TextView txt_banjieshijian;
	private EditText dianpingEditText;// 点评
	public EditText txt_chuliyijian;// 处理意见
	public TextView txt_xiafaren, txt_xiafashijian;// 下发人，下发时间
	public TextView txt_app_title;// 标题
	public Button btn_queding;// 确定，流转
	// 附件部分。
	public Button bt_fujianchakan;// 附件查看按钮
	public Button naozhongtixingButton;
	public Button bt_zancun;
	// 下派选择
	public LinearLayout xiapaixuanze;
	// 回退选择
	public LinearLayout huituixuanze;
	public TextView zhuizong;
	private RadioGroup radiogroup;// 下派回退选择
	private RadioGroup radiogroup1;// 回退选择
	private LinearLayout jieshouren_l;// 接受人
	private RadioButton radio1, radio2, radio3, radio4, radio5;
	private String chulixuanze = "0";// 0 未选择 , 1 确定 , 2 回退 ，3 下派.
	private String huitui = "0";// 回退，无参数，则为0，1为回退到上一个，2为回退到首个
	private String[] jieshou;
	private TextView tv_jieshou;

	/**
	 * 附件数据列表
	 */
	public ArrayList<HashMap<String, String>> fujianarrList = null;

	public int wodefaqi = 0;

	protected boolean isNeedUpdateItemsData = false;

	// 选择联系人界面 已选择列表 ,用于再次显示选人界面的时候，设置已经选择好的人的记录
	public HashMap<String, String> yixuanren_xuanze = new HashMap<String, String>();// 选中数据
	public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String, ArrayList<String>>();// 选中数据
	public HashMap<String, ArrayList<String>> group_zhankai_xuanze = new HashMap<String, ArrayList<String>>();// 展开数据

	private ArrayList<String> touser_ids_list = new ArrayList<String>();// 选中数据id
	private ArrayList<String> touser_names_list = new ArrayList<String>();// 选中数据名称
	
	private String jieshouren="";
	/**
	 * Holds "" when nobody is picked, "0" after confirm or return is chosen, and otherwise the
	 * "|"-joined picked ids; the submit check treats both "" and "0" as no recipient.
	 */
	private String jieshourenid="";

	private ProgressDialog progressDialog;

	/**
	 * Starts as a default record whose id is "0", so fields can still be read if the bundle lookup
	 * below throws.
	 */
	private single_newwangge_datas wanggedatas=new single_newwangge_datas();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.wanggerenwuchuli_activity);
		
		PrepareComponents();
		prepareBaseInfo();

		// 标题部份
		app_title = "工作任务";
		SetAppTitle(app_title);		
		// An exception here, such as a ClassCastException from a record of another type, is
		// swallowed, and the default record stays in place.
		try {
			wanggedatas=(single_newwangge_datas) baseBundle.get(this.EXT_CURRENT_APPLICATION);
		} catch (Exception e) {
		}		
		
		naozhongtixingButton = (Button) this.findViewById(R.id.caidan);		
		naozhongtixingButton.setVisibility(View.GONE); // 去掉右上方按钮
		// Runs after the record is loaded because initOptBtns reads wanggedatas.title.
		initOptBtns();
	}	
	// 初始化按钮事件。init buttons events
	protected void initOptBtns() {
		
		txt_app_title=(TextView) this.findViewById(R.id.txt_app_title);
		txt_app_title.setText(wanggedatas.title);
		
		jieshouren_l=(LinearLayout) this.findViewById(R.id.jieshouren);//接受人
		txt_chuliyijian=(EditText) this.findViewById(R.id.txt_chuliyijian);//处理意见
		
		btn_queding=(Button) this.findViewById(R.id.btn_queding);//确定，流转
		
		xiapaixuanze=(LinearLayout) this.findViewById(R.id.xiapaixuanze);//下派选择
		huituixuanze=(LinearLayout) this.findViewById(R.id.huituixuanze);//回退选择
		
		btn_TopRightButton.setVisibility(View.GONE);
		radiogroup =(RadioGroup)this.findViewById(R.id.radiogroup1);//下派回退选择
		radiogroup1=(RadioGroup)this.findViewById(R.id.radiogroup2);//回退选择
		
		radio1=(RadioButton) this.findViewById(R.id.radiobutton1);
		radio2=(RadioButton) this.findViewById(R.id.radiobutton2);
		radio3=(RadioButton) this.findViewById(R.id.radiobutton3);
		radio4=(RadioButton) this.findViewById(R.id.radiobutton4);
		radio5=(RadioButton) this.findViewById(R.id.radiobutton5);
		add_btn=(Button) this.findViewById(R.id.add_btn);
		add_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Request code 12 is matched in onActivityResult. The three current selection maps
				// are passed in so the picker reopens with the same people checked and the same
				// groups expanded.
				Intent inte = new Intent(renwuchuli_Activity.this,
						Tongxunlu_main_zuzhijigou_xuanze.class);
				inte.putExtra("officeid", Const.curUserInfo.OrganizationId);
				inte.putExtra("title", "选择联系人");
				inte.putExtra("yixuanren", yixuanren_xuanze);// 已选择数据
				inte.putExtra("xuanzhong_group", group_xuanzhong_xuanze);// 已选择数据
				inte.putExtra("zhankai", group_zhankai_xuanze);// 展开数据
				startActivityForResult(inte, 12);
			}
		});
		
		radiogroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Confirm hides both sub-panels and sets the return type and recipient id to "0".
				// Switching back to assign afterwards therefore fails the recipient check until
				// the picker is used again.
				if ( radio1.getId() == checkedId  ) {
					xiapaixuanze.setVisibility(View.GONE);
					huituixuanze.setVisibility(View.GONE);
					chulixuanze="1";
					huitui="0";
					jieshourenid="0";
				}else if ( radio2.getId() == checkedId ) {
					xiapaixuanze.setVisibility(View.GONE);
					huituixuanze.setVisibility(View.VISIBLE);
					chulixuanze="2";
					jieshourenid="0";
				}else if ( radio3.getId() == checkedId ) {	
					huitui="0";
					chulixuanze="3";
					huituixuanze.setVisibility(View.GONE);
					xiapaixuanze.setVisibility(View.VISIBLE);
				}
			}
		});
		
		radiogroup1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if ( radio4.getId() == checkedId  ) {
					huitui="1";
				}else if ( radio5.getId() == checkedId ) {
					huitui="2";
				}
			}
		});
		
		btn_queding.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks stop at the first failure, in this order: empty opinion, no type
				// chosen, return without a return type, assign without a recipient. The request is
				// sent only when every check passes.
				if(TextUtils.isEmpty(txt_chuliyijian.getText())){
					Toast.makeText(renwuchuli_Activity.this, "请填写处理意见", Toast.LENGTH_LONG).show();
				}else if(chulixuanze.equals("0")){
					Toast.makeText(renwuchuli_Activity.this, "请选择处理类型", Toast.LENGTH_LONG).show();
				}else if(chulixuanze.equals("2")&&huitui.equals("0")){
					Toast.makeText(renwuchuli_Activity.this, "请选择回退类型", Toast.LENGTH_LONG).show();
				}else if(chulixuanze.equals("3")&&(jieshourenid.equals("")||jieshourenid.equals("0"))){
					Toast.makeText(renwuchuli_Activity.this, "请选择要下派的人员", Toast.LENGTH_LONG).show();
				}else{
					// Shows the raw codes; for example, a return to the previous step reads
					// "处理:2,1".
					Toast.makeText(renwuchuli_Activity.this, "处理:"+chulixuanze+","+huitui, Toast.LENGTH_LONG).show();
					xiapairenwu();
				}
			}
		});
	}

	/**
	 * Starts a load for the current page, and its result arrives in datasDataHandler.
	 */
	protected void getwanggedatas(){

		getwanggerenwuData gvol=new getwanggerenwuData();
		gvol.currentPage=this.strCurrentPage;
		gvol.dataHandler=datasDataHandler;
		gvol.RunDataAsync();
	}
	public void xiapairenwu(){
		// The dialog is shown before the async call so that xiapaiHandler has one to dismiss when
		// the result comes back.
		showProgressDialog();
		ge_trenwuchuli xiapai=new ge_trenwuchuli();
		xiapai.renwuid=wanggedatas.id;
		// The type code is sent unchanged as roamstatus, and the recipient is sent as the reversed
		// "|" join built in onActivityResult, for example "7|5|".
		xiapai.roamstatus=this.chulixuanze;
		xiapai.roamremark=txt_chuliyijian.getText().toString();
		xiapai.huitui=this.huitui;
		xiapai.jieshourenid=this.jieshourenid;
		xiapai.dataHandler = xiapaiHandler;
		xiapai.RunDataAsync();
	}

	private Handler xiapaiHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// arg1 of 0 means the call returned. Then arg2 above zero is reported as success, and
			// zero or below as failure. Any other arg1 is reported as a network failure. The
			// dialog is dismissed on both paths.
			if (msg.arg1 == 0) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				if(msg.arg2>0){
					Toast.makeText(renwuchuli_Activity.this,"下派成功",Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(renwuchuli_Activity.this,"下派失败",Toast.LENGTH_LONG).show();
				}
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Tools.ShowToast("网络连接失败，请确认网络是否已经连接");
			}
		}
	};
	private Handler datasDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// On success the returned record replaces wanggedatas. On failure the old record is
			// kept and only a toast is shown.
			single_newwangge_datas trep=new single_newwangge_datas();
			if (msg.arg1 == 0) {
				trep = (single_newwangge_datas) msg.obj;
				wanggedatas=trep;
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
		};
	};

	//选择联系人
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 12:
				// A null result leaves the stored selection and the recipient strings unchanged.
				if(data!=null){
					HashMap<String, String> yixuanren_return = (HashMap<String, String>) data
							.getSerializableExtra("yixuanren");
					HashMap<String, ArrayList<String>> xuanzhong_group_return = (HashMap<String, ArrayList<String>>) data
							.getSerializableExtra("xuanzhong_group");
					HashMap<String, ArrayList<String>> zhankai_return = (HashMap<String, ArrayList<String>>) data
							.getSerializableExtra("zhankai");

					// The returned maps replace the stored ones so the next picker launch starts
					// from this selection. Keys of yixuanren are ids and values are names, as the
					// loop below uses them.
					yixuanren_xuanze = yixuanren_return;
					group_xuanzhong_xuanze = xuanzhong_group_return;
					group_zhankai_xuanze = zhankai_return;
					
					// With no one selected the title returns to the prompt, and the name chips and
					// strings are cleared.
					if (yixuanren_xuanze.size() == 0) {
						SetAppTitle("选择联系人");	
						tv_apptitle.setGravity(Gravity.CENTER);
						jieshouren_l.removeAllViews();
						touser_ids_list.clear();
						touser_names_list.clear();
						jieshouren="";
						jieshourenid="";
					} else {
						// Chips and the id and name lists are rebuilt from scratch, so people
						// removed in the picker drop out of them.
						touser_ids_list.clear();
						touser_names_list.clear();
						Iterator<String> ite=yixuanren_return.keySet().iterator();
						jieshouren_l=(LinearLayout) this.findViewById(R.id.jieshouren);
						jieshouren_l.removeAllViews();
						while(ite.hasNext()){
							String key=ite.next();
							showpersion(yixuanren_return.get(key));
							// Both lists skip values already present. Two people with the same
							// name give one name entry, so the name list can be shorter than the
							// id list.
							if(!touser_ids_list.contains(key)){
								touser_ids_list.add(key);
							}
							if(!touser_names_list.contains(yixuanren_return.get(key))){
								touser_names_list.add(yixuanren_return.get(key));
							}
						}
						// The title shows the count, for example "已选择2人" for two people.
						SetAppTitle("已选择" + yixuanren_xuanze.size() + "人");
						tv_apptitle.setGravity(Gravity.LEFT);
						tv_apptitle.setGravity(Gravity.CENTER_VERTICAL);
						// Each name is put in front, so names come out in reverse list order, each
						// followed by "|". Example: names A, B on an empty string give "B|A|". The
						// string is reset first, so a second pick replaces the old one.
						jieshouren="";
						for(int i=0;i<touser_names_list.size();i++){
							jieshouren=touser_names_list.get(i)+"|"+jieshouren;
						}
						// Same reversed "|" join for ids, starting from an empty string, e.g.
						// ids 5, 7 give "7|5|".
						jieshourenid="";
						for(int i=0;i<touser_ids_list.size();i++){
							jieshourenid=touser_ids_list.get(i)+"|"+jieshourenid;
						}
					}
				}
				break;
		}
	} 
	//横向显示接收人
	private void showpersion(String name){
		// Each call appends one gray 12sp chip with a 4-pixel left margin. Chips appear in the
		// map's iteration order.
		jieshouren_l=(LinearLayout) this.findViewById(R.id.jieshouren);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(4, 0, 0, 0);
		TextView textView = new TextView(this);
		textView.setLayoutParams(lp);
		textView.setText(name);
		textView.setTextSize(12);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.parseColor("#666666"));
		textView.setBackgroundResource(R.drawable.shape_jieshouren_hui);
		jieshouren_l.addView(textView);
		// The listener is set again for each chip with the same effect: a tap anywhere on the row
		// opens run1.
		jieshouren_l.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				run1();
			}
		});
	}
	private void run1() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("已选中项(无排序)：");
		// Shows jieshouren, which holds names in reverse order, such as "B|A|" for A then B; this
		// is why the title says the list is unordered.
		builder.setMessage(jieshouren);
		builder.setPositiveButton("关闭", null);
		builder.setCancelable(true);
		builder.create().show();
	}
	private void showProgressDialog(){
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("加载");
		progressDialog.setMessage("正在提交数据...");
		// Cancelling, by back press or by the button, only closes the dialog. The request keeps
		// running and its handler still shows the result toast.
		progressDialog.setCancelable(true);
		progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				progressDialog.cancel();
			}
		});
		progressDialog.show();
	}
}
