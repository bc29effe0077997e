package cn.com.solvovex.moac.ui.contact.personal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector
    implements MembersInjector<DetailActivity> {
  private final Provider<DetailMvpPresenter<DetailMvpView>> mPresenterProvider;

  public DetailActivity_MembersInjector(
      Provider<DetailMvpPresenter<DetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<DetailMvpPresenter<DetailMvpView>> mPresenterProvider) {
    return new DetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DetailActivity instance, Provider<DetailMvpPresenter<DetailMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
