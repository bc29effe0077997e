/*
 * Splits the quick-entry functions into ViewPager pages. The constructor sorts the list by
 * getOrder, cuts it into pages of lineCount * countPerLine items and wraps each page in a VH, of
 * which only the first is marked to animate in. A page's RecyclerView grid and FnAdapter are built
 * the first time instantiateItem reaches it and are reused afterwards, and animateClose empties
 * one page's adapter with animation.
 */
package cn.com.solvovex.moac.ui.quickentry;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.utils.ScreenUtils;
import cn.com.solvovex.moac.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QuickEntryAdapter extends PagerAdapter {
    private final List<VH> items;


    private int lineCount = 2;
    private int countPerLine = 3;

    public QuickEntryAdapter(List<FunctionTemp> fns) {
        items = new ArrayList<>();

        if (fns != null && !fns.isEmpty()) {
            // Collections.sort reorders the caller's list in place, ascending by order.
            Collections.sort(fns, new Comparator<FunctionTemp>() {
                @Override
                public int compare(FunctionTemp fn1, FunctionTemp fn2) {
                    return fn1.getOrder() - fn2.getOrder();
                }
            });

            int countPerPage = lineCount * countPerLine;
            // Ceiling division: with 6 per page, 7 functions give (7 + 5) / 6 = 2 pages and 6 give
            // exactly 1.
            int pagCount = (fns.size() + countPerPage - 1) / countPerPage;

            List<List<FunctionTemp>> funcsOfPages = new ArrayList<>();
            for (int i = 1; i <= pagCount; i++) {
                if (funcsOfPages.size() < i) {
                    funcsOfPages.add(new ArrayList<FunctionTemp>());
                }

                List<FunctionTemp> fs = funcsOfPages.get(i - 1);

                // Page i takes indices (i - 1) * 6 to i * 6 - 1, clipped to the list size, so the
                // second page for 7 functions gets only index 6.
                for (int j = (i - 1) * countPerPage; j < i * countPerPage && j < fns.size(); j++) {
                    fs.add(fns.get(j));
                }
            }

            for (int i = 0; i < funcsOfPages.size(); i++) {
                items.add(new VH(funcsOfPages.get(i), i == 0));
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        VH item = items.get(position);
        item.set(container);
        container.addView(item.rv);

        // The tag links the view back to its VH so isViewFromObject can match them by identity.
        item.rv.setTag(item);

        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((VH) object).rv);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.getTag() == object;
    }

    class VH {

        private boolean animateIn = false;
        private List<FunctionTemp> fns;
        private RecyclerView rv;
        private FnAdapter adapter;

        public VH(List<FunctionTemp> fns, boolean animateIn) {
            this.fns = fns;
            this.animateIn = animateIn;
        }

        public VH(List<FunctionTemp> fns) {
            this(fns, false);
        }

        /**
         * The page is built once; if the pager instantiates it again after destroying it, the same
         * RecyclerView and adapter are reused, so the entry animation only plays on first
         * creation.
         */
        private void set(ViewGroup parent) {
            if (rv == null) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_entry_holder, parent, false);
                rv = (RecyclerView) v.findViewById(R.id.rv_func);
                if (adapter == null) adapter = new FnAdapter();
                rv.setLayoutManager(new GridLayoutManager(rv.getContext(), countPerLine));
                QuickEntryAnimator animator = new QuickEntryAnimator();
                // The animator's source point is half the screen width (shift right by one) across
                // and 376 dip converted to pixels down.
                animator.setSrcX(ScreenUtils.getScreenWidth(rv.getContext()) >> 1);
                animator.setSrcY(UIUtils.dip2px(376));
                rv.setItemAnimator(animator);
                rv.setAdapter(adapter);
                if (animateIn) {
                    adapter.refreshWithAnim(fns);
                } else {
                    adapter.refresh(fns);
                }
            }
        }

    }

    /**
     * The page at pagePosition must have been instantiated, because its adapter is only created in
     * set; with an empty list, refreshWithAnim removes the current tiles and inserts none.
     */
    public void animateClose(int pagePosition) {
        items.get(pagePosition).adapter.refreshWithAnim(new ArrayList<FunctionTemp>());
    }
}
