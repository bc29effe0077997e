/*
 * Fills a ProjectDetailXmFragment's mPresenter field from a Provider, calling get() once per
 * injection.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailXmFragment_MembersInjector implements MembersInjector<ProjectDetailXmFragment> {
    private final Provider<ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>> mPresenterProvider;

    public ProjectDetailXmFragment_MembersInjector(Provider<ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProjectDetailXmFragment> create(Provider<ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>> mPresenterProvider) {
        return new ProjectDetailXmFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProjectDetailXmFragment instance) {
        // A null fragment is rejected with a NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Direct assignment works because mPresenter is package-private and this class shares
            // its package.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * Static form of the same assignment, without the null check.
     */
    public static void injectMPresenter(ProjectDetailXmFragment instance, Provider<ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
