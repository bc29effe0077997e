/*
 * Loads the indicators for the current quarter into a pull-to-refresh list, lets the user tick
 * several, and returns the ticked ids as one comma-joined string. onCreate reads two optional
 * intent extras and calls nowjidu. On success, jiduHandler calls gethangyeleixingData, and that
 * reply reaches zitianxiedataHandler. That handler filters the rows by zb_fenlei and appends
 * DataHolder rows to dataList, which the adapter also holds. The refresh and next-page listeners
 * reset or advance strCurrentPage and set isRefresh before refetching. The submit button gathers
 * the checked ids and calls set_parkunit_preitems.
 */
package com.renvora.jings.jixiaozhibiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.renwuguanli.getzhibiaofenleiData;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.gongzuorizhi.getjiduxuanzeData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 指标库列表
 */
public class DuoXuanZhiBiao_list_Activity extends AbstractCwdtActivity
{
    //控件对象
    private zibiaozitianxieListAdatpter locaListAdatpter;
    /**
     * Raw records kept alongside dataList. It is cleared together with dataList on refresh so the
     * two stay in step; it is created in InitListView, which must run before a reply is handled.
     */
    private ArrayList<singlezhibiaoqiyexuanzedata> localdatas;

    private PullToRefreshListView lv_attach_history_b;
    public String updata;
    private String zb_id = "";

    /**
     * Final because the adapter is built on this exact list; it is cleared and refilled in place,
     * then notifyDataSetChanged redraws it.
     */
    final List<DataHolder> dataList = new ArrayList<DataHolder>();
    /**
     * Page number as a string: "1" on first load and on pull-to-refresh, otherwise the nextPage
     * value handed to the next-page listener.
     */
    public String strCurrentPage = "1";
    /**
     * Only gerenzbid is filled in, with the comma-joined ids, before this object is returned to
     * the caller.
     */
    private singlezhibiaoqiyexuanzedata zbids = new singlezhibiaoqiyexuanzedata();//存储选择的指标数据
    /**
     * True makes the next reply replace the rows (pull-to-refresh); false makes it append to them
     * (next page).
     */
    private boolean isRefresh = true;
    /**
     * Becomes "1" when the intent carries any getzhibiaoflag extra. Only then does submitting
     * return a result.
     */
    private String strGetZhiBiaoFlag = "0";//选择指标调用标记
    /**
     * Becomes "1" when the intent carries any zhibiaofenlei extra, whatever its value; otherwise
     * it stays "0".
     */
    private String zb_fenlei = "0";//指标分类，0为日常检查，1为执法任务
    /**
     * Holds only the rows of the current reply that pass the category filter; it is emptied at the
     * start of each reply.
     */
    private ArrayList<singlezhibiaoqiyexuanzedata> zhiibiaodata = new ArrayList<singlezhibiaoqiyexuanzedata>();
    /**
     * arg1 0 means the quarter request succeeded, and the indicator list is fetched next; any
     * other value only shows a toast.
     */
    private Handler jiduHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            ArrayList<singlezhibiaoqiyexuanzedata> retRows = new ArrayList<singlezhibiaoqiyexuanzedata>();
            if (msg.arg1 == 0)
            {
                gethangyeleixingData();//获取指标列表数据
            }
            else
            {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
        }
    };

    private Handler zitianxiedataHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            ArrayList<singlezhibiaoqiyexuanzedata> retRows = new ArrayList<singlezhibiaoqiyexuanzedata>();
            if (msg.arg1 == 0)
            {
                if (isRefresh)
                {
                    localdatas.clear();
                    dataList.clear();
                }
                zhiibiaodata.clear();

                Bundle bundle = new Bundle();
                bundle = (Bundle) msg.obj;
                ArrayList<singlezhibiaoqiyexuanzedata> tmpdataArrayList = (ArrayList<singlezhibiaoqiyexuanzedata>) bundle.get("basezbdata");
                if(tmpdataArrayList.size()>0){
                   for(int j=0;j<tmpdataArrayList.size();j++){
                       // Keeps a row only when its sjly equals the label for the chosen category.
                       // For example, with zb_fenlei "1", a row whose sjly is the daily-inspection
                       // label is dropped.
                       switch (zb_fenlei){
                           case "0":
                               //日常检查
                               if("日常检查".equals(tmpdataArrayList.get(j).sjly)){
                                   zhiibiaodata.add(tmpdataArrayList.get(j));
                               }
                               break;
                           case "1":
                               //执法任务
                               if("执法任务".equals(tmpdataArrayList.get(j).sjly)){
                                   zhiibiaodata.add(tmpdataArrayList.get(j));
                               }
                               break;
                       }
                   }
                }

                if (zhiibiaodata.size() > 0)
                {
                    for (int i = 0; i < zhiibiaodata.size(); i++)
                    {
                        // A leibie of "2" takes its title from zbmc; every other leibie takes it
                        // from kpimingcheng. Both kinds use gerenzbid as the id that is later
                        // submitted.
                        if ("2".equals(zhiibiaodata.get(i).leibie))
                        {//个人指标

                            String zbnm = zhiibiaodata.get(i).zbmc;
                            String id = zhiibiaodata.get(i).gerenzbid;
                            dataList.add(new DataHolder(zbnm, id, zhiibiaodata.get(i), false));
                        }
                        else
                        {
                            String zbnm = zhiibiaodata.get(i).kpimingcheng;
                            String id = zhiibiaodata.get(i).gerenzbid;
                            dataList.add(new DataHolder(zbnm, id, zhiibiaodata.get(i), false));
                        }
                    }
                }

                localdatas.addAll(zhiibiaodata);

                // Given the unfiltered reply size, so paging follows what the server sent, not
                // what was kept. If 10 rows arrive and 3 match, the list is told 10.
                lv_attach_history_b.dataComplate(tmpdataArrayList.size(), 0);
                locaListAdatpter.notifyDataSetChanged();
            }
            else
            {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zitijiao_datalist_activity);
        PrepareComponents();
        SetAppTitle("指标库列表");
        Intent intent = getIntent();
        // Any non-null value switches on selection mode; the value itself is not read.
        String tempstr = intent.getStringExtra("getzhibiaoflag");
        if (tempstr != null)
        {
            strGetZhiBiaoFlag = "1";
        }
        String fenlei = intent.getStringExtra("zhibiaofenlei");
        if (fenlei != null)
        {
            zb_fenlei = "1";
        }
        // Starts the chain quarter request → indicator request → list fill; the list is not filled
        // until both replies succeed.
        nowjidu();
        InitListView();
        TextView tijiao = (TextView) findViewById(R.id.tijiaodata);
        tijiao.setVisibility(View.VISIBLE);
        tijiao.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                //遍历一次便获取所有checkbox的被选中对象
                int count = locaListAdatpter.getCount();
                List<Integer> isCheckedCount = new ArrayList<Integer>();
                DataHolder sqd;
                StringBuffer sb = new StringBuffer();
                int num = 0;

                // Joins the ids of checked rows with commas, with no leading comma. If rows with
                // ids 11 and 13 are checked, updata becomes "11,13"; with none checked it is the
                // empty string.
                for (int i = 0; i < count; i++)
                {
                    if ((Boolean) dataList.get(i).checked)
                    {
                        sqd = dataList.get(i);
                        if (num != 0)
                        {
                            sb.append(","); // 分隔符
                        }

                        sb.append(sqd.idstr);
                        isCheckedCount.add(i);
                        num++;
                    }
                }

                updata = sb.toString();
                set_parkunit_preitems();
            }
        });
    }

    private void InitListView()
    {
        localdatas = new ArrayList<singlezhibiaoqiyexuanzedata>();
        lv_attach_history_b = (PullToRefreshListView) findViewById(R.id.lv_attach_history_b);
        locaListAdatpter = new zibiaozitianxieListAdatpter(this, dataList);
        lv_attach_history_b.setAdapter(locaListAdatpter);

        lv_attach_history_b.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
        {
            public void onRefresh()
            {
                // Pull-to-refresh always goes back to page 1 and marks the reply to replace
                // existing rows.
                isRefresh = true;
                strCurrentPage = "1";
                gethangyeleixingData();
            }
        });

        lv_attach_history_b.setOnGetNextPage(new OnGetNextPage()
        {
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount)
            {
                // Next page appends: isRefresh is false so old rows stay, and strCurrentPage
                // becomes the requested page before the fetch.
                isRefresh = false;
                String pg = String.valueOf(nextPage);
                strCurrentPage = pg;
                gethangyeleixingData();
                return false;
            }
        });

        lv_attach_history_b.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Clicks on the pull-to-refresh header or the footer are ignored.
                if (lv_attach_history_b.isHeaderOrFooter(view))
                {
                    return;
                }
                singlezhibiaoqiyexuanzedata temp = new singlezhibiaoqiyexuanzedata();
            }
        }

        );
    }



    /**
     * Does nothing unless selection mode is on. With an empty selection it shows a toast and keeps
     * the screen open. Otherwise it returns zbids under the key "zhibiaodata" with RESULT_OK and
     * closes.
     */
    protected void set_parkunit_preitems()
    {
        //选择指标数据赋值
        if (strGetZhiBiaoFlag.equals("1"))
        {
            if ("".equals(updata))
            {
                Toast.makeText(this, "请选择指标!", Toast.LENGTH_LONG).show();
            }
            else
            {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                zbids.gerenzbid = updata;
                bundle.putSerializable("zhibiaodata", zbids);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

    }

    //获取当前季度
    public void nowjidu()
    {
        // isnow "1" asks for the current quarter; the reply is handled by jiduHandler.
        getjiduxuanzeData getselldata = new getjiduxuanzeData();
        getselldata.dataHandler = jiduHandler;
        getselldata.isnow = "1";
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

    //获取指标数据
    public void gethangyeleixingData()
    {
        // Filter guolv is fixed at "0". The quarter comes from Const.nowjidu_id and the page from
        // strCurrentPage, so both must be set before this call.
        getzhibiaofenleiData getselldata = new getzhibiaofenleiData();
        getselldata.dataHandler = zitianxiedataHandler;
        getselldata.currentPage = strCurrentPage;
        getselldata.guolv = "0";
        getselldata.jidu = Const.nowjidu_id;
        getselldata.RunDataAsync();
    }
}
