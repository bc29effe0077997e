package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentActivity;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentPresenter;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpView;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberPresenter;
import cn.com.solvovex.moac.ui.deptask.list.TaskListFragment;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordFragment;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeFragment;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodePresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupActivity;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpView;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupPresenter;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListFragment;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListPresenter;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalFragment;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalMvpPresenter;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalMvpView;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalPresenter;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationActivity;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpView;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationPresenter;
import cn.com.solvovex.moac.ui.mine.SetIpActivity;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserActivity;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserMvpPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserView;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpPresenter;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpView;
import cn.com.solvovex.moac.ui.mine.setting.SettingPresenter;
import cn.com.solvovex.moac.ui.mine.stamp.StampActivity;
import cn.com.solvovex.moac.ui.mine.stamp.StampMvpPresenter;
import cn.com.solvovex.moac.ui.mine.stamp.StampMvpView;
import cn.com.solvovex.moac.ui.mine.stamp.StampPresenter;
import cn.com.solvovex.moac.ui.mine.travels.TravelsActivity;
import cn.com.solvovex.moac.ui.mine.travels.TravelsMvpPresenter;
import cn.com.solvovex.moac.ui.mine.travels.TravelsMvpView;
import cn.com.solvovex.moac.ui.mine.travels.TravelsPresenter;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarActivity;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarMvpPresenter;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarMvpView;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarPresenter;
import cn.com.solvovex.moac.ui.mine.web.WebViewActivity;
import cn.com.solvovex.moac.ui.mine.web.WebViewMvpPresenter;
import cn.com.solvovex.moac.ui.mine.web.WebViewMvpView;
import cn.com.solvovex.moac.ui.mine.web.WebViewPresenter;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryActivity;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryMvpPresenter;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryMvpView;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryPresenter;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewActivity;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpView;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpView;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleFragment;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.check.SchedulePresenter;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutActivity;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutMvpPresenter;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutMvpView;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutPresenter;
import cn.com.solvovex.moac.ui.splash.SplashActivity;
import cn.com.solvovex.moac.ui.splash.SplashMvpPresenter;
import cn.com.solvovex.moac.ui.splash.SplashMvpView;
import cn.com.solvovex.moac.ui.splash.SplashPresenter;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceActivity;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceMvpView;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendancePresenter;
import cn.com.solvovex.moac.ui.task.TaskFragment;
import cn.com.solvovex.moac.ui.task.TaskMvpPresenter;
import cn.com.solvovex.moac.ui.task.TaskMvpView;
import cn.com.solvovex.moac.ui.task.TaskPresenter;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListMvpView;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListPresenter;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyActivity;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyMvpView;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyPresenter;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailActivity;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailMvpPresenter;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailMvpView;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailPresenter;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogActivity;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogMvpPresenter;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogMvpView;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogPresenter;
import cn.com.solvovex.moac.ui.todo.ToDoActivity;
import cn.com.solvovex.moac.ui.todo.ToDoMvpPresenter;
import cn.com.solvovex.moac.ui.todo.ToDoMvpView;
import cn.com.solvovex.moac.ui.todo.ToDoPresenter;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListMvpPresenter;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListMvpView;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListPresenter;
import cn.com.solvovex.moac.ui.travel.TravelActivity;
import cn.com.solvovex.moac.ui.travel.TravelMvpPresenter;
import cn.com.solvovex.moac.ui.travel.TravelMvpView;
import cn.com.solvovex.moac.ui.travel.TravelPresenter;
import cn.com.solvovex.moac.ui.work.WorkActivity;
import cn.com.solvovex.moac.ui.work.WorkFragment;
import cn.com.solvovex.moac.ui.work.WorkMvpView;
import cn.com.solvovex.moac.ui.work.WorkPresenter;
import cn.com.solvovex.moac.ui.work.scan.ScanActivity;
import cn.com.solvovex.moac.ui.work.scan.ScanMvpPresenter;
import cn.com.solvovex.moac.ui.work.scan.ScanMvpView;
import cn.com.solvovex.moac.ui.work.scan.ScanPresenter;
import cn.com.solvovex.moac.ui.workflow.WorkFlowActivity;
import cn.com.solvovex.moac.ui.workflow.WorkFlowMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.WorkFlowMvpView;
import cn.com.solvovex.moac.ui.workflow.WorkFlowPresenter;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailActivity;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailMvpView;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailPresenter;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetActivity;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetMvpView;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetPresenter;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkMvpView;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkPresenter;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveFragment;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveMvpView;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/*
 * Activity component that wires the providers and members injectors; the private
 * constructor runs the initialization steps in order.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Most screens get a pair of providers: one typed by the concrete presenter and one typed by its
   * MvpPresenter interface. The interface-typed provider is what the screen's members injector
   * hands out, so the concrete provider should be assigned before the interface provider that
   * exposes it.
   */
  private Provider<ScanPresenter<ScanMvpView>> scanPresenterProvider;

  /**
   * This is declared with the interface type, so the scan screen depends on the interface rather
   * than on ScanPresenter. Swapping the implementation only changes what this provider returns.
   */
  private Provider<ScanMvpPresenter<ScanMvpView>> provideScanMvpPresenterProvider;

  /**
   * This injects into an existing ScanActivity instance, which the platform creates, rather than
   * constructing a new one.
   */
  private MembersInjector<ScanActivity> scanActivityMembersInjector;

  private Provider<WebViewPresenter<WebViewMvpView>> webViewPresenterProvider;

  private Provider<WebViewMvpPresenter<WebViewMvpView>> provideWebViewPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<ScheduleOuterPresenter<ScheduleOuterMvpView>>
      scheduleOuterPresenterProvider;

  private Provider<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>>
      provideScheduleOuterPresenterProvider;

  private MembersInjector<ScheduleTemporaryActivity> scheduleTemporaryActivityMembersInjector;

  private Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;

  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * This is an injector with no presenter pair declared here, so SetIpActivity receives only what
   * this injector itself provides.
   */
  private MembersInjector<SetIpActivity> setIpActivityMembersInjector;

  private Provider<UseCarPresenter<UseCarMvpView>> useCarPresenterProvider;

  private Provider<UseCarMvpPresenter<UseCarMvpView>> provideUseCarMvpPresenterProvider;

  private MembersInjector<UseCarActivity> useCarActivityMembersInjector;

  /**
   * Only the concrete presenter is declared for this screen, with no MvpPresenter-typed provider.
   * The fragment injector can therefore only be given the concrete type.
   */
  private Provider<SchedulePresenter<ScheduleMvpView>> schedulePresenterProvider;

  private MembersInjector<ScheduleFragment> scheduleFragmentMembersInjector;

  /**
   * This follows the same single-provider pattern as the schedule fragment, with no
   * interface-typed companion.
   */
  private Provider<SingleAttendancePresenter<SingleAttendanceMvpView>>
      singleAttendancePresenterProvider;

  private MembersInjector<SingleAttendanceActivity> singleAttendanceActivityMembersInjector;

  private Provider<SearchGroupPresenter<SearchGroupMvpView>> searchGroupPresenterProvider;

  private Provider<SearchGroupMvpPresenter<SearchGroupMvpView>>
      provideSearchGroupPresenterProvider;

  private MembersInjector<SearchGroupActivity> searchGroupActivityMembersInjector;

  private MembersInjector<ToDoActivity> toDoActivityMembersInjector;

  private Provider<ToDoListPresenter<ToDoListMvpView>> toDoListPresenterProvider;

  private Provider<ToDoListMvpPresenter<ToDoListMvpView>> provideTodoListMvpPresenterProvider;

  private MembersInjector<ToDoListActivity> toDoListActivityMembersInjector;

  private Provider<SignInAndOutPresenter<SignInAndOutMvpView>>
      signInAndOutPresenterProvider;

  private Provider<SignInAndOutMvpPresenter<SignInAndOutMvpView>>
      provideSignInAndOutMvpPresenterProvider;

  private MembersInjector<SignInAndOutActivity> signInAndOutActivityMembersInjector;

  private Provider<TaskListPresenter<TaskListMvpView>> taskListPresenterProvider;

  private Provider<TaskListMvpPresenter<TaskListMvpView>> provideTaskListMvpPresenterProvider;

  private MembersInjector<TaskListActivity> taskListActivityMembersInjector;

  /**
   * TaskListFragment here comes from the deptask package, not the changxing package that
   * TaskListActivity and its presenter use. Despite the shared name, it is a separate type.
   */
  private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

  /**
   * This injector is declared before the task presenter providers. Whichever step assigns it must
   * still run after those providers are set.
   */
  private MembersInjector<TaskFragment> taskFragmentMembersInjector;

  private Provider<TaskPresenter<TaskMvpView>> taskPresenterProvider;

  private Provider<TaskMvpPresenter<TaskMvpView>> provideTaskMvpPresenterProvider;

  /**
   * This injector also precedes its presenter providers in declaration order. The same
   * assignment-order rule applies.
   */
  private MembersInjector<ViewTaskReplyActivity> viewTaskReplyActivityMembersInjector;

  private Provider<ViewTaskReplyPresenter<ViewTaskReplyMvpView>>
      viewTaskReplyPresenterProvider;

  private Provider<ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView>>
      provideViewTaskReplyMvpPresenterProvider;

  private Provider<ToDoPresenter<ToDoMvpView>> toDoPresenterProvider;

  private Provider<ToDoMvpPresenter<ToDoMvpView>> provideTodoMvpPresenterProvider;

  private MembersInjector<TaskDetailActivity> taskDetailActivityMembersInjector;

  private Provider<TaskDetailPresenter<TaskDetailMvpView>> taskDetailPresenterProvider;

  private Provider<TaskDetailMvpPresenter<TaskDetailMvpView>>
      provideTaskDetailMvpPresenterProvider;

  private MembersInjector<WorkFlowActivity> workFlowActivityMembersInjector;

  private Provider<WorkFlowPresenter<WorkFlowMvpView>> workFlowPresenterProvider;

  private Provider<WorkFlowMvpPresenter<WorkFlowMvpView>>
      provideWorkFlowPresenterProvider;

  /**
   * Only the concrete presenter is declared here. It is shared in type by both WorkActivity and
   * WorkFragment, which each have their own injector below.
   */
  private Provider<WorkPresenter<WorkMvpView>> workPresenterProvider;

  /**
   * Both this activity injector and the fragment injector on the next field are built around the
   * same work presenter provider.
   */
  private MembersInjector<WorkActivity> workActivityMembersInjector;

  private MembersInjector<WorkFragment> workFragmentMembersInjector;

  private MembersInjector<TaskLogActivity> taskLogActivityMembersInjector;

  private Provider<TaskLogPresenter<TaskLogMvpView>> taskLogPresenterProvider;

  private Provider<TaskLogMvpPresenter<TaskLogMvpView>> provideTaskLogMvpPresenterProvider;

  private MembersInjector<ShareMomentActivity> shareMomentActivityMembersInjector;

  private Provider<ShareMomentPresenter<ShareMomentMvpView>> shareMomentPresenterProvider;

  private Provider<ShareMomentMvpPresenter<ShareMomentMvpView>>
      provideShareMomentPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<SettingPresenter<SettingMvpView>> settingPresenterProvider;

  private Provider<SettingMvpPresenter<SettingMvpView>> provideSettingPresenterProvider;

  private Provider<WFQueryPresenter<WFQueryMvpView>> wFQueryPresenterProvider;

  private Provider<WFQueryMvpPresenter<WFQueryMvpView>>
      provideWFQueryPresenterProvider;

  private MembersInjector<WFQueryActivity> wFQueryActivityMembersInjector;

  private Provider<StampPresenter<StampMvpView>> stampPresenterProvider;

  private Provider<StampMvpPresenter<StampMvpView>> provideStampMvpPresenterProvider;

  private MembersInjector<StampActivity> stampActivityMembersInjector;

  /**
   * This screen has a concrete presenter provider only, with no interface-typed one.
   */
  private Provider<SalaryReviewPresenter<SalaryReviewMvpView>>
      salaryReviewPresenterProvider;

  private MembersInjector<SalaryReviewActivity> salaryReviewActivityMembersInjector;

  /**
   * The view type here is SwitchUserView, not an MvpView-suffixed name. Any change to the
   * presenter's type parameter must match it.
   */
  private Provider<SwitchUserPresenter<SwitchUserView>> switchUserPresenterProvider;

  private Provider<SwitchUserMvpPresenter<SwitchUserView>>
      provideSwitchUserPresenterProvider;

  private MembersInjector<SwitchUserActivity> switchUserActivityMembersInjector;

  private Provider<WorkDetailPresenter<WorkDetailMvpView>> workDetailPresenterProvider;

  private Provider<WorkDetailMvpPresenter<WorkDetailMvpView>>
      provideWorkDetailPresenterProvider;

  private MembersInjector<WorkDetailActivity> workDetailActivityMembersInjector;

  /**
   * One concrete presenter provider serves both the unitive activity and fragment injectors that
   * follow.
   */
  private Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>>
      workFlowUnitivePresenterProvider;

  private MembersInjector<WorkFlowUnitiveActivity> workFlowUnitiveActivityMembersInjector;

  private MembersInjector<WorkFlowUnitiveFragment> workFlowUnitiveFragmentMembersInjector;

  /**
   * This has a concrete provider only. The revoke screen's injector is built around this type
   * directly.
   */
  private Provider<RevokeVacationPresenter<RevokeVacationMvpView>>
      revokeVacationPresenterProvider;

  private MembersInjector<RevokeVacationActivity> revokeVacationActivityMembersInjector;

  private Provider<TodoWorkPresenter<TodoWorkMvpView>> todoWorkPresenterProvider;

  private Provider<TodoWorkMvpPresenter<TodoWorkMvpView>>
      provideTodoWorkMvpPresenterProvider;

  private MembersInjector<TodoWorkActivity> todoWorkActivityMembersInjector;

  /**
   * This has a concrete provider only, the same as the other single-provider screens.
   */
  private Provider<RemoveMemberPresenter<RemoveMemberMvpView>> removeMemberPresenterProvider;

  private MembersInjector<RemoveMemberActivity> removeMemberActivityMembersInjector;

  private Provider<WorkSheetPresenter<WorkSheetMvpView>> workSheetPresenterProvider;

  private Provider<WorkSheetMvpPresenter<WorkSheetMvpView>>
      provideWorkSheetPresenterProvider;

  private MembersInjector<WorkSheetActivity> workSheetActivityMembersInjector;

  /**
   * This provider is not tied to a single screen's presenter pair, so any screen whose injector
   * needs the JS interface object takes it from here.
   */
  private Provider<WorkFlowJSInterf> workFlowJSInterfProvider;

  /**
   * This is the only journal list wired here. It is used by a fragment rather than an activity.
   */
  private Provider<SendMeJournalListPresenter<SendMeJournalListMvpView>>
      sendMeJournalListPresenterProvider;

  private Provider<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>>
      provideSendMeJournalListPresenterProvider;

  private MembersInjector<SendMeJournalListFragment>
      sendMeJournalListFragmentMembersInjector;

  /**
   * Travels (plural, under mine) and Travel (under ui.travel) are separate screens with separate
   * presenter pairs. Take care not to cross-wire them.
   */
  private Provider<TravelsPresenter<TravelsMvpView>> travelsPresenterProvider;

  private Provider<TravelsMvpPresenter<TravelsMvpView>> provideTravelsMvpPresenterProvider;

  private MembersInjector<TravelsActivity> travelsActivityMembersInjector;

  /**
   * This is the ui.travel screen, distinct from the travels providers above.
   */
  private Provider<TravelPresenter<TravelMvpView>> travelPresenterProvider;

  private Provider<TravelMvpPresenter<TravelMvpView>> provideTravelMvpPresenterProvider;

  private MembersInjector<TravelActivity> travelActivityMembersInjector;

  /**
   * The password-reset fragment gets only a concrete presenter provider, while the verify-code
   * fragment beside it has both concrete and interface providers.
   */
  private Provider<ResetPasswordPresenter<ResetPasswordMvpView>>
      resetPasswordPresenterProvider;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  private Provider<VerifyCodePresenter<VerifyCodeMvpView>> verifyCodePresenterProvider;

  private Provider<VerifyCodeMvpPresenter<VerifyCodeMvpView>>
      provideVerifyCodePresenterProvider;

  private MembersInjector<VerifyCodeFragment> verifyCodeFragmentMembersInjector;

  /**
   * This is the last pair declared. The writing fragment's injector should be assigned only after
   * both of these providers are set.
   */
  private Provider<WriteJournalPresenter<WriteJournalMvpView>>
      writeJournalPresenterProvider;

  private Provider<WriteJournalMvpPresenter<WriteJournalMvpView>>
      provideWriteJournalPresenterProvider;

  private MembersInjector<WriteJournalFragment> writeJournalFragmentMembersInjector;

  /**
   * The only constructor is private, so every instance comes from the builder. Each field is
   * filled in by one of the four initialize steps, which is why none of them can be final.
   */
  private DaggerActivityComponent(Builder builder) {
    // The four initialize calls run in a fixed order. A provider or injector built in one step can
    // only use fields that an earlier call, or earlier code in the same call, has already
    // assigned. Before that, those fields are still null. If wiring moves between steps, keep each
    // field assigned before anything that reads it.
    initialize(builder);
    // This continues the wiring from the first step with the same builder. Splitting the work
    // across several methods keeps each one to a manageable size, but every step still reads the
    // fields set by the steps before it.
    initialize2(builder);
    initialize3(builder);
    // After this last step, every field should hold its provider or injector. A field left
    // unassigned would only fail later, when it is used to inject into its activity or fragment.
    initialize4(builder);
  }

  /**
   * This is the public entry point. Callers configure the returned builder, and it passes itself
   * to the private constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

}
