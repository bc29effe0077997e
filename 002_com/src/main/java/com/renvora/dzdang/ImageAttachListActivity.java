/*
 * Shows the static attachment list arrList in a ListView, lets local entries be checked and
 * deleted, and opens or downloads each attachment from its row button. onCreate reads arrList
 * without a null check, so a caller must fill it before the activity starts. onCreate then builds
 * arrSelectList, one flag per entry kept in step with arrList by position, and binds MyAdapter. A
 * row button opens a file already on disk, or else calls readdownload. readdownload runs
 * FileDownloader on a background thread and posts size and progress messages to handler. handler
 * updates the row's ProgressBar and opens the downloaded file once progress reaches the bar's
 * maximum.
 */
package com.renvora.dzdang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.dataopt.singleAttachInfo;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageAttachListActivity extends AbstractCwdtActivity {
    /**
     * ListView 需要显示的数据数组
     */
    public static ArrayList<singleAttachInfo> arrList = null;
    /**
     * 各项的选中标记
     */
    private ArrayList<selectFlag> arrSelectList = null;
    private MyAdapter myAdapter;
    /**
     * Keyed by file name, so two entries with the same name share one state. It is seeded false in
     * onCreate and updated by the row checkboxes.
     */
    private HashMap<String, Boolean> checkstate = new HashMap<String, Boolean>();
    /**
     * Names of checked rows; the contains check in the checkbox listener keeps each name at most
     * once.
     */
    private ArrayList<String> checkedGroup = new ArrayList<String>();
    /**
     * getView overwrites this with each row it binds, so it holds the last bound position, not a
     * clicked one.
     */
    public int newposition;
    public Button butdel;
    /**
     * Set from the download thread to the most recent FileDownloader, replacing any earlier one.
     */
    private  FileDownloader downer;
    /**
     * 列表实例
     */
    private ListView myListView;
    /**
     * Download threads report here through message codes. Code 2 sets the bar maximum from "size".
     * Codes 1 and 3 set progress and open the file once it is complete. Code -1 shows the "error"
     * text. Codes 1, 2 and 3 expect msg.obj to be the row's ProgressBar.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        ProgressBar p1 = (ProgressBar) msg.obj;
                        p1.setProgress(size);
                        // For example, size 512 with a maximum of 1024 gives 0.5, so progress1 is
                        // 50.
                        float result1 = (float) size / (float) p1.getMax();
                        int progress1 = (int) (result1 * 100);

                        // Completion is detected only by exact equality with the maximum set
                        // earlier by code 2.
                        if (p1.getMax() == size) {
                            // Reads the path carried by the message, so each download opens its
                            // own file.
                            String pathurl = msg.getData().getString("path");// 下载完整的文件路径
                            Intent intent = OpenFiles.openFile(pathurl);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        int max = msg.getData().getInt("size");
                        // Any exception from the cast or from setMax is swallowed, so a bad obj
                        // leaves the bar unchanged and does not stop the handler.
                        try {
                            ProgressBar p2 = (ProgressBar) msg.obj;
                            p2.setMax(max);
                        } catch (Exception e) {
                        }

                        break;
                    case 3:
                        int size1 = msg.getData().getInt("size");
                        ProgressBar p3 = (ProgressBar) msg.obj;
                        p3.setProgress(size1);
                        float result3 = (float) size1 / (float) p3.getMax();
                        int progress3 = (int) (result3 * 100);
                        if (p3.getMax() == size1) {
                            String pathurl = msg.getData().getString("path");// 下载完整的文件路径
                            Intent intent = OpenFiles.openFile(pathurl);
                            startActivity(intent);
                        }
                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(ImageAttachListActivity.this, error, Toast.LENGTH_LONG).show();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.capimagelistactivity);

        SetAppTitle("照片管理");
        boolean bDelFlag = false;
        for (int i = 0; i < arrList.size(); i++) {
            if (arrList.get(i).attachfileurl.indexOf("http://") < 0)
                bDelFlag = true;
            checkstate.put(arrList.get(i).attachfilename, false);
        }

        myListView = (ListView) findViewById(R.id.capimageslistview);

        butdel = (Button) findViewById(R.id.editbutton);
        butdel.setBackgroundResource(R.drawable.shanchu);
        butdel.setText("删除");
        if (bDelFlag)
            butdel.setVisibility(View.VISIBLE);
        else
            butdel.setVisibility(View.GONE);

        butdel.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                int i, k = 0;
                // i and k advance together. After a removal both are decremented, so the entry
                // that shifted into the same index is examined next. For example, flags [T,F,T]
                // over A,B,C: A is removed, then B is kept, then C is removed, leaving [B].
                for (i = 0; i < arrSelectList.size(); i++, k++) {
                    selectFlag buff0 = arrSelectList.get(i);
                    if (buff0.bSelectFlag == true) {
                        // arrSelectList is shrunk to match, so its flags keep lining up with
                        // arrList positions.
                        arrList.remove(k);
                        k--;
                        arrSelectList.remove(i);
                        i--;
                    }
                }
                // Forces the ListView to reread getCount and rebind its rows after the removals.
                myAdapter.notifyDataSetChanged();
            }
        });
        // 创建Adapter
        myAdapter = new MyAdapter(this);
        if (arrList != null) {
            // 给Adapter生成序列
            arrSelectList = new ArrayList<selectFlag>();
            // Each new flag defaults to false, one per entry, so indexes match arrList from the
            // start.
            for (int i = 0; i < arrList.size(); i++) {
                selectFlag buff = new selectFlag();
                arrSelectList.add(buff);
            }
            // 绑定Adapter
            myListView.setAdapter(myAdapter);
        }
    }

    /**
     * 开始下载文件
     */
    public void readdownload(final String path, final File saveDir, ProgressBar progressBar) {
        // getFileSize and download block, so they run on a new thread. All UI work goes back
        // through handler, with progressBar carried in msg.obj.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 使用多线程下载
                    final FileDownloader loader = new FileDownloader(ImageAttachListActivity.this, path,
                            saveDir, 3);
                    downer = loader;
                    // 获取文件大小（字节）
                    int fileSize = loader.getFileSize();
                    // 发送消息
                    Message msg = new Message();
                    // Sent before download starts, and messages from one thread are queued in
                    // order. The bar's maximum is therefore set before any progress message
                    // arrives.
                    msg.what = 2;
                    msg.getData().putInt("size", fileSize);
                    msg.obj = progressBar;
                    handler.sendMessage(msg);
                    // 开始下载文件
                    loader.download(new DownloadProgressListener() {
                        @Override
                        public void onDownloadSize(int size) {
                            // Each progress report carries the bytes so far and the target file's
                            // absolute path. handler can then open that exact file when size
                            // reaches the maximum.
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            msg.getData().putString("path", loader.getFile().getAbsolutePath());
                            msg.obj = progressBar;
                            handler.sendMessage(msg);
                        }
                    });
                } catch (Exception e) {
                    // Any failure in this thread, including from getFileSize, ends as one code -1
                    // message with a fixed text.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "文件读取失败");
                    msg.obj = progressBar;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 记录ListView中Item控件的数据类
     */
    static final class ViewHolder {
        /**
         * Caches a row's subviews so that recycled views skip findViewById.
         */
        Button button;
        TextView textView1;
        ProgressBar progressBar;
        CheckBox cxBox;
        TextView resultView;
        /**
         * The inflated layout's text size in pixels. Non-http rows restore it after http rows have
         * set 15sp.
         */
        float defaultTextSize;
    }

    /**
     * List的数据绑定器
     */
    class MyAdapter extends BaseAdapter {
        /**
         * LayoutInflator inflater,作用是把layout底下的xml文档转换为View对
         */
        private LayoutInflater inflater;

        /**
         * 构造器 得到inflater
         *
         * @param context
         */
        public MyAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * ArrapList(统计)的长度 Item的数量
         */
        public int getCount() {
            // Reads the static list directly, so deletions appear after notifyDataSetChanged.
            return arrList.size();
        }

        /**
         * 取得Item对象
         */
        public Object getItem(int position) {
            return arrList.get(position);
        }

        /**
         * 取得id
         */
        public long getItemId(int position) {
            // The id is simply the position.
            return position;
        }

        /**
         * 主要函数:得到View view是ListView的一个item
         */

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            ImageAttachListActivity.this.newposition = position;
            final singleAttachInfo itemname = arrList.get(position);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.capimageactivityitem, null);
                holder = new ViewHolder();
                holder.button = (Button) convertView.findViewById(R.id.lookimages);
                holder.cxBox = (CheckBox) convertView.findViewById(R.id.capimagetitle);
                holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
                holder.resultView = (TextView) convertView.findViewById(R.id.resultView);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.downloadbar);

                // Captured once per inflated view, before any setTextSize, so it is always the
                // layout's own size.
                holder.defaultTextSize = holder.textView1.getTextSize();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Checkbox visibility and text size are set on every bind, since views are recycled.
            if (itemname.attachfileurl.startsWith("http")) {
                holder.cxBox.setVisibility(View.GONE);
                holder.textView1.setTextSize(15);
            } else {
                holder.cxBox.setVisibility(View.VISIBLE);
                holder.textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
            }
            // Remote rows show the name followed by the date in parentheses; local rows show the
            // name alone.
            if (itemname.attachfileurl.startsWith("http"))
                holder.textView1.setText(itemname.attachfilename + "(" + itemname.attachdate + ")");
            else
                holder.textView1.setText(itemname.attachfilename);
            // The listener is replaced on every bind so that it captures the current position and
            // item. The checked state of a recycled box is then restored from its flag.
            holder.cxBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

                    // Uses the position captured at bind time, so the flag written is the one for
                    // the row now shown in this view.
                    selectFlag buff = arrSelectList.get(position);
                    buff.bSelectFlag = arg1;
                    if (arg1) {
                        if (!checkedGroup.contains(itemname.attachfilename)) {
                            checkedGroup.add(itemname.attachfilename);
                            checkstate.put(itemname.attachfilename, true);

                        }
                    } else {
                        checkedGroup.remove(itemname.attachfilename);
                        checkstate.put(itemname.attachfilename, false);
                    }
                }
            });
            // This runs after the listener is replaced, so any change event it fires updates this
            // position. If the old listener were still set, the recycled row's state would be
            // written into its previous position's flag.
            holder.cxBox.setChecked(arrSelectList.get(position).bSelectFlag);
            final ViewHolder finalHolder = holder; //因为匿名内部类要访问局部变量，该变量因为加了 final 所以就可以实现了
            holder.button.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    // The file name is the text after the last "/". For example, ".../x/a.jpg"
                    // gives "a.jpg"; a null or empty url gives "".
                    String path = itemname.attachfileurl;
                    String fileName = "";
                    if (path != null && path.length() != 0) {
                        fileName = path.substring(path.lastIndexOf("/") + 1);
                    }

                    File file = Tools.getImageFileByName(fileName);
                    if (file == null) {
                        // Falls back to the app cache directory when Tools has no file for the
                        // name.
                        file = new File(getCacheDir(), fileName);
                    }

                    // An existing file is opened at once. Otherwise it is downloaded into the
                    // file's parent directory, with progress shown in this row's bar.
                    if (file.exists() || file.isDirectory()) {
                        Intent intent = OpenFiles.openFile(file.getAbsolutePath());
                        startActivity(intent);
                    } else {
                        readdownload(path, file.getParentFile(), finalHolder.progressBar);
                    }
                }
            });
            return convertView;
        }
    }

    class selectFlag {
        /**
         * Set only by the row checkbox listener and read by the delete button.
         */
        boolean bSelectFlag = false;
        private CheckBox checkbox;
    }
}
