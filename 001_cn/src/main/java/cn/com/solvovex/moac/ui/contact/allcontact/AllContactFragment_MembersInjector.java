/*
 * Sets the fragment's mPresenter field from a Dagger provider; writing the field directly from
 * this class is why that field is not private.
 */
package cn.com.solvovex.moac.ui.contact.allcontact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllContactFragment_MembersInjector
  implements MembersInjector<AllContactFragment>
{
  private final Provider<AllContactMvpPresenter<AllContactMvpView>> mPresenterProvider;
  
  public AllContactFragment_MembersInjector(Provider<AllContactMvpPresenter<AllContactMvpView>> mPresenterProvider)
  {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<AllContactFragment> create(Provider<AllContactMvpPresenter<AllContactMvpView>> provider)
  {
    return new AllContactFragment_MembersInjector(provider);
  }
  
  public static void injectMPresenter(AllContactFragment fragment, Provider<AllContactMvpPresenter<AllContactMvpView>> provider)
  {
    // Static form with no null check. Each call takes a fresh get() from the provider, so whether
    // the presenter instance is shared depends on the provider's scope.
    fragment.mPresenter = provider.get();
  }
  
  public void injectMembers(AllContactFragment fragment)
  {
    // A null fragment fails at once with a NullPointerException instead of at the field write.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.mPresenter = this.mPresenterProvider.get();
  }
}
