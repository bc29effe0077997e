package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseMvpView;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFilePresenter;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoPresenter;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingActivity;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpView;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionFragment;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpView;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionPresenter;
import cn.com.solvovex.moac.im.ui.location.BaiduActivity;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpView;
import cn.com.solvovex.moac.im.ui.location.BaiduPresenter;
import cn.com.solvovex.moac.ui.about.AboutFragment;
import cn.com.solvovex.moac.ui.about.AboutMvpView;
import cn.com.solvovex.moac.ui.about.AboutPresenter;
import cn.com.solvovex.moac.ui.allfunction.AllFuncActivity;
import cn.com.solvovex.moac.ui.allfunction.AllFuncPresenter;
import cn.com.solvovex.moac.ui.allfunction.IAllFunctionView;
import cn.com.solvovex.moac.ui.assist.AddAssistHisActivity;
import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpView;
import cn.com.solvovex.moac.ui.assist.AddAssistHisPresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpView;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealPresenter;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpView;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryPresenter;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsActivity;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpView;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsPresenter;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpView;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactFragment;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpView;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactPresenter;
import cn.com.solvovex.moac.ui.contact.collect.CollectFragment;
import cn.com.solvovex.moac.ui.contact.collect.CollectMvpView;
import cn.com.solvovex.moac.ui.contact.collect.CollectPresenter;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomActivity;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpView;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentFragment;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListActivity;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListPresenter;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomActivity;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpView;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpView;
import cn.com.solvovex.moac.ui.contact.personal.DetailPresenter;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;
import cn.com.solvovex.moac.ui.copyto.CopyToMvpView;
import cn.com.solvovex.moac.ui.copyto.CopyToPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksActivity;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksView;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailActivity;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailPresenter;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailView;
import cn.com.solvovex.moac.ui.deptask.list.DepTaskListPresenter;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListView;
import cn.com.solvovex.moac.ui.dialog.DialogActivity;
import cn.com.solvovex.moac.ui.dialog.DialogMvpView;
import cn.com.solvovex.moac.ui.dialog.DialogPresenter;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpView;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListPresenter;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.document.DocumentFileActivity;
import cn.com.solvovex.moac.ui.document.DocumentFolderFragment;
import cn.com.solvovex.moac.ui.document.DocumentMvpView;
import cn.com.solvovex.moac.ui.document.DocumentPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayFragment;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountFragment;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountPresenter;
import cn.com.solvovex.moac.ui.group.GroupFragment;
import cn.com.solvovex.moac.ui.group.GroupMvpView;
import cn.com.solvovex.moac.ui.group.GroupPresenter;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpView;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupPresenter;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsBaseActivity;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpView;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsPresenter;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpView;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryPresenter;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.login.LoginMvpView;
import cn.com.solvovex.moac.ui.login.LoginPresenter;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.main.MainMvpView;
import cn.com.solvovex.moac.ui.main.MainPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFilePresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatActivity;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpView;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.GroupChatActivity;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveActivity;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeavePresenter;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoActivity;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpView;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpView;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoPresenter;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesActivity;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpView;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesPresenter;
import cn.com.solvovex.moac.ui.mine.wfquery.FinishedWorkFragment;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.add.AddSchedulePresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpView;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeoplePresenter;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpView;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskPresenter;
import cn.com.solvovex.moac.ui.todo.detaillist.BaseTodoFragment;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanPresenter;
import cn.com.solvovex.moac.utils.DoubleClickExitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Activity-level component: each screen created by Android (activity or fragment) is filled in
 * through a MembersInjector after the framework has built it, while presenters come from Provider
 * fields, and each get() call hands out whatever binding the provider is wired to. The fields are
 * not final, so they are assigned after construction and must not be read before then.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Unlike other presenters, MainPresenter also has its own MembersInjector, so it has injected
   * members set after it is constructed; creating it outside this component would leave them
   * unset.
   */
  private MembersInjector<MainPresenter<MainMvpView>> mainPresenterOfMainMvpViewMembersInjector;

  /**
   * Typed against the MainMvpView interface rather than MainActivity, so the activity receives the
   * presenter through that view type.
   */
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  private Provider<GroupPresenter<GroupMvpView>> groupPresenterProvider;

  private Provider<CollectPresenter<CollectMvpView>> collectPresenterProvider;

  private Provider<AllContactPresenter<AllContactMvpView>> allContactPresenterProvider;

  private Provider<DepartmentContactPresenter<DepartmentContactMvpView>>
      departmentContactPresenterProvider;

  private MembersInjector<GroupFragment> groupFragmentMembersInjector;

  private MembersInjector<CollectFragment> collectFragmentMembersInjector;

  private MembersInjector<AllContactFragment> allContactFragmentMembersInjector;

  private MembersInjector<DepartmentFragment> departmentFragmentMembersInjector;

  private MembersInjector<AddMemberActivity> addMemberActivityMembersInjector;

  private Provider<AddMemberPresenter<AddMemberMvpView>> addMemberPresenterProvider;

  private MembersInjector<DepartmentContactListActivity>
      departmentContactListActivityMembersInjector;

  private Provider<DepartmentContactListPresenter<DepartmentContactListMvpView>>
      departmentContactListPresenterProvider;

  /**
   * BaseTodoFragment is injected here without a presenter provider of its own.
   */
  private MembersInjector<BaseTodoFragment> baseTodoFragmentMembersInjector;

  private MembersInjector<ChoseWayFragment> choseWayFragmentMembersInjector;

  private Provider<ChoseWayPresenter<ChoseWayMvpView>> choseWayPresenterProvider;

  private MembersInjector<EnterAccountFragment> enterAccountFragmentMembersInjector;

  private Provider<EnterAccountPresenter<EnterAccountMvpView>> enterAccountPresenterProvider;

  private MembersInjector<GroupInfoActivity> groupInfoActivityMembersInjector;

  private Provider<GroupInfoPresenter<GroupInfoMvpView>> groupInfoPresenterProvider;

  /**
   * A plain helper provided at this level alongside the presenters; it is not tied to one screen's
   * view type.
   */
  private Provider<DoubleClickExitHelper> doubleClickExitHelperProvider;

  /**
   * Exposes the DataManager to the presenters built here; every presenter provider that needs data
   * goes through this single source.
   */
  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * ChatActivity and GroupChatActivity each have their own injector, but there is a single chat
   * presenter provider below, so both screens take a ChatPresenter typed on ChatMvpView.
   */
  private MembersInjector<GroupChatActivity> groupChatActivityMembersInjector;

  private Provider<ChatPresenter<ChatMvpView>> chatPresenterProvider;

  private MembersInjector<LeaveDetailsBaseActivity> leaveDetailsBaseActivityMembersInjector;

  private Provider<LeaveDetailsPresenter<LeaveDetailsMvpView>> leaveDetailsPresenterProvider;

  private MembersInjector<LeaveSummaryActivity> leaveSummaryActivityMembersInjector;

  private Provider<LeaveSummaryPresenter<LeaveSummaryMvpView>> leaveSummaryPresenterProvider;

  private MembersInjector<AttendanceAppealActivity> attendanceAppealActivityMembersInjector;

  private Provider<AttendanceAppealPresenter<AttendanceAppealMvpView>>
      attendanceAppealPresenterProvider;

  private MembersInjector<AttendanceSummaryActivity> attendanceSummaryActivityMembersInjector;

  private Provider<AttendanceSummaryPresenter<AttendanceSummaryMvpView>>
      attendanceSummaryPresenterProvider;

  /**
   * FinishedWorkFragment has an injector but no presenter provider of its own is declared here.
   */
  private MembersInjector<FinishedWorkFragment> finishedWorkFragmentMembersInjector;

  private MembersInjector<BaseInfoActivity> baseInfoActivityMembersInjector;

  private Provider<BaseInfoPresenter<BaseInfoMvpView>> baseInfoPresenterProvider;

  private MembersInjector<ManageRoomActivity> manageRoomActivityMembersInjector;

  private Provider<ManageRoomPresenter<ManageRoomMvpView>> manageRoomPresenterProvider;

  private MembersInjector<CreateTaskActivity> createTaskActivityMembersInjector;

  private Provider<CreateTaskPresenter<CreateTaskMvpView>> createTaskPresenterProvider;

  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private Provider<DetailPresenter<DetailMvpView>> detailPresenterProvider;

  private MembersInjector<CreateRoomActivity> createRoomActivityMembersInjector;

  private Provider<CreateRoomPresenter<CreateRoomMvpView>> createRoomPresenterProvider;

  private MembersInjector<EmployeeWeeklyPlanActivity> employeeWeeklyPlanActivityMembersInjector;

  private Provider<EmployeeWeeklyPlanPresenter<EmployeeWeeklyPlanMvpView>>
      employeeWeeklyPlanPresenterProvider;

  private MembersInjector<ChatFunctionFragment> chatFunctionFragmentMembersInjector;

  private Provider<ChatFunctionPresenter<ChatFunctionMvpView>> chatFunctionPresenterProvider;

  private MembersInjector<ManageGroupActivity> manageGroupActivityMembersInjector;

  /**
   * The Manege spelling belongs to the presenter and view types themselves and must match them
   * exactly, even though the activity is spelled ManageGroupActivity.
   */
  private Provider<ManegeGroupPresenter<ManegeGroupMvpView>> manegeGroupPresenterProvider;

  private MembersInjector<GroupFileActivity> groupFileActivityMembersInjector;

  private Provider<GroupFilePresenter<GroupFileMvpView>> groupFilePresenterProvider;

  private MembersInjector<AvailableCarsActivity> availableCarsActivityMembersInjector;

  private Provider<AvailableCarsPresenter<AvailableCarsMvpView>> availableCarsPresenterProvider;

  private MembersInjector<ChoosePeopleActivity> choosePeopleActivityMembersInjector;

  private Provider<ChoosePeoplePresenter<ChoosePeopleMvpView>> choosePeoplePresenterProvider;

  private MembersInjector<DialogActivity> dialogActivityMembersInjector;

  private Provider<DialogPresenter<DialogMvpView>> dialogPresenterProvider;

  /**
   * DocumentActivity, DocumentFolderFragment and DocumentFileActivity all have injectors, but only
   * one DocumentPresenter provider is declared, so a change to that presenter's binding affects
   * all three screens.
   */
  private MembersInjector<DocumentActivity> documentActivityMembersInjector;

  private MembersInjector<DocumentFolderFragment> documentFolderFragmentMembersInjector;

  private Provider<DocumentPresenter<DocumentMvpView>> documentPresenterProvider;

  private MembersInjector<DocumentFileActivity> documentFileActivityMembersInjector;

  /**
   * MeetingActivity has an injector but no presenter provider of its own is declared here.
   */
  private MembersInjector<MeetingActivity> meetingActivityMembersInjector;

  private MembersInjector<MeetingDetailActivity> meetingDetailActivityMembersInjector;

  /**
   * The file presenter is typed on MeetingDetailMvpView, the view of the meeting detail screen,
   * and not on a fragment-specific view type.
   */
  private Provider<MeetingDetailFilePresenter<MeetingDetailMvpView>>
      meetingDetailFilePresenterProvider;

  /**
   * The info fragment has an injector but no matching presenter provider of its own is declared
   * here.
   */
  private MembersInjector<MeetingDetailInfoFragment> meetingDetailInfoFragmentMembersInjector;

  private MembersInjector<MeetingDetailInfoFankuiActivity>
      meetingDetailInfoFankuiActivityMembersInjector;

  private Provider<MeetingDetailInfoFankuiPresenter<MeetingDetailInfoFankuiMvpView>>
      meetingDetailInfoFankuiPresenterProvider;

  private MembersInjector<MeetingDetailFileFragment> meetingDetailFileFragmentMembersInjector;

  private Provider<AddAssistHisPresenter<AddAssistHisMvpView>> addAssistHisPresenterProvider;

  private MembersInjector<AddAssistHisActivity> addAssistHisActivityMembersInjector;

  /**
   * The task detail and task list presenters are typed on IDepTaskDetailView and IDepTaskListView;
   * these view types use the I-prefix naming, unlike the MvpView naming elsewhere.
   */
  private Provider<DepTaskDetailPresenter<IDepTaskDetailView>> depTaskDetailPresenterProvider;

  /**
   * No task list screen injector is declared in this component, only the presenter provider.
   */
  private Provider<DepTaskListPresenter<IDepTaskListView>> depTaskListPresenterProvider;

  private MembersInjector<DepTaskDetailActivity> depTaskDetailActivityMembersInjector;

  private Provider<DepChildTasksPresenter<IDepChildTasksView>> depChildTasksPresenterProvider;

  private MembersInjector<DepChildTasksActivity> depChildTasksActivityMembersInjector;

  private Provider<CopyToPresenter<CopyToMvpView>> copyToPresenterProvider;

  private MembersInjector<CopyToActivity> copyToActivityMembersInjector;

  private Provider<AddSchedulePresenter<AddScheduleMvpView>> addSchedulePresenterProvider;

  private MembersInjector<AddScheduleActivity> addScheduleActivityMembersInjector;

  private Provider<DinnerAllowanceListPresenter<DinnerAllowanceListMvpView>>
      dinnerAllowanceListPresenterProvider;

  private MembersInjector<DinnerAllowanceListActivity> dinnerAllowanceListActivityMembersInjector;

  private Provider<ExternalSharingPresenter<ExternalSharingMvpView>>
      externalSharingPresenterProvider;

  private MembersInjector<ExternalSharingActivity> externalSharingActivityMembersInjector;

  /**
   * Only one IMBasePresenter provider exists, typed on IMBaseMvpView; IMBaseActivity,
   * IMSingleActivity and IMGroupActivity each have an injector, so those screens depend on this
   * one binding.
   */
  private Provider<IMBasePresenter<IMBaseMvpView>> iMBasePresenterProvider;

  private MembersInjector<IMBaseActivity> iMBaseActivityMembersInjector;

  private MembersInjector<IMSingleActivity> iMSingleActivityMembersInjector;

  private MembersInjector<IMGroupActivity> iMGroupActivityMembersInjector;

  private Provider<AboutPresenter<AboutMvpView>> aboutPresenterProvider;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private Provider<AllFuncPresenter<IAllFunctionView>> allFuncPresenterProvider;

  private MembersInjector<AllFuncActivity> allFuncActivityMembersInjector;

  private Provider<BaiduPresenter<BaiduMvpView>> baiduPresenterProvider;

  private MembersInjector<BaiduActivity> baiduActivityMembersInjector;

  private Provider<ExpensesPresenter<ExpensesMvpView>> expensesPresenterProvider;

  private MembersInjector<ExpensesActivity> expensesActivityMembersInjector;

  private Provider<AnnualLeavePresenter<AnnualLeaveMvpView>> annualLeavePresenterProvider;

  private MembersInjector<AnnualLeaveActivity> annualLeaveActivityMembersInjector;

  private Provider<MaintainInfoPresenter<MaintainInfoMvpView>> maintainInfoPresenterProvider;

  private MembersInjector<MaintainInfoActivity> maintainInfoActivityMembersInjector;

}
