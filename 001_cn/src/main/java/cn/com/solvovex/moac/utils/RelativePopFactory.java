package cn.com.solvovex.moac.utils;

public class RelativePopFactory {
}
