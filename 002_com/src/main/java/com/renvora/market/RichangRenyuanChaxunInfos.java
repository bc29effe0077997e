/*
 * Shows one check record's unit details and lets the user open its check documents and photos or
 * add the unit to the KPI library. onCreate takes the "unitinfo" extra, copies its fields into a
 * second record, wires the buttons, fills the labels and then adds one button per check document.
 * Adding to KPI is a chain of steps: a confirm dialog, then the indicator picker started with
 * request code 2, then onActivityResult submits the copy with the chosen indicator id. On success
 * getidHandler broadcasts a list refresh and closes the screen. Every document and photo view is a
 * ReadContentActivity that is given a URL.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jings.jixiaozhibiao.DuoXuanZhiBiao_list_Activity;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jings.richangjianguan.RichangJianChaZBTiJiao;
import com.renvora.jings.xianchangjiancha.getlishichakandata;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.jngs.util.Utility;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;
import com.renvora.xml.singleUnitsByTask;

public class RichangRenyuanChaxunInfos extends AbstractCwdtActivity{
	
	private TextView tv_apptitle;
	/**
	 * The record passed in by the list screen; its fields feed the labels, the reader URLs and
	 * JiequeData.
	 */
	public singleUnitsByTask singleUnitInfo;
	/**
	 * A copy of the unit fields in the form RichangJianChaZBTiJiao.SubmitUpData takes; genrenkpiid
	 * is added to it only once an indicator has been picked.
	 */
	public singleAddCheckUnits singleUnitInfoS;
	public TextView checkunitmonintor1,checkunitmonintor2,checkunitmonintormore;
	public TextView beijiancha;
	
	public Button jianchabiaoButton;
	public Button xianchangzhaopianButton;
	public Button xianchangbilu;
	public Button mentoupic_btn;
	public Button qiangzhicuoshi;
	private TextView jiarukpi;
	public String MID;
	public String NID;
	/**
	 * Task id of the passed record, sent along with the KPI submission.
	 */
	public String submitid;
	public Utility Utility;
	public Utility Utility1;
	public String xcbl_url = "";
	public String xwbl_url = "";
	public String dccf_url = "";
	public String zlzg_url = "";
	public String qzcs_url = "";
	public String tzsb_url = "";
	public String xcbl_date = "";
	public String xwbl_date = "";
	public String dccf_date = "";
	public String zlzg_date = "";
	public String qzcs_date = "";
	public String tzsb_date = "";
	public String strDisplayTypeString = "";
	public String zgdq_date = "";
	public final static int RESULT_FROM_QRCODE = 104;
	
	private TextView etUnitName;
	private TextView etUnitAddress;
	private TextView etUnitContact1;
	private TextView etUnitLawer;
	private TextView etUnitNumber;
	
	/**
	 * Container that JiequeData fills with one button per check document.
	 */
	public LinearLayout rcjilubiao_l;

	
	@Override
	public void onCreate(Bundle myBundle) 
	{
		super.onCreate(myBundle);

		setContentView(R.layout.mactivity_richangcheck_unit_bycx_my);
		PrepareComponents();
		
		btn_TopLeftButton.setBackgroundDrawable(this.getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));

		Intent inPutIntent = getIntent();

		singleUnitInfo = new singleUnitsByTask();
		// Requires the "unitinfo" extra, which the list screen puts on item click; without it
		// singleUnitInfo is null and the copying below throws. The record built on the line above
		// is replaced here.
		singleUnitInfo = (singleUnitsByTask)inPutIntent.getSerializableExtra("unitinfo");
		
		singleUnitInfoS = new singleAddCheckUnits();
		singleUnitInfoS.unit_name = singleUnitInfo.unit_name;
		singleUnitInfoS.unit_corperator = singleUnitInfo.unit_corperator;
		singleUnitInfoS.unit_address = singleUnitInfo.unit_address;
		singleUnitInfoS.unit_may_code = singleUnitInfo.unit_may_code;
		singleUnitInfoS.unit_reg_code = singleUnitInfo.unit_reg_code;
		singleUnitInfoS.unit_company_code = singleUnitInfo.unit_company_code;
		singleUnitInfoS.unit_phone_num = singleUnitInfo.unit_phone_num;
		singleUnitInfoS.genrenzhibiao = singleUnitInfo.genrenzhibiao;
		singleUnitInfoS.kaoheunitid = singleUnitInfo.kaoheunitid;
		submitid = singleUnitInfo.id;
		
		
		tv_apptitle = (TextView) findViewById(R.id.apptitle);
		tv_apptitle.setText("详情");

		jiarukpi = (TextView) findViewById(R.id.jiarukpi);
		// The top-right button is hidden, and KPI joining is started from the jiarukpi label
		// instead.
		btn_TopRightButton.setVisibility(View.GONE);
		jiarukpi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// A non-empty kaoheunitid means the unit is already in the KPI library, so only a
				// toast is shown. For a null id the empty check gives true, the null check then
				// gives false, and the else branch opens the confirm dialog.
				if(!"".equals(singleUnitInfoS.kaoheunitid) && singleUnitInfoS.kaoheunitid != null){
					Tools.ShowToast("已经添加到KPI,无需再添加！");
				}else{
					new AlertDialog.Builder(RichangRenyuanChaxunInfos.this)
					.setMessage("是否加入KPI指标库?").setCancelable(false)
					.setPositiveButton("是", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface arg0, int arg1) 
						{
							// Only opens the indicator picker; the submission happens when its
							// result comes back in onActivityResult.
							postkpidata();
						}
					})
					.setNegativeButton("否", null)
					.show();
				}
			}
		});

        jianchabiaoButton = (Button)findViewById(R.id.jianchajilubiao);
        xianchangzhaopianButton = (Button)findViewById(R.id.xianchangzhaopian);
        
        // Opens the record table for the passed record's own htmlurl and urldoc fields, whereas
        // the per-document buttons below use entries split from the htmlurls and docurls lists.
        jianchabiaoButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				getlishichakandata singledata = new getlishichakandata();
		    	singledata.unit_name = singleUnitInfo.unit_name;
		    	singledata.unit_corperator = singleUnitInfo.unit_corperator;
		    	singledata.unit_address = singleUnitInfo.unit_address;
		    	singledata.unit_may_code = singleUnitInfo.unit_may_code;
		    	singledata.unit_reg_code = singleUnitInfo.unit_reg_code;
		    	singledata.unit_company_code = singleUnitInfo.unit_company_code;
		    	singledata.unit_phone_num = singleUnitInfo.unit_phone_num;
		    	singledata.htmlurls = singleUnitInfo.htmlurl;
		    	singledata.docurls = singleUnitInfo.urldoc;
				Bundle b = new Bundle();
				b.putSerializable("singleUnitInfo", singledata);
				String htmlurl = singleUnitInfo.htmlurl;
				Intent syIntent = new Intent(RichangRenyuanChaxunInfos.this, ReadContentActivity.class);
				syIntent.putExtra("url", Const.BASE_URL+htmlurl);
				syIntent.putExtra("cntitle","检查记录表");
				// The reader gets type "2" here, along with the record bundled under
				// "singleUnitInfo".
				syIntent.putExtra("type", "2");
				syIntent.putExtras(b);
				startActivity(syIntent);
        }});
        
		
        xianchangzhaopianButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				TextView tvGongsiming = (TextView)findViewById(R.id.checkunitname);
				// The unit name is read back from the on-screen label that assignedDisplay filled
				// in, and is URL-encoded before it is inserted. type=2 here and type=1 for the
				// storefront photo button are the only difference between the two requests.
				String urlStr = com.renvora.data2.Const.BASE_URL + "/interface/ReadDailyCheckFile.aspx?unitname="+android.net.Uri.encode(tvGongsiming.getText().toString())+"&type=2&taskid="+singleUnitInfo.id;
		        Intent syIntent = new Intent(RichangRenyuanChaxunInfos.this, ReadContentActivity.class);
		        syIntent.putExtra("url", urlStr);
		        startActivityForResult(syIntent,99);
        }});

		mentoupic_btn = (Button)findViewById(R.id.mentoupic_btn);
		mentoupic_btn.setOnClickListener(new View.OnClickListener(){
			
			public void onClick(View arg0) {
				TextView tvGongsiming = (TextView)findViewById(R.id.checkunitname);
				String urlStr = com.renvora.data2.Const.BASE_URL + "/interface/ReadDailyCheckFile.aspx?unitname="+android.net.Uri.encode(tvGongsiming.getText().toString())+"&type=1&taskid="+singleUnitInfo.id;
		        Intent syIntent = new Intent(RichangRenyuanChaxunInfos.this, ReadContentActivity.class);
		        syIntent.putExtra("url", urlStr);
		        startActivityForResult(syIntent,99);
		}});

    	// Must be looked up before JiequeData runs, because addJiluBiaoView adds its rows to this
    	// container.
    	rcjilubiao_l = (LinearLayout)findViewById(R.id.rcjilubiao_l);


        
        // The labels are filled here; the photo buttons read checkunitname when clicked, so they
        // send the name set at this point.
        assignedDisplay();
        JiequeData(singleUnitInfo);
	}
	/**
	 * Splits the comma-separated doc and html URL lists and adds one button per document. The two
	 * lists are paired by index; a document with no matching htmlurls entry gets an empty html
	 * URL. A null docurls gets past the empty check and fails on split.
	 */
	private void JiequeData(singleUnitsByTask singleUnitInfo){
		String[] docurlAry = null;
		String[] htmlurlAry = null;
		if(!"".equals(singleUnitInfo.docurls)){
			docurlAry = singleUnitInfo.docurls.split(",");
		}
		if(singleUnitInfo.htmlurls != null && !"".equals(singleUnitInfo.htmlurls)){
			htmlurlAry = singleUnitInfo.htmlurls.split(",");
		}
		if(docurlAry != null){
			// Example: docurls "a.doc,b.doc" with htmlurls "a.html" gives two buttons, and the
			// second one opens Const.BASE_URL with an empty html path.
			for(int i = 0; i <docurlAry.length; i++ ){
				getlishichakandata wenshudata = new getlishichakandata();
				wenshudata.docurls = docurlAry[i];
				wenshudata.htmlurls = (htmlurlAry != null && i < htmlurlAry.length) ? htmlurlAry[i] : "";
				wenshudata.unit_name = singleUnitInfo.unit_name;
				addJiluBiaoView(wenshudata,i);
			}
		}
	}

	 
	/**
	 * 添加记录表数据
	 * @param wenshudata
	 * @param i
	 */
	private void addJiluBiaoView(final getlishichakandata wenshudata,int i) {
		LayoutInflater reViewInflater=LayoutInflater.from(this);
		final View convertView=reViewInflater.inflate(R.layout.lishijilubiao_view, null);
		Button jianchajilubiao_btn=(Button)convertView.findViewById(R.id.jianchajilubiao_btn);

		// Labels are 1-based: index 0 shows 检查记录文书1.
		int m = i+1;
		
		jianchajilubiao_btn.setText("检查记录文书"+m);
		jianchajilubiao_btn.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				Bundle b = new Bundle();
				b.putSerializable("singleUnitInfo", wenshudata);
				String htmlurl = wenshudata.htmlurls;
				Intent syIntent = new Intent(RichangRenyuanChaxunInfos.this, ReadContentActivity.class);
				syIntent.putExtra("url", Const.BASE_URL+htmlurl);
				syIntent.putExtra("cntitle","检查记录表");
				// This reader call passes "jctype", while the record-table button in onCreate
				// passes "type"; both use the value "2".
				syIntent.putExtra("jctype", "2");
				syIntent.putExtras(b);
				startActivity(syIntent);
		}});
		
		// The tag keeps the row's record reachable from its view.
		convertView.setTag(wenshudata);
		rcjilubiao_l.addView(convertView);
	}
	/**
	 * Request code 2 ties the picker's result to case 2 in onActivityResult; "getzhibiaoflag" "1"
	 * is passed to the picker.
	 */
	public void postkpidata(){
		Intent intent = new Intent(RichangRenyuanChaxunInfos.this,DuoXuanZhiBiao_list_Activity.class);
		intent.putExtra("getzhibiaoflag", "1");
		startActivityForResult(intent, 2);
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results that carry no data intent are dropped before any request code is checked.
            if (data == null) {
                    return;
            }
            switch (requestCode) {		
                    case 2:
                            singlezhibiaoqiyexuanzedata singlezhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras()
                                            .getSerializable("zhibiaodata");           
                            // A missing "zhibiaodata" leaves the copy unchanged, and nothing is
                            // submitted.
                            if(singlezhibiaodata != null){
                            	singleUnitInfoS.genrenkpiid = singlezhibiaodata.gerenzbid;
                            	// SubmitUpData reports its outcome through getidHandler.
                            	RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfoS,submitid,getidHandler);
                            }
                            break;
            }
    }
    /**
     * Success means arg1 is 0 and obj is not "0". When arg1 is 0 and obj is "0", no toast is shown
     * and the screen stays open. Any other arg1 shows the failure toast.
     */
    private Handler getidHandler = new Handler() {

        public void handleMessage(Message msg) {
        	if(msg.arg1 == 0){
        		if(!msg.obj.equals("0")){
        			Tools.ShowToast("成功加入指标库！");
                    Intent myIntent1 = new Intent();
                    // RichangRenyuanChaxunList listens for this action and reloads from page 1.
                    myIntent1.setAction("woyaoshuaxinxia");
                    sendBroadcast(myIntent1);
            		Tools.ShowToast(getApplicationContext(), "任务完成");
                	RichangRenyuanChaxunInfos.this.finish();
        		}
        	}else{
        		Tools.ShowToast("加入指标库失败！");
        	}
        }
    };

	/**
	 * Leaves the labels untouched when no record was passed.
	 */
	private void assignedDisplay() {
		if(singleUnitInfo != null){
		    TextView tvCheckerName = (TextView)findViewById(R.id.checkunitmonintor1);
		    TextView tvCheckerName2 = (TextView)findViewById(R.id.checkunitmonintor2);
		    TextView tvGongsiming = (TextView)findViewById(R.id.checkunitname);
		    TextView tvAddress = (TextView)findViewById(R.id.checkunitaddress);
		    TextView tvContact1 = (TextView)findViewById(R.id.checkunitcontact1);
		    TextView tvFaren = (TextView)findViewById(R.id.checkunitlawer);
		
		    tvCheckerName.setText(singleUnitInfo.checker);
		    tvCheckerName2.setText(singleUnitInfo.checker2);
		    tvGongsiming.setText(singleUnitInfo.unit_name);
		    tvAddress.setText(singleUnitInfo.unit_address);
		    tvContact1.setText(singleUnitInfo.unit_phone_num);
		    tvFaren.setText(singleUnitInfo.unit_corperator);
		}
	}
	
}
