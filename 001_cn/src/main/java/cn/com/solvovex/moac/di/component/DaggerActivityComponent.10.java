package cn.com.solvovex.moac.di.component;
import cn.com.solvovex.moac.di.module.ActivityModule;
import cn.com.solvovex.moac.im.ui.moment.MomentFragment;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentActivity;
import cn.com.solvovex.moac.ui.allfunction.AllFuncActivity;
import cn.com.solvovex.moac.ui.assist.AddAssistHisActivity;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksActivity;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailActivity;
import cn.com.solvovex.moac.ui.deptask.list.TaskListFragment;
import cn.com.solvovex.moac.ui.dialog.DialogActivity;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayFragment;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountFragment;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordFragment;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeFragment;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupActivity;
import cn.com.solvovex.moac.ui.journal.look.LookJournalFragment;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListFragment;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListFragment;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalFragment;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveActivity;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoActivity;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserActivity;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordActivity;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesActivity;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveActivity;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyActivity;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity;
import cn.com.solvovex.moac.ui.mine.stamp.StampActivity;
import cn.com.solvovex.moac.ui.mine.travels.TravelsActivity;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarActivity;
import cn.com.solvovex.moac.ui.mine.web.WebViewActivity;
import cn.com.solvovex.moac.ui.mine.wfquery.FinishedWorkFragment;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryActivity;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnFragment;
import cn.com.solvovex.moac.ui.project.ProjectActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.BaseTodoFragment;
import cn.com.solvovex.moac.ui.travel.TravelActivity;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Dagger component for activity- and fragment-scoped injection. Each inject overload hands the
 * target to the MembersInjector for its exact type. Because overloads are chosen by static type, a
 * subclass passed through a supertype reference gets only the supertype's fields filled.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * None of the injector fields shown here is assigned in this class, and there is no constructor
   * that sets them. So each inject call relies on its field having been assigned before use, or
   * the call throws NullPointerException.
   */
  private MembersInjector<AddAssistHisActivity> addAssistHisActivityMembersInjector;

  private MembersInjector<AllFuncActivity> allFuncActivityMembersInjector;

  private MembersInjector<AnnualLeaveActivity> annualLeaveActivityMembersInjector;

  private MembersInjector<AttendanceAppealActivity> attendanceAppealActivityMembersInjector;

  private MembersInjector<BaseInfoActivity> baseInfoActivityMembersInjector;

  private MembersInjector<BaseTodoFragment> baseTodoFragmentMembersInjector;

  private MembersInjector<ChoseWayFragment> choseWayFragmentMembersInjector;

  private MembersInjector<CopyToActivity> copyToActivityMembersInjector;

  private MembersInjector<DepChildTasksActivity> depChildTasksActivityMembersInjector;

  private MembersInjector<DepTaskDetailActivity> depTaskDetailActivityMembersInjector;

  private MembersInjector<DialogActivity> dialogActivityMembersInjector;

  private MembersInjector<EnterAccountFragment> enterAccountFragmentMembersInjector;

  private MembersInjector<ExpensesActivity> expensesActivityMembersInjector;

  private MembersInjector<FinishedWorkFragment> finishedWorkFragmentMembersInjector;

  private MembersInjector<MaintainInfoActivity> maintainInfoActivityMembersInjector;

  private MembersInjector<MeetingActivity> meetingActivityMembersInjector;

  private MembersInjector<MeetingDetailActivity> meetingDetailActivityMembersInjector;

  private MembersInjector<MeetingDetailInfoFankuiActivity>
      meetingDetailInfoFankuiActivityMembersInjector;

  private MembersInjector<MeetingRoomActivity> meetingRoomActivityMembersInjector;

  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

  private MembersInjector<MomentFragment> momentFragmentMembersInjector;

  private MembersInjector<MyJournalListFragment> myJournalListFragmentMembersInjector;

  private MembersInjector<NormalLeaveActivity> normalLeaveActivityMembersInjector;

  private MembersInjector<OfficialApplyActivity> officialApplyActivityMembersInjector;

  private MembersInjector<OfficialDocActivity> officialDocActivityMembersInjector;

  private MembersInjector<OfficialDocDetailActivity> officialDocDetailActivityMembersInjector;

  private MembersInjector<OfficialDocFileFragment> officialDocFileFragmentMembersInjector;

  private MembersInjector<OfficialDocInfoFragment> officialDocInfoFragmentMembersInjector;

  private MembersInjector<OfficialDocOrgnFragment> officialDocOrgnFragmentMembersInjector;

  private MembersInjector<ProjectActivity> projectActivityMembersInjector;

  private MembersInjector<ProjectDetailActivity> projectDetailActivityMembersInjector;

  private MembersInjector<ProjectDetailJzFjActivity> projectDetailJzFjActivityMembersInjector;

  private MembersInjector<ProjectDetailJzLogActivity> projectDetailJzLogActivityMembersInjector;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  private MembersInjector<ScheduleTemporaryActivity> scheduleTemporaryActivityMembersInjector;

  private MembersInjector<SearchGroupActivity> searchGroupActivityMembersInjector;

  private MembersInjector<SendMeJournalListFragment> sendMeJournalListFragmentMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<ShareMomentActivity> shareMomentActivityMembersInjector;

  private MembersInjector<SingleAttendanceActivity> singleAttendanceActivityMembersInjector;

  private MembersInjector<StampActivity> stampActivityMembersInjector;

  private MembersInjector<SwitchUserActivity> switchUserActivityMembersInjector;

  private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

  private MembersInjector<TravelActivity> travelActivityMembersInjector;

  private MembersInjector<TravelsActivity> travelsActivityMembersInjector;

  private MembersInjector<UseCarActivity> useCarActivityMembersInjector;

  private MembersInjector<VerifyCodeFragment> verifyCodeFragmentMembersInjector;

  private MembersInjector<WFQueryActivity> wFQueryActivityMembersInjector;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private MembersInjector<WorkFlowUnitiveActivity> workFlowUnitiveActivityMembersInjector;

  private MembersInjector<WorkSheetActivity> workSheetActivityMembersInjector;

  private MembersInjector<WriteJournalFragment> writeJournalFragmentMembersInjector;

  @Override
  public void inject(TravelActivity activity) {
    travelActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AttendanceAppealActivity activity) {
    attendanceAppealActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetingActivity activity) {
    meetingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProjectActivity activity) {
    projectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseInfoActivity activity) {
    baseInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AnnualLeaveActivity activity) {
    annualLeaveActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExpensesActivity activity) {
    expensesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NormalLeaveActivity activity) {
    normalLeaveActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OfficialApplyActivity activity) {
    officialApplyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StampActivity activity) {
    stampActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TravelsActivity activity) {
    travelsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UseCarActivity activity) {
    useCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WFQueryActivity activity) {
    wFQueryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetingDetailInfoFankuiActivity activity) {
    meetingDetailInfoFankuiActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProjectDetailActivity activity) {
    projectDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProjectDetailJzFjActivity activity) {
    projectDetailJzFjActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProjectDetailJzLogActivity activity) {
    projectDetailJzLogActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OfficialDocActivity activity) {
    officialDocActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyPasswordActivity activity) {
    modifyPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OfficialDocDetailActivity activity) {
    officialDocDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkSheetActivity activity) {
    workSheetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetingRoomActivity activity) {
    meetingRoomActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OfficialDocInfoFragment fragment) {
    officialDocInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OfficialDocFileFragment fragment) {
    officialDocFileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OfficialDocOrgnFragment fragment) {
    officialDocOrgnFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MomentFragment fragment) {
    momentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareMomentActivity activity) {
    shareMomentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CopyToActivity activity) {
    copyToActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetingDetailActivity activity) {
    meetingDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    webViewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MaintainInfoActivity activity) {
    maintainInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkFlowUnitiveActivity activity) {
    workFlowUnitiveActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WriteJournalFragment fragment) {
    writeJournalFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LookJournalFragment fragment) {
    MembersInjectors.<LookJournalFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MyJournalListFragment fragment) {
    myJournalListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SendMeJournalListFragment fragment) {
    sendMeJournalListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EnterAccountFragment fragment) {
    enterAccountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChoseWayFragment fragment) {
    choseWayFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VerifyCodeFragment fragment) {
    verifyCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ResetPasswordFragment fragment) {
    resetPasswordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SingleAttendanceActivity activity) {
    singleAttendanceActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DialogActivity activity) {
    dialogActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchGroupActivity activity) {
    searchGroupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScheduleTemporaryActivity activity) {
    scheduleTemporaryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SwitchUserActivity activity) {
    switchUserActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddAssistHisActivity activity) {
    addAssistHisActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TaskListFragment fragment) {
    taskListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DepTaskDetailActivity activity) {
    depTaskDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DepChildTasksActivity activity) {
    depChildTasksActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AllFuncActivity activity) {
    allFuncActivityMembersInjector.injectMembers(activity);
  }

  /**
   * BaseTodoFragment is injected through its own injector. Any subclass handed in as a
   * BaseTodoFragment receives only the members that this injector covers.
   */
  @Override
  public void inject(BaseTodoFragment fragment) {
    baseTodoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FinishedWorkFragment fragment) {
    finishedWorkFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Builder that collects both dependencies before the component is created. The private
   * constructor leaves each of the two fields null until its setter is called, and build() rejects
   * a missing one.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both checks run before construction, so a component is never built with a null module or
     * parent component. Each failure names the missing type by its canonical class name.
     */
    public ActivityComponent build() {
      // ActivityModule is mandatory. Forgetting activityModule(...) fails here with
      // IllegalStateException rather than later during injection.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // The ApplicationComponent is the parent source of dependencies and is required as well. A
      // missing one raises IllegalStateException naming ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder passes itself so the component can read activityModule and
      // applicationComponent. Nothing in the builder is cleared afterwards, so calling build()
      // again creates another component from the same module and parent component.
      return new DaggerActivityComponent(this);
    }

    /**
     * A null argument is rejected immediately by Preconditions.checkNotNull, so the error appears
     * at the call site. Calling this twice keeps only the last module, and the method returns this
     * so calls can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rules as activityModule: a null argument is rejected at once, the last value set wins,
     * and the builder is returned for chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
