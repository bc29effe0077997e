package cn.com.solvovex.moac.ui.base;

import cn.com.solvovex.moac.utils.BadgeUtil;

/**
 * Fragment shown by one tab of the main screen (see TabHub). It knows its tab id and the
 * notifier that carries the badge numbers.
 */
public abstract class BaseTabFragment extends BaseFragment {

    protected String tabId;

    protected BadgeUtil.Notifier notifier;

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setNotifier(BadgeUtil.Notifier notifier) {
        this.notifier = notifier;
    }

    /**
     * TabHub shows one tab and hides the others, so a tab is seen exactly while it is not hidden.
     */
    @Override
    protected boolean isVisibleToUser() {
        return !isHidden();
    }
}
