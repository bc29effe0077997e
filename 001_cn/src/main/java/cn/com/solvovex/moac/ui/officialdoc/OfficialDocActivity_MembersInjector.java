/*
 * Assigns the activity's presenter field from a provider, either through injectMembers on an
 * instance or through the static injectMPresenter helper. Each call asks the provider again, and
 * injectMembers rejects a null activity with a NullPointerException.
 */
package cn.com.solvovex.moac.ui.officialdoc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialDocActivity_MembersInjector
        implements MembersInjector<OfficialDocActivity> {
    private final Provider<OfficialDocMvpPresenter<OfficialDocMvpView>> mPresenterProvider;

    public OfficialDocActivity_MembersInjector(
        Provider<OfficialDocMvpPresenter<OfficialDocMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OfficialDocActivity> create(
            Provider<OfficialDocMvpPresenter<OfficialDocMvpView>> mPresenterProvider) {
        return new OfficialDocActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OfficialDocActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // mPresenter has no access modifier, so it can be written directly from this class in the
        // same package.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            OfficialDocActivity instance,
            Provider<OfficialDocMvpPresenter<OfficialDocMvpView>> mPresenterProvider) {
        // Unlike injectMembers there is no null check here, so a null instance fails at the field
        // write.
        instance.mPresenter = mPresenterProvider.get();
    }
}
