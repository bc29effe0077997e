/*
 * Builds a home screen with a rotating picture banner and four grids of app entries, filled from
 * two asynchronous server requests. onActivityCreated sets up the banner with local images, wires
 * the grids to empty lists, then starts both requests. Their Handlers run on the main thread: one
 * rebuilds the banner from the returned pictures, and the other sorts the returned apps into the
 * four grid lists by modelgroup. A single-thread scheduler runs between onStart and onStop and
 * advances the banner through RollingChangehandler. Tapping a grid entry broadcasts, opens a web
 * page, or launches an activity found by class name through startAppByAppInfo.
 */
package com.renvora.shichangjianguan_new;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.barcode.activity.SaoMiaoActivity;
import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.adapter.RollingPicsAdapter;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.get_valid_apps;
import com.renvora.plat.data.singleRollingPicItem;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.ScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Dongguan_fragment_Main extends Fragment
{

	/**
	 * Static, so it is shared by every instance of this fragment. It is null until the first
	 * successful app list arrives. After that the same list object is cleared and refilled on each
	 * later delivery.
	 */
	public   static  ArrayList<single_app_info> Global_App_infos = null;

	/**
	 * Request code passed to startActivityForResult when the scanner activity is launched.
	 */
	public final static int iSaomiaoResult = 10;
	private ScrollGridView bangong_gridview,jixiao_gridview,zhifa_gridview,qitaother_gridview;
	private ArrayList<singledongguanmaindata> bangongdatas=new ArrayList<>(),zhifadatas=new ArrayList<>(),jixiaodatas=new ArrayList<>(),qitaotherdatas=new ArrayList<>();
	private DongguanviewAdapter bangongAdapter,jixiaoAdapter,zhifaAdapter,qitaotherAdapter;
	private ArrayList<single_app_info> app_infos = new ArrayList<>();
	private Animation shake  ;
	/**
	 * Starts at "1" and becomes "0" once group "2" holds either of two specific activity classes.
	 * Nothing shown here sets it back to "1".
	 */
	public String isno="1";
	private ScrollView scrollView_main;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// scrollView_main is only assigned in onActivityCreated, so a visibility change that comes
		// earlier does nothing.
		if (isVisibleToUser&&scrollView_main!=null){
			scrollView_main.fullScroll(ScrollView.FOCUS_UP);
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	private final String MINSHENGXINWEN="MINSHENGXINWEN";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View mainview=inflater.inflate(R.layout.maqiaomain_activity,container,false);
		return mainview;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// picInfos must exist before prepareRollingPicsCom reads its size and before
		// RollingListGethandler clears it. Starting empty, the first build takes the local-image
		// branch.
		picInfos=new ArrayList<singleRollingPicItem>();
		shake   = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
		prepareRollingPicsCom();
		getRollingPics();
		scrollView_main= (ScrollView) getActivity().findViewById(R.id.scrollView_main);
		// The grids and their adapters are built before getAppsInfo starts, so appsDataHandler can
		// always call notifyDataSetChanged on non-null adapters.
		qitaotherview();
		bangongview();
		zhifaview();
		jixiaoview();
		getAppsInfo();
	}
	//随机颜色
	private String suijicolor(int i){
		// An index from 0 to 7 picks that entry directly. Any other index throws inside the try
		// below and keeps the random pick. For example, i=2 gives "#adc882", and i=9 gives a
		// random entry.
		String []arr={"#3bc2d5","#fc855f","#adc882","#ffa127","#f95948","#85d023","#2ab2e2","#fec263"};
		Random rad=new Random();
		String color=arr[rad.nextInt(arr.length)];
		try {
			color=arr[i];
		}catch (Exception e)
		{

		}
		return color;
	}
	//移动办公
	private void bangongview(){
		// Each entry's view carries its singledongguanmaindata as its tag, and the click listener
		// below reads it back from there.
		bangong_gridview=(ScrollGridView)getActivity().findViewById(R.id.bangong_gridview);
		bangongAdapter=new DongguanviewAdapter(getActivity(),bangongdatas);
		bangong_gridview.setAdapter(bangongAdapter);
		bangong_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				singledongguanmaindata sdgdata=(singledongguanmaindata)view.getTag();
				// This is else-linked to the next checks, so "tongzhi" only sends its broadcast.
				if (sdgdata.modelclass.equals("tongzhi"))
				{
					Tools.SendBroadCast(getActivity(),"TONGZHITONGGAO");
				}
				else if (sdgdata.modelclass.equals("tongxunlu"))
				{
					// The address-book entry does not open a screen here. It sends a broadcast,
					// presumably handled by the hosting activity.
					Tools.SendBroadCast(getActivity(),"BROADCAST_TAB_CHANGE");
				}else {
					// Copies the grid item field by field into a single_app_info, because
					// startAppByAppInfo takes that type.
					single_app_info sApp_info=new single_app_info();
					sApp_info.id=sdgdata.id;
					sApp_info.modelclass=sdgdata.modelclass;
					sApp_info.modeltitle=sdgdata.modeltitle;
					sApp_info.modelicon=sdgdata.modelicon;
					sApp_info.modelindex=sdgdata.modelindex;
					sApp_info.modelgroup=sdgdata.modelgroup;
					sApp_info.isshown=sdgdata.isshown;
					sApp_info.isread=sdgdata.isread;
					startAppByAppInfo(sApp_info);
				}
			}
		});
	}
	//执法检查
	private void zhifaview(){
		zhifa_gridview=(ScrollGridView)getActivity().findViewById(R.id.zhifa_gridview);
		zhifaAdapter=new DongguanviewAdapter(getActivity(),zhifadatas);
		zhifa_gridview.setAdapter(zhifaAdapter);
		zhifa_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Unlike the other grids, every entry here goes straight to startAppByAppInfo,
				// with no broadcast or URL cases.
				singledongguanmaindata sdgdata=(singledongguanmaindata)view.getTag();
				single_app_info sApp_info=new single_app_info();
				sApp_info.id=sdgdata.id;
				sApp_info.modelclass=sdgdata.modelclass;
				sApp_info.modeltitle=sdgdata.modeltitle;
				sApp_info.modelicon=sdgdata.modelicon;
				sApp_info.modelindex=sdgdata.modelindex;
				sApp_info.modelgroup=sdgdata.modelgroup;
				sApp_info.isshown=sdgdata.isshown;
				sApp_info.isread=sdgdata.isread;
				startAppByAppInfo(sApp_info);

			}
		});
	}
	//绩效考核
	private void jixiaoview(){
		jixiao_gridview=(ScrollGridView)getActivity().findViewById(R.id.jixiao_gridview);
		jixiaoAdapter=new DongguanviewAdapter(getActivity(),jixiaodatas);
		jixiao_gridview.setAdapter(jixiaoAdapter);
		jixiao_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Has the same click path as the law-enforcement grid: copy fields, then launch by
				// class name.
				singledongguanmaindata sdgdata=(singledongguanmaindata)view.getTag();
				single_app_info sApp_info=new single_app_info();
				sApp_info.id=sdgdata.id;
				sApp_info.modelclass=sdgdata.modelclass;
				sApp_info.modeltitle=sdgdata.modeltitle;
				sApp_info.modelicon=sdgdata.modelicon;
				sApp_info.modelindex=sdgdata.modelindex;
				sApp_info.modelgroup=sdgdata.modelgroup;
				sApp_info.isshown=sdgdata.isshown;
				sApp_info.isread=sdgdata.isread;
				startAppByAppInfo(sApp_info);
			}

		});
	}
	//其他
	private void qitaotherview() {
		qitaother_gridview=(ScrollGridView)getActivity().findViewById(R.id.qitaother_gridview);
		qitaotherAdapter=new DongguanviewAdapter(getActivity(),qitaotherdatas);
		qitaother_gridview.setAdapter(qitaotherAdapter);
		qitaother_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				singledongguanmaindata sdgdata=(singledongguanmaindata)view.getTag();
				single_app_info sApp_info=new single_app_info();
				// The checks run in order, and the first match wins. An entry whose modelclass
				// begins with "http" reaches the URL branch only if it matched none of the earlier
				// cases.
				if (sdgdata.modelclass.equals("tongxunlu"))
				{
					Tools.SendBroadCast(getActivity(),"BROADCAST_TAB_CHANGE");
				}
				else if (sdgdata.modeltitle.equals("党建引领"))
				{
					Random random = new Random();
					Intent intent = new Intent(getActivity(), Web_public_Activity.class);
					// A fresh random integer, which can be negative, is appended on every tap, so
					// each open requests a different URL.
					String url= "http://" + Const.host("203.0.113.10") + ":9008/DangjianHtml/index.html?id="+ random.nextInt();
					intent.putExtra("URL", url);
					intent.putExtra("TITLE", "党建引领");
					startActivity(intent);
				}
				else if (sdgdata.modelclass.equals("com.renvora.xuexiyuandi.ZaiXianCeShiActivity")){
					Intent intent = new Intent(getActivity(), Web_public_Activity.class);
					// The current user's id is passed in the query string, so Const.curUserInfo
					// must be set before this entry is tapped.
					String url= "http://" + Const.host("203.0.113.10") + ":9008/WeChart/scoreactive/dati_index.aspx?userid="+ Const.curUserInfo.UserId;
					intent.putExtra("URL", url);
					intent.putExtra("TITLE", "在线测试");
					startActivity(intent);
				}
				else if (sdgdata.modelclass.equals("com.renvora.xuexiyuandi.PaihangbangActivity")){
					Intent intent = new Intent(getActivity(), Web_public_Activity.class);
					String url= "http://" + Const.host("203.0.113.10") + ":9008/WeChart/scoreactive/paiming.aspx";
					intent.putExtra("URL", url);
					intent.putExtra("TITLE", "排行榜");
					startActivity(intent);
				}
				else if (sdgdata.modelclass.startsWith("http")){
					Intent intent = new Intent(getActivity(), Web_public_Activity.class);
					String url= sdgdata.modelclass;
					intent.putExtra("URL", url);
					intent.putExtra("TITLE", sdgdata.modeltitle);
					startActivity(intent);
				}
				else {
					sApp_info.id = sdgdata.id;
					sApp_info.modelclass = sdgdata.modelclass;
					sApp_info.modeltitle = sdgdata.modeltitle;
					sApp_info.modelicon = sdgdata.modelicon;
					sApp_info.modelindex = sdgdata.modelindex;
					sApp_info.modelgroup = sdgdata.modelgroup;
					sApp_info.isshown = sdgdata.isshown;
					sApp_info.isread = sdgdata.isread;
					startAppByAppInfo(sApp_info);//调用此模块
				}
			}
		});
	}
	protected void startAppByAppInfo(single_app_info sai)
	{
		try {
			// This one entry launches a separate installed package instead of a class inside this
			// app.
			if (sai.modelclass.equals("yuxin.huanxin.jinandaqiye_quan.HuanXinMainActivity"))
			{
				try
				{
					// getLaunchIntentForPackage returns null when the package is not installed.
					// putExtra then throws, and the catch shows the install toast.
					Intent myintent = getActivity().getPackageManager().getLaunchIntentForPackage("yuxin.huanxin.jinandaqiye_quan");
					myintent.putExtra("userphone", "86"+ Const.curUserInfo.UserAccount);
					startActivity(myintent);
				}catch( Exception e){
					Toast.makeText(getActivity(), "没有找到应用yuxin.huanxin.qunliaodemo，请首先安装！", Toast.LENGTH_LONG).show();
				}

			}else {
				// The class name comes from the server data. A name not in this app throws
				// ClassNotFoundException, which shows a toast.
				Intent intent=new Intent(getActivity(), Class.forName(sai.modelclass));
				// The scanner is started for a result under iSaomiaoResult. Every other activity
				// is started normally and receives the entry title as "cntitle".
				if (sai.modelclass.equals(SaoMiaoActivity.class.getName()))
				{
					startActivityForResult(intent, iSaomiaoResult);
				}else {
					intent.putExtra("cntitle", sai.modeltitle);
					startActivity(intent);

				}
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "该功能暂不可用", Toast.LENGTH_LONG).show();
		}

	}
	@SuppressLint("HandlerLeak")
	private Handler appsDataHandler=new Handler(){
		public void handleMessage(Message msg) {
			// app_infos is cleared even when the request failed. The four group lists are
			// cleared when new data arrives, so a second delivery replaces the grid entries.
			app_infos.clear();
			if(msg.arg1 == 0){
				ArrayList<single_app_info> tmpApp_infos=(ArrayList<single_app_info>)msg.obj;
				app_infos.addAll(tmpApp_infos);
				bangongdatas.clear();
				zhifadatas.clear();
				jixiaodatas.clear();
				qitaotherdatas.clear();
				// On the first delivery the static field takes the received list object itself.
				// Later deliveries copy into that existing list.
				if (Global_App_infos  == null){
					Global_App_infos = tmpApp_infos;
				}else
				{
					Global_App_infos.clear();
					Global_App_infos.addAll(tmpApp_infos);
				}

				// Each entry is tested against the group codes "0" to "3" in turn. An entry with
				// any other modelgroup appears in no grid.
				for (int i=0;i<app_infos.size();i++)
				{
					if(app_infos.get(i).modelgroup.equals("0"))//移动办公
					{
						single_app_info saApp_info=app_infos.get(i);
						singledongguanmaindata sdginfo=new singledongguanmaindata();
						sdginfo.id=saApp_info.id;
						sdginfo.modelclass=saApp_info.modelclass;
						sdginfo.modeltitle=saApp_info.modeltitle;
						sdginfo.modelicon=saApp_info.modelicon;
						sdginfo.modelindex=saApp_info.modelindex;
						sdginfo.modelgroup=saApp_info.modelgroup;
						sdginfo.isshown=saApp_info.isshown;
						sdginfo.isread=saApp_info.isread;
						bangongdatas.add(sdginfo);
					}
					if(app_infos.get(i).modelgroup.equals("1"))//执法稽查
					{
						single_app_info saApp_info=app_infos.get(i);
						singledongguanmaindata sdginfo=new singledongguanmaindata();
						sdginfo.id=saApp_info.id;
						sdginfo.modelclass=saApp_info.modelclass;
						sdginfo.modeltitle=saApp_info.modeltitle;
						sdginfo.modelicon=saApp_info.modelicon;
						sdginfo.modelindex=saApp_info.modelindex;
						sdginfo.modelgroup=saApp_info.modelgroup;
						sdginfo.isshown=saApp_info.isshown;
						sdginfo.isread=saApp_info.isread;
						zhifadatas.add(sdginfo);

					}
					if(app_infos.get(i).modelgroup.equals("2"))//绩效考核
					{
						single_app_info saApp_info=app_infos.get(i);
						singledongguanmaindata sdginfo=new singledongguanmaindata();
						sdginfo.id=saApp_info.id;
						sdginfo.modelclass=saApp_info.modelclass;
						sdginfo.modeltitle=saApp_info.modeltitle;
						sdginfo.modelicon=saApp_info.modelicon;
						sdginfo.modelindex=saApp_info.modelindex;
						sdginfo.modelgroup=saApp_info.modelgroup;
						sdginfo.isshown=saApp_info.isshown;
						sdginfo.isread=saApp_info.isread;
						// The supervisor entry joins the performance grid only when Const.style is
						// not "2". All other group "2" entries are always added.
						if("com.renvora.jngs.duchakaohe.ChuShi_chuzhang_Activity".equals(saApp_info.modelclass)){
							if(!"2".equals(Const.style)){
								jixiaodatas.add(sdginfo);
							}
						}else{
							jixiaodatas.add(sdginfo);
						}
						// This runs whether or not the entry was added above, so isno becomes "0"
						// even when style "2" hides the entry.
						if("com.renvora.jngs.duchakaohe.ChuShi_chuzhang_Activity".equals(saApp_info.modelclass)){
							isno = "0";
						}else if("com.renvora.jngs.duchakaohe.JianGuanSuo_suozhang_Activity".equals(saApp_info.modelclass)){
							isno = "0";
						}

					}
					if(app_infos.get(i).modelgroup.equals("3"))//其他
					{
						single_app_info saApp_info=app_infos.get(i);
						singledongguanmaindata sdginfo=new singledongguanmaindata();
						sdginfo.id=saApp_info.id;
						sdginfo.modelclass=saApp_info.modelclass;
						sdginfo.modeltitle=saApp_info.modeltitle;
						sdginfo.modelicon=saApp_info.modelicon;
						sdginfo.modelindex=saApp_info.modelindex;
						sdginfo.modelgroup=saApp_info.modelgroup;
						sdginfo.isshown=saApp_info.isshown;
						sdginfo.isread=saApp_info.isread;
						qitaotherdatas.add(sdginfo);
					}
				}
				// All four adapters are refreshed together because the four lists were all cleared
				// above.
				bangongAdapter.notifyDataSetChanged();
				zhifaAdapter.notifyDataSetChanged();
				jixiaoAdapter.notifyDataSetChanged();
				qitaotherAdapter.notifyDataSetChanged();
			}
		};
	};
	public void getAppsInfo()
	{
		// get_valid_apps gets its own new instance on each call and reports back through
		// appsDataHandler.
		get_valid_apps valid_apps=new get_valid_apps();
		valid_apps.dataHandler=appsDataHandler;
		valid_apps.RunDataAsync();
	}

	private Handler RollingChangehandler=new Handler()
	{
		public void handleMessage(Message msg) {
			// Runs on the main thread. The scheduler thread cannot move the ViewPager itself, so
			// it only updates iCurrentRoll and posts here.
			viewPager.setCurrentItem(iCurrentRoll);
		};
	};
	private LinearLayout lay_dots;
	private List<View> dots;
	private ArrayList<View> RollingPicViewList;
	private RollingPicsAdapter rollingAdapter;
	private TextView gonggao_text;
	private ViewPager viewPager ;
	private void prepareRollingPicsCom()//准备滚动图片
	{
		// Called once with an empty picInfos and again after each successful picture download.
		// Each call builds a fresh page list and adapter, so the newest data replaces the old
		// banner.
		lay_dots=(LinearLayout)getActivity().findViewById(R.id.lay_dots);
		LayoutInflater rollinflater=getActivity().getLayoutInflater();

		// The dots are fixed at four layout views, and onPageSelected indexes them by page
		// position.
		dots=new ArrayList<View>();
		dots.add(getActivity().findViewById(R.id.v_dot0));
		dots.add(getActivity().findViewById(R.id.v_dot1));
		dots.add(getActivity().findViewById(R.id.v_dot2));
		dots.add(getActivity().findViewById(R.id.v_dot3));

		RollingPicViewList=new ArrayList<View>();
		viewPager=(ViewPager) getActivity().findViewById(R.id.vp);
		viewPager.setOnPageChangeListener(new RollingPicListener());

		int i=1;
		if(picInfos.size()>0)
		{
			for (singleRollingPicItem srp:picInfos)
			{
				RelativeLayout tmpView=(RelativeLayout)rollinflater.inflate(R.layout.rollingpicitem, null);
				// The caption takes the title of the first picture, the page shown after the
				// adapter is set.
				gonggao_text=(TextView)getActivity().findViewById(R.id.gonggao_text);
				if (i == 1) gonggao_text.setText(srp.navtitle);
				ImageView img_rollingpic=(ImageView)tmpView.findViewById(R.id.img_rollingpic);
				// Each server picture first gets the local drawable tupian<i> by resource name,
				// with i counting from 1. The download task below is given the same ImageView.
				// getIdentifier returns 0 when no drawable of that name exists.
				int indentify= getResources().getIdentifier(getActivity().getPackageName()+":drawable/tupian"+String.valueOf(i), null, null);
				img_rollingpic.setImageResource(indentify);
				// The id is copied into a final local so that each page's click listener keeps its
				// own picture's id.
				final String rollID=srp.id;
				GZDownLoadRollingPicTask task=new GZDownLoadRollingPicTask(getActivity(), srp.picpath, img_rollingpic);
				// The tag lets onPageSelected read the picture's navtitle when this page is
				// selected.
				tmpView.setTag(srp);
				tmpView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v)
					{
						//产生URL，并打开web控件浏览
						String strUrlString="http://" + Const.host("203.0.113.20") + ":9000/interface/rollingread.aspx?id="+rollID;
						Uri.parse(strUrlString);
						Intent intent=new Intent(getActivity(),Web_public_Activity.class);
						intent.putExtra("URL", strUrlString);
						Dongguan_fragment_Main.this.startActivity(intent);
					}
				});
				task.execute();
				RollingPicViewList.add(tmpView);
				i++;
			}
			// Pads the pager with local images until there are four pages. i is one past the last
			// server picture, so three server pictures give i=4 and add tupian4. One picture gives
			// i=2 and adds pages for tupian2, tupian3 and tupian4.
			placeNullPic(i);
			rollingAdapter=new RollingPicsAdapter();
			rollingAdapter.setListViews(RollingPicViewList);
			viewPager.setAdapter(rollingAdapter);
		}else
		{
			prepareLocalImageView();
		}

	}
	private void placeNullPic(int i ) {
		// Loops while j<=4, so the pager holds the four pages matched to the four dots, and
		// more only when the server sends more than three pictures.
		for(int j=i;j<=4;j++)
		{
			RelativeLayout tmpView=(RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.rollingpicitem, null);
			ImageView img_rollingpic=(ImageView)tmpView.findViewById(R.id.img_rollingpic);
			// Padding pages take tupian<j> and have no tag, so selecting one leaves the caption
			// unchanged.
			int indentify= getResources().getIdentifier(getActivity().getPackageName()+":drawable/tupian"+String.valueOf(j), null, null);
			img_rollingpic.setImageResource(indentify);
			RollingPicViewList.add(tmpView);
		}
	}

	private void prepareLocalImageView()
	{
		// The fallback banner has four untagged pages that alternate tupian1, tupian2, tupian1,
		// tupian2. None of them opens a link when tapped.
		RollingPicViewList=new ArrayList<View>();
		RelativeLayout tmpView1=(RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.rollingpicitem, null);
		ImageView img_rollingpic1=(ImageView)tmpView1.findViewById(R.id.img_rollingpic);
		img_rollingpic1.setImageResource(R.drawable.tupian1);
		RollingPicViewList.add(tmpView1);
		RelativeLayout tmpView2=(RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.rollingpicitem, null);
		ImageView img_rollingpic2=(ImageView)tmpView2.findViewById(R.id.img_rollingpic);
		img_rollingpic2.setImageResource(R.drawable.tupian2);
		RollingPicViewList.add(tmpView2);
		RelativeLayout tmpView3=(RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.rollingpicitem, null);
		ImageView img_rollingpic3=(ImageView)tmpView3.findViewById(R.id.img_rollingpic);
		img_rollingpic3.setImageResource(R.drawable.tupian1);
		RollingPicViewList.add(tmpView3);
		RelativeLayout tmpView4=(RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.rollingpicitem, null);
		ImageView img_rollingpic4=(ImageView)tmpView4.findViewById(R.id.img_rollingpic);
		img_rollingpic4.setImageResource(R.drawable.tupian2);
		RollingPicViewList.add(tmpView4);
		rollingAdapter=new RollingPicsAdapter();
		rollingAdapter.setListViews(RollingPicViewList);
		viewPager.setAdapter(rollingAdapter);
	}
	private ArrayList<singleRollingPicItem> picInfos;
	@SuppressLint("HandlerLeak")
	private Handler RollingListGethandler=new Handler()
	{
		public void handleMessage(Message msg) {
			if(msg.arg1 == 0 && getActivity() != null)
			{
				// picInfos is cleared before being refilled, so a repeat delivery replaces the
				// pictures instead of appending to them.
				picInfos.clear();//先清空原来的图片数据
				ArrayList<singleRollingPicItem> tmpaArrayList=(ArrayList<singleRollingPicItem>)msg.obj;
				picInfos.addAll(tmpaArrayList);
				prepareRollingPicsCom();
			}
		};
	};
	private void getRollingPics()
	{
		// A new GZGetRollingPics is created per call, and its reply goes to RollingListGethandler.
		GZGetRollingPics fgrl=new GZGetRollingPics();
		fgrl.dataHandler=RollingListGethandler;
		fgrl.RunDataAsync();
	}
	@Override
	public void onStart() {
		iActivityStat = 0;
		Log.d("JngsMainActivity", "onStart()");
		// A new executor is created on every onStart because onStop shuts the previous one down.
		// The first advance comes 5 seconds after start, then one every 10 seconds.
		scheduledExecutorService=Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new ViewPagerTask(), 5, 10, TimeUnit.SECONDS);
		super.onStart();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onStop() {
		// Stops the automatic paging while the fragment is not visible. onStart creates a fresh
		// executor when the fragment returns.
		scheduledExecutorService.shutdown();
		super.onStop();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}
	/**
	 * Index of the banner page. onPageSelected sets it on the main thread when the page changes,
	 * and ViewPagerTask advances it on the scheduler thread.
	 */
	private int  iCurrentRoll = 0 ;
	private class RollingPicListener implements ViewPager.OnPageChangeListener
	{
		/**
		 * Starts at 0, matching the pager's initial page, so the first selection resets dot 0.
		 */
		private int  oldPosition  = 0 ;
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position){
			try
			{
				// Keeping iCurrentRoll in step with manual swipes means the next automatic step
				// continues from the page the user chose.
				iCurrentRoll = position;
				dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
				dots.get(position).setBackgroundResource(R.drawable.dot_focused);

				oldPosition=position;
				// Pages without a tag give null here, so reading navtitle throws. The empty catch
				// then leaves the caption as it was.
				singleRollingPicItem data=(singleRollingPicItem)RollingPicViewList.get(position).getTag();
				gonggao_text.setText(data.navtitle);
			}catch (Exception e){

			}

		}
	}
	private ScheduledExecutorService scheduledExecutorService;
	private class ViewPagerTask implements Runnable
	{
		public void run()
		{
			// Wraps around the page count. With four pages, position 3 advances to (3+1)%4 = 0,
			// back to the first page.
			iCurrentRoll = ( iCurrentRoll + 1) % RollingPicViewList.size() ;
			RollingChangehandler.obtainMessage().sendToTarget();
		}
	}
	private int  iActivityStat = 0 ;
}
