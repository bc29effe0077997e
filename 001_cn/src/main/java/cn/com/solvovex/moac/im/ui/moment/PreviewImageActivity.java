package cn.com.solvovex.moac.im.ui.moment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.solvovex.moac.im.enity.Moment;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-size pictures of a moment, opened at the tapped one ("imgList", "position"). Going back
 * returns the picture shown last as "index", so the moment list can animate back to it.
 */
public class PreviewImageActivity extends AppCompatActivity {

    private ViewPager vpPreview;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Moment.Pic> imgList = (List<Moment.Pic>) getIntent().getSerializableExtra("imgList");
        vpPreview = new ViewPager(this);
        vpPreview.setBackgroundColor(0xff000000);
        setContentView(vpPreview);
        vpPreview.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList == null ? 0 : imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                String url = imgList.get(position).getUrl();
                ViewCompat.setTransitionName(imageView, url);
                Glide.with(PreviewImageActivity.this).load(url).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpPreview.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("index", vpPreview.getCurrentItem());
        setResult(RESULT_OK, data);
        supportFinishAfterTransition();
    }
}
