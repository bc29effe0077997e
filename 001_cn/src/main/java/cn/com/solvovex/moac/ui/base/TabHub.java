/*
 * Builds the tab bar: it matches tab records against the registered tabs, makes a radio button and
 * a fragment for each match, and switches fragments when a button is checked. The calls must come
 * in order: bindRadioGroup, then bindTabs, then show. registerBadges and unregisterBadges work on
 * the list that bindTabs built. show adds the buttons with ids equal to their sorted index, adds
 * every fragment to R.id.fl_container in one transaction, then selects the first tab. UiTab holds
 * one tab's id, name, order, icon, lazily made fragment and button.
 */
package cn.com.solvovex.moac.ui.base;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Tab;
import cn.com.solvovex.moac.ui.customviews.badges.BadgeRadioButton;
import cn.com.solvovex.moac.utils.BadgeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TabHub {
  private BaseActivity context;
  /**
   * The candidate tabs copied from TabRegister; bindTabs matches incoming records against them by
   * id.
   */
  private List<UiTab> allUiTabList = new ArrayList<>();
  /**
   * The matched tabs in ascending order; after addToRadioButton a tab's index here equals its
   * button id.
   */
  private List<UiTab> filteredList = new ArrayList<>();
  private RadioGroup radioGroup;

  public TabHub(BaseActivity context) {
    this.context = context;

    // copy all registered UITabs
    TabRegister tabRegister = new TabRegister();
    this.allUiTabList.addAll(tabRegister.getAllUiTabList());
  }

  public TabHub bindRadioGroup(RadioGroup radioGroup) {
    this.radioGroup = radioGroup;
    return this;
  }


  /**
   * this method binds the tab data to one you have in your predefined list
   *
   * @param tabList tabs to match against the registered ones
   * @return TabHub
   */
  public TabHub bindTabs(Context ctx, List<Tab> tabList) {
    // Each record is matched to the first registered tab with the same id, and records with no
    // match are dropped. A match takes its name and order from the record.
    for (Tab t : tabList) {
      for (UiTab uit : allUiTabList) {
        if (uit.equalsTab(t)) {
          uit.inflateRadioButton(ctx, radioGroup);
          filteredList.add(uit.readFromTab(t));
          break;
        }
      }
    }

    // sort the final list
    if (!filteredList.isEmpty()) sort(filteredList);

    return this;
  }

  public TabHub registerBadges(BadgeUtil.Notifier notifier) {
    for (UiTab uit : filteredList) {
      // Each tab's button is its badge target; getFragment may create the fragment here if it does
      // not exist yet.
      notifier.register(uit.getUpdateAble());
      if (uit.getFragment() != null) uit.getFragment().setNotifier(notifier);
    }
    return this;
  }

  public TabHub unregisterBadges(BadgeUtil.Notifier notifier) {
    for (UiTab uit : filteredList) {
      notifier.unRegister(uit.getUpdateAble());
    }
    return this;
  }

  public void show() {
    // With no matched tabs nothing is added and no checked listener is set.
    if (!filteredList.isEmpty()) {
      addToRadioButton();

      // add fragment to transaction
      FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
      for (UiTab uit : filteredList) {
        // setDataToUi sets the icon and text; getFragment creates the fragment on its first call.
        uit.setDataToUi();
        if (uit.getFragment() != null) transaction.add(R.id.fl_container, uit.getFragment());
      }
      transaction.commit();

      // set the first button checked so it trigger the fragment display
      if (filteredList.get(0).getView() instanceof CompoundButton
          && !((CompoundButton)filteredList.get(0).getView()).isChecked()) {
        ((CompoundButton)filteredList.get(0).getView()).setChecked(true);
      } else {
        // show the first fragment
        showFragmentAndTriggerAction(filteredList.get(0), filteredList.get(0).getFragment());
      }
    }

  }

  private void sort(List<UiTab> list) {
    Collections.sort(list, new Comparator<UiTab>() {
      @Override
      public int compare(UiTab o1, UiTab o2) {
        // Ascending order: tabs with orders 2 and 1 are placed as the order-1 tab, then the
        // order-2 tab.
        return o1.getOrder() - o2.getOrder();
      }
    });
  }

  private void addToRadioButton() {
    radioGroup.removeAllViews();
    int index = 0;
    for (UiTab uit : filteredList) {
      uit.getView().setId(index); // id equals index so onCheckedChanged can look up the tab by id
      radioGroup.addView(uit.getView(), index);
      index++;
    }

    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // i is the checked button's id, which addToRadioButton set equal to the list index.
        showFragmentAndTriggerAction(filteredList.get(i), filteredList.get(i).getFragment());
        Fragment fragment = filteredList.get(i).getFragment();
        // hideAllFragments marks every fragment not visible to the user, so this restores the flag
        // for the selected one.
        if (fragment != null) fragment.setUserVisibleHint(true);
      }
    });
  }

  private void hideAllFragments() {
    // Hides every fragment in one transaction and clears its user-visible hint.
    FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
    for (UiTab uit : filteredList) {
      Fragment f = uit.getFragment();
      if (f != null) {
        f.setUserVisibleHint(false);
        transaction.hide(f);
      }
    }
    transaction.commit();
  }

  private void showFragmentAndTriggerAction(UiTab uit, BaseTabFragment insertFragment) {
    if (insertFragment != null) {
      // The hide transaction is committed before the show transaction, so afterwards only
      // insertFragment is visible. A tab without a fragment leaves the current fragment showing
      // and only runs onTabClick.
      hideAllFragments();
      context.getSupportFragmentManager().beginTransaction().show(insertFragment).commit();
    }
    uit.onTabClick(this.context);
  }


  /**
   * an abstract class for all user interface Tabs, each Tab has a 'sxh', this parameter is
   * useful when you want to re-order the tabs, each time you need a Tab, you should implement
   * this abstract class.
   */
  abstract static class UiTab<T extends BaseTabFragment> {
    protected String tabId;
    protected String tabName;
    protected int order;
    @DrawableRes
    protected int drawableRes;
    protected T fragment;
    protected BadgeRadioButton radioButton;

    UiTab(String uid, String name) {
      this.tabId = uid;
      this.tabName = name;

      // The result of createFragment is thrown away here; getFragment makes the fragment later and
      // sets its tab id. Both calls run subclass overrides before the subclass's own fields are
      // initialised.
      createFragment();
      drawableRes = setImageRes();
    }

    UiTab readFromTab(Tab tab) {
      // The record's name and sxh replace the registered values; the method returns this so
      // bindTabs can add the tab to the list.
      tabName = tab.getTabname();
      order = tab.getSxh();
      return this;
    }

    boolean equalsTab(Tab tab) {
      return this.tabId.equals(tab.getTabid());
    }

    /**
     * apply the icon and the tab name to the inflated radioButton
     */
    void setDataToUi() {
      // Puts the icon above the text.
      radioButton.setCompoundDrawablesWithIntrinsicBounds(null, radioButton.getContext().getResources().getDrawable(drawableRes), null, null);
      radioButton.setText(tabName);
    }

    protected abstract int setImageRes();

    protected abstract T createFragment();

    public void onTabClick(Context ctx) {
    }

    public T getFragment() {
      // The fragment is created on first use; if createFragment returns null, each later call
      // tries again.
      if (this.fragment == null) {
        this.fragment = createFragment();
        if (this.fragment != null) this.fragment.setTabId(tabId);
      }
      return this.fragment;
    }

    BadgeRadioButton inflateRadioButton(Context ctx, RadioGroup group) {
      // Inflated only once, so later calls reuse the same button; it is not attached to the group
      // here.
      if (this.radioButton == null) {
        BadgeRadioButton button = (BadgeRadioButton) LayoutInflater.from(ctx).inflate(R.layout.tab_radio_btn, group, false);
        button.setBadgeId(tabId);
        this.radioButton = button;
      }
      return this.radioButton;
    }

    View getView() {
      return radioButton;
    }

    BadgeUtil.UpdateAble getUpdateAble() {
      return this.radioButton;
    }

    int getOrder() {
      return order;
    }
  }

}
