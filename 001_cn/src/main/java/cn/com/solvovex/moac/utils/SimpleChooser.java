package cn.com.solvovex.moac.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 在锚点下方弹出的单选列表。列表项显示 getKey()，选中后把该项和位置交给监听，然后关闭。
 */
public class SimpleChooser {

    /**
     * 可选项：key 用于显示，value 为选中后使用的值
     */
    public interface KeyValue {
        String getKey();

        String getValue();
    }

    private final Activity activity;
    private final List<KeyValue> data = new ArrayList<>();
    private View anchor;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int promptPosition;
    private ItemClickListener<KeyValue> listener;

    private SimpleChooser(Activity activity) {
        this.activity = activity;
    }

    public static SimpleChooser create(Activity activity) {
        return new SimpleChooser(activity);
    }

    public SimpleChooser setWidthWrapContent() {
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return this;
    }

    public SimpleChooser setWidthMatchParent() {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    public SimpleChooser bindData(List<? extends KeyValue> list) {
        data.clear();
        data.addAll(list);
        return this;
    }

    public SimpleChooser bindAnchorView(View view) {
        anchor = view;
        return this;
    }

    /**
     * 弹出时滚动到这一项
     */
    public SimpleChooser setPromptPosition(int position) {
        promptPosition = position;
        return this;
    }

    public SimpleChooser bindItemChoseListener(ItemClickListener<KeyValue> listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        List<String> keys = new ArrayList<>();
        for (KeyValue item : data) {
            keys.add(item.getKey());
        }
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, keys));
        final PopupWindow window = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window.dismiss();
                if (listener != null) {
                    listener.onItemCLick(data.get(position), position);
                }
            }
        });
        if (promptPosition > 0 && promptPosition < data.size()) {
            listView.setSelection(promptPosition);
        }
        window.showAsDropDown(anchor != null ? anchor : activity.getWindow().getDecorView());
    }
}
