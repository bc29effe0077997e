/*
 * Shows the attachments of one unit as a list and opens a chosen one after downloading it.
 * onCreate reads the unit id from the launching intent, and picture() sends it in a getpicture
 * request whose reply goes to tupianhandle. That handler refills huoqudizhi, the same list object
 * the adapter reads, and redraws the list. Each row's button starts a download of that row's full
 * URL, and handler receives the outcome, closes the progress dialog and, when arg1 is 0, starts an
 * activity for the file.
 */
package com.renvora.jings.xianchangjiancha;

import com.renvora.jngs.data.Const;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 描述：用于显示图片的activity
 */
@SuppressLint("ViewHolder")
public class fujianchakan extends AbstractCwdtActivity {
    private  ListView myListView;
    private MyAdapter myAdapter;
    /**
     * Sent as the biluok extra with each opened file; nothing here reassigns it, so it is always
     * true.
     */
    private  boolean isbiluOK=true;
    private  String strHasUnitId="0";
    private  String xmid;
    /**
     * Attachment paths from the server, shared by reference with MyAdapter, so changes made here
     * show in the list after notifyDataSetChanged.
     */
    private ArrayList<String> huoqudizhi =new ArrayList<String>();
    private FileDownloader downer;
    private ProgressDialog progressdialog;
    private ListView Plist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fujianchakan);
        PrepareComponents();
        SetAppTitle("附件详情");
        Intent intent =getIntent();
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; a missing hasunitid key gives null.
        strHasUnitId= intent.getExtras().getString("hasunitid");
        myListView = (ListView) findViewById(R.id.capimageslistview);
        // tupianhandle calls myAdapter, so the adapter must be assigned before any reply to this
        // request is handled.
        this.picture();
        myAdapter = new MyAdapter(this,huoqudizhi);
        myListView.setAdapter(myAdapter);
    }

    public void picture() {
        getpicture yihechahuoqutupian = new getpicture();
        yihechahuoqutupian.hasunitid=strHasUnitId;
        yihechahuoqutupian.dataHandler = tupianhandle;
        yihechahuoqutupian.RunDataAsync();
    }

    private Handler tupianhandle = new Handler() {
        public void handleMessage(Message msg) {
            // The list is cleared on every reply, so a reply with arg1 other than 0 leaves it
            // empty instead of keeping older entries.
            huoqudizhi.clear();
            if (msg.arg1 == 0) {
                ArrayList<String> tupiandizhi = new ArrayList<String>();
                tupiandizhi = (ArrayList<String>) msg.obj;
                huoqudizhi.addAll(tupiandizhi);
            }
            myAdapter.notifyDataSetChanged();
        }
    };
    class MyAdapter extends CustomListViewAdatpter {
        private ArrayList<String> huoqudizhi;
        public MyAdapter(Context context, ArrayList<String> huoqudizhi) {
            super(context);
            this.huoqudizhi = huoqudizhi;
        }

        public int getCount() {
            return huoqudizhi.size();
        }
        public Object getItem(int position) {
            return huoqudizhi.get(position);
        }
        public long getItemId(int position) {
            return position;
        }
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String dizhi=huoqudizhi.get(position);
            // Server paths are relative: an attach_url of a/b.jpg becomes BASE_URL followed by
            // a/b.jpg, captured per row for the click listener.
            final   String    url =Const.BASE_URL+dizhi;
            getCacheView(position);
            View cacheView = inflater.inflate(R.layout.capimageactivityitem, null);
            Button LookImageButton = (Button) cacheView.findViewById(R.id.lookimages);
            LookImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is kept in a field because handler, not this listener, dismisses
                    // it when the download reports back.
                    progressdialog =ProgressDialog.show(fujianchakan.this,"稍等片刻","图片正在下载.......", true);
                    DownLoadPic_userinfo task = new DownLoadPic_userinfo(fujianchakan.this,url,null);
                    task.handler = handler;
                    task.execute();
                }
            });
            cacheView.setTag(dizhi);
            return cacheView;
        }
    }
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            //关闭ProgressDialog
            switch (msg.arg1)
            {
                // Here arg1 0 is taken as success, with obj holding the local path of the
                // downloaded file.
                case 0:

                    String path = (String) msg.obj;
                    progressdialog.dismiss();
                    Intent intent = null;
                    intent=OpenFiles.openFile(path);
                    intent.putExtra("biluok",isbiluOK);
                    startActivity(intent);
                        break;
                // Any other arg1 only closes the dialog and opens nothing.
                default:
                    progressdialog.dismiss();
            }
        }
    };

}
