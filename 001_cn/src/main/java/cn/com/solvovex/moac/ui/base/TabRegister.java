package cn.com.solvovex.moac.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.Flavor;
import cn.com.solvovex.moac.im.ui.moment.MomentFragment;
import cn.com.solvovex.moac.ui.contact.ContactFragment;
import cn.com.solvovex.moac.ui.home.HomeFragment;
import cn.com.solvovex.moac.ui.message.MessageFragment;
import cn.com.solvovex.moac.ui.mine.MineFragment;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXFragment;
import cn.com.solvovex.moac.ui.quickentry.QuickEntryDialog;
import cn.com.solvovex.moac.ui.work.WorkFragment;
import cn.com.solvovex.moac.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 页签的注册器：页签 id 对应的页签页面
 */
public class TabRegister {

  private final List<TabHub.UiTab> allUiTabList = new ArrayList<>();

  public TabRegister() {
    // Flavors without a case register nothing, so bindTabs keeps no tabs for them.
    switch (Flavor.current()) {
      case gaoxin:
        registerForGaoxin();
        break;
      case changxing:
        registerForChangxing();
        break;
      case dongyingOutSource:
        registerForDongyingOutSource();
        break;
      default:
    }
  }

  private void registerForGaoxin() {
    registerTab(new TabHub.UiTab<HomeFragment>("3701T0", "首页") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_home_todo;
      }

      @Override
      protected HomeFragment createFragment() {
        return HomeFragment.newInstance();
      }
    });
    registerTab(new TabHub.UiTab<MessageFragment>(AppConstants.MESSAGETABID, "消息") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_recent_notice;
      }

      @Override
      protected MessageFragment createFragment() {
        return MessageFragment.newInstance();
      }
    });
    registerTab(new TabHub.UiTab<BaseTabFragment>("3701T5", "快捷") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_more;
      }

      @Override
      protected BaseTabFragment createFragment() {
        return null;
      }

      @Override
      public void onTabClick(Context ctx) {
        openQuickEntry((BaseActivity) ctx);
      }
    });
    registerTab(new TabHub.UiTab<WorkFragment>("3701T2", "工作") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_flow;
      }

      @Override
      protected WorkFragment createFragment() {
        return WorkFragment.newInstance();
      }
    });
    registerTab(new TabHub.UiTab<ContactFragment>("3701T3", "通讯录") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_contact_normal;
      }

      @Override
      protected ContactFragment createFragment() {
        return ContactFragment.newInstance();
      }
    });
    registerTab(new TabHub.UiTab<MineFragment>("3701T4", "我的") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_base;
      }

      @Override
      protected MineFragment createFragment() {
        return MineFragment.newInstance();
      }
    });
    registerTab(new TabHub.UiTab<MomentFragment>("3701T6", "工作圈") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_recent_notice;
      }

      @Override
      protected MomentFragment createFragment() {
        return MomentFragment.newInstance();
      }
    });
  }

  private void registerForChangxing() {
    registerTab(new TabHub.UiTab<WorkFragment>("3305T1", "工作") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_flow;
      }

      @Override
      protected WorkFragment createFragment() {
        return WorkFragment.newInstance();
      }
    });
    registerTab(new TabHub.UiTab<MineCXFragment>("3305T2", "我的") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_base;
      }

      @Override
      protected MineCXFragment createFragment() {
        return MineCXFragment.newInstance();
      }
    });
  }

  private void registerForDongyingOutSource() {
    registerTab(new TabHub.UiTab<MineFragment>("3705OutSourceT3", "我的") {
      @Override
      protected int setImageRes() {
        return R.mipmap.icon_base;
      }

      @Override
      protected MineFragment createFragment() {
        return MineFragment.newInstance();
      }
    });
  }

  /**
   * 快捷入口：以当前界面的截图作模糊背景弹出
   */
  private static void openQuickEntry(BaseActivity activity) {
    View decor = activity.getWindow().getDecorView();
    Bitmap bitmap = null;
    if (decor.getWidth() > 0 && decor.getHeight() > 0) {
      bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
    }
    QuickEntryDialog dialog = new QuickEntryDialog();
    dialog.setBackground(bitmap);
    dialog.show(activity.getSupportFragmentManager(), "quick_entry");
  }

  private void registerTab(TabHub.UiTab tab) {
    allUiTabList.add(tab);
  }

  public List<TabHub.UiTab> getAllUiTabList() {
    return allUiTabList;
  }
}
