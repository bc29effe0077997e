package cn.com.solvovex.moac.utils;

public class BitmapUtils {
}
