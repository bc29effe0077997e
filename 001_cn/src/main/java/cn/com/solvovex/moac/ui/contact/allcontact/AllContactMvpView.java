/*
 * Display callbacks for the contact screen: paged or searched rows of ContactResponse.DataBean,
 * and the two filtered lists of MemberCollect.
 */
package cn.com.solvovex.moac.ui.contact.allcontact;

import cn.com.solvovex.moac.data.db.model.MemberCollect;
import cn.com.solvovex.moac.data.network.model.ContactResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public abstract interface AllContactMvpView
  extends MvpView
{
  /**
   * The fragment appends each list it receives as a page and treats an empty one as the end.
   */
  public abstract void showContactList(List<ContactResponse.DataBean> contacts);
  
  public abstract void showContactTdwList(List<MemberCollect> contacts);
  
  public abstract void showContactWdxsList(List<MemberCollect> contacts);
  
  public abstract void showSearchContactList(List<ContactResponse.DataBean> contacts);
}
