/*
 * Supplies image pages to a ViewPager that appears endless: getCount reports Integer.MAX_VALUE,
 * and each position wraps onto the pics array by modulo, so position 5 with three pictures shows
 * pics[2].
 */
package cn.com.solvovex.moac.ui.office;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BannerAdapter extends PagerAdapter {
    int[] pics;

    public BannerAdapter(int[] pics) {
        this.pics = pics;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView img = new ImageView(container.getContext());
        // An empty pics array makes this modulo throw an ArithmeticException.
        img.setBackgroundResource(pics[position % pics.length]);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        img.setId(position);

        container.addView(img);

        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
