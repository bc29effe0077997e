package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpView;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpPresenter;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpView;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpPresenter;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpView;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpView;
import cn.com.solvovex.moac.ui.allfunction.IAllFuncPresenter;
import cn.com.solvovex.moac.ui.allfunction.IAllFunctionView;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpView;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpView;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpView;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpView;
import cn.com.solvovex.moac.ui.copyto.CopyToMvpPresenter;
import cn.com.solvovex.moac.ui.copyto.CopyToMvpView;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksView;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailPresenter;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailView;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListPresenter;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListView;
import cn.com.solvovex.moac.ui.dialog.DialogMvpPresenter;
import cn.com.solvovex.moac.ui.dialog.DialogMvpView;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpPresenter;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpView;
import cn.com.solvovex.moac.ui.document.DocumentMvpPresenter;
import cn.com.solvovex.moac.ui.document.DocumentMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpView;
import cn.com.solvovex.moac.ui.group.GroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.GroupMvpView;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpView;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpView;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpPresenter;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpView;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpPresenter;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpView;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpPresenter;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpView;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpPresenter;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpView;
import cn.com.solvovex.moac.ui.login.LoginMvpPresenter;
import cn.com.solvovex.moac.ui.login.LoginMvpView;
import cn.com.solvovex.moac.ui.main.MainMvpPresenter;
import cn.com.solvovex.moac.ui.main.MainMvpView;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpView;
import cn.com.solvovex.moac.ui.message.MessageMvpPresenter;
import cn.com.solvovex.moac.ui.message.MessageMvpView;
import cn.com.solvovex.moac.ui.mine.MineMvpPresenter;
import cn.com.solvovex.moac.ui.mine.MineMvpView;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpPresenter;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpView;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpView;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpView;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpPresenter;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpView;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpPresenter;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpPresenter;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpView;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;
import cn.com.solvovex.moac.ui.news.NewsMvpPresenter;
import cn.com.solvovex.moac.ui.news.NewsMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpView;
import cn.com.solvovex.moac.ui.notice.NoticeMvpPresenter;
import cn.com.solvovex.moac.ui.notice.NoticeMvpView;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpPresenter;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpView;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpView;
import cn.com.solvovex.moac.ui.project.ProjectMvpPresenter;
import cn.com.solvovex.moac.ui.project.ProjectMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpView;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpPresenter;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpView;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpView;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.work.WorkMvpPresenter;
import cn.com.solvovex.moac.ui.work.WorkMvpView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds the provider fields that supply the activity's presenters and shared
 * helpers.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * The field name says common function, but the type is the work presenter and its view. Code
     * that looks up the provider for WorkMvpPresenter must use this name.
     */
    private Provider<WorkMvpPresenter<WorkMvpView>> provideCommonFunctionPresenterProvider;

    /**
     * The provider name says contact detail, while the type is DetailMvpPresenter from the
     * personal contact package.
     */
    private Provider<DetailMvpPresenter<DetailMvpView>> provideContactDetailPresenterProvider;

    /**
     * Each field holds a javax.inject Provider. Calling get() yields the presenter, already typed
     * to the view it serves, so an activity cannot receive a presenter paired with the wrong view
     * interface. Each field is private and is not assigned in the body shown, so it stays null
     * until something inside this class sets it.
     */
    private Provider<IDepChildTasksPresenter<IDepChildTasksView>> provideIDepChildTasksPresenterProvider;

    private Provider<IDepTaskDetailPresenter<IDepTaskDetailView>> provideIDepTaskDetailPresenterProvider;

    private Provider<IDepTaskListPresenter<IDepTaskListView>> provideIDepTaskListPresenterProvider;

    private Provider<DepartmentContactMvpPresenter<DepartmentContactMvpView>> provideDepartmentContactPresenterProvider;

    private Provider<CreateTaskMvpPresenter<CreateTaskMvpView>> provideCreateTaskMvpPresenterProvider;

    private Provider<SalaryReviewMvpPresenter<SalaryReviewMvpView>> provideSalaryReviewMvpPresenterProvider;

    private Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> provideResetPasswordPresenterProvider;

    /**
     * The CX suffix marks presenters from the changxing packages. This one and the task creation
     * presenter at 168 are the two taken from those packages.
     */
    private Provider<MineCXMvpPresenter<MineCXMvpView>> provideMineCXMvpPresenterProvider;

    /**
     * The normal leave presenter sits under mine. The other leave presenters, for details,
     * prolong, revoke and summary, sit under the leave package.
     */
    private Provider<NormalLeaveMvpPresenter<NormalLeaveMvpView>> provideNormalLeaveMvpPresenterProvider;

    private Provider<ModifyPasswordMvpPresenter<ModifyPasswordMvpView>> provideModifyPasswordPresenterProvider;

    private Provider<OfficialApplyMvpPresenter<OfficialApplyMvpView>> provideOfficialApplyMvpPresenterProvider;

    private Provider<EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView>> provideEmployeeWeeklyPlanMvpPresenterProvider;

    private Provider<PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>> providePersonalWeeklyPlanMvpPresenterProvider;

    /**
     * This list presenter belongs to the dapartment activity package. It is separate from the
     * department contact presenter at 166, which comes from the package one level up.
     */
    private Provider<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>> provideDepartmentContactListPresenterProvider;

    /**
     * This is the only provider here that supplies a plain library type, an RxJava
     * CompositeDisposable, rather than a presenter. Whether each get() returns a new container or
     * a shared one depends on how the binding is scoped, and nothing in this class fixes that.
     */
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    private Provider<CopyToMvpPresenter<CopyToMvpView>> provideCopyToPresenterProvider;

    private Provider<CreateRoomMvpPresenter<CreateRoomMvpView>> provideCreateRoomPresenterProvider;

    private Provider<DialogMvpPresenter<DialogMvpView>> provideDialogPresenterProvider;

    private Provider<DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView>> provideDinnerAllowanceListMvpPresenterProvider;

    private Provider<DocumentMvpPresenter<DocumentMvpView>> provideDocumentMvpPresenterProvider;

    private Provider<EnterAccountMvpPresenter<EnterAccountMvpView>> provideEnterAccountPresenterProvider;

    private Provider<ExpensesMvpPresenter<ExpensesMvpView>> provideExpensesMvpPresenterProvider;

    private Provider<ExternalSharingMvpPresenter<ExternalSharingMvpView>> provideExternalSharingPresenterProvider;

    /**
     * The name is kept as it stands, with the extra F. It provides the group info presenter, not a
     * group file presenter; that one is held at 208.
     */
    private Provider<GroupInfoMvpPresenter<GroupInfoMvpView>> provideGroupFInfoPresenterProvider;

    private Provider<GroupFileMvpPresenter<GroupFileMvpView>> provideGroupFilePresenterProvider;

    private Provider<GroupMvpPresenter<GroupMvpView>> provideGroupPresenterProvider;

    private Provider<IAllFuncPresenter<IAllFunctionView>> provideIAllFuncPresenterProvider;

    private Provider<LeaveDetailsMvpPresenter<LeaveDetailsMvpView>> provideLeaveDetailsMvpPresenterProvider;

    private Provider<LeaveSummaryMvpPresenter<LeaveSummaryMvpView>> provideLeaveSummaryMvpPresenterProvider;

    /**
     * The name says location, while the type is BaiduMvpPresenter with BaiduMvpView.
     */
    private Provider<BaiduMvpPresenter<BaiduMvpView>> provideLocationPresenterProvider;

    private Provider<LoginMvpPresenter<LoginMvpView>> provideLoginPresenterProvider;

    private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

    private Provider<MaintainInfoMvpPresenter<MaintainInfoMvpView>> provideMaintainInfoPresenterProvider;

    private Provider<ManageRoomMvpPresenter<ManageRoomMvpView>> provideManageRoomPresenterProvider;

    /**
     * The type names spell Manege as they are declared, and this field's name follows them. The
     * room manager at 226 is a different presenter.
     */
    private Provider<ManegeGroupMvpPresenter<ManegeGroupMvpView>> provideManegeGroupMvpPresenterProvider;

    /**
     * Unlike its sibling presenters at 232 to 236, this one is bound to its own view type,
     * MeetingDetailInfoFankuiMvpView.
     */
    private Provider<MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView>> provideMeetingDetailFankuiPresenterProvider;

    /**
     * The file, info and person presenters of meeting detail are typed on MeetingDetailMvpView,
     * not on a view of their own, so each of them drives the same view contract as the meeting
     * detail screen. A change to MeetingDetailMvpView reaches all four providers from 232 to 238.
     */
    private Provider<MeetingDetailFileMvpPresenter<MeetingDetailMvpView>> provideMeetingDetailFilePresenterProvider;

    /**
     * This is one of the three meeting detail presenters that share MeetingDetailMvpView. Giving
     * it a separate view type means changing this field's type argument.
     */
    private Provider<MeetingDetailInfoMvpPresenter<MeetingDetailMvpView>> provideMeetingDetailInfoPresenterProvider;

    /**
     * This is one of the three meeting detail presenters that share MeetingDetailMvpView. The
     * feedback presenter at 230 is the exception and keeps its own MeetingDetailInfoFankuiMvpView.
     */
    private Provider<MeetingDetailPersonMvpPresenter<MeetingDetailMvpView>> provideMeetingDetailPersonPresenterProvider;

    private Provider<MeetingDetailMvpPresenter<MeetingDetailMvpView>> provideMeetingDetailPresenterProvider;

    private Provider<MeetingMvpPresenter<MeetingMvpView>> provideMeetingMvpPresenterProvider;

    private Provider<MeetingRoomMvpPresenter<MeetingRoomMvpView>> provideMeetingRoomPresenterProvider;

    private Provider<MessageMvpPresenter<MessageMvpView>> provideMessageMvpPresenterProvider;

    private Provider<MineMvpPresenter<MineMvpView>> provideMineMvpPresenterProvider;

    private Provider<ModifyScheduleMvpPresenter<ModifyScheduleMvpView>> provideModifySchedulePresenterProvider;

    private Provider<MomentMvpPresenter<MomentMvpView>> provideMomentPresenterProvider;

    private Provider<MonitorMvpPresenter<MonitorMvpView>> provideMonitorMvpPresenterProvider;

    private Provider<MyJournalListMvpPresenter<MyJournalListMvpView>> provideMyJournalListPresenterProvider;

    private Provider<NewsMvpPresenter<NewsMvpView>> provideNewsMvpPresenterProvider;

    private Provider<NoteBookMvpPresenter<NoteBookMvpView>> provideNoteBookMvpPresenterProvider;

    private Provider<NoteDetailMvpPresenter<NoteDetailMvpView>> provideNoteDetailMvpPresenterProvider;

    private Provider<NoticeContentMvpPresenter<NoticeContentMvpView>> provideNoticeContentMvpPresenterProvider;

    private Provider<NoticeMvpPresenter<NoticeMvpView>> provideNoticeMvpPresenterProvider;

    private Provider<OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView>> provideOfficialDocDetailPresenterProvider;

    private Provider<OfficialDocFileMvpPresenter<OfficialDocFileMvpView>> provideOfficialDocFilePresenterProvider;

    private Provider<OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView>> provideOfficialDocInfoPresenterProvider;

    private Provider<OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView>> provideOfficialDocOrgnPresenterProvider;

    private Provider<OfficialDocMvpPresenter<OfficialDocMvpView>> provideOfficialDocPresenterProvider;

    private Provider<ProjectDetailClMvpPresenter<ProjectDetailClMvpView>> provideProjectDetailClPresenterProvider;

    private Provider<ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView>> provideProjectDetailInfoPresenterProvider;

    /**
     * The JzFj presenter comes from the fujian package, and the JzLog presenter at 282 comes from
     * projectdetailrz. Both are separate from the fragment presenter for Jz at 284.
     */
    private Provider<ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView>> provideProjectDetailJzFjPresenterProvider;

    private Provider<ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView>> provideProjectDetailJzLogPresenterProvider;

    private Provider<ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>> provideProjectDetailJzPresenterProvider;

    private Provider<ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView>> provideProjectDetailSdhPresenterProvider;

    /**
     * The name says tab, but the type is ProjectDetailMvpPresenter, the presenter for the project
     * detail screen as a whole. The per-section presenters are the Cl, Info, Jz, Sdh, Xm and
     * Zdxmjd fields around it.
     */
    private Provider<ProjectDetailMvpPresenter<ProjectDetailMvpView>> provideProjectDetailTabPresenterProvider;

    private Provider<ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>> provideProjectDetailXmPresenterProvider;

    private Provider<ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>> provideProjectDetailZdxmjdPresenterProvider;

    private Provider<ProjectMvpPresenter<ProjectMvpView>> provideProjectMvpPresenterProvider;

    private Provider<ProlongVacationMvpPresenter<ProlongVacationMvpView>> provideProlongVacationMvpPresenterProvider;

    private Provider<RemoveMemberMvpPresenter<RemoveMemberMvpView>> provideRemoveMemberMvpPresenterProvider;

    private Provider<RevokeVacationMvpPresenter<RevokeVacationMvpView>> provideRevokeVacationMvpPresenterProvider;
}
