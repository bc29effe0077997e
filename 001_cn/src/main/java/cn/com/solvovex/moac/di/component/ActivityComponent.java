/*
 * Declares the activity-scoped Dagger component whose generated implementation fills in the
 * @Inject members of the app's screens, with one overload per activity or fragment class. Its
 * graph joins ActivityModule's bindings with whatever ApplicationComponent exposes through
 * provision methods. Objects built here can therefore draw on the application Context, the
 * Application and DataManager, but not on bindings kept inside ApplicationModule and not exposed.
 * Building it requires an ApplicationComponent instance. A screen must be passed to its matching
 * inject overload before any injected field is read.
 */
package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.di.module.ActivityModule;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingActivity;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionFragment;
import cn.com.solvovex.moac.im.ui.location.BaiduActivity;
import cn.com.solvovex.moac.im.ui.moment.MomentFragment;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentActivity;
import cn.com.solvovex.moac.ui.about.AboutFragment;
import cn.com.solvovex.moac.ui.allfunction.AllFuncActivity;
import cn.com.solvovex.moac.ui.assist.AddAssistHisActivity;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsActivity;
import cn.com.solvovex.moac.ui.contact.ContactFragment;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactFragment;
import cn.com.solvovex.moac.ui.contact.collect.CollectFragment;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomActivity;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentFragment;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListActivity;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomActivity;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksActivity;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailActivity;
import cn.com.solvovex.moac.ui.deptask.list.TaskListFragment;
import cn.com.solvovex.moac.ui.dialog.DialogActivity;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.document.DocumentFileActivity;
import cn.com.solvovex.moac.ui.document.DocumentFolderFragment;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayFragment;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountFragment;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordFragment;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeFragment;
import cn.com.solvovex.moac.ui.group.GroupActivity;
import cn.com.solvovex.moac.ui.group.GroupFragment;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupActivity;
import cn.com.solvovex.moac.ui.journal.look.LookJournalFragment;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListFragment;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListFragment;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalFragment;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsBaseActivity;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationActivity;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationActivity;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity;
import cn.com.solvovex.moac.ui.message.MessageFragment;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatActivity;
import cn.com.solvovex.moac.ui.message.msgactivity.GroupChatActivity;
import cn.com.solvovex.moac.ui.mine.MineFragment;
import cn.com.solvovex.moac.ui.mine.SetIpActivity;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveActivity;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoActivity;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXFragment;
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
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorOtherFragment;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorRatioFragment;
import cn.com.solvovex.moac.ui.news.NewsFragment;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity;
import cn.com.solvovex.moac.ui.notebook.NoteDetailActivity;
import cn.com.solvovex.moac.ui.notice.NoticeActivity;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity;
import cn.com.solvovex.moac.ui.office.OfficeFragment;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnFragment;
import cn.com.solvovex.moac.ui.project.ProjectActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewActivity;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleFragment;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutActivity;
import cn.com.solvovex.moac.ui.splash.SplashActivity;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceActivity;
import cn.com.solvovex.moac.ui.task.TaskFragment;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyActivity;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailActivity;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogActivity;
import cn.com.solvovex.moac.ui.todo.ToDoActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.BaseTodoFragment;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity;
import cn.com.solvovex.moac.ui.travel.TravelActivity;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.work.WorkActivity;
import cn.com.solvovex.moac.ui.work.WorkFragment;
import cn.com.solvovex.moac.ui.work.scan.ScanActivity;
import cn.com.solvovex.moac.ui.workflow.WorkFlowActivity;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailActivity;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetActivity;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(IMGroupActivity iMGroupActivity);

    void inject(IMSingleActivity iMSingleActivity);

    /**
     * A base-type overload injects only the members declared on IMBaseActivity and its
     * superclasses. An instance passed here under the static type IMBaseActivity gets none of the
     * fields declared in a subclass, even if that subclass has its own overload.
     */
    void inject(IMBaseActivity iMBaseActivity);

    void inject(GroupFileActivity groupFileActivity);

    void inject(GroupInfoActivity groupInfoActivity);

    void inject(ExternalSharingActivity externalSharingActivity);

    void inject(ChatFunctionFragment chatFunctionFragment);

    void inject(BaiduActivity baiduActivity);

    void inject(MomentFragment momentFragment);

    void inject(ShareMomentActivity shareMomentActivity);

    void inject(AboutFragment aboutFragment);

    void inject(AllFuncActivity allFuncActivity);

    void inject(AddAssistHisActivity addAssistHisActivity);

    void inject(AttendanceAppealActivity attendanceAppealActivity);

    void inject(AttendanceSummaryActivity attendanceSummaryActivity);

    void inject(AvailableCarsActivity availableCarsActivity);

    /**
     * Java picks among these overloads by the argument's declared type at the call site, not by
     * its runtime class. A variable typed as a supertype selects that supertype's overload, or
     * fails to compile if none is listed.
     */
    void inject(ContactFragment contactFragment);

    void inject(AddMemberActivity addMemberActivity);

    void inject(AllContactFragment fragment);

    /**
     * Parameter names mean nothing to Dagger; only the parameter type decides which members get
     * injected.
     */
    void inject(CollectFragment fragment);

    void inject(CreateRoomActivity createRoomActivity);

    void inject(DepartmentFragment departmentFragment);

    void inject(DepartmentContactListActivity departmentContactListActivity);

    void inject(ManageRoomActivity manageRoomActivity);

    void inject(DetailActivity detailActivity);

    void inject(RemoveMemberActivity removeMemberActivity);

    void inject(CopyToActivity copyToActivity);

    void inject(DepChildTasksActivity depChildTasksActivity);

    void inject(DepTaskDetailActivity depTaskDetailActivity);

    /**
     * This TaskListFragment is imported from the deptask list package, while the TaskListActivity
     * declared further down comes from a separate package. They are unrelated injection targets
     * with separate overloads.
     */
    void inject(TaskListFragment taskListFragment);

    void inject(DialogActivity dialogActivity);

    void inject(DinnerAllowanceListActivity dinnerAllowanceListActivity);

    void inject(DocumentActivity documentActivity);

    void inject(DocumentFileActivity documentFileActivity);

    void inject(DocumentFolderFragment documentFolderFragment);

    void inject(ChoseWayFragment choseWayFragment);

    void inject(EnterAccountFragment enterAccountFragment);

    void inject(ResetPasswordFragment resetPasswordFragment);

    void inject(VerifyCodeFragment verifyCodeFragment);

    void inject(GroupActivity groupActivity);

    void inject(GroupFragment groupFragment);

    void inject(ManageGroupActivity manageGroupActivity);

    void inject(SearchGroupActivity searchGroupActivity);

    void inject(LookJournalFragment lookJournalFragment);

    void inject(MyJournalListFragment myJournalListFragment);

    void inject(SendMeJournalListFragment sendMeJournalListFragment);

    void inject(WriteJournalFragment writeJournalFragment);

    /**
     * As with the IM base class, a leave-details subclass passed here under its base type gets
     * only the members of LeaveDetailsBaseActivity and its superclasses.
     */
    void inject(LeaveDetailsBaseActivity leaveDetailsBaseActivity);

    void inject(ProlongVacationActivity prolongVacationActivity);

    void inject(RevokeVacationActivity revokeVacationActivity);

    void inject(LeaveSummaryActivity leaveSummaryActivity);

    /**
     * These methods return void and change the argument in place, so the object must already exist
     * when it is passed. Until the call returns, its injected reference fields still hold their
     * default null.
     */
    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(MeetingActivity meetingActivity);

    void inject(MeetingDetailActivity meetingDetailActivity);

    /**
     * Each meeting-detail fragment has its own overload and must be passed to inject itself;
     * injecting MeetingDetailActivity does not reach these fragments.
     */
    void inject(MeetingDetailFileFragment meetingDetailFileFragment);

    void inject(MeetingDetailInfoFragment meetingDetailInfoFragment);

    void inject(MeetingDetailPersonFragment meetingDetailPersonFragment);

    void inject(MeetingDetailInfoFankuiActivity meetingDetailInfoFankuiActivity);

    void inject(MeetingRoomActivity meetingRoomActivity);

    void inject(MessageFragment messageFragment);

    /**
     * Anything these screens request from the application level must be exposed by
     * ApplicationComponent as a provision method. A binding that ApplicationModule defines but
     * does not expose is invisible here, and requesting it makes the build fail.
     */
    void inject(ChatActivity chatActivity);

    void inject(GroupChatActivity groupChatActivity);

    void inject(MineFragment mineFragment);

    void inject(SetIpActivity setIpActivity);

    void inject(AnnualLeaveActivity annualLeaveActivity);

    void inject(BaseInfoActivity baseInfoActivity);

    void inject(MineCXFragment mineCXFragment);

    void inject(SwitchUserActivity switchUserActivity);

    void inject(ModifyPasswordActivity modifyPasswordActivity);

    void inject(MaintainInfoActivity maintainInfoActivity);

    void inject(ExpensesActivity expensesActivity);

    void inject(NormalLeaveActivity normalLeaveActivity);

    void inject(OfficialApplyActivity officialApplyActivity);

    void inject(SettingActivity settingActivity);

    void inject(StampActivity stampActivity);

    void inject(TravelsActivity travelsActivity);

    void inject(UseCarActivity useCarActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(FinishedWorkFragment finishedWorkFragment);

    void inject(WFQueryActivity wfQueryActivity);

    void inject(MonitorActivity monitorActivity);

    void inject(MonitorOtherFragment monitorOtherFragment);

    void inject(MonitorRatioFragment monitorRatioFragment);

    void inject(NewsFragment newsFragment);

    void inject(NoteBookActivity noteBookActivity);

    void inject(NoteDetailActivity noteDetailActivity);

    void inject(NoticeActivity noticeActivity);

    void inject(NoticeContentActivity noticeContentActivity);

    void inject(OfficeFragment officeFragment);

    void inject(OfficialDocActivity officialDocActivity);

    void inject(OfficialDocDetailActivity officialDocDetailActivity);

    void inject(OfficialDocFileFragment officialDocFileFragment);

    void inject(OfficialDocInfoFragment officialDocInfoFragment);

    void inject(OfficialDocOrgnFragment officialDocOrgnFragment);

    /**
     * The project screens follow the same pattern. ProjectDetailActivity and the six fragments in
     * its fragment package are injected separately, and the log and attachment activities below
     * have overloads of their own.
     */
    void inject(ProjectActivity projectActivity);

    void inject(ProjectDetailActivity projectDetailActivity);

    void inject(ProjectDetailClFragment projectDetailClFragment);

    void inject(ProjectDetailInfoFragment projectDetailInfoFragment);

    void inject(ProjectDetailJzFragment projectDetailJzFragment);

    void inject(ProjectDetailSdhFragment projectDetailSdhFragment);

    void inject(ProjectDetailXmFragment projectDetailXmFragment);

    void inject(ProjectDetailZdxmjdFragment projectDetailZdxmjdFragment);

    void inject(ProjectDetailJzLogActivity projectDetailJzLogActivity);

    void inject(ProjectDetailJzFjActivity projectDetailJzFjActivity);

    void inject(SalaryReviewActivity salaryReviewActivity);

    void inject(ScheduleTemporaryActivity scheduleTemporaryActivity);

    void inject(AddScheduleActivity addScheduleActivity);

    void inject(ScheduleFragment scheduleFragment);

    void inject(ModifyScheduleActivity modifyScheduleActivity);

    void inject(SignInAndOutActivity signInAndOutActivity);

    void inject(SplashActivity splashActivity);

    void inject(SingleAttendanceActivity singleAttendanceActivity);

    void inject(TaskFragment taskFragment);

    void inject(ChoosePeopleActivity choosePeopleActivity);

    void inject(CreateTaskActivity createTaskActivity);

    void inject(TaskListActivity TaskListActivity);

    void inject(ViewTaskReplyActivity viewTaskReplyActivity);

    void inject(TaskDetailActivity taskDetailActivity);

    void inject(TaskLogActivity taskLogActivity);

    void inject(ToDoActivity toDoActivity);

    /**
     * BaseTodoFragment is another base-type overload. Fields declared only in a subclass stay
     * unset when the fragment reaches this method through its base type.
     */
    void inject(BaseTodoFragment baseTodoFragment);

    void inject(ToDoListActivity toDoListActivity);

    /**
     * TravelActivity here and TravelsActivity above come from different packages and are separate
     * types, each needing its own overload.
     */
    void inject(TravelActivity travelActivity);

    /**
     * The two weekly-plan activities come from separate packages with no shared overload, so each
     * must call inject with its own concrete type for its fields to be set.
     */
    void inject(EmployeeWeeklyPlanActivity employeeWeeklyPlanActivity);

    void inject(PersonalWeeklyPlanActivity personalWeeklyPlanActivity);

    void inject(WorkActivity workActivity);

    void inject(WorkFragment workFragment);

    void inject(ScanActivity scanActivity);

    void inject(WorkFlowActivity workFlowActivity);

    /**
     * Injection runs synchronously on the calling thread, and every unscoped dependency of the
     * passed screen is constructed during the call. Heavy dependency constructors therefore add
     * directly to the time spent inside inject.
     */
    void inject(WorkDetailActivity workDetailActivity);

    void inject(WorkSheetActivity workSheetActivity);

    void inject(TodoWorkActivity todoWorkActivity);

    void inject(WorkFlowUnitiveActivity workFlowUnitiveActivity);

    void inject(WorkFlowUnitiveFragment workFlowUnitiveFragment);


}
