/*
 * Supplies NewsFragment's mPresenter from the Provider passed to the constructor or to create.
 */
package cn.com.solvovex.moac.ui.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
    private final Provider<NewsMvpPresenter<NewsMvpView>> mPresenterProvider;

    public NewsFragment_MembersInjector(
            Provider<NewsMvpPresenter<NewsMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewsFragment> create(
            Provider<NewsMvpPresenter<NewsMvpView>> mPresenterProvider) {
        return new NewsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        // A null fragment gets an explicit NullPointerException rather than a failed field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * This static helper reads the provider on every call and, lacking a null check, fails on the
     * assignment if instance is null.
     */
    public static void injectMPresenter(
            NewsFragment instance, Provider<NewsMvpPresenter<NewsMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
