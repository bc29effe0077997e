/*
 * Fills the two @Inject fields of WorkFlowUnitiveActivity from providers. injectMembers sets both
 * fields, and each static inject method sets one. The fields are written directly, so they must
 * stay non-private and in this package.
 */
package cn.com.solvovex.moac.ui.workflowunitive;

import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFlowUnitiveActivity_MembersInjector implements MembersInjector<WorkFlowUnitiveActivity> {
    private final Provider<WorkFlowJSInterf> workFlowJSInterfProvider;

    private final Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>>
            mPresenterProvider;

    public WorkFlowUnitiveActivity_MembersInjector(
            Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
            Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>> mPresenterProvider) {

        this.workFlowJSInterfProvider = workFlowJSInterfProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equal to calling the constructor.
     */
    public static MembersInjector<WorkFlowUnitiveActivity> create(
            Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
            Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>> mPresenterProvider) {

        return new WorkFlowUnitiveActivity_MembersInjector(
                workFlowJSInterfProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkFlowUnitiveActivity instance) {

        // A null target fails at once, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get again, so whether instances are shared depends on the scope of
        // the provider.
        instance.workFlowJSInterf = workFlowJSInterfProvider.get();
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectWorkFlowJSInterf(
            WorkFlowUnitiveActivity instance, Provider<WorkFlowJSInterf> workFlowJSInterfProvider) {
        instance.workFlowJSInterf = workFlowJSInterfProvider.get();
    }

    public static void injectMPresenter(
            WorkFlowUnitiveActivity instance,
            Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
