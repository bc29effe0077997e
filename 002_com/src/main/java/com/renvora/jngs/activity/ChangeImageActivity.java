/*
 * Runs the four-page welcome pager and decides where the user goes next. Four ImageViews are shown
 * through MyAdapter, and a row of four dot views marks the current page through
 * MyPageChangeListener. The "立即体验" button is visible only on the last page, index 3, and the "跳过"
 * text is always shown. Both send a user whose UserId is "0" to LoginActivity, close this screen
 * and store "initi" = "1" in shared data. ScrollTask and handler advance currentItem and move the
 * pager to it, and the page listener also writes currentItem.
 */
package com.renvora.jngs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.List;

public class ChangeImageActivity extends Activity {
    private ViewPager viewPager;
    /**
     * The order here is the page order; adding an image also needs a matching entry in dots and a
     * change to the hard-coded last index 3.
     */
    private List<ImageView> imageViews;
    /**
     * Must have exactly as many entries as imageViews, or dots.get(position) in the page listener
     * throws for the extra pages.
     */
    private List<View> dots;
    /**
     * Written by both the page listener and ScrollTask, so it always holds the page most recently
     * selected or scheduled.
     */
    private int currentItem = 0;
    private Button lijitiyan_btn;
    private TextView tiaoguo_text;

    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        //无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_changeimages);
        lijitiyan_btn=(Button)findViewById(R.id.lijitiyan_btn);
        tiaoguo_text=(TextView)findViewById(R.id.tiaoguo_text);

        imageViews = new ArrayList<ImageView>();
        dots = new ArrayList<View>();

        // One ImageView is created per page and kept for the activity's life; the adapter adds and
        // removes these same instances.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.wel1);
        imageViews.add(imageView);

        imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.wel2);
        imageViews.add(imageView);

        imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.wel3);
        imageViews.add(imageView);

        imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.wel4);
        imageViews.add(imageView);

        lijitiyan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" as UserId is treated as not logged in, so only then is LoginActivity started
                // before this screen closes.
                if (Const.curUserInfo.UserId.equals("0")) {
                    // 跳转到登陆界面去登陆
                    Intent myIntent = new Intent(ChangeImageActivity.this, LoginActivity.class);
                    ChangeImageActivity.this.startActivity(myIntent);
                }
                // finish() only marks the activity to close, so the flag below is still written.
                ChangeImageActivity.this.finish();
                GlobalData.SetSharedData(ChangeImageActivity.this, "initi", "1");
            }
        });
        tiaoguo_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the button above, so skipping and finishing lead to the same
                // place.
                if (Const.curUserInfo.UserId.equals("0")) {
                    // 跳转到登陆界面去登陆
                    Intent myIntent = new Intent(ChangeImageActivity.this, LoginActivity.class);
                    ChangeImageActivity.this.startActivity(myIntent);
                }
                ChangeImageActivity.this.finish();
                GlobalData.SetSharedData(ChangeImageActivity.this, "initi", "1");
            }
        });

        dots.add(findViewById(R.id.v_change_dot0));
        dots.add(findViewById(R.id.v_change_dot1));
        dots.add(findViewById(R.id.v_change_dot2));
        dots.add(findViewById(R.id.v_change_dot3));

        // The adapter and listener are attached after dots is filled, because the listener indexes
        // into dots on the first page change.
        viewPager = (ViewPager) findViewById(R.id.changeimage_vp);
        viewPager.setAdapter(new MyAdapter());
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class ScrollTask implements Runnable {
        public void run() {
            synchronized (viewPager) {
                System.out.println("currentItem: " + currentItem);
                // Wraps after the last page: with four images, (3 + 1) % 4 = 0 returns to the
                // first page.
                currentItem = (currentItem + 1) % imageViews.size();
                // The pager must only be touched on the main thread, so the page change is handed
                // to handler instead of being made here.
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * change views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(currentItem);
            // Index 3 is the last of the four pages; the button shows only there.
            if(currentItem == 3){
                lijitiyan_btn.setVisibility(View.VISIBLE);
            }else{
                lijitiyan_btn.setVisibility(View.GONE);
            }
        }
    };

    /**
     * ViewPager的监听器
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private int oldPosition = 0;

        public void onPageSelected(int position) {
            currentItem = position;
            // Example: moving from page 0 to 1 resets dot 0 to the normal image and marks dot 1 as
            // focused.
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;

            if(currentItem == 3){
                lijitiyan_btn.setVisibility(View.VISIBLE);
            }else{
                lijitiyan_btn.setVisibility(View.GONE);
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageScrollStateChanged(int arg0) {

        }

    }

    private class MyAdapter extends PagerAdapter {

        public int getCount() {
            return imageViews.size();
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the page's ImageView itself as the key object.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

            ((ViewPager) container).removeView((View) object);

        }

        /**
         * 把当前位置的图片加入ViewPager
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            // The same ImageView is added each time, so destroyItem must have removed it first; a
            // view can have only one parent.
            return imageViews.get(position);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no adapter state to restore later.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

        @Override
        public void finishUpdate(View container) {

        }

    }
}
