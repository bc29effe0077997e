/*
 * Fills a ProjectDetailSdhFragment's mPresenter field from a Provider, calling get() once per
 * injection.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailSdhFragment_MembersInjector implements MembersInjector<ProjectDetailSdhFragment> {
    private final Provider<ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView>> mPresenterProvider;

    public ProjectDetailSdhFragment_MembersInjector(Provider<ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProjectDetailSdhFragment> create(Provider<ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView>> mPresenterProvider) {
        return new ProjectDetailSdhFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProjectDetailSdhFragment instance) {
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
     * Static form of the same assignment, without the null check on the fragment.
     */
    public static void injectMPresenter(ProjectDetailSdhFragment instance, Provider<ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
