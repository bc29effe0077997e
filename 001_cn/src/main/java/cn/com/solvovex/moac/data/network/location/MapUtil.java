/*
 * Launches external map apps by building scheme URIs from string coordinates and names and firing
 * ACTION_VIEW intents. It also checks for an installed package by its data folder and converts one
 * coordinate pair using fixed offsets and trigonometric corrections. The two route methods catch
 * ActivityNotFoundException and show a toast. The other two launchers let that exception reach the
 * caller.
 */
package cn.com.solvovex.moac.data.network.location;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.solvovex.moac.utils.ToastUtils;

import java.io.File;

public class MapUtil {

    /**
     * 调起高德地图导航功能<br>
     * @param applicationName 调用方应用名称
     * @param poiname 目的地名称，可为空
     * @param lat 纬度
     * @param lon 经度
     * @param dev 坐标系
     * @param style 导航策略
     */
    public static void openAmapNavi(Context context, String applicationName, String poiname, String lat, String lon, String dev, String style) {

        // sourceApplication comes first so that every later parameter can begin with &. poiname is
        // added only when it is non-empty.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(applicationName);

        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname);
        }
        stringBuffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);

        Intent intent = new Intent("android.intent.action.VIEW",android.net.Uri.parse(stringBuffer.toString()));
        // setPackage limits the intent to that one app. If the app is absent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 调起高德地图路线规划，未安装高德地图时提示安装
     * @param context
     * @param slon  起点经度
     * @param slat 起点纬度
     * @param sname       起点名称
     * @param dlon       终点经度
     * @param dlat       终点纬度
     * @param dname       终点名称
     * @param sourceApplication 第三方调用应用名称
     */
    public static void openAmapRouteMap(Context context, String slon, String slat, String sname, String dlon, String dlat, String dname, String sourceApplication) {
        // Values are inserted as given, without URL encoding. sid and did are sent empty, and dev
        // and t are fixed at 0.
        String url = "amapuri://route/plan/?sourceApplication="+sourceApplication+"&sid=&slat="+slat+"&slon="+slon+"&sname="+sname+"&did=&dlat="+dlat+"&dlon="+dlon+"&dname="+dname+"&dev=0&t=0";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.setPackage("com.autonavi.minimap");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.shortInfoToast(context, "请先安装高德地图");
        }
    }

    /**
     * 打开百度地图并导航
     */
    public static void openBaiduNaviMap(Context context, String longitude, String latitude) {
        // The URI puts latitude before longitude, the reverse of the parameter order. No package
        // is set, so any app that handles the scheme may open it.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("baidumap://map/navi?location="+latitude+","+longitude));
        context.startActivity(intent);
    }

    /**
     * 打开百度地图驾车路线规划，未安装百度地图时提示安装
     */
    public static void openBaiduDrectionMap(Context context, String sourceLng, String sourceLat, String sourceName, String destLng, String destLat, String destName) {
        // Only the destination name and coordinates go into the URI, in latitude,longitude order,
        // with driving mode fixed.
        String uri = "baidumap://map/direction?destination=name:"+destName+"|latlng:"+destLat+","+destLng+"&mode=driving";
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.shortInfoToast(context, "请先安装百度地图");
        }
    }

    /**
     * 通过读取包名文件检查该包是否存在
     */
    public static boolean isInstallByRead(String packagename) {
        // Returns true only when the folder /data/data/<packagename> exists as seen by this
        // process.
        return new File("/data/data/" + packagename).exists();
    }

    /**
     * Returns {latitude, longitude}. The input is shifted by fixed offsets, its radius and angle
     * are corrected, and the result is turned back into coordinates. For example, lat 0.006 and
     * lon 0.0065 shift to x = y = 0, so z = 0 and both results are 0.
     */
    public static double[] convertCoordinateLat(double bd_lat, double bd_lon) {
        double[] results = new double[2];
        double x = bd_lon-0.0065, y = bd_lat-0.006;
        double z = Math.sqrt(x * x + y * y)-0.00002 *  Math.sin(y * 52.35987755982988);
        double theta=Math.atan2(y, x)-0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lon = z * Math.cos(theta);//GCj_02坐标系经度
        double gg_lat = z * Math.sin(theta);//GCj_02坐标系纬度
        results[0] = gg_lat;
        results[1] = gg_lon;
        return results;
    }
}
