/*
 * Shows the companies already added to a task as a local list and hands both lists back to the
 * screen that opened it. The launching intent supplies two serialized lists: TaskManagerUnits, the
 * added units shown here, and arrTaskClass, the wider task list. The adapter holds the same
 * TaskManagerUnits object. Removing a row therefore changes the list that is returned, and any
 * entries in arrTaskClass with the same id get their select flag reset to 0. Pressing back or the
 * top-left button returns both lists with result code 91 and closes the screen. Pull-to-refresh
 * and paging do no loading; they only report the current count again.
 */
package com.renvora.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class TaskManageCompanyList extends AbstractCwdtActivity {
    private boolean isRefresh;
    private PullToRefreshListView mylist1;
    private MyContactAddAdapter flaAdapter;
    /**
     * Units already added to the task. It is read from the launching intent, shared by reference
     * with flaAdapter, shrunk by each row's button and returned to the caller.
     */
    private ArrayList<singleUnitsByTask> TaskManagerUnits;
    /**
     * The full task list passed in by the caller; only the select flag of entries is changed here
     * before the list is returned.
     */
    private ArrayList<singleUnitsByTask> arrTaskClass;

    private Handler getlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * The back key is consumed (returns true) and gives the same result as the top-left button.
     * Other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            {
                Intent intent = new Intent();
                intent.setClass(this, TaskSelectCompanyList.class);

                intent.putExtra("TaskManagerUnits", TaskManagerUnits);
                intent.putExtra("arrTaskClass", arrTaskClass);

                // Code 91 together with both list extras is the single result this screen
                // produces, whichever exit is used.
                TaskManageCompanyList.this.setResult(91,intent);

                TaskManageCompanyList.this.finish();

            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // PrepareComponents runs after setContentView and before btn_TopLeftButton and
        // btn_TopRightButton are used below, because those inherited buttons are referenced
        // straight after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_manager_checkunits_list);

        PrepareComponents();
        TextView apptitle=( TextView) findViewById(R.id.apptitle);
        apptitle.setText("已添加公司列表");

        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    Intent intent = new Intent();
                    intent.setClass(TaskManageCompanyList.this, TaskSelectCompanyList.class);

                    intent.putExtra("TaskManagerUnits", TaskManagerUnits);
                    intent.putExtra("arrTaskClass", arrTaskClass);

                    TaskManageCompanyList.this.setResult(91,intent);

                    TaskManageCompanyList.this.finish();

                }
            }
        });

        Intent it = TaskManageCompanyList.this.getIntent();
        // Both extras must be present. A missing extra leaves the field null, and the size() calls
        // at the end of onCreate and in the listeners would then throw.
        TaskManagerUnits = (ArrayList<singleUnitsByTask>) it.getSerializableExtra("TaskManagerUnits");
        arrTaskClass = (ArrayList<singleUnitsByTask>) it.getSerializableExtra("arrTaskClass");

        // The details button is styled and wired but set to GONE, so its click handler cannot be
        // reached while it stays hidden.
        btn_TopRightButton.setVisibility(View.GONE);
        btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xiangqing));
        btn_TopRightButton.setText("详情");

        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TaskManageCompanyList.this, TaskSelectCompanyList.class);

                TaskManageCompanyList.this.startActivity(intent);
            }
        });

        mylist1 = (PullToRefreshListView) findViewById(R.id.lingdaoviewlist);
        // The adapter is built only after the extras are read, because it keeps a reference to the
        // TaskManagerUnits list itself rather than to a copy.
        flaAdapter = new MyContactAddAdapter(this, TaskManagerUnits);
        prepareListView();

        mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    final View view, int position, final long id) {
            }
        });
        // Reports the full local count at once; nothing is fetched, so the list shows everything
        // in a single page.
        mylist1.dataComplate(TaskManagerUnits.size(), 0);
        flaAdapter.notifyDataSetChanged();
    }

    private void prepareListView() {
        mylist1.setAdapter(flaAdapter);

        // No further page exists to load. The callback re-reports the same count, refreshes the
        // adapter and returns false.
        mylist1.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int totalPage,
                                         int pageCount, int loadType) {
                isRefresh = false;
                strCurrentPage = String.valueOf(totalPage);

                mylist1.dataComplate(TaskManagerUnits.size(), 0);
                flaAdapter.notifyDataSetChanged();

                return false;
            }
        });
        mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // strCurrentPage is inherited state; it is reset here for consistency even though
                // this screen loads nothing.
                strCurrentPage = "1"; // 下拉刷新时从第1页开始

                mylist1.dataComplate(TaskManagerUnits.size(), 0);
                flaAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A new adapter over the same list is installed so that a removed row disappears from the list
     * view at once.
     */
    private void Refresh() {
        mylist1.setAdapter(new MyContactAddAdapter(this, TaskManagerUnits));
        mylist1.dataComplate(TaskManagerUnits.size(), 0);
        flaAdapter.notifyDataSetChanged();
    }

    public class MyContactAddAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private Context context;
        private ArrayList<singleUnitsByTask> data;

        public MyContactAddAdapter(Context context, ArrayList<singleUnitsByTask> datalist) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            this.context = context;
            this.data = datalist;
            layoutInflater = LayoutInflater.from(context);
        }

        /**
         * The number of items in the list is the size of the data list.
         *
         * @see android.widget.ListAdapter#getCount()
         */
        public int getCount() {
            return data.size();
        }

        /**
         * Returns the data item at the given position.
         *
         * @see android.widget.ListAdapter#getItem(int)
         */
        public Object getItem(int position) {

            return data.get(position);
        }

        /**
         * Use the array index as a unique id.
         *
         * @see android.widget.ListAdapter#getItemId(int)
         */
        public long getItemId(int position) {

            return position;
        }

        /**
         * Make a view to hold each row.
         *
         * @see android.widget.ListAdapter#getView(int, android.view.View,
         *      android.view.ViewGroup)
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            Zujian holder;
            // Captured as final so that the row button's listener removes exactly the unit bound
            // to this position.
            final singleUnitsByTask sub = data.get(position);

            // Only inflate a new View when convertView is null; otherwise reuse it.

            if (convertView == null) {
                holder = new Zujian();

                convertView = layoutInflater.inflate(
                        R.layout.taskmanagerlistitem, null);

                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.keshi = (TextView) convertView.findViewById(R.id.keshi);
                holder.view = (Button) convertView.findViewById(R.id.view);
                holder.info = ((TextView) convertView.findViewById(R.id.info));

                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextViews.
                holder = (Zujian) convertView.getTag();
            }
            // The listener is set again on every call, because a recycled convertView may have
            // shown a different unit before.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the unit from the shared list, so the adapter's count drops and the
                    // returned TaskManagerUnits no longer contains it.
                    TaskManagerUnits.remove(sub);
                    // 如果之前的任务列表中有这个公司就改变他的状态
                    for (int i = 0; i < arrTaskClass.size(); i++) {
                        singleUnitsByTask temp = arrTaskClass.get(i);
                        // Matching is by id, and every match is reset. For example, if sub.id is
                        // "A" and two arrTaskClass entries have id "A", both get select 0.
                        if (sub.id.equals(temp.id)) {
                            temp.select = 0;
                        }
                    }
                    Refresh();
                }
            });
            // Only title (unit_name) and keshi (unit_corperator) are filled for each row.
            holder.title.setText(data.get(position).unit_name);

            holder.keshi.setText(data.get(position).unit_corperator);

            return convertView;
        }

        /**
         * Encapsulates references to sub-views so we don't continuously have to
         * call findViewById().
         *
         */
        public final class Zujian {
            public ImageView image;
            public TextView title;
            public TextView keshi;
            public TextView info;
            public Button view;
        }
    }
}
