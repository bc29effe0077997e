package cn.com.solvovex.moac.utils;

import android.os.Handler;
import android.os.Looper;

import cn.com.solvovex.moac.data.network.api.GetBadgeNumberApi;
import cn.com.solvovex.moac.data.network.model.BadgeNumberResponse;
import cn.com.solvovex.moac.data.network.model.GetBadgeNumberRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 角标：BadgeManager 定时向服务器查询各页签和功能的角标数，交给 Notifier；Notifier 把数字分发
 * 给注册的角标控件（按角标id，即页签id或功能id）。
 */
public class BadgeUtil {

    private static final String TAG = "BadgeUtil";

    /**
     * 接收角标数的对象
     */
    public interface UpdateAble {
        void update(BadgeNumberResponse.BadgeNumber badgeNumber);
    }

    /**
     * 显示一个角标id的数字的控件
     */
    public interface Badge extends UpdateAble {
        void setBadgeId(String badgeId);

        void setBadgeNumber(int number);
    }

    /**
     * 角标数的分发中心。记住每个角标id最后的数字，后注册的控件也能立即显示。
     */
    public static class Notifier {
        private static final Notifier INSTANCE = new Notifier();

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<UpdateAble> updateAbles = new ArrayList<>();
        private final Map<String, BadgeNumberResponse.BadgeNumber> numbers = new HashMap<>();
        private boolean started;

        private Notifier() {
        }

        public static Notifier getInstance() {
            return INSTANCE;
        }

        /**
         * 开始分发，此前收到的数字一并分发
         */
        public void start() {
            started = true;
            for (BadgeNumberResponse.BadgeNumber number : new ArrayList<>(numbers.values())) {
                dispatch(number);
            }
        }

        public void register(UpdateAble updateAble) {
            if (updateAble == null || updateAbles.contains(updateAble)) {
                return;
            }
            updateAbles.add(updateAble);
            if (started) {
                for (BadgeNumberResponse.BadgeNumber number : numbers.values()) {
                    updateAble.update(number);
                }
            }
        }

        public void unRegister(UpdateAble updateAble) {
            updateAbles.remove(updateAble);
        }

        /**
         * 可在任意线程调用，在主线程分发
         */
        public void notifyUpdate(final BadgeNumberResponse.BadgeNumber badgeNumber) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    numbers.put(badgeNumber.getBadgeId(), badgeNumber);
                    if (started) {
                        dispatch(badgeNumber);
                    }
                }
            });
        }

        private void dispatch(BadgeNumberResponse.BadgeNumber badgeNumber) {
            for (UpdateAble updateAble : new ArrayList<>(updateAbles)) {
                updateAble.update(badgeNumber);
            }
        }
    }

    /**
     * 定时查询角标数（queryTabCount），结果交给 notifier
     */
    public static class BadgeManager {
        private static final long INTERVAL_MILLIS = 60 * 1000;

        private static BadgeManager instance;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private Notifier notifier;
        private GetBadgeNumberRequest request;
        private GetBadgeNumberApi api;

        private final Runnable query = new Runnable() {
            @Override
            public void run() {
                queryOnce();
                handler.postDelayed(this, INTERVAL_MILLIS);
            }
        };

        public static synchronized BadgeManager getInstance() {
            if (instance == null) {
                instance = new BadgeManager();
            }
            return instance;
        }

        public BadgeManager notifier(Notifier notifier) {
            this.notifier = notifier;
            return this;
        }

        public BadgeManager param(GetBadgeNumberRequest request) {
            this.request = request;
            return this;
        }

        public BadgeManager start() {
            handler.removeCallbacks(query);
            handler.post(query);
            return this;
        }

        public void dispose() {
            handler.removeCallbacks(query);
            if (api != null) {
                api.dispose();
            }
        }

        private void queryOnce() {
            api = new GetBadgeNumberApi() {
                @Override
                protected GetBadgeNumberRequest param() {
                    return request;
                }

                @Override
                protected void onSuccess(BadgeNumberResponse response) {
                    for (BadgeNumberResponse.BadgeNumber number : response.getTabBadgeNumberList()) {
                        notifier.notifyUpdate(number);
                    }
                }

                @Override
                protected void onFail(String errorCode, String errorText) {
                    LogUtils.E(TAG, "query badge fail: " + errorCode + " " + errorText);
                }
            };
            api.build();
            api.post();
        }
    }
}
