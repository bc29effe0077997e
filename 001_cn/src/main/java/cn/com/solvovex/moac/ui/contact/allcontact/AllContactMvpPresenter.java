/*
 * Data requests the contact fragment makes, bound to an AllContactMvpView and scoped per activity
 * by @PerActivity.
 */
package cn.com.solvovex.moac.ui.contact.allcontact;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public abstract interface AllContactMvpPresenter<V extends AllContactMvpView>
  extends MvpPresenter<V>
{
  /**
   * page and pageSize are strings; the fragment passes page numbers starting at 1, a size of "20"
   * and type 1.
   */
  public abstract void getContact(String page, String pageSize, int type);
  
  public abstract void getContactTdw(String empNo);
  
  public abstract void getContactWdsj(String empNo);
  
  public abstract void getContactWdxs(String empNo);
  
  public abstract void searchContact(String keyword, int type);
}
