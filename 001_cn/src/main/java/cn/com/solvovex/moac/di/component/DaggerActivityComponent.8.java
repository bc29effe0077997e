package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAddAssistHisPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideChoseWayPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCopyToPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDialogPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideEnterAccountPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideIAllFuncPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideIDepChildTasksPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideIDepTaskDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideIDepTaskListPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMaintainInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMomentPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMyJournalListPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideResetPasswordPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideScheduleOuterPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSearchGroupPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSendMeJournalListPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSettingPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideShareMomentPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSwitchUserPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideVerifyCodePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWebViewPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWriteJournalPresenterFactory;
import cn.com.solvovex.moac.im.ui.moment.MomentFragment;
import cn.com.solvovex.moac.im.ui.moment.MomentFragment_MembersInjector;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.MomentPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentPresenter_Factory;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentPresenter_Factory;
import cn.com.solvovex.moac.ui.allfunction.AllFuncActivity;
import cn.com.solvovex.moac.ui.allfunction.AllFuncActivity_MembersInjector;
import cn.com.solvovex.moac.ui.allfunction.AllFuncPresenter;
import cn.com.solvovex.moac.ui.allfunction.AllFuncPresenter_Factory;
import cn.com.solvovex.moac.ui.allfunction.IAllFuncPresenter;
import cn.com.solvovex.moac.ui.allfunction.IAllFunctionView;
import cn.com.solvovex.moac.ui.assist.AddAssistHisActivity;
import cn.com.solvovex.moac.ui.assist.AddAssistHisActivity_MembersInjector;
import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpPresenter;
import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpView;
import cn.com.solvovex.moac.ui.assist.AddAssistHisPresenter;
import cn.com.solvovex.moac.ui.assist.AddAssistHisPresenter_Factory;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity_MembersInjector;
import cn.com.solvovex.moac.ui.copyto.CopyToMvpPresenter;
import cn.com.solvovex.moac.ui.copyto.CopyToMvpView;
import cn.com.solvovex.moac.ui.copyto.CopyToPresenter;
import cn.com.solvovex.moac.ui.copyto.CopyToPresenter_Factory;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksActivity;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksActivity_MembersInjector;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksPresenter_Factory;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksView;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailActivity;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailPresenter;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailPresenter;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailView;
import cn.com.solvovex.moac.ui.deptask.list.DepTaskListPresenter;
import cn.com.solvovex.moac.ui.deptask.list.DepTaskListPresenter_Factory;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListPresenter;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListView;
import cn.com.solvovex.moac.ui.deptask.list.TaskListFragment_MembersInjector;
import cn.com.solvovex.moac.ui.dialog.DialogActivity;
import cn.com.solvovex.moac.ui.dialog.DialogActivity_MembersInjector;
import cn.com.solvovex.moac.ui.dialog.DialogMvpPresenter;
import cn.com.solvovex.moac.ui.dialog.DialogMvpView;
import cn.com.solvovex.moac.ui.dialog.DialogPresenter;
import cn.com.solvovex.moac.ui.dialog.DialogPresenter_Factory;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayFragment;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayFragment_MembersInjector;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayPresenter_Factory;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountFragment;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountFragment_MembersInjector;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountPresenter_Factory;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordFragment;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordFragment_MembersInjector;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordPresenter_Factory;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeFragment_MembersInjector;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodePresenter_Factory;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupActivity_MembersInjector;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpView;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupPresenter_Factory;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListFragment;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListFragment_MembersInjector;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListPresenter;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListPresenter_Factory;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListFragment_MembersInjector;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListPresenter_Factory;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalFragment_MembersInjector;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpView;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpPresenter;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpView;
import cn.com.solvovex.moac.ui.mine.setting.SettingPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.web.WebViewActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.web.WebViewPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.wfquery.FinishedWorkFragment;
import cn.com.solvovex.moac.ui.mine.wfquery.FinishedWorkFragment_MembersInjector;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpView;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterPresenter_Factory;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity_MembersInjector;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceActivity_MembersInjector;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendancePresenter_Factory;
import cn.com.solvovex.moac.ui.todo.detaillist.BaseTodoFragment;
import cn.com.solvovex.moac.ui.todo.detaillist.BaseTodoFragment_MembersInjector;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Wires each screen's presenter into the activity or fragment that uses it. For most screens the
 * chain is: a factory that builds a fresh presenter, an ActivityModule method that exposes it
 * under its Mvp interface, and a members injector that sets it on the view. Within one component
 * instance, each DoubleCheck-wrapped provider hands every injection the same presenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each field is assigned once during initialization and only read afterwards. Injectors capture
   * the provider objects at creation, so reassigning a field later would not reach injectors
   * already built.
   */
  private MembersInjector<DialogActivity> dialogActivityMembersInjector;

  /**
   * Builds a new DialogPresenter on every get(). Views never see it directly, only through the
   * scoped provider below.
   */
  private Provider<DialogPresenter<DialogMvpView>> dialogPresenterProvider;

  /**
   * Scoped by DoubleCheck, so all DialogActivity injections from this component share one
   * presenter.
   */
  private Provider<DialogMvpPresenter<DialogMvpView>> provideDialogPresenterProvider;

  private MembersInjector<EnterAccountFragment> enterAccountFragmentMembersInjector;

  private Provider<EnterAccountPresenter<EnterAccountMvpView>> enterAccountPresenterProvider;

  private Provider<EnterAccountMvpPresenter<EnterAccountMvpView>>
      provideEnterAccountPresenterProvider;

  private MembersInjector<MeetingDetailActivity> meetingDetailActivityMembersInjector;

  private Provider<MeetingDetailPresenter<MeetingDetailMvpView>> meetingDetailPresenterProvider;

  private Provider<MeetingDetailMvpPresenter<MeetingDetailMvpView>>
      provideMeetingDetailPresenterProvider;

  private MembersInjector<MyJournalListFragment> myJournalListFragmentMembersInjector;

  private Provider<MyJournalListPresenter<MyJournalListMvpView>> myJournalListPresenterProvider;

  private Provider<MyJournalListMvpPresenter<MyJournalListMvpView>>
      provideMyJournalListPresenterProvider;

  private Provider<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>>
      provideScheduleOuterPresenterProvider;

  /**
   * Shared input to almost every presenter factory in initialize4. It must be non-null before
   * initialize4 runs, because the factories capture the reference when they are created.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Passed to every presenter factory alongside the data manager. Like getDataManagerProvider, it
   * must be assigned before initialize4 runs.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  /**
   * Exposed under the Mvp interface. ResetPasswordFragment receives this scoped presenter, never
   * the concrete factory.
   */
  private Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>>
      provideResetPasswordPresenterProvider;

  private MembersInjector<AddAssistHisActivity> addAssistHisActivityMembersInjector;

  private Provider<AddAssistHisPresenter<AddAssistHisMvpView>> addAssistHisPresenterProvider;

  private Provider<AddAssistHisMvpPresenter<AddAssistHisMvpView>>
      provideAddAssistHisPresenterProvider;

  private Provider<SearchGroupMvpPresenter<SearchGroupMvpView>>
      provideSearchGroupPresenterProvider;

  /**
   * Built from provideTodoListMvpPresenterProvider, which initialize4 reads but does not assign.
   */
  private MembersInjector<BaseTodoFragment> baseTodoFragmentMembersInjector;

  private MembersInjector<MomentFragment> momentFragmentMembersInjector;

  private Provider<MomentPresenter<MomentMvpView>> momentPresenterProvider;

  private Provider<MomentMvpPresenter<MomentMvpView>> provideMomentPresenterProvider;

  /**
   * Built from provideWFQueryPresenterProvider, which initialize4 reads but does not assign.
   */
  private MembersInjector<FinishedWorkFragment> finishedWorkFragmentMembersInjector;

  private MembersInjector<DepChildTasksActivity> depChildTasksActivityMembersInjector;

  private Provider<DepChildTasksPresenter<IDepChildTasksView>> depChildTasksPresenterProvider;

  private Provider<IDepChildTasksPresenter<IDepChildTasksView>>
      provideIDepChildTasksPresenterProvider;

  private MembersInjector<AllFuncActivity> allFuncActivityMembersInjector;

  private Provider<AllFuncPresenter<IAllFunctionView>> allFuncPresenterProvider;

  private Provider<IAllFuncPresenter<IAllFunctionView>> provideIAllFuncPresenterProvider;

  private MembersInjector<DepTaskDetailActivity> depTaskDetailActivityMembersInjector;

  private Provider<DepTaskDetailPresenter<IDepTaskDetailView>> depTaskDetailPresenterProvider;

  private Provider<IDepTaskDetailPresenter<IDepTaskDetailView>>
      provideIDepTaskDetailPresenterProvider;

  /**
   * This provider feeds TaskListFragment's injector; no DepTaskListActivity injector is built in
   * initialize4.
   */
  private Provider<DepTaskListPresenter<IDepTaskListView>> depTaskListPresenterProvider;

  private Provider<IDepTaskListPresenter<IDepTaskListView>> provideIDepTaskListPresenterProvider;

  private MembersInjector<ChoseWayFragment> choseWayFragmentMembersInjector;

  private Provider<ChoseWayPresenter<ChoseWayMvpView>> choseWayPresenterProvider;

  private Provider<ChoseWayMvpPresenter<ChoseWayMvpView>> provideChoseWayPresenterProvider;

  private MembersInjector<MaintainInfoActivity> maintainInfoActivityMembersInjector;

  private Provider<MaintainInfoPresenter<MaintainInfoMvpView>> maintainInfoPresenterProvider;

  private Provider<MaintainInfoMvpPresenter<MaintainInfoMvpView>>
      provideMaintainInfoPresenterProvider;

  private Provider<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>>
      provideSendMeJournalListPresenterProvider;

  private MembersInjector<CopyToActivity> copyToActivityMembersInjector;

  private Provider<CopyToPresenter<CopyToMvpView>> copyToPresenterProvider;

  private Provider<CopyToMvpPresenter<CopyToMvpView>> provideCopyToPresenterProvider;

  /**
   * Scoped presenter for SettingActivity, built from settingPresenterProvider in initialize4.
   */
  private Provider<SettingMvpPresenter<SettingMvpView>> provideSettingPresenterProvider;

  private void initialize4(final Builder builder) {

    // noOp means MomentPresenter gets no field injection after construction. Only its constructor
    // inputs, the data manager and the composite disposable, are supplied.
    this.momentPresenterProvider =
        MomentPresenter_Factory.create(
            MembersInjectors.<MomentPresenter<MomentMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    // DoubleCheck memoizes the module's result. The first get() builds one MomentPresenter and
    // later calls return that same instance for this component.
    this.provideMomentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMomentPresenterFactory.create(
                builder.activityModule, momentPresenterProvider));

    // Every MomentFragment injected by this component receives the same scoped presenter.
    this.momentFragmentMembersInjector =
        MomentFragment_MembersInjector.create(provideMomentPresenterProvider);

    // The untyped noOp relies on type inference from the factory signature, unlike the explicit
    // type arguments used elsewhere. Both forms do nothing at injection time.
    this.shareMomentPresenterProvider =
        ShareMomentPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    // Wraps the module method so all ShareMomentActivity injections share one presenter.
    this.provideShareMomentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideShareMomentPresenterFactory.create(
                builder.activityModule, shareMomentPresenterProvider));

    this.shareMomentActivityMembersInjector =
        ShareMomentActivity_MembersInjector.create(provideShareMomentPresenterProvider);

    // Same three-step pattern: a fresh-instance factory, a scoped module provider, then the view's
    // injector.
    this.copyToPresenterProvider =
        CopyToPresenter_Factory.create(
            MembersInjectors.<CopyToPresenter<CopyToMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideCopyToPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCopyToPresenterFactory.create(
                builder.activityModule, copyToPresenterProvider));

    this.copyToActivityMembersInjector =
        CopyToActivity_MembersInjector.create(provideCopyToPresenterProvider);

    // Same three-step pattern as the blocks above, this time for the meeting detail screen.
    this.meetingDetailPresenterProvider =
        MeetingDetailPresenter_Factory.create(
            MembersInjectors.<MeetingDetailPresenter<MeetingDetailMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideMeetingDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMeetingDetailPresenterFactory.create(
                builder.activityModule, meetingDetailPresenterProvider));

    this.meetingDetailActivityMembersInjector =
        MeetingDetailActivity_MembersInjector.create(provideMeetingDetailPresenterProvider);

    // Same three-step pattern as the blocks above, this time for the web view screen.
    this.webViewPresenterProvider =
        WebViewPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideWebViewPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWebViewPresenterFactory.create(
                builder.activityModule, webViewPresenterProvider));

    // WebViewActivity takes three providers. The two WorkFlow ones are read from fields not set
    // here, so they must already be assigned or the injector will hold null.
    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(
            workFlowJSInterfProvider,
            workFlowUnitivePresenterProvider,
            provideWebViewPresenterProvider);

    this.maintainInfoPresenterProvider =
        MaintainInfoPresenter_Factory.create(
            MembersInjectors.<MaintainInfoPresenter<MaintainInfoMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideMaintainInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMaintainInfoPresenterFactory.create(
                builder.activityModule, maintainInfoPresenterProvider));

    this.maintainInfoActivityMembersInjector =
        MaintainInfoActivity_MembersInjector.create(provideMaintainInfoPresenterProvider);

    // This injector shares workFlowJSInterfProvider and workFlowUnitivePresenterProvider with
    // WebViewActivity's injector above. It captures the same provider objects, so any scoping
    // those providers have applies to both screens.
    this.workFlowUnitiveActivityMembersInjector =
        WorkFlowUnitiveActivity_MembersInjector.create(
            workFlowJSInterfProvider, workFlowUnitivePresenterProvider);

    // Same pattern, for the write-journal screen.
    this.writeJournalPresenterProvider =
        WriteJournalPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideWriteJournalPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWriteJournalPresenterFactory.create(
                builder.activityModule, writeJournalPresenterProvider));

    this.writeJournalFragmentMembersInjector =
        WriteJournalFragment_MembersInjector.create(provideWriteJournalPresenterProvider);

    // Same pattern, for the my-journal list screen.
    this.myJournalListPresenterProvider =
        MyJournalListPresenter_Factory.create(
            MembersInjectors.<MyJournalListPresenter<MyJournalListMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideMyJournalListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMyJournalListPresenterFactory.create(
                builder.activityModule, myJournalListPresenterProvider));

    this.myJournalListFragmentMembersInjector =
        MyJournalListFragment_MembersInjector.create(provideMyJournalListPresenterProvider);

    // Same pattern, for the journal list sent to the user.
    this.sendMeJournalListPresenterProvider =
        SendMeJournalListPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideSendMeJournalListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSendMeJournalListPresenterFactory.create(
                builder.activityModule, sendMeJournalListPresenterProvider));

    this.sendMeJournalListFragmentMembersInjector =
        SendMeJournalListFragment_MembersInjector.create(provideSendMeJournalListPresenterProvider);

    // The forgot-password fragments (enter account, chose way, verify code, reset password) each
    // get their own scoped presenter. They do not share one across steps.
    this.enterAccountPresenterProvider =
        EnterAccountPresenter_Factory.create(
            MembersInjectors.<EnterAccountPresenter<EnterAccountMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideEnterAccountPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEnterAccountPresenterFactory.create(
                builder.activityModule, enterAccountPresenterProvider));

    this.enterAccountFragmentMembersInjector =
        EnterAccountFragment_MembersInjector.create(provideEnterAccountPresenterProvider);

    // Same pattern, for the chose-way step of the forgot-password flow.
    this.choseWayPresenterProvider =
        ChoseWayPresenter_Factory.create(
            MembersInjectors.<ChoseWayPresenter<ChoseWayMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideChoseWayPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideChoseWayPresenterFactory.create(
                builder.activityModule, choseWayPresenterProvider));

    this.choseWayFragmentMembersInjector =
        ChoseWayFragment_MembersInjector.create(provideChoseWayPresenterProvider);

    // Same pattern, for the verify-code step.
    this.verifyCodePresenterProvider =
        VerifyCodePresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideVerifyCodePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVerifyCodePresenterFactory.create(
                builder.activityModule, verifyCodePresenterProvider));

    this.verifyCodeFragmentMembersInjector =
        VerifyCodeFragment_MembersInjector.create(provideVerifyCodePresenterProvider);

    // Same pattern, for the reset-password step.
    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideResetPasswordPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideResetPasswordPresenterFactory.create(
                builder.activityModule, resetPasswordPresenterProvider));

    this.resetPasswordFragmentMembersInjector =
        ResetPasswordFragment_MembersInjector.create(provideResetPasswordPresenterProvider);

    // Unlike the other screens, this presenter gets no DoubleCheck or module wrapper.
    this.singleAttendancePresenterProvider =
        SingleAttendancePresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    // The injector gets the raw factory. Each injection of SingleAttendanceActivity therefore
    // builds a new presenter instead of sharing a scoped one.
    this.singleAttendanceActivityMembersInjector =
        SingleAttendanceActivity_MembersInjector.create(singleAttendancePresenterProvider);

    // Same pattern, for the dialog screen.
    this.dialogPresenterProvider =
        DialogPresenter_Factory.create(
            MembersInjectors.<DialogPresenter<DialogMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideDialogPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideDialogPresenterFactory.create(
                builder.activityModule, dialogPresenterProvider));

    this.dialogActivityMembersInjector =
        DialogActivity_MembersInjector.create(provideDialogPresenterProvider);

    // Same pattern, for group search.
    this.searchGroupPresenterProvider =
        SearchGroupPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideSearchGroupPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSearchGroupPresenterFactory.create(
                builder.activityModule, searchGroupPresenterProvider));

    this.searchGroupActivityMembersInjector =
        SearchGroupActivity_MembersInjector.create(provideSearchGroupPresenterProvider);

    // The schedule-outer presenter is built here, but the only injector shown using it is
    // ScheduleTemporaryActivity's.
    this.scheduleOuterPresenterProvider =
        ScheduleOuterPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideScheduleOuterPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideScheduleOuterPresenterFactory.create(
                builder.activityModule, scheduleOuterPresenterProvider));

    // ScheduleTemporaryActivity receives the ScheduleOuter presenter through the module's scoped
    // provider.
    this.scheduleTemporaryActivityMembersInjector =
        ScheduleTemporaryActivity_MembersInjector.create(provideScheduleOuterPresenterProvider);

    // Same pattern, for the settings screen.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideSettingPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSettingPresenterFactory.create(
                builder.activityModule, settingPresenterProvider));

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(provideSettingPresenterProvider);

    // Same pattern, for the switch-user screen.
    this.switchUserPresenterProvider =
        SwitchUserPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideSwitchUserPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSwitchUserPresenterFactory.create(
                builder.activityModule, switchUserPresenterProvider));

    this.switchUserActivityMembersInjector =
        SwitchUserActivity_MembersInjector.create(provideSwitchUserPresenterProvider);

    // Same pattern, for adding assist history.
    this.addAssistHisPresenterProvider =
        AddAssistHisPresenter_Factory.create(
            MembersInjectors.<AddAssistHisPresenter<AddAssistHisMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideAddAssistHisPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAddAssistHisPresenterFactory.create(
                builder.activityModule, addAssistHisPresenterProvider));

    this.addAssistHisActivityMembersInjector =
        AddAssistHisActivity_MembersInjector.create(provideAddAssistHisPresenterProvider);

    // The module exposes the concrete DepTaskListPresenter as IDepTaskListPresenter.
    // TaskListFragment depends only on that interface.
    this.depTaskListPresenterProvider =
        DepTaskListPresenter_Factory.create(
            MembersInjectors.<DepTaskListPresenter<IDepTaskListView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideIDepTaskListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideIDepTaskListPresenterFactory.create(
                builder.activityModule, depTaskListPresenterProvider));

    // The fragment's injector takes the interface-typed, scoped provider, not
    // depTaskListPresenterProvider.
    this.taskListFragmentMembersInjector =
        TaskListFragment_MembersInjector.create(provideIDepTaskListPresenterProvider);

    // Same pattern for department task detail, exposed through IDepTaskDetailPresenter.
    this.depTaskDetailPresenterProvider =
        DepTaskDetailPresenter_Factory.create(
            MembersInjectors.<DepTaskDetailPresenter<IDepTaskDetailView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideIDepTaskDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideIDepTaskDetailPresenterFactory.create(
                builder.activityModule, depTaskDetailPresenterProvider));

    this.depTaskDetailActivityMembersInjector =
        DepTaskDetailActivity_MembersInjector.create(provideIDepTaskDetailPresenterProvider);

    // Same pattern for department child tasks, exposed through IDepChildTasksPresenter.
    this.depChildTasksPresenterProvider =
        DepChildTasksPresenter_Factory.create(
            MembersInjectors.<DepChildTasksPresenter<IDepChildTasksView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideIDepChildTasksPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideIDepChildTasksPresenterFactory.create(
                builder.activityModule, depChildTasksPresenterProvider));

    this.depChildTasksActivityMembersInjector =
        DepChildTasksActivity_MembersInjector.create(provideIDepChildTasksPresenterProvider);

    // Same pattern for the all-functions screen, exposed through IAllFuncPresenter.
    this.allFuncPresenterProvider =
        AllFuncPresenter_Factory.create(
            MembersInjectors.<AllFuncPresenter<IAllFunctionView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideIAllFuncPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideIAllFuncPresenterFactory.create(
                builder.activityModule, allFuncPresenterProvider));

    this.allFuncActivityMembersInjector =
        AllFuncActivity_MembersInjector.create(provideIAllFuncPresenterProvider);

    // Reads provideTodoListMvpPresenterProvider, which is not assigned in this method. That field
    // must be set before initialize4 runs, or BaseTodoFragment will be injected from a null
    // provider.
    this.baseTodoFragmentMembersInjector =
        BaseTodoFragment_MembersInjector.create(provideTodoListMvpPresenterProvider);

    // Reads provideWFQueryPresenterProvider, which is likewise assigned outside this method. The
    // same precondition holds: it must be set before initialize4 runs.
    this.finishedWorkFragmentMembersInjector =
        FinishedWorkFragment_MembersInjector.create(provideWFQueryPresenterProvider);
  }
}
