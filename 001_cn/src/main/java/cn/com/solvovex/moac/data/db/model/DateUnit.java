package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.utils.SimpleChooser;

/**
 * Chooser item that shows a number with its unit (key "2024年") but returns the bare number as
 * its value.
 */
public class DateUnit implements SimpleChooser.KeyValue {
    private String key;
    private String value;

    public DateUnit(String value, String unit) {
        this.key = value + unit;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key;
    }
}
