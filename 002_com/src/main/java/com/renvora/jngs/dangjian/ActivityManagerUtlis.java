/*
 * Holds one lazily created instance whose list is shared by every caller of getInstance.
 * addActivity must run for each screen that exit should close. exit then finishes every listed
 * activity except those of the given class, brings up the home screen, finishes the calling
 * activity and kills the process.
 */
package com.renvora.jngs.dangjian;

import android.app.Activity;
import android.content.Intent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every Activity registered through addActivity so that exit can finish them all at once;
 * entries for activities that are finishing are dropped whenever a new one is added.
 */
public class ActivityManagerUtlis
{
    // 栈管理类的单例对象
    private static ActivityManagerUtlis instance;

    private List<Activity> activityList = new LinkedList<Activity>();

    /* 私有化栈管理类的构造函数 */
    private ActivityManagerUtlis()
    {
    }

    /* 获取栈管理类的单例对象 */
    public static ActivityManagerUtlis getInstance()
    {
        // The instance is created on first use and then reused, so all callers share one activity
        // list.
        if (instance == null)
        {
            instance = new ActivityManagerUtlis();
        }
        return instance;
    }

    /* 添加Activity */
    public void addActivity(Activity activity)
    {
        if (activity != null)
        {
            // Iterator.remove is used because removing through the list inside a for-each loop
            // would throw ConcurrentModificationException.
            for (Iterator<Activity> it = activityList.iterator(); it.hasNext();)
            {
                Activity old = it.next();
                if (old == null || old.isFinishing())
                {
                    it.remove();
                }
            }
            activityList.add(activity);
        }
    }

    /* 销毁除指定类型外的所有Activity，回到桌面并结束进程 */
    @SuppressWarnings("rawtypes")
    public void exit(Activity currentactivity, Class classz)
    {
        // The list is not cleared, so finished activities stay in it until the next addActivity
        // prunes them.
        int c = activityList.size();
        for (int i = 0; i < c; i++)
        {
            Activity activity = activityList.get(i);
            // Activities of classz are spared; for example, with classz set to a screen's class, a
            // listed instance of that screen is not finished here.
            if (activity != null && !classz.isInstance(activity))
            {
                activity.finish();
            }
        }
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        currentactivity.startActivity(startMain);
        currentactivity.finish();
        // Killing the process ends everything after it, so the home intent and finish calls must
        // come first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
