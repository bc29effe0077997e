/*
 * Hosts the moments feed: a pull-to-refresh list, a bottom comment box and image previews opened
 * with shared-element transitions. The presenter delivers pages of mNum moments to
 * loadMomentsDone, where page 1 replaces the adapter's data and later pages append to it. Taps
 * come from MomentAdapter as OnMomentClickListener calls and go to the presenter. Its success
 * callbacks edit the shared Moment objects in place and redraw only that row. The open comment
 * target lives in commentConfig, and a global layout listener measures the keyboard and scrolls
 * the tapped moment above the box. EventBus events open the preview and, on return, hold the enter
 * transition until the list redraws so mCallback can map the image's view.
 */
package cn.com.solvovex.moac.im.ui.moment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.CommentConfig;
import cn.com.solvovex.moac.im.enity.Moment;
import cn.com.solvovex.moac.im.event.MomentImgEvent;
import cn.com.solvovex.moac.im.event.PreviewBackEvent;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentActivity;
import cn.com.solvovex.moac.ui.base.BaseTabFragment;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.utils.AppConstants;
import cn.com.solvovex.moac.utils.KeyboardUtils;
import cn.com.solvovex.moac.utils.ScreenUtils;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentFragment extends BaseTabFragment implements MomentMvpView,
        MomentAdapter.OnMomentClickListener {

    private static final String TAG = "MomentFragment";

    @Inject
    MomentMvpPresenter<MomentMvpView> mPresenter;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_moment)
    RecyclerView rvMoment;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.et_comment_input)
    EditText etCommentInput;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;

    MomentAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set from a PreviewBackEvent, then read and cleared by mCallback, so the mapping is replaced
     * only once per return.
     */
    private Bundle mTmpReenterState;

    /**
     * Images of the moment last opened in preview; mCallback reads the return image's URL from it
     * by index.
     */
    private List<Moment.Pic> picList;

    /**
     * Pages start at 1; a refresh resets to 1 and each load-more adds one before asking the
     * presenter.
     */
    private int mPage = 1;
    private int mNum = 10;

    //评论相关
    private CommentConfig commentConfig;
    private int screenHeight;   //屏幕高度
    private int currentKeyboardH;//当前键盘高度
    private int selectCommentItemOffset;//点击评论的时的offset
    private int selectMomentItemH;//评论外层容器的高度
    private int rlEditHeight;
    private CharSequence mDefaultHint;
    /**
     * Copy of commentConfig taken when send is tapped, because hiding the box sets commentConfig
     * to null, and that can happen before the presenter reports success.
     */
    private CommentConfig mPendingCommentConfig;

    /**
     * On return from preview, replaces the default mapping with the URL of the image the preview
     * ended on and that image's view from CURRENT_IMAGE_LIST, so the transition lands on the right
     * grid cell.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mTmpReenterState != null) {
                int index = mTmpReenterState.getInt("index");
                // The same index is used on picList and CURRENT_IMAGE_LIST, so both must hold the
                // same moment's images in the same order.
                String url = picList.get(index).getUrl();
                View sharedElement = AppConstants.CURRENT_IMAGE_LIST.get(index);
                if (sharedElement != null) {
                    names.clear();
                    names.add(url);
                    sharedElements.clear();
                    sharedElements.put(url, sharedElement);
                }
                mTmpReenterState = null;
            }
        }
    };

    public static MomentFragment newInstance() {
        MomentFragment fragment = new MomentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if a subscriber registers twice, and onCreateView runs again when the
        // view is recreated while the fragment lives on until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_moment, container, false);
        // Injection and binding must come before onAttach and setUp, which use mPresenter and the
        // bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void setUp(View view) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(getBaseActivity(), R.color.divide_line_gray)));
        mLinearLayoutManager = new LinearLayoutManager(getBaseActivity());
        rvMoment.setLayoutManager(mLinearLayoutManager);
        // With no item animator, notifyItemChanged redraws a liked or commented row without a
        // change animation.
        rvMoment.setItemAnimator(null);
        rvMoment.addItemDecoration(dividerItemDecoration);
        rvMoment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the comment box is open, a touch on the list closes it and is consumed, so
                // it neither scrolls nor taps a row.
                if (rlEdit.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        // Kept so a top-level comment can restore the hint after a reply has changed it.
        mDefaultHint = etCommentInput.getHint();
        trlRefresh.setAutoLoadMore(true);
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                mPresenter.loadMoments(mPage, mNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mPage = mPage + 1;
                mPresenter.loadMoments(mPage, mNum);
            }
        });
        // Starts a refresh, which loads page 1 through onRefresh above.
        trlRefresh.startRefresh();
        // Set on the activity because the preview is started with the activity's scene transition
        // options.
        getBaseActivity().setExitSharedElementCallback(mCallback);

        //评论相关
        //最下面的键盘相关
        etCommentInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前界面可视部分
                getBaseActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                //获取屏幕的高度
                int _StatusBarHeight = ScreenUtils.getStatusBarHeight(getBaseActivity());
                int screenHeight = getBaseActivity().getWindow().getDecorView().getHeight();
                if (r.top != _StatusBarHeight) {
                    //r.top代表的是状态栏高度，在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = _StatusBarHeight;
                }
                //计算出键盘的高度
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                // E.g. a decor height of 1920, a status bar of 72 and a visible bottom of 1100
                // give 1920 - (1100 - 72) = 892; with the keyboard closed the bottom is near 1920,
                // giving about 72, which is under 150.
                if (keyboardHeight == currentKeyboardH) {//当键盘高度没有变化时,直接返回,不必继续向下避免重复回调
                    return;
                }
                currentKeyboardH = keyboardHeight;
                MomentFragment.this.screenHeight = screenHeight;//应用屏幕的高度
                // These heights are stored for getListViewOffset, which the scroll below uses.
                rlEditHeight = rlEdit.getHeight();

                if (keyboardHeight < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (mLinearLayoutManager != null && commentConfig != null) {
                    // Places the commented moment's row at the computed distance from the list's
                    // top, so its bottom sits just above the comment box.
                    mLinearLayoutManager.scrollToPositionWithOffset(commentConfig.momentPosition + mAdapter.getHeaderSize(), getListViewOffset(commentConfig));
                }
            }
        });

    }

    @OnClick(R.id.fab_share)
    public void shareMoment() {
        startActivity(new Intent(getBaseActivity(), ShareMomentActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(MomentImgEvent event) {
        List<Moment.Pic> imgList = event.getImgList();
        picList = imgList;
        int position = event.getPosition();
        Intent i = new Intent(getBaseActivity(), PreviewImageActivity.class);
        i.putExtra("imgList", (Serializable) imgList);
        i.putExtra("position", position);
        // The image URL is the transition name, the same string mCallback puts back on return.
        ActivityCompat.startActivity(getBaseActivity(), i, ActivityOptionsCompat.makeSceneTransitionAnimation(getBaseActivity(), event.getView(), imgList.get(position).getUrl()).toBundle());
    }

    @Override
    public void loadMomentsDone(List<Moment> data) {
        // Both are finished because either a refresh or a load-more may have made this call.
        trlRefresh.finishRefreshing();
        trlRefresh.finishLoadmore();
        // The first response creates the adapter around that very list, whatever the page number.
        if (mAdapter == null) {
            mAdapter = new MomentAdapter(data, getBaseActivity());
            mAdapter.setOnMomentClickListener(this);
            rvMoment.setAdapter(mAdapter);
        } else {
            if (rvMoment.getAdapter() != mAdapter) {
                rvMoment.setAdapter(mAdapter);
            }
            // mPage is read when the response arrives, so page 1 means a refresh and all rows are
            // replaced.
            if (mPage == 1) {
                mAdapter.refresh(data);
            } else {
                // An empty later page only shows the "no more" toast and leaves the data as it is.
                if (data.size() == 0) {
                    showToast("没有更多了");
                    return;
                }
                mAdapter.addAll(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewBack(PreviewBackEvent event) {
        Bundle bundle = event.getBundle();
        mTmpReenterState = bundle;
        // The return transition waits for the list's next pre-draw, so mCallback maps views that
        // are laid out.
        getBaseActivity().supportPostponeEnterTransition();
        rvMoment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so this listener runs once per return.
                rvMoment.getViewTreeObserver().removeOnPreDrawListener(this);
                rvMoment.requestLayout();
                getBaseActivity().supportStartPostponedEnterTransition();
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the guarded register in onCreateView, which may run more than
        // once before this.
        EventBus.getDefault().unregister(this);
        mPresenter.onDetach();
    }

    @Override
    public void onLikeClick(int position) {
        // The position comes from the row's bind and indexes the adapter's list directly.
        Moment moment = mAdapter.getData().get(position);
        mPresenter.likeMoment(moment, position);
    }

    @Override
    public void unlikeClick(int position) {
        Moment moment = mAdapter.getData().get(position);
        mPresenter.unlikeMoment(moment, position);
    }

    @Override
    public void onCommentClick(CommentConfig config) {
        if (rlEdit.getVisibility() == View.GONE) {
            rlEdit.setVisibility(View.VISIBLE);
        }
        updateEditTextBodyVisible(View.VISIBLE, config);
    }

    @Override
    public void deleteCommentClick(CommentConfig config) {
        mPresenter.deleteComment(config);
    }

    @Override
    public void onLikeEmpClick(View v, String empno) {
        Intent intent = new Intent(getBaseActivity(), DetailActivity.class);
        intent.putExtra("empNo", empno);
        startActivity(intent);
    }

    /**
     * 更新动态评论布局的显示
     *
     * @param visibility 显示或隐藏
     */
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // A null config clears the reply target; it comes with the box hidden, so 发送 can't be
        // tapped again without a new comment click.
        this.commentConfig = commentConfig;
        rlEdit.setVisibility(visibility);
        // Measured now, with the new config; the layout listener uses the height once the keyboard
        // appears.
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        // Both branches cast the host to MainActivity to hide or show its bottom tabs, so a
        // ClassCastException is thrown under any other activity; a VISIBLE call with a null config
        // throws at the hint check.
        if (View.VISIBLE == visibility) {
            //获取焦点
            etCommentInput.requestFocus();
            ((MainActivity) getBaseActivity()).setRadioGroupVisibility(View.GONE);
            //弹出键盘
            KeyboardUtils.toggleSoftInput(getBaseActivity());
            // Only replies carry a comment; a top-level comment restores the layout hint.
            if (commentConfig.comment != null) {
                etCommentInput.setHint("回复" + commentConfig.comment.getPlrxm());
            } else {
                etCommentInput.setHint(mDefaultHint);
            }
        } else if (View.GONE == visibility) {
            ((MainActivity) getBaseActivity()).setRadioGroupVisibility(View.VISIBLE);
            //隐藏键盘
            KeyboardUtils.hideSoftInput(getBaseActivity());
        }
    }

    /**
     * 测量偏移量,此偏移量用于选中评论时，列表自动滑动的距离
     * 点击评论时:消息列表需要向上滑动
     * offset=屏幕高度 - 所点击Item高度 - 键盘高度 - 输入框高度 - 标题栏高度
     * 点击回复评论时:消息列表需要向上滑动
     * offset=屏幕高度 - 所点击Item高度 - 键盘高度 - 输入框高度 - 标题栏高度 + 所点击评论Item的偏移量
     */
    private int getListViewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        // E.g. screen 1920, item 600, keyboard 892, edit box 120 and toolbar 150 give 1920 - 600 -
        // 892 - 120 - 150 = 158, so the row's top is placed 158 px below the list's top.
        int listViewOffset = screenHeight - selectMomentItemH - currentKeyboardH - rlEditHeight - rlToolbar.getHeight();
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {//回复评论时，需要往上滑一定的偏移量
            listViewOffset += selectCommentItemOffset;
        }
        return listViewOffset;
    }

    @Override
    public void likeSuccess(Moment moment, int position, String praiseId) {
        // The like is built locally from the current user and the id the server returned, so the
        // row updates without a reload.
        Moment.Like like = new Moment.Like();
        like.setDzrxm(MvpApp.instance.getCurrentUser().getUserName());
        like.setEmpno(MvpApp.instance.getCurrentUser().getEmpno());
        like.setPraiseid(praiseId);
        // Edits the Moment held in the adapter's list, then redraws that one row.
        moment.getLikes().add(like);
        int indexOf = position;
        mAdapter.notifyItemChanged(indexOf);
    }

    @Override
    public void unlikeSuccess(Moment moment, int position) {
        List<Moment.Like> likes = moment.getLikes();
        // Removes only the first like whose empno matches the current user; if none matches, the
        // list is left as is but the row still redraws.
        for (int i = 0; i < likes.size(); i++) {
            if (likes.get(i).getEmpno().equals(MvpApp.instance.getCurrentUser().getEmpno())) {
                likes.remove(i);
                break;
            }
        }
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void commitCommentSuccess(Moment.Comment comment) {
        // Uses the config stored when 发送 was tapped; the box is closed afterwards, which clears
        // the open config.
        int indexOf = mPendingCommentConfig.momentPosition;
        // The server's comment is appended to the stored moment in place.
        mPendingCommentConfig.moment.getComments().add(comment);
        mAdapter.notifyItemChanged(indexOf);
        updateEditTextBodyVisible(View.GONE, null);
        showToast("评论成功");
        // Text is cleared only on success, so after a failed send the input keeps what was typed.
        etCommentInput.setText("");
    }

    @Override
    public void deleteCommentSuccess(CommentConfig config) {
        Moment moment = config.moment;
        Moment.Comment comment = config.comment;
        // Removes the comment by object equality from the moment's list, then redraws only that
        // row.
        moment.getComments().remove(comment);
        mAdapter.notifyItemChanged(config.momentPosition);
    }

    @Override
    public void deleteMomentClick(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle("注意");
        builder.setMessage("确定要删除吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The id is read on confirm, from the position captured when the dialog was
                // opened.
                String momentid = mAdapter.getData().get(position).getMomentid();
                mPresenter.deleteMoment(momentid, position);
            }
        });
        builder.show();
    }

    @Override
    public void deleteMomentSuccess(int position) {
        // The rows below shift up and are rebound so their stored positions follow.
        mAdapter.getData().remove(position);
        mAdapter.notifyItemRemoved(position);
        // E.g. removing position 2 from 10 leaves 9, so rows 2 to 8 (count 7) are rebound.
        mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size() - position);
    }

    @OnClick(R.id.tv_comment_send)
    public void sendClick(View v) {
        String content = etCommentInput.getText().toString().trim();
        // Input is trimmed first, so text of only spaces counts as empty.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
            return;
        }
        mPendingCommentConfig = commentConfig;
        // An empty third argument marks a top-level comment; a reply passes the replied comment's
        // id.
        mPresenter.commitComment(commentConfig.moment.getMomentid(), content, commentConfig.comment == null ? "" : commentConfig.comment.getCommentid());
    }

    /**
     * 测量高度
     *
     * @param commentConfig 评论配置
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;
        // getChildAt takes an index among attached children, so the first visible position is
        // subtracted; moment 7 with first visible 5 is child 2.
        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = mLinearLayoutManager.getChildAt(commentConfig.momentPosition + mAdapter.getHeaderSize() - firstPosition);
        // An off-screen row gives null, and the previously measured height is kept.
        if (selectCircleItem != null) {
            selectMomentItemH = selectCircleItem.getHeight();
        }
    }
}
