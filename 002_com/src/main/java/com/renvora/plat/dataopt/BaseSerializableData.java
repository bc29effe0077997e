package com.renvora.plat.dataopt;

import android.util.Log;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/**
 * 可序列化的数据基类：公有字段与同名的JSON键互相转换
 */
public class BaseSerializableData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 用JSON对象中同名的键填充公有字段
	 */
	public void fromJson(JSONObject js) {
		if (js == null) {
			return;
		}
		for (Field field : getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
					|| !js.has(field.getName()) || js.isNull(field.getName())) {
				continue;
			}
			String name = field.getName();
			Class<?> type = field.getType();
			try {
				if (type == String.class) {
					field.set(this, js.optString(name));
				} else if (type == int.class || type == Integer.class) {
					field.set(this, js.optInt(name));
				} else if (type == long.class || type == Long.class) {
					field.set(this, js.optLong(name));
				} else if (type == double.class || type == Double.class) {
					field.set(this, js.optDouble(name));
				} else if (type == boolean.class || type == Boolean.class) {
					field.set(this, js.optBoolean(name));
				}
			} catch (Exception e) {
				Log.e("BaseSerializableData", name + ":" + e.getMessage());
			}
		}
	}

	public void fromJsonStr(String str) {
		try {
			fromJson(new JSONObject(str));
		} catch (Exception e) {
			Log.e("BaseSerializableData", "" + e.getMessage());
		}
	}

	/**
	 * 把公有字段打包成JSON对象
	 */
	public JSONObject toJsonObject() {
		JSONObject js = new JSONObject();
		for (Field field : getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			try {
				Object value = field.get(this);
				if (value instanceof String || value instanceof Number || value instanceof Boolean) {
					js.put(field.getName(), value);
				}
			} catch (Exception e) {
				Log.e("BaseSerializableData", field.getName() + ":" + e.getMessage());
			}
		}
		return js;
	}
}
