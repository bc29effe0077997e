/*
 * Declares what the main screen can ask its presenter to do: start and stop periodic badge
 * queries, send an IMEI or a device token, and sync messages. @PerActivity scopes each presenter
 * to one activity.
 */
package cn.com.solvovex.moac.ui.main;

import cn.com.solvovex.moac.data.network.model.GetBadgeNumberRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;
import cn.com.solvovex.moac.utils.BadgeUtil;

@PerActivity
public interface MainMvpPresenter<V extends MainMvpView> extends MvpPresenter<V> {
    /**
     * 启动badge查询服务
     *
     * @param badgeNumberRequest 查询角标的post对象
     * @param notifier           负责更新角标数量的类
     */
    void startQueryBadge(GetBadgeNumberRequest badgeNumberRequest, BadgeUtil.Notifier notifier);

    /**
     * 发送IMEI至服务端
     * @param imeiId
     */
    void uploadIMEI(String imeiId);

    /**
     * 保存设备token
     * @param deviceToken
     */
    void saveDeviceToken(String deviceToken);

    /**
     * 停止badge查询服务
     */
    void stopQueryBadge();

    /**
     * 开始同步消息
     */
    void syncMessage();
}
