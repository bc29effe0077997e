/*
 * Builds the home tab: a collapsing app bar holding a row of top shortcut items, and below it a
 * stack of content modules managed by a ViewModuleHelper. The view is inflated and bound in
 * onCreateView, then the modules are attached and an offset listener shrinks the top row as the
 * bar collapses. The shortcut row is chosen by build flavor and added once the container has a
 * width. Clicking a shortcut runs its own listener and then the shared FunctionRegister handler,
 * and the modules are detached in onDestroyView.
 */
package cn.com.solvovex.moac.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.Flavor;
import cn.com.solvovex.moac.base.viewmodule.ViewModuleHelper;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.ui.base.BaseTabFragment;
import cn.com.solvovex.moac.ui.base.FunctionRegister;
import cn.com.solvovex.moac.ui.customviews.badges.BadgeFrameLayout;
import cn.com.solvovex.moac.ui.home.modules.chatlist.ChatListModule;
import cn.com.solvovex.moac.ui.home.modules.commonfunction.CommonFuncVM;
import cn.com.solvovex.moac.ui.home.modules.divider.DividerModule;
import cn.com.solvovex.moac.ui.home.modules.notice.NoticeModule;
import cn.com.solvovex.moac.ui.work.scan.ScanActivity;
import cn.com.solvovex.moac.utils.BadgeUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseTabFragment {

    /**
     * Shared by initTopItems, the offset listener and TopFuncItem.addToParent, which divides the
     * row width by the list's size.
     */
    private List<TopFuncItem> topItems = new ArrayList<>();

    @BindView(R.id.layout_top_container)
    LinearLayout topContainer;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.layout_module_parent)
    LinearLayout moduleParentLayout;

    private ViewModuleHelper moduleHelper = new ViewModuleHelper();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // initView must follow the bind, since it dereferences appbar, topContainer and
        // moduleParentLayout.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    protected void setUp(View view){
        //上面已经调用了bind方法，本方法不再适用
    }

    private void initView() {
        initModules();
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //处理top的缩放
                int totalHeight = topContainer.getHeight();
                if (totalHeight>0) { //避免被0除
                    // verticalOffset runs from 0 toward minus the collapse range, so ltScale falls
                    // from 1; with a 200 px row and an offset of -60, ltScale = 1 - 60/200 = 0.7.
                    float ltScale = 1-(float)(-verticalOffset)/totalHeight;
                    for (TopFuncItem item : topItems){
                        item.scale(ltScale);
                    }
                }
            }
        });
        initTopItems();
    }

    private void initTopItems() {
        final Handler handler = new Handler();
        // Cleared first so a recreated view does not append a second set of shortcuts.
        topItems.clear();
        final String scan = "F001";//扫一扫
        //高新
        final String gxsjb = "3701F01001";
        final String gxrz = "3701F01002";
        final String gxzl = "3701F01003";

        //长兴
        final String cxsjb = "3305F01001";
        final String cxrz = "3305F01002";
        final String cxzl = "3305F01003";

        //东营
        final String dysjb = "3705F01001";
        final String dyrz = "3705F01002";
        final String dyzl = "3705F01003";

        topItems.add(new TopFuncItem(scan, "扫一扫", R.mipmap.icon_home_scan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ScanActivity.class);
                startActivity(intent);
            }
        }));

        // Each flavor gets its own three ids for the to-do, log and file shortcuts; gaoxin and any
        // flavor not listed share the same set, so the row always holds four items.
        switch (Flavor.current()){
            case dongying:
                topItems.add(new TopFuncItem(dysjb, "待办", R.mipmap.icon_home_todo));
                topItems.add(new TopFuncItem(dyrz, "日志", R.mipmap.icon_home_journal));
                topItems.add(new TopFuncItem(dyzl, "资料", R.mipmap.icon_home_file));
                break;
            case changxing:
                topItems.add(new TopFuncItem(cxsjb, "待办", R.mipmap.icon_home_todo));
                topItems.add(new TopFuncItem(cxrz, "日志", R.mipmap.icon_home_journal));
                topItems.add(new TopFuncItem(cxzl, "资料", R.mipmap.icon_home_file));
                break;
            case gaoxin:
            default:
                topItems.add(new TopFuncItem(gxsjb, "待办", R.mipmap.icon_home_todo));
                topItems.add(new TopFuncItem(gxrz, "日志", R.mipmap.icon_home_journal));
                topItems.add(new TopFuncItem(gxzl, "资料", R.mipmap.icon_home_file));
                break;

        }

        // Deferred with post because the container has no width yet during onCreateView, and
        // addToParent divides that width among the items.
        topContainer.post(new Runnable() {
            @Override
            public void run() {
                for (TopFuncItem item:topItems){
                    item.addToParent(mActivity,topContainer);
                }
            }
        });

    }

    private void initModules(){
        moduleHelper.attach(
                new CommonFuncVM(moduleParentLayout),//常用功能
                new DividerModule(moduleParentLayout,8,R.color.bg_color),
                new NoticeModule(moduleParentLayout),//公告栏
                new DividerModule(moduleParentLayout,8,R.color.bg_color),
                new ChatListModule(moduleParentLayout)//聊天会话列表
        );
    }

    @Override
    public void onDestroyView() {
        // Modules are detached before the superclass tears down the view.
        moduleHelper.detach();
        super.onDestroyView();
    }

    /**
     * One shortcut in the top row: it builds its view in addToParent, scales with the app bar and
     * forwards clicks.
     */
    class TopFuncItem implements View.OnClickListener {
        private String id;
        private String name;
        @DrawableRes private int icon;
        private View view;
        private ImageView iconIv;
        private TextView nameTv;
        private BadgeFrameLayout badge;
        /**
         * Base width set in addToParent; it is restored when the bar is open enough and is the
         * basis for the narrowed width.
         */
        private int width;
        private View.OnClickListener clickListener;

        public TopFuncItem(String id, String name, @DrawableRes int icon){
           this(id, name, icon, null);
        }

        public TopFuncItem(String id, String name, @DrawableRes int icon, View.OnClickListener clickListener) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.clickListener = clickListener;
        }

        public void addToParent(Context context, ViewGroup parent){
            view = LayoutInflater.from(context).inflate(R.layout.item_home_top_function, parent, false);
            iconIv = view.findViewById(R.id.iv_icon);
            nameTv = view.findViewById(R.id.tv_name);
            badge = view.findViewById(R.id.badge);
            badge.setBadgeId(id);
            BadgeUtil.Notifier.getInstance().register(badge);//注册到消息中心
            iconIv.setImageResource(icon);
            nameTv.setText(name);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The inner width is divided evenly: a 1080 px container with no padding and four
            // items gives each item 270 px.
            int d = parent.getWidth() - parent.getPaddingLeft() -parent.getPaddingRight();
            this.width = d / topItems.size();
            lp.width = width;

            // Appending at the current child count keeps the items in list order.
            parent.addView(view, parent.getChildCount(), lp);
            view.setOnClickListener(this);
        }

        public void scale(float ltScale){
            // Offset events can arrive before the posted addToParent has run; until then the views
            // are null and nothing is scaled.
            if (nameTv == null || badge == null || iconIv == null) return;
            // Below 0.5 nothing is changed, so the item keeps whatever scale and width the last
            // call left.
            if (ltScale >= 0.5) {
                if (ltScale < 0.75f ) {
                    nameTv.setScaleX(0.75f);
                    nameTv.setScaleY(0.75f);
                    iconIv.setScaleX(0.75f);
                    iconIv.setScaleY(0.75f);
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // Width shrinks linearly with ltScale while the content stays at 0.75. At 0.75
                    // the factor is 0.1 + 0.9 = 1.0, at 0.7 it is 0.94 (270 px becomes 253), and
                    // at 0.5 it is 0.7.
                    int w = (int) (width * (0.1d+1.2*ltScale));
                    // set only on a change: each layout reports the offset again
                    if (lp.width != w) {
                        lp.width = w;
                        view.setLayoutParams(lp);
                    }
                } else {
                    // From 0.75 up, icon and label scale with ltScale and the item returns to its
                    // full base width.
                    nameTv.setScaleX(ltScale);
                    nameTv.setScaleY(ltScale);
                    iconIv.setScaleX(ltScale);
                    iconIv.setScaleY(ltScale);
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    if (lp.width != width) {
                        lp.width = width;
                        view.setLayoutParams(lp);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; only the scan shortcut has one, and it runs before the
            // shared FunctionRegister handling that every shortcut gets.
            if (clickListener!=null){
                clickListener.onClick(v);
            }
            // The Function is built from this shortcut's id, with fixed values for the other
            // fields.
            new FunctionRegister().handleClick(new Function(id,"","",0,",",""), v);
        }

    }

}
