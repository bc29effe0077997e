package cn.com.solvovex.moac.di.component;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingActivity;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionFragment;
import cn.com.solvovex.moac.im.ui.location.BaiduActivity;
import cn.com.solvovex.moac.ui.about.AboutFragment;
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
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.document.DocumentFileActivity;
import cn.com.solvovex.moac.ui.document.DocumentFolderFragment;
import cn.com.solvovex.moac.ui.group.GroupActivity;
import cn.com.solvovex.moac.ui.group.GroupFragment;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsBaseActivity;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationActivity;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationActivity;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonFragment;
import cn.com.solvovex.moac.ui.message.MessageFragment;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatActivity;
import cn.com.solvovex.moac.ui.message.msgactivity.GroupChatActivity;
import cn.com.solvovex.moac.ui.mine.MineFragment;
import cn.com.solvovex.moac.ui.mine.SetIpActivity;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXFragment;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorOtherFragment;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorRatioFragment;
import cn.com.solvovex.moac.ui.news.NewsFragment;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity;
import cn.com.solvovex.moac.ui.notebook.NoteDetailActivity;
import cn.com.solvovex.moac.ui.notice.NoticeActivity;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity;
import cn.com.solvovex.moac.ui.office.OfficeFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdFragment;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewActivity;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleFragment;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutActivity;
import cn.com.solvovex.moac.ui.splash.SplashActivity;
import cn.com.solvovex.moac.ui.task.TaskFragment;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyActivity;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailActivity;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogActivity;
import cn.com.solvovex.moac.ui.todo.ToDoActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.work.WorkActivity;
import cn.com.solvovex.moac.ui.work.WorkFragment;
import cn.com.solvovex.moac.ui.work.scan.ScanActivity;
import cn.com.solvovex.moac.ui.workflow.WorkFlowActivity;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailActivity;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Holds one MembersInjector per screen type. Each inject overload hands the given activity or
 * fragment to the matching injector, which fills that object's injectable fields. Java picks the
 * overload from the argument's static type. A subclass passed where it is typed as its parent gets
 * only the parent's injector.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * These injector fields are not final and start as null. Each one must be assigned before its
   * inject method is first called, or that call throws a NullPointerException.
   */
  private MembersInjector<SetIpActivity> setIpActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<AddScheduleActivity> addScheduleActivityMembersInjector;

  private MembersInjector<ModifyScheduleActivity> modifyScheduleActivityMembersInjector;

  private MembersInjector<WorkFlowActivity> workFlowActivityMembersInjector;

  private MembersInjector<WorkDetailActivity> workDetailActivityMembersInjector;

  private MembersInjector<WorkActivity> workActivityMembersInjector;

  private MembersInjector<CreateRoomActivity> createRoomActivityMembersInjector;

  private MembersInjector<ManageRoomActivity> manageRoomActivityMembersInjector;

  private MembersInjector<AddMemberActivity> addMemberActivityMembersInjector;

  /**
   * The declaration wraps across two lines only because of its length. It follows the same rule as
   * the other injector fields.
   */
  private MembersInjector<DepartmentContactListActivity>
      departmentContactListActivityMembersInjector;

  private MembersInjector<ManageGroupActivity> manageGroupActivityMembersInjector;

  private MembersInjector<RemoveMemberActivity> removeMemberActivityMembersInjector;

  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private MembersInjector<GroupChatActivity> groupChatActivityMembersInjector;

  private MembersInjector<TodoWorkActivity> todoWorkActivityMembersInjector;

  private MembersInjector<SignInAndOutActivity> signInAndOutActivityMembersInjector;

  private MembersInjector<TaskDetailActivity> taskDetailActivityMembersInjector;

  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  private MembersInjector<NoticeContentActivity> noticeContentActivityMembersInjector;

  private MembersInjector<ToDoActivity> toDoActivityMembersInjector;

  private MembersInjector<ToDoListActivity> toDoListActivityMembersInjector;

  private MembersInjector<DocumentActivity> documentActivityMembersInjector;

  private MembersInjector<DocumentFileActivity> documentFileActivityMembersInjector;

  private MembersInjector<ScanActivity> scanActivityMembersInjector;

  private MembersInjector<MonitorActivity> monitorActivityMembersInjector;

  private MembersInjector<TaskLogActivity> taskLogActivityMembersInjector;

  private MembersInjector<IMSingleActivity> iMSingleActivityMembersInjector;

  private MembersInjector<IMGroupActivity> iMGroupActivityMembersInjector;

  private MembersInjector<BaiduActivity> baiduActivityMembersInjector;

  private MembersInjector<ExternalSharingActivity> externalSharingActivityMembersInjector;

  private MembersInjector<GroupFileActivity> groupFileActivityMembersInjector;

  private MembersInjector<GroupInfoActivity> groupInfoActivityMembersInjector;

  /**
   * Fragment injectors follow the activity injectors. They hold the same rule: each must be set
   * before its fragment's inject call runs.
   */
  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private MembersInjector<OfficeFragment> officeFragmentMembersInjector;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<MineCXFragment> mineCXFragmentMembersInjector;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private MembersInjector<WorkFragment> workFragmentMembersInjector;

  private MembersInjector<DepartmentFragment> departmentFragmentMembersInjector;

  private MembersInjector<AllContactFragment> allContactFragmentMembersInjector;

  private MembersInjector<ScheduleFragment> scheduleFragmentMembersInjector;

  private MembersInjector<TaskFragment> taskFragmentMembersInjector;

  private MembersInjector<CollectFragment> collectFragmentMembersInjector;

  private MembersInjector<DocumentFolderFragment> documentFolderFragmentMembersInjector;

  private MembersInjector<MonitorRatioFragment> monitorRatioFragmentMembersInjector;

  private MembersInjector<MonitorOtherFragment> monitorOtherFragmentMembersInjector;

  private MembersInjector<ChatFunctionFragment> chatFunctionFragmentMembersInjector;

  private MembersInjector<GroupFragment> groupFragmentMembersInjector;

  private MembersInjector<MeetingDetailFileFragment> meetingDetailFileFragmentMembersInjector;

  private MembersInjector<MeetingDetailPersonFragment> meetingDetailPersonFragmentMembersInjector;

  private MembersInjector<MeetingDetailInfoFragment> meetingDetailInfoFragmentMembersInjector;

  private MembersInjector<ProjectDetailInfoFragment> projectDetailInfoFragmentMembersInjector;

  private MembersInjector<ProjectDetailJzFragment> projectDetailJzFragmentMembersInjector;

  private MembersInjector<ProjectDetailClFragment> projectDetailClFragmentMembersInjector;

  /**
   * Injects whatever SetIpActivity declares as injectable. Call it before the activity reads any
   * of those fields, or they are still null.
   */
  @Override
  public void inject(SetIpActivity activity) {
    setIpActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each inject call only forwards to one injector. A second call with the same object runs
   * injection again and overwrites the fields already set.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddScheduleActivity activity) {
    addScheduleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyScheduleActivity activity) {
    modifyScheduleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkFlowActivity activity) {
    workFlowActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkDetailActivity activity) {
    workDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkActivity activity) {
    workActivityMembersInjector.injectMembers(activity);
  }

  /**
   * GroupActivity goes through the no-op injector, so nothing in it is filled. If fields are made
   * injectable there, this call must switch to a real injector. Otherwise those fields stay null
   * at run time.
   */
  @Override
  public void inject(GroupActivity activity) {
    // No field backs this call, so there is no null-field risk here. The call has no effect on the
    // activity.
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(CreateRoomActivity activity) {
    createRoomActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ManageRoomActivity activity) {
    manageRoomActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddMemberActivity activity) {
    addMemberActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DepartmentContactListActivity activity) {
    departmentContactListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ManageGroupActivity activity) {
    manageGroupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RemoveMemberActivity activity) {
    removeMemberActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailActivity activity) {
    detailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChatActivity activity) {
    chatActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupChatActivity activity) {
    groupChatActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TodoWorkActivity activity) {
    todoWorkActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignInAndOutActivity activity) {
    signInAndOutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TaskDetailActivity activity) {
    taskDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeActivity activity) {
    noticeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeContentActivity activity) {
    noticeContentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ToDoActivity activity) {
    toDoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ToDoListActivity activity) {
    toDoListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DocumentActivity activity) {
    documentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DocumentFileActivity activity) {
    documentFileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScanActivity activity) {
    scanActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MonitorActivity activity) {
    monitorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TaskLogActivity activity) {
    taskLogActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IMSingleActivity activity) {
    iMSingleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IMGroupActivity activity) {
    iMGroupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaiduActivity activity) {
    baiduActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExternalSharingActivity activity) {
    externalSharingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupFileActivity activity) {
    groupFileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupInfoActivity activity) {
    groupInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fragment overloads take the fragment itself. Each must be called on an attached instance
   * before the fragment uses injected members.
   */
  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OfficeFragment fragment) {
    officeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineCXFragment fragment) {
    mineCXFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    messageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WorkFragment fragment) {
    workFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ContactFragment is handled like GroupActivity. The no-op injector leaves the fragment
   * untouched, so any injectable field it declares stays unset.
   */
  @Override
  public void inject(ContactFragment fragment) {
    MembersInjectors.noOp().injectMembers(fragment);
  }

  @Override
  public void inject(DepartmentFragment fragment) {
    departmentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AllContactFragment fragment) {
    allContactFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleFragment fragment) {
    scheduleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TaskFragment fragment) {
    taskFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CollectFragment fragment) {
    collectFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DocumentFolderFragment fragment) {
    documentFolderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MonitorRatioFragment fragment) {
    monitorRatioFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MonitorOtherFragment fragment) {
    monitorOtherFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChatFunctionFragment fragment) {
    chatFunctionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GroupFragment fragment) {
    groupFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MeetingDetailFileFragment fragment) {
    meetingDetailFileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MeetingDetailPersonFragment fragment) {
    meetingDetailPersonFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MeetingDetailInfoFragment fragment) {
    meetingDetailInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectDetailInfoFragment fragment) {
    projectDetailInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectDetailJzFragment fragment) {
    projectDetailJzFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectDetailClFragment fragment) {
    projectDetailClFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * This and the next overloads forward to their own injector fields, following the same pattern
   * as above. Each field must hold an injector before its call, or a NullPointerException follows.
   */
  @Override
  public void inject(ProjectDetailSdhFragment fragment) {
    projectDetailSdhFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectDetailXmFragment fragment) {
    projectDetailXmFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectDetailZdxmjdFragment fragment) {
    projectDetailZdxmjdFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WorkFlowUnitiveFragment fragment) {
    workFlowUnitiveFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The leave, attendance, notebook, weekly plan, salary and task screens below use the same
   * one-injector-per-type scheme. Add a new screen as a pair: an injector field and an inject
   * overload forwarding to it.
   */
  @Override
  public void inject(LeaveSummaryActivity activity) {
    leaveSummaryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProlongVacationActivity activity) {
    prolongVacationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RevokeVacationActivity activity) {
    revokeVacationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * LeaveDetailsBaseActivity has its own injector. A subclass passed with a static type of this
   * base gets only the base's members filled, not any declared in the subclass.
   */
  @Override
  public void inject(LeaveDetailsBaseActivity activity) {
    leaveDetailsBaseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AttendanceSummaryActivity activity) {
    attendanceSummaryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AvailableCarsActivity activity) {
    availableCarsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoteBookActivity activity) {
    noteBookActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoteDetailActivity activity) {
    noteDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalWeeklyPlanActivity activity) {
    personalWeeklyPlanActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EmployeeWeeklyPlanActivity activity) {
    employeeWeeklyPlanActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SalaryReviewActivity activity) {
    salaryReviewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * NewsFragment sits among the activity overloads, but it is still resolved by its type, so its
   * place in the class does not matter.
   */
  @Override
  public void inject(NewsFragment fragment) {
    newsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DinnerAllowanceListActivity activity) {
    dinnerAllowanceListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TaskListActivity activity) {
    taskListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ViewTaskReplyActivity activity) {
    viewTaskReplyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateTaskActivity activity) {
    createTaskActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChoosePeopleActivity activity) {
    choosePeopleActivityMembersInjector.injectMembers(activity);
  }

  /**
   * IMBaseActivity has its own overload, separate from IMSingleActivity and IMGroupActivity. An IM
   * screen typed as its concrete class goes through the concrete injector. One typed as
   * IMBaseActivity goes through this one and receives only the base's members.
   */
  @Override
  public void inject(IMBaseActivity activity) {
    iMBaseActivityMembersInjector.injectMembers(activity);
  }
}
