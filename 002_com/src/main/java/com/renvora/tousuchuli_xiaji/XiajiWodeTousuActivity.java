/*
 * Shows one complaint record, loaded by the "renwuid" intent extra, and lets the user answer it,
 * ask for more time, or send it back. onCreate reads the intent extras, binds the views, sets
 * which sections are visible from "app_workstep", and starts an async detail load whose handler
 * fills the views and sets id and ids. The reply button first uploads any camera attachments held
 * in the static arrList on a background thread, then calls huifu. The other two buttons each send
 * a first request whose handler starts a second one. Every final success broadcasts "ZDSXS" and
 * finishes the activity.
 */
package com.renvora.tousuchuli_xiaji;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.marketjgl.ItemTousuxiangqing;
import com.renvora.marketjgl.shangji_xiapai_tousu_xiangqing;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.OpenFiles;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tousuchuli.ManyixiangqingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class XiajiWodeTousuActivity extends AbstractCwdtActivity {
	
	public TextView chuliqixian;
	public TextView dengjibianhao;
	public TextView dengjishijian;
	public TextView tousuren;
	public TextView beitousuren;
	//来源
	public TextView tousulaiyuan;
	/**
	 * Its text is sent as deal_phone when the reply is submitted, and it is prefilled from the
	 * loaded record when that record has a phone.
	 */
	public EditText chulirendianhua;
	public TextView fenliuxinxi;
	public TextView jubaoneirong;
	public TextView huifushuoming;
	public TextView beizhushuoming;
	public TextView xiapaishuoming;
	public EditText yanqiren;
	public EditText yanqishijian;
	public EditText yanqiliyou;
	//回退说明
	public EditText et_huitui;
	//投诉人电话
	public TextView tousurendianhua;
	private TextView fenleimingcheng;
	public Button bt_querenyanqi;
	public Button bt_querenhuitui;
	public Button bt_querenhuifu;
	public Button bt_querenzancun;
	public TextView tv_huifu;
	public TextView shifoumanyi;
	public TextView tv_huitui;
	public TextView tv_yanqi;
	private ImageView tianjianfujian_iv;
	private ImageView genggaifenliu;
	private RadioButton btnhuitui;
	private RadioButton btnhuitui2;
	public TextView shifouhuifu2;
	private RadioGroup radioGrouphuitui;
	private RadioGroup radioGroupBanjie;
	private LinearLayout tianjiafujian;
	/**
	 * One shared text box: its text goes out as the reply text, the remark for yanqi and huitui,
	 * and the huifu_content of the first-step request, so all three buttons refuse to act while it
	 * is empty.
	 */
	public EditText et_zong;
	public EditText et_huifu;
	private View convertView;
	private RelativeLayout yincang;
	private RelativeLayout yincang2;
	private RelativeLayout yincang3;
	private RelativeLayout yincanghuitui;
	private RelativeLayout shifouhuifu;
	private RelativeLayout huifushuoming_rl;
	private RelativeLayout shifoumanyi_rl;

	/**
	 * Static, so the list outlives this instance and is shared by all of them. Each map holds
	 * "filename" (an absolute path) and "attach_name". onDestroy clears it but leaves it
	 * allocated.
	 */
	public static ArrayList<HashMap<String, String>> arrList=null;
	
	/**
	 * Broadcast action handled by diquReceiver; FENLIUDATAS is handled the same way.
	 */
	private String FENLIUDATA = "FENLIUDATA";
	private String name;
	/**
	 * The flowingid sent by PostQuerenHuitui and PostQuerenYanqi. It is written by the detail
	 * handler, by the routing picker result, and by both receiver actions, and the most recent
	 * write wins.
	 */
	private String id;
	private Uri wjlj;
	private ArrayList<File> files=new ArrayList<File>();
	private LinearLayout ll_buke;
	private String name1;
	
	private String FENLIUDATAS = "FENLIUDATAS";
	/**
	 * Keeps the flowingid from the detail load. It is the fallback when the routing picker returns
	 * no "id".
	 */
	private String ids;
	private File file = null;
	/**
	 * Name of the photo the camera is currently writing. It is set just before the camera starts
	 * and cleared once the photo has been turned into an attachment.
	 */
	private String strCurrCapFile;
	private static final int ACTIVITY_REQUEST_FROM_CAMERA = 5;
	private String app_workstep;

	private String app_title;


	private String anjianzongzhi1="";

	private String fakuanjine1="";

	private String moshoujine1="";

	private String zhengyijine1="";

	private String wanhui="";

	
	/**
	 * Satisfaction code sent as is_manyi. It starts at "1" and is replaced by the code returned
	 * from the satisfaction page.
	 */
	private String btnmanyi = "1";

	private String btnlian = "";
	
	/**
	 * Sent as app_workstep by huitui. It is "5" or "6", set by radioGrouphuitui and again by the
	 * send-back dialog just before huitui runs.
	 */
	private String worksteps="5";
	
	private String renwuid;
	
	/**
	 * Sent as is_banjie. It is "1" only while btnBanjie is the checked radio button, and "0" for
	 * any other choice.
	 */
	private String btnbanjiet="1";

	/**
	 * Last phone number sent with a reply. When the phone field is empty on the direct reply path,
	 * the value left from an earlier reply is reused.
	 */
	private String dianhua="";

	private String retremark;
	
	public RelativeLayout rl_querenhuitui;
	public RelativeLayout rl_querenhuifu;
	public RelativeLayout rl_querenyanqi;

	

	/**
	 * Listens for both routing actions. On API 33 and above the receiver is registered as not
	 * exported, so only broadcasts from this app reach it. onDestroy must unregister it, because
	 * it is registered once per onCreate.
	 */
	public  void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
               myIntentFilter.addAction(FENLIUDATA);
               myIntentFilter.addAction(FENLIUDATAS);
          //注册广播        
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              registerReceiver(diquReceiver , myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
          } else {
              registerReceiver(diquReceiver , myIntentFilter);
          }
          
          }
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xiajiwodetousuxml);
		PrepareComponents();
		
		SetAppTitle("投诉详情");
		// retremark and app_title are read before bindViews because bindViews writes them straight
		// into views.
		renwuid = this.getIntent().getStringExtra("renwuid");
		retremark = this.getIntent().getStringExtra("retremark");
		
		app_title = this.getIntent().getStringExtra("app_title");
		
		// Views are bound before the detail load starts, so its handler always finds them set.
		bindViews();
		
		//获取详情
		huoquxiangqing();
		registerBoradcastReceiver();
	}
	//下派投诉获取详情
	private void huoquxiangqing() {
	    // Reads the same extra onCreate already stored, so renwuid holds the same value.
	    renwuid = this.getIntent().getStringExtra("renwuid");

	    shangji_xiapai_tousu_xiangqing tousutongyi = new shangji_xiapai_tousu_xiangqing();
		 tousutongyi.app_id=renwuid;
		  tousutongyi.uid=Const.curUserInfo.UserNo;
		   tousutongyi.dataHandler=gexiapaixiangqingHandler;
		   // The result arrives on gexiapaixiangqingHandler, which copies it into the views.
		   tousutongyi.RunDataAsync();

	}
	
	/**
	 * Handles three request codes: 1 is the satisfaction page, 2 is the routing picker, and
	 * ACTIVITY_REQUEST_FROM_CAMERA is a photo capture. Any other code is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){
			case 1:
				// Only result code 110 is taken. The amounts and flags it carries are held in
				// fields until huifu sends them. Codes "1", "0", "3" and "2" each pick one of four
				// labels; any other code leaves the label unchanged.
				if (resultCode == 110) { 
					Bundle bundle = data.getExtras(); 
					anjianzongzhi1=bundle.getString("anjianzongzhi1");
					fakuanjine1=bundle.getString("fakuanjine1");
					moshoujine1=bundle.getString("moshoujine1");
					zhengyijine1=bundle.getString("zhengyijine1");
					wanhui = bundle.getString("wanhui");
					btnlian = bundle.getString("btnlian");
					btnmanyi = bundle.getString("btnmanyi");
					if(btnmanyi.equals("1")){
						shifoumanyi.setText("满意");
					}else if (btnmanyi.equals("0")){
						shifoumanyi.setText("不满意");
					}else if(btnmanyi.equals("3")){
						shifoumanyi.setText("基本满意");
					}else if(btnmanyi.equals("2")){
						shifoumanyi.setText("联系不上当事人");
					}
				}
				break;
			case 2:
				// When the picker returns no "id", id falls back to ids, the flowingid from the
				// detail load, so the follow-up requests still carry one.
				if(resultCode==2){
					name=data.getExtras().getString("name");
					if(data.getExtras().getString("id")==null){
						id=ids;
					}else{
						id=data.getExtras().getString("id");
					}
					fenliuxinxi.setText(name);		
				}
				break;
			case ACTIVITY_REQUEST_FROM_CAMERA:
				File exfile = Tools.getImageFileByName(strCurrCapFile);
		        // A cancelled capture leaves no file, so nothing is added and strCurrCapFile keeps
		        // its name.
		        if (exfile.exists()){
		        	//对拍摄的图片进行压缩处理
		        	Bitmap camorabitmap = BitmapFactory.decodeFile(exfile.getPath());
		        	// The compressed copy gets the capture name with "a" in front; for example
		        	// "X.jpg" becomes "aX.jpg". The uncompressed original is deleted next.
		        	File tempfile = Tools.getImageFileByName("a" + strCurrCapFile);
		        	Tools.compressBmpToFile(camorabitmap, tempfile);
		        	camorabitmap.recycle();
		        	//清理掉源文件
		        	exfile.delete();

	        		// Created on first use, since onDestroy only clears the list and it starts as
	        		// null.
	        		if(arrList==null){
	        			arrList = new ArrayList<HashMap<String,String>>();
        			}
		        	
		        	HashMap<String, String> Data= new HashMap<String, String>();
					
	        		final String strFilePathString = tempfile.getAbsolutePath();
					Data.put("filename", strFilePathString);
					Data.put("attach_name", tempfile.getName());
	        			arrList.add(Data);
	        			// The list size after the add becomes the row label number; the third
	        			// photo added is labelled 附件3.
	        			addview(arrList.size(),strFilePathString,Data,tempfile);
					
					strCurrCapFile = null; 	
		        }
				break;
		}
	}
	
	/**
	 * 添加单个附件
	 * */
	private void addview(int size,final String path,final HashMap<String, String> Data,final File file) {
		final View convertView = LayoutInflater.from(this).inflate(R.layout.fujianziyuan, null);
		
		fenleimingcheng=(TextView) convertView.findViewById(R.id.fenleimingcheng);
		final ImageView shanchu=(ImageView) convertView.findViewById(R.id.shanchu);
		
		fenleimingcheng.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                String strUrl = path;
                if (strUrl != null){
                    Intent intent = OpenFiles.openFile(strUrl);
                    startActivity(intent);
                 }
			}
		});
		
		shanchu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				arrList.remove(Data);
				files.remove(file);
				tianjiafujian.removeView(convertView);
			}
			
	
		} );
		fenleimingcheng.setText("附件"+size);
		
		tianjiafujian.addView(convertView);
		
	}

	//初始化页面控件
    @SuppressLint("WrongViewCast")
	private void bindViews()
    {
    	et_zong = (EditText) findViewById(R.id.et_zong);
    	yanqiliyou = (EditText) findViewById(R.id.yanqiliyou);
    	chulirendianhua = (EditText) findViewById(R.id.chulirendianhua);
    	bt_querenyanqi = (Button) findViewById(R.id.bt_querenyanqi);
    	bt_querenhuitui = (Button) findViewById(R.id.bt_querenhuitui);
    	bt_querenhuifu = (Button) findViewById(R.id.bt_querenhuifu);
    	bt_querenzancun = (Button) findViewById(R.id.bt_querenzancun);
    	tv_huifu = (TextView) findViewById(R.id.tv_huifu);
    	shifoumanyi = (TextView) findViewById(R.id.shifoumanyi);
    	xiapaishuoming = (TextView) findViewById(R.id.xiapaishuoming);
    	// Shows the retremark extra, which may be null when the intent lacks it.
    	xiapaishuoming.setText(retremark);
    	shifouhuifu = (RelativeLayout) findViewById(R.id.shifouhuifu);
    		shifouhuifu2 = (TextView) findViewById(R.id.shifouhuifu2);
    	tv_huitui  = (TextView) findViewById(R.id.tv_huitui);
    	tv_yanqi = (TextView) findViewById(R.id.tv_yanqi);
    	dengjishijian = (TextView) findViewById(R.id.dengjishijian);
    	dengjibianhao = (TextView) findViewById(R.id.dengjibianhao);
    	// The heading shows the app_title extra, not a value from the loaded record.
    	dengjibianhao.setText(app_title);
    	tousuren = (TextView) findViewById(R.id.tousuren);
		tousurendianhua = (TextView) findViewById(R.id.tousurendianhua);
    	tianjiafujian = (LinearLayout) findViewById(R.id.tianjiafujian);
		// setFlags replaces the paint's whole flag set with just the underline flag.
		tousurendianhua.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		radioGroupBanjie = (RadioGroup) findViewById(R.id.radioGroupBanjie);
		radioGrouphuitui = (RadioGroup) findViewById(R.id.radioGrouphuitui);
		btnhuitui = (RadioButton) findViewById(R.id.btnhuitui);
		btnhuitui2 = (RadioButton) findViewById(R.id.btnhuitui2);
		
    	beitousuren = (TextView) findViewById(R.id.beitousuren);
    	tousulaiyuan = (TextView) findViewById(R.id.tousulaiyuan);
    	chuliqixian = (TextView) findViewById(R.id.chuliqixian);
    	fenliuxinxi = (TextView) findViewById(R.id.fenliuxinxi);
    	jubaoneirong = (TextView) findViewById(R.id.jubaoneirong);
    	beizhushuoming = (TextView) findViewById(R.id.beizhushuoming);
    	huifushuoming = (TextView) findViewById(R.id.huifushuoming);
    	huifushuoming_rl = (RelativeLayout) findViewById(R.id.huifushuoming_rl);
    	
    	yincang = (RelativeLayout) findViewById(R.id.yincang);
    	yincang2 = (RelativeLayout) findViewById(R.id.yincang2);
    	yincang3 = (RelativeLayout) findViewById(R.id.yincang3);
    	yincanghuitui = (RelativeLayout) findViewById(R.id.yincanghuitui);
    	
    	tianjianfujian_iv = (ImageView) findViewById(R.id.tianjianfujian_iv);
    	genggaifenliu = (ImageView) findViewById(R.id.genggaifenliu);
    	
    	shifoumanyi_rl = (RelativeLayout) findViewById(R.id.shifoumanyi_rl);
    	
    	// Visibility follows app_workstep. When it is null or "8", only yincang2 is made visible.
    	// When it is "7", the editing sections, the routing and attachment icons and the
    	// satisfaction row are shown. Any other value hides all of those, plus the icons' parent
    	// views, and shows the huifushuoming row.
    	if(this.getIntent().getStringExtra("app_workstep")==null){
    		yincang2.setVisibility(View.VISIBLE);
    	}else{
    		if(this.getIntent().getStringExtra("app_workstep").equals("8")){
    			yincang2.setVisibility(View.VISIBLE);
    		}else if(this.getIntent().getStringExtra("app_workstep").equals("7")){
    			yincang.setVisibility(View.VISIBLE);
        		yincang2.setVisibility(View.VISIBLE);
        		yincang3.setVisibility(View.VISIBLE);
        		genggaifenliu.setVisibility(View.VISIBLE);
        		tianjianfujian_iv.setVisibility(View.VISIBLE);
        		shifoumanyi_rl.setVisibility(View.VISIBLE);
        	}else{
        		huifushuoming_rl.setVisibility(View.VISIBLE);
        		yincang.setVisibility(View.GONE);
        		yincang2.setVisibility(View.GONE);
        		yincanghuitui.setVisibility(View.GONE);
        		yincang3.setVisibility(View.GONE);
        		genggaifenliu.setVisibility(View.GONE);
        		tianjianfujian_iv.setVisibility(View.GONE);
        		((View) genggaifenliu.getParent()).setVisibility(View.GONE); // with their words, which lie on them
        		((View) tianjianfujian_iv.getParent()).setVisibility(View.GONE);
        		shifoumanyi_rl.setVisibility(View.GONE);
        	}
    	}
		
    	// When the shared "pianqu_id" value is "5", the send-back row is hidden, whatever the
    	// workstep.
    	Const.pianqu_id=(String) GlobalData.getSharedData(XiajiWodeTousuActivity.this, "pianqu_id");
    	if(Const.pianqu_id.equals("5")){
    		yincanghuitui.setVisibility(View.GONE);
    	}
    	
    	radioGroupBanjie.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==R.id.btnBanjie){
					btnbanjiet="1";
				}else{
					btnbanjiet="0";
				}
				
			}
		});
    	
    	radioGrouphuitui.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==R.id.btnhuitui){
					worksteps="5";
				}else{
					worksteps="6";
				}
				
			}
		});
    	
    	
    	// ACTION_CALL places the call at once with the number shown on screen, instead of opening
    	// the dialer, and needs the CALL_PHONE permission.
    	tousurendianhua.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + tousurendianhua.getText().toString()));
			        startActivity(intent);
				
			}
		});
    	
    	shifoumanyi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The answer comes back through onActivityResult under request code 1.
				Intent intent = new Intent(XiajiWodeTousuActivity.this, ManyixiangqingActivity.class);
				intent.putExtra("xianshi", "1");
		        startActivityForResult(intent, 1);
				
			}
		});
    	
    	
    	genggaifenliu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(XiajiWodeTousuActivity.this, GenghuanFenliuActivity.class);
				// Passes the record's flowparentid, not this page's renwuid. Before the detail
				// load finishes, nnDateBack is still the empty default instance.
				intent.putExtra("renwuid", nnDateBack.flowparentid);
		        startActivityForResult(intent, 2);
			}
		});
    	
    	//拍照添加附件
    	
    	tianjianfujian_iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The camera writes to this file through EXTRA_OUTPUT, and onActivityResult looks
				// it up again by strCurrCapFile. When no file is available, no output extra is set
				// and the name is cleared.
				strCurrCapFile = Tools.getFileCurrDateStr() + ".jpg";
				file = Tools.getImageFileByName(strCurrCapFile);
	    	
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		    	if(file != null) {
		    		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		    	} else strCurrCapFile = null;
		    	startActivityForResult(cameraIntent, ACTIVITY_REQUEST_FROM_CAMERA);
			}
		});
    	
    	
    	//确认处理
    	bt_querenhuifu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With at least one attachment, the reply is sent only after the uploads, from
				// addtaskHandler. With none, it is sent at once. On that direct path an empty
				// phone field reuses the previous dianhua, which starts as "".
				if(!et_zong.getText().toString().equals("")){
					
				if(arrList!=null){
    	        	if(arrList.size()>0){
    	    			showProgressDialog("上传文件",
								"文件上传中,请不要进行操作");
    	                new Thread(new Runnable() {
    	                   
							@Override
    	                    public void run() {
    	                        // Uploads run in order on a background thread. Success and failure
    	                        // both post message 2, so the reply is still sent after a failed
    	                        // upload; a failure carries arg1 1 and is shown.
    	                        for (int j = 0; j < arrList.size(); j++) {
    	                            HashMap<String, String> hashmapdata = arrList.get(j);
    	                            final File imagefile  = Tools.getImageByPathFileName(hashmapdata.get("filename"));
    	                            
    	                            // Each file is uploaded under renwuid, with its map's
    	                            // attach_name, an empty tmpname and a null filename.
    	                            final boolean bSubRet = SendItemInfo(Const.urlAttach_Url1, renwuid, hashmapdata.get("attach_name"),"", null, imagefile);

    	                            if (!bSubRet) {
    	                                Message submsg = addtaskHandler.obtainMessage();
    	                                submsg.what = 2;
    	                                submsg.arg1 = 1;
    	                                submsg.sendToTarget();
    	                                return;
    	                            }
    	                        }
    	                        // An obtained Message starts with arg1 0, so the all-success
    	                        // message shows no failure toast.
    	                        Message submsg = addtaskHandler.obtainMessage();
    	                        submsg.what = 2;
    	                        submsg.sendToTarget();
    	                    }
    	                    // Returns whether Tools.UpLoadRes got an answer.
    	                    public boolean SendItemInfo(String url,String appid,String attachname,String tmpname,String filename,File files){
     	            		boolean bRet = true;
     	            	
     	            			bRet = Tools.UpLoadRes(url, appid, attachname, tmpname, filename, files) != null;
     	            		
     	            		
     	            		return bRet;
     	            	}
    	                }).start();
    	               
    	        		
    	        	}else{
    	        		if(!chulirendianhua.getText().toString().equals("")){
    	        			dianhua = chulirendianhua.getText().toString();
    	        			huifu(dianhua);
    	        		}else{
    	        			huifu(dianhua);
    	        		}
    	        		
    	        	}
    	        	
    			}else{
    				if(!chulirendianhua.getText().toString().equals("")){
	        			dianhua = chulirendianhua.getText().toString();
	        			huifu(dianhua);
	        		}else{
	        			huifu(dianhua);
	        		}
    			}
					
				}else{
					Tools.ShowToast(getApplicationContext(), "请填写回复内容！");
				}
				
				
			}
		});
    	
    	//申请延期
    	bt_querenyanqi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Asking for more time takes two requests: PostQuerenYanqi, then yanqi from
				// getYanqiHandler.
				if(et_zong.getText().toString().equals("")){
					Tools.ShowToast(getApplicationContext(), "请填写延期理由！");
				}else{
					PostQuerenYanqi();
				}
				
			}
		});
    	
    	//申请回退
    	bt_querenhuitui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sending back takes two requests: PostQuerenHuitui, then a dialog that picks
				// worksteps and calls huitui.
				if(et_zong.getText().toString().equals("")){
					Tools.ShowToast(getApplicationContext(), "请填写回退内容！");
				}else{
					PostQuerenHuitui();
					
				}
				
				
			}
		});
	}
    
    /**
     * Created on the main thread, so the upload thread's message is handled there. It dismisses
     * the progress dialog, shows a toast when arg1 is non-zero, and then sends the reply in either
     * case.
     */
    private Handler addtaskHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 2:
					if(progressDialog!=null){
					progressDialog.dismiss();
					}
					if(msg.arg1 != 0){
						Tools.ShowToast(getApplicationContext(), "附件上传失败！");
					}
					if(!chulirendianhua.getText().toString().equals("")){
	        			dianhua = chulirendianhua.getText().toString();
	        			huifu(dianhua);
	        		}else{
	        			// Unlike the direct path, an empty phone field here resets dianhua to ""
	        			// instead of reusing an older number.
	        			dianhua = "";
	        			huifu(dianhua);
	        		}
					break;
			}
		}
	};
	
	/**
	 * Second step after PostQuerenYanqi. It sends workstep "8", the current user number as
	 * worktarget, and the shared text as the remark. getFanhuiYanqiHandler finishes the page on
	 * "true".
	 */
	public void yanqi()
	{
		xiaji_yanqi_tousu tousuhuifu = new xiaji_yanqi_tousu();
		 tousuhuifu.Appid=renwuid;
		  tousuhuifu.app_worktarget=Const.curUserInfo.UserNo;
		   tousuhuifu.app_workstep="8";
		   tousuhuifu.app_retremark1=et_zong.getText().toString();
		  
		   tousuhuifu.dataHandler=getFanhuiYanqiHandler;
		   tousuhuifu.RunDataAsync();
	}
	
	/**
	 * Second step after the send-back dialog, which has just set worksteps to "5" or "6".
	 * Const.pianqu_id is refreshed from shared data first.
	 */
	public void huitui()
	{
		Const.pianqu_id=(String) GlobalData.getSharedData(XiajiWodeTousuActivity.this, "pianqu_id");
		xiaji_huitui_tousu tousuhuifu = new xiaji_huitui_tousu();
		 tousuhuifu.Appid=renwuid;
		  tousuhuifu.app_worktarget=Const.curUserInfo.UserNo;
		   tousuhuifu.app_workstep=worksteps;
		   tousuhuifu.app_retremark1=et_zong.getText().toString();
		  
		   tousuhuifu.dataHandler=gethuituiHandler;
		   tousuhuifu.RunDataAsync();
	}
	
    /**
     * Finishes the page only when arg1 is 0 and the result equals "1". Any other result leaves the
     * page open with no message.
     */
    private Handler gethuifuHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {               	
            if (msg.arg1 == 0)
            {
            	if(msg.obj.equals("1")){
                    Tools.SendBroadCast(XiajiWodeTousuActivity.this, "ZDSXS");
                    finish();
            	}
            	
            }
        }
    };
	
	private Handler gethuituiHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {               	
            if (msg.arg1 == 0)
            {
            	// The result is compared by value with "true".
            	if("true".equals(msg.obj)){
                    // "ZDSXS" is broadcast before finish so that other listeners in the app can
                    // react to the change.
                    Tools.SendBroadCast(XiajiWodeTousuActivity.this, "ZDSXS");
                    finish();
            	}else{
            		Tools.ShowToast(XiajiWodeTousuActivity.this, "回退失败！");
            	}
            	
            }
        }
    };
	
	/**
	 * Sends the reply with workstep "7". It carries the radio and satisfaction choices, the
	 * amounts returned by the satisfaction page (empty strings until that page returns them), the
	 * given phone, and the shared text as both app_retremark1 and huifu_shuoming.
	 */
	public void huifu(final String dianhua)
	{
		xiaji_huifu_tousu tousuhuifu = new xiaji_huifu_tousu();
		 tousuhuifu.appid=renwuid;
		  tousuhuifu.app_worktarget=Const.curUserInfo.UserNo;
		   tousuhuifu.app_workstep="7";
		   tousuhuifu.app_retremark1=et_zong.getText().toString();
		   tousuhuifu.is_lian=btnlian;
		   tousuhuifu.is_banjie=btnbanjiet;
		   tousuhuifu.is_manyi=btnmanyi;
		   tousuhuifu.uid=Const.curUserInfo.UserNo;
		   tousuhuifu.anjian_zongzhi=anjianzongzhi1;
		   tousuhuifu.fakuan_jine=fakuanjine1;
		   tousuhuifu.moshou_jine=moshoujine1;
		   tousuhuifu.wanhui_jine=wanhui;
		   tousuhuifu.deal_phone=dianhua;
		   tousuhuifu.zhengyi_jine=zhengyijine1;
		   tousuhuifu.huifu_shuoming = et_zong.getText().toString();
		 
		   tousuhuifu.dataHandler=gethuifuHandler;
		   tousuhuifu.RunDataAsync();
	}
	
	/**
	 * First step of a send-back: it posts flowingid id, renwuid and the shared text.
	 * getcomplaintHandler then shows the send-back dialog.
	 */
	public void PostQuerenHuitui()
	{
		xiaji_complaints_tousu tousuhuifu = new xiaji_complaints_tousu();
		 tousuhuifu.flowingid=id;
		  tousuhuifu.applicationid=renwuid;
		   tousuhuifu.huifu_content=et_zong.getText().toString();
		  
		   tousuhuifu.dataHandler=getcomplaintHandler;
		   tousuhuifu.RunDataAsync();
	}
	
	/**
	 * Uses the same request class as PostQuerenHuitui but sets no content, and its answer goes to
	 * getYanqiHandler.
	 */
	public void PostQuerenYanqi()
	{
		xiaji_complaints_tousu tousuhuifu = new xiaji_complaints_tousu();
		 tousuhuifu.flowingid=id;
		  tousuhuifu.applicationid=renwuid;
		   
		  
		   
		   tousuhuifu.dataHandler=getYanqiHandler;
		   tousuhuifu.RunDataAsync();
	}
	
    @Override
    protected void onDestroy()
    {
    	// Balances the registration made in onCreate.
    	unregisterReceiver(diquReceiver);
    	
    	// arrList is static, so clearing it stops the next instance from showing or uploading this
    	// one's attachments.
    	if(arrList!=null){
		arrList.clear();
		}
    	super.onDestroy();
    }
    
    private Handler getcomplaintHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {               	
            if (msg.arg1 == 0)
            {
            	// The result is parsed as an int, and any value of 0 or more counts as success;
            	// for example "0" opens the dialog and "-1" shows the failure toast.
            	if(Integer.parseInt((String) msg.obj)>=0){
	            		// The left button sends worksteps "5" and the right one "6". Closing the
	            		// dialog sends nothing.
	            		Mydialog_tishi("请选择回退方式！", "所内", "处理中心");
            			
            	}else{
            		Tools.ShowToast(XiajiWodeTousuActivity.this, "回退失败！");
            	}
            	
            }
        }
    };
    
    private Handler getYanqiHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {               	
            if (msg.arg1 == 0)
            {
            	// Same success rule as getcomplaintHandler: a result of 0 or more starts yanqi,
            	// the second request.
            	if(Integer.parseInt((String) msg.obj)>=0){
	            		yanqi();
            			
            	}else{
            		Tools.ShowToast(XiajiWodeTousuActivity.this, "延期失败！");
            	}
            	
            }
        }
    };
   
    private Handler getFanhuiYanqiHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {               	
            if (msg.arg1 == 0)
            {
            	// Only a result of exactly "true" finishes the page; anything else shows the
            	// failure toast.
            	if("true".equals(msg.obj)){
                    Tools.SendBroadCast(XiajiWodeTousuActivity.this, "ZDSXS");
                    finish();
            	}else{
            		Tools.ShowToast(XiajiWodeTousuActivity.this, "延期失败!");
            	}
            	
            }
            
        }
    };
   
    private Handler gexiapaixiangqingHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {

				// The result object is an ItemTousuxiangqing that replaces the default nnDateBack.
				nnDateBack = (ItemTousuxiangqing) msg.obj;

				dengjishijian.setText(nnDateBack.reg_time);
				tousuren.setText(nnDateBack.from_man);
				tousurendianhua.setText(nnDateBack.from_phone);
				beitousuren.setText(nnDateBack.to_man);
				tousulaiyuan.setText(nnDateBack.soname);
				// The reply text and phone are overwritten only when the record has non-empty
				// values, so empty server fields keep what the user typed.
				if(!nnDateBack.huifu_shuoming.equals("")){
					et_zong.setText(nnDateBack.huifu_shuoming);
				}
				if(!nnDateBack.deal_phone.equals("")){
					chulirendianhua.setText(nnDateBack.deal_phone);
				}
				// A non-empty delaytime is shown in red in place of the deadline.
				if(!nnDateBack.delaytime.equals("")){
					chuliqixian.setText(nnDateBack.delaytime);
					chuliqixian.setTextColor(Color.RED);
				}else{
					chuliqixian.setText(nnDateBack.deadline);
				}
				// The is_huifu row is hidden by default and is only shown when the record has a
				// value.
				if(!nnDateBack.is_huifu.equals("")){
					shifouhuifu.setVisibility(View.VISIBLE);
					shifouhuifu2.setText(nnDateBack.is_huifu);
				}
				
				fenliuxinxi.setText(nnDateBack.wholeflowname);
				jubaoneirong.setText(nnDateBack.contents);
				beizhushuoming.setText(nnDateBack.zbyj);
				// ids keeps this original flowingid, while id may later be replaced by the routing
				// picker or the receiver.
				id = nnDateBack.flowingid;
				ids = id;
			} else {
				Tools.ShowToast(XiajiWodeTousuActivity.this, "获取失败！");
			}
		}
	};

    /**
     * Starts as an empty instance, so the routing icon can read flowparentid before the detail
     * load finishes.
     */
    public ItemTousuxiangqing nnDateBack = new ItemTousuxiangqing();

    /**
     * Both actions do the same thing: the "datas" extra becomes the routing label and the "id"
     * extra replaces id. Registered without a Handler, so onReceive runs on the main thread.
     */
    private BroadcastReceiver diquReceiver = new BroadcastReceiver() {


    	
    	
    	@Override
    	public void onReceive(Context context, Intent intent) {
    		
    		String action=intent.getAction();
    		
    		if (action.equals(FENLIUDATA)) {
    			String secondname = (String) intent.getExtras().get("datas");
    			id = (String) intent.getExtras().get("id");
    			fenliuxinxi.setText(secondname);
    		}
    		
    		if (action.equals(FENLIUDATAS)) {
    			String thirdname = (String) intent.getExtras().get("datas");
    			id = (String) intent.getExtras().get("id");
    			fenliuxinxi.setText(thirdname);
    		}


    	}
  
    };
    
    

	/**
	 * Two-button dialog used after a successful first send-back request. Each side button sets
	 * worksteps and calls huitui, and the close button only dismisses.
	 */
	private void Mydialog_tishi(String title,String queding,String quxiao) {
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
        	@Override
        	public void onguanbiBtnClick(Dialog dialog) {
          	   
               dialog.dismiss();
           }            
       	   @Override
       	   public void onLeftBtnClick(Dialog dialog) {
       			
       		worksteps="5";
       		huitui();
       		dialog.dismiss();
       	   }

       	   @Override
       	   public void onRightBtnClick(Dialog dialog) {
       		worksteps="6";
       		huitui();
       		dialog.dismiss();
       	   }
        });
        dialog.show();
    }
  
}
