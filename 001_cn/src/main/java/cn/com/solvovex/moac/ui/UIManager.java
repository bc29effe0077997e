/*
 * Holds the preset tag list for TimePicker and a deprecated helper that fills a RadioGroup from a
 * list of tabs.
 */
package cn.com.solvovex.moac.ui;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.solvovex.moac.data.db.model.Tab;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.utils.TimePicker;

import java.util.List;

public class UIManager {
    /**
     * The first three tags pass a label and one number. The rest pass 1, 0 and an hour and minute
     * that match their labels, for example "8:30" gives 8 and 30.
     */
    public static TimePicker.Tag[] timeTags = {
            new TimePicker.Tag("15分钟以内", 4)
            , new TimePicker.Tag("最近半点", 2)
            , new TimePicker.Tag("最近整点", 3)
            , new TimePicker.Tag("8:30", 1, 0, 8, 30)
            , new TimePicker.Tag("9:30", 1, 0, 9, 30)
            , new TimePicker.Tag("11:30", 1, 0, 11, 30)
            , new TimePicker.Tag("13:30", 1, 0, 13, 30)
            , new TimePicker.Tag("15:30", 1, 0, 15, 30)
    };

    @Deprecated
    public static void initMain(RadioGroup group, List<Tab> tabs, ValidateTokenActivity activity) {
        // One RadioButton is added per tab, in list order. An empty list adds nothing, and a null
        // list throws NullPointerException.
        for (Tab tab : tabs) {
            RadioButton radioButton = new RadioButton(activity);
            radioButton.setText(tab.getTabname());
            // The tab id is stored as the view tag, so getTag() on a button gives back its tab.
            radioButton.setTag(tab.getTabid());
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });
            group.addView(radioButton);
        }
    }
}
