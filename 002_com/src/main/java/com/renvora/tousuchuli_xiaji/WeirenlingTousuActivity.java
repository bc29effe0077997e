/*
 * Shows one unclaimed complaint's details and lets the current user claim it. onCreate reads
 * app_title and renwuid from the intent, starts the detail request, and then binds the views that
 * the reply handler fills. The claim button sends workstep "4" with the current user as the
 * target; on success it broadcasts "ZDSXS" and closes the screen. A contact picker, started with
 * request code 2, returns a chosen person whose name is shown as a tag inside jieshouren.
 */
package com.renvora.tousuchuli_xiaji;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.marketjgl.ConatactsActivityNewOtherTousu;
import com.renvora.marketjgl.ItemTousuxiangqing;
import com.renvora.marketjgl.shangji_xiapai_tousu_xiangqing;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.tousuchuli.shangji_xiapai_tousu;

import java.util.ArrayList;

public class WeirenlingTousuActivity extends AbstractCwdtActivity {
	
	public TextView dengjishijian,chuliqixian,tousulaiyuan,fenliuxinxi,jubaoneirong,beizhushuoming,title,tousuren,dengjibianhao,beitousuren,tousurendianhua;
	public LinearLayout jieshouren;
	private String app_title;
	/**
	 * Id of the person last returned to onActivityResult by a picker.
	 */
	private String renyuanid ;

	private String renwuid;


	public EditText xiapaishuoming;
	public Button xiapaianniu;
	private String renyuanname,keshi_id;
	public ImageView tianjiarenyuan;
	private String jieshourenname="";
	private String jieshourenid="";

	private ContactsDao  contactsDao = null;
	private String pianqu_name="";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the soft keyboard hidden when the screen opens, even though the layout has an
		// input field.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.threedescribeweirenling);
		PrepareComponents();
		this.app_title = getIntent().getStringExtra("app_title");

		SetAppTitle("投诉详情");

		// The request starts before initView looks up the views, and the reply handler writes into
		// those views, so the reply must be handled after onCreate has finished.
		huoquxiangqing();
		initView();
		// contactsDao is read only inside the add-person click handler, so creating it after
		// initView is enough.
		contactsDao 		   = new ContactsDao();
	}

	private void huoquxiangqing()
	{
		
		this.renwuid = getIntent().getStringExtra("renwuid");

		// Requests the complaint details by task id, on behalf of the logged-in user number.
		shangji_xiapai_tousu_xiangqing tousutongyi = new shangji_xiapai_tousu_xiangqing();
		tousutongyi.app_id=renwuid;
		tousutongyi.uid= Const.curUserInfo.UserNo;
		tousutongyi.dataHandler=gexiapaixiangqingHandler;
		tousutongyi.RunDataAsync();
	}

	
	/**
	 * Starts as an empty object and is replaced by the parsed reply on a successful load.
	 */
	public ItemTousuxiangqing nnDateBack = new ItemTousuxiangqing();

	private Handler gexiapaixiangqingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.arg1 == 0)
			{
				nnDateBack = (ItemTousuxiangqing) msg.obj;
				dengjishijian.setText(nnDateBack.reg_time);
				tousuren.setText(nnDateBack.from_man);
				tousurendianhua.setText(nnDateBack.from_phone);
				beitousuren.setText(nnDateBack.to_man);
				tousulaiyuan.setText(nnDateBack.soname);
				chuliqixian.setText(nnDateBack.deadline);
				fenliuxinxi.setText(nnDateBack.wholeflowname);
				jubaoneirong.setText(nnDateBack.contents);

				beizhushuoming.setText(nnDateBack.zbyj);

				// The reply row is made visible only when is_huifu is non-empty; otherwise it
				// keeps the visibility set in the layout.
				if(!nnDateBack.is_huifu.equals(""))
				{
					shifouhuifu.setVisibility(View.VISIBLE);
					shifouhuifu2.setText(nnDateBack.is_huifu);
				}
			} else
			{
				Tools.ShowToast(WeirenlingTousuActivity.this, "获取失败！");
			}
		}
	};

	public TextView shifouhuifu2;



	private RelativeLayout shifouhuifu;


	
	private void initView()
	{

		dengjishijian=(TextView)findViewById(R.id.dengjishijian);

		dengjibianhao=(TextView)findViewById(R.id.dengjibianhao);
		// The registration-number field shows the app_title passed in the intent, not a value from
		// the detail reply.
		dengjibianhao.setText(app_title);

		shifouhuifu=(RelativeLayout)findViewById(R.id.shifouhuifu);

		shifouhuifu2=(TextView)findViewById(R.id.shifouhuifu2);

		tousuren=(TextView)findViewById(R.id.tousuren);

		tousurendianhua =(TextView)findViewById(R.id.tousurendianhua);
		// Underlines the phone number to mark it as tappable; a tap places the call directly with
		// ACTION_CALL, which Android allows only when the CALL_PHONE permission is granted.
		tousurendianhua.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线

		tousurendianhua.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+tousurendianhua.
						getText().toString()));
				startActivity(intent);
			}
		});

		beitousuren=(TextView)findViewById(R.id.beitousuren);

		title=(TextView)findViewById(R.id.title);

		tousulaiyuan=(TextView)findViewById(R.id.tousulaiyuan);

		chuliqixian=(TextView)findViewById(R.id.chuliqixian);

		fenliuxinxi=(TextView)findViewById(R.id.fenliuxinxi);

		jubaoneirong=(TextView)findViewById(R.id.jubaoneirong);

		beizhushuoming=(TextView)findViewById(R.id.beizhushuoming);

		jieshouren=(LinearLayout)findViewById(R.id.jieshouren);

		xiapaishuoming=(EditText)findViewById(R.id.xiapaishuoming);

		xiapaianniu=(Button)findViewById(R.id.xiapaianniu);

		// The shared action button is relabelled as the claim button for this screen.
		xiapaianniu.setText("确认认领");
		xiapaianniu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				xiapai();
			}
		});
		
		tianjiarenyuan=(ImageView)findViewById(R.id.tianjiarenyuan);
		tianjiarenyuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Single-person selection mode, passed under both display and displaytyep.
				String abcString = "singleone"; //角色指派单人
				// The current user's department and the prepared contact names go to the picker,
				// along with the user id.
				singleDepartmentInfo singleData = contactsDao.getDepartmentInfoByContact(com.renvora.jngs.data.Const.strUserID);
				ArrayList<String > AutoComplateArray = contactsDao.prepareContactsArray();
				Intent intent =new Intent(WeirenlingTousuActivity.this, ConatactsActivityNewOtherTousu.class);
				intent.putExtra("display", abcString);
				intent.putExtra("keshi", singleData);
				intent.putExtra("names", AutoComplateArray);
				intent.putExtra("hasuserid", com.renvora.jngs.data.Const.strUserID);
				intent.putExtra("displaytyep", "singleone");

				// Request code 2 routes the picker's answer to the second case of
				// onActivityResult.
				startActivityForResult(intent, 2);
			}
		});

	}

	public void xiapai()
	{
		shangji_xiapai_tousu tousutongyi = new shangji_xiapai_tousu();
		tousutongyi.Appid = renwuid;
		tousutongyi.app_worktarget = Const.curUserold.id;
		tousutongyi.app_userid = Const.strUserID;
		// Workstep "4" moves the claimed complaint to the to-do state that the list adapters label
		// 待办.
		tousutongyi.app_workstep = "4";
		tousutongyi.dataHandler = gexiapaiHandler;
		tousutongyi.RunDataAsync();
	}
	
	private Handler gexiapaiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.arg1 == 0)
			{
				// Success requires the reply object to equal the string "true"; any other value
				// shows the failure toast, and a failed request (arg1 non-zero) shows nothing.
				if ("true".equals(msg.obj))
				{

					Tools.SendBroadCast(WeirenlingTousuActivity.this, "ZDSXS");
					WeirenlingTousuActivity.this.finish();
				} else
				{
					Tools.ShowToast(WeirenlingTousuActivity.this, "下派失败！");
				}
			}
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case 1:
				if (data != null)
				{
					// Code 1 expects names joined by newlines in data2. Each name replaces the
					// previous tag, so "A\nB" leaves only B shown.
					renyuanid = data.getExtras().getString("data1");
					renyuanname = data.getExtras().getString("data2");
					String[] items=renyuanname.split("\n");
					for(int i=0;i<items.length;i++)
					{
						getSelected(items[i]);
					}
				}
				break;
			case 2:
					// Code 2 reads renyuanid and keyuanname only when the picker returned
					// RESULT_OK.
					if (resultCode == RESULT_OK)
					{
						renyuanid = data.getExtras().getString("renyuanid");
						renyuanname = data.getExtras().getString("keyuanname");

						getSelected(renyuanname);
					}
				break;
			default:
				break;
		}
	}
	/**
	 * The tag currently shown inside jieshouren, kept so that the next pick can remove it.
	 */
	private TextView textView;
	private void getSelected(String name)
	{
		jieshouren = (LinearLayout) findViewById(R.id.jieshouren);
		// Removing the previous tag first keeps at most one name tag in the container.
		jieshouren.removeView(textView);
		// Full width and wrapped height, with 4-pixel margins on every side; the text size below
		// is in scaled pixels.
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);// 为布局指定宽高
		ll.setMargins(4, 4, 4, 4);// 为布局指定外边距
		textView = new TextView(this);
		textView.setLayoutParams(ll);
		textView.setText(name);// 显示接收人名称
		textView.setTextSize(12);// 设置文字大小
		textView.setGravity(Gravity.CENTER);// 设置文字居中显示
		textView.setTextColor(Color.parseColor("#666666"));// 设置文字颜色
		textView.setBackgroundResource(R.drawable.shape_jieshouren);// 给textView赋一个背景
		jieshouren.addView(textView);
	}

}
