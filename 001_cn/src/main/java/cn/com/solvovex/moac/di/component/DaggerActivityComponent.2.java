package cn.com.solvovex.moac.di.component;

import android.app.Activity;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpView;
import cn.com.solvovex.moac.im.ui.moment.MomentFragment;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.MomentPresenter;
import cn.com.solvovex.moac.ui.about.AboutMvpPresenter;
import cn.com.solvovex.moac.ui.about.AboutMvpView;
import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpPresenter;
import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpView;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpPresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpView;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpPresenter;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpView;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpPresenter;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpView;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpView;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpView;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListFragment;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListPresenter;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationActivity;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpView;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpView;
import cn.com.solvovex.moac.ui.meeting.MeetingPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomPresenter;
import cn.com.solvovex.moac.ui.message.MessageFragment;
import cn.com.solvovex.moac.ui.message.MessageMvpView;
import cn.com.solvovex.moac.ui.message.MessagePresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpView;
import cn.com.solvovex.moac.ui.mine.MineFragment;
import cn.com.solvovex.moac.ui.mine.MineMvpView;
import cn.com.solvovex.moac.ui.mine.MinePresenter;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpPresenter;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpView;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXFragment;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpView;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXPresenter;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordActivity;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpView;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordPresenter;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveActivity;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeavePresenter;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyActivity;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpView;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;
import cn.com.solvovex.moac.ui.monitor.MonitorPresenter;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorOtherFragment;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorRatioFragment;
import cn.com.solvovex.moac.ui.news.NewsFragment;
import cn.com.solvovex.moac.ui.news.NewsMvpView;
import cn.com.solvovex.moac.ui.news.NewsPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteBookPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteDetailActivity;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteDetailPresenter;
import cn.com.solvovex.moac.ui.notice.NoticeActivity;
import cn.com.solvovex.moac.ui.notice.NoticeMvpView;
import cn.com.solvovex.moac.ui.notice.NoticePresenter;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpView;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentPresenter;
import cn.com.solvovex.moac.ui.office.OfficeFragment;
import cn.com.solvovex.moac.ui.office.OfficeMvpView;
import cn.com.solvovex.moac.ui.office.OfficePresenter;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpView;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFilePresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnPresenter;
import cn.com.solvovex.moac.ui.project.ProjectActivity;
import cn.com.solvovex.moac.ui.project.ProjectMvpView;
import cn.com.solvovex.moac.ui.project.ProjectPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjPresenter;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.modify.ModifySchedulePresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Used to inject PersonalWeeklyPlanActivity; the presenter it needs comes from
   * personalWeeklyPlanPresenterProvider below.
   */
  private MembersInjector<PersonalWeeklyPlanActivity> personalWeeklyPlanActivityMembersInjector;

  private Provider<PersonalWeeklyPlanPresenter<PersonalWeeklyPlanMvpView>>
      personalWeeklyPlanPresenterProvider;

  private Provider<AddMemberMvpPresenter<AddMemberMvpView>> provideAddMemberPresenterProvider;

  private Provider<AllContactMvpPresenter<AllContactMvpView>> provideAllContactPresenterProvider;

  /**
   * Hands out the screen as BaseActivity. Presenters that need the host screen as a BaseActivity
   * rather than a plain Activity depend on this binding, and it is kept apart from
   * provideActivityProvider.
   */
  private Provider<BaseActivity> provideBaseActivityProvider;

  private Provider<BaseInfoMvpPresenter<BaseInfoMvpView>> provideBaseInfoMvpPresenterProvider;

  /**
   * The field name says add-schedule, but the type is ScheduleMvpPresenter<ScheduleMvpView>, from
   * the schedule.check package. Go by the type when wiring or renaming.
   */
  private Provider<ScheduleMvpPresenter<ScheduleMvpView>> provideAddSchedulePresenterProvider;

  /**
   * The field name says calendar, but the type is AddScheduleMvpPresenter<AddScheduleMvpView>,
   * from the schedule.add package. This pair and the one above read as swapped by name, so check
   * the generic type before reusing either one.
   */
  private Provider<AddScheduleMvpPresenter<AddScheduleMvpView>> provideCalendarPresenterProvider;

  private Provider<MeetingPresenter<MeetingMvpView>> meetingPresenterProvider;

  private MembersInjector<ModifyScheduleActivity> modifyScheduleActivityMembersInjector;

  private Provider<ModifySchedulePresenter<ModifyScheduleMvpView>>
      modifySchedulePresenterProvider;

  private MembersInjector<MeetingRoomActivity> meetingRoomActivityMembersInjector;

  private Provider<MeetingRoomPresenter<MeetingRoomMvpView>> meetingRoomPresenterProvider;

  private MembersInjector<ProlongVacationActivity> prolongVacationActivityMembersInjector;

  private Provider<ProlongVacationPresenter<ProlongVacationMvpView>>
      prolongVacationPresenterProvider;

  private Provider<AttendanceAppealMvpPresenter<AttendanceAppealMvpView>>
      provideAttendanceAppealMvpPresenterProvider;

  /**
   * The type argument is the concrete NormalLeavePresenter, not an Mvp interface. Any code that
   * consumes it is tied to that class.
   */
  private Provider<NormalLeavePresenter<NormalLeaveMvpView>>
      normalLeavePresenterProvider;

  /**
   * Hands out the screen as a plain android.app.Activity. Bindings that only need a Context-like
   * host use this one instead of provideBaseActivityProvider.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>>
      provideAttendanceSummaryMvpPresenterProvider;

  private Provider<MonitorPresenter<MonitorMvpView>> monitorPresenterProvider;

  private MembersInjector<NormalLeaveActivity> normalLeaveActivityMembersInjector;

  /**
   * MonitorOtherFragment and MonitorRatioFragment have injectors but no presenter provider of
   * their own. Whatever they inject has to come from bindings already held here, such as
   * monitorPresenterProvider.
   */
  private MembersInjector<MonitorOtherFragment> monitorOtherFragmentMembersInjector;

  private Provider<AvailableCarsMvpPresenter<AvailableCarsMvpView>>
      provideAvailableCarsMvpPresenterProvider;

  private MembersInjector<MeetingDetailPersonFragment>
      meetingDetailPersonFragmentMembersInjector;

  /**
   * Both meeting-detail fragment presenters are typed on MeetingDetailMvpView, the detail screen's
   * view, not on a view of their own. Any view passed to them must implement MeetingDetailMvpView.
   */
  private Provider<MeetingDetailPersonPresenter<MeetingDetailMvpView>>
      meetingDetailPersonPresenterProvider;

  /**
   * There is no MembersInjector for a MeetingDetailInfo fragment here. This provider is only
   * reachable from a type whose injector or provider is held in this class.
   */
  private Provider<MeetingDetailInfoPresenter<MeetingDetailMvpView>>
      meetingDetailInfoPresenterProvider;

  private MembersInjector<MonitorActivity> monitorActivityMembersInjector;

  private Provider<AnnualLeaveMvpPresenter<AnnualLeaveMvpView>>
      provideAnnualLeaveMvpPresenterProvider;

  private Provider<NoteBookPresenter<NoteBookMvpView>> noteBookPresenterProvider;

  private MembersInjector<NoticeContentActivity> noticeContentActivityMembersInjector;

  private Provider<NoticeContentPresenter<NoticeContentMvpView>>
      noticeContentPresenterProvider;

  private Provider<NoticePresenter<NoticeMvpView>> noticePresenterProvider;

  private Provider<MinePresenter<MineMvpView>> minePresenterProvider;

  private MembersInjector<OfficialApplyActivity> officialApplyActivityMembersInjector;

  private Provider<OfficialApplyPresenter<OfficialApplyMvpView>>
      officialApplyPresenterProvider;

  /**
   * OfficialDocActivity is injected through officialDocActivityMembersInjector further down, and
   * this provider feeds its presenter. The two fields are declared apart, but they must stay in
   * step.
   */
  private Provider<OfficialDocPresenter<OfficialDocMvpView>>
      officialDocPresenterProvider;

  private Provider<OfficialDocDetailPresenter<OfficialDocDetailMvpView>>
      officialDocDetailPresenterProvider;

  private MembersInjector<MonitorRatioFragment> monitorRatioFragmentMembersInjector;

  private MembersInjector<ProjectActivity> projectActivityMembersInjector;

  private Provider<ProjectPresenter<ProjectMvpView>> projectPresenterProvider;

  private Provider<ProjectDetailPresenter<ProjectDetailMvpView>>
      projectDetailPresenterProvider;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private Provider<NewsPresenter<NewsMvpView>> newsPresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<OfficialDocActivity> officialDocActivityMembersInjector;

  private MembersInjector<OfficeFragment> officeFragmentMembersInjector;

  private Provider<OfficePresenter<OfficeMvpView>> officePresenterProvider;

  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

  private Provider<ModifyPasswordPresenter<ModifyPasswordMvpView>>
      modifyPasswordPresenterProvider;

  /**
   * Shares MeetingDetailMvpView with the two meeting-detail fragment presenters above. Changing
   * that interface affects all three providers at once.
   */
  private Provider<MeetingDetailPresenter<MeetingDetailMvpView>>
      meetingDetailPresenterProvider;

  private MembersInjector<OfficialDocDetailActivity>
      officialDocDetailActivityMembersInjector;

  private MembersInjector<OfficialDocInfoFragment> officialDocInfoFragmentMembersInjector;

  private Provider<OfficialDocInfoPresenter<OfficialDocInfoMvpView>>
      officialDocInfoPresenterProvider;

  private MembersInjector<OfficialDocOrgnFragment> officialDocOrgnFragmentMembersInjector;

  private Provider<OfficialDocOrgnPresenter<OfficialDocOrgnMvpView>>
      officialDocOrgnPresenterProvider;

  private MembersInjector<OfficialDocFileFragment> officialDocFileFragmentMembersInjector;

  private Provider<OfficialDocFilePresenter<OfficialDocFileMvpView>>
      officialDocFilePresenterProvider;

  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  /**
   * The note-detail presenter is declared before the NoteBookActivity and NoteDetailActivity
   * injectors. Field order here has no effect on injection order.
   */
  private Provider<NoteDetailPresenter<NoteDetailMvpView>> noteDetailPresenterProvider;

  private MembersInjector<NoteBookActivity> noteBookActivityMembersInjector;

  private MembersInjector<MyJournalListFragment> myJournalListFragmentMembersInjector;

  private Provider<MyJournalListPresenter<MyJournalListMvpView>>
      myJournalListPresenterProvider;

  private MembersInjector<NoteDetailActivity> noteDetailActivityMembersInjector;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private Provider<MessagePresenter<MessageMvpView>> messagePresenterProvider;

  private Provider<AddAssistHisMvpPresenter<AddAssistHisMvpView>>
      provideAddAssistHisPresenterProvider;

  private Provider<AboutMvpPresenter<AboutMvpView>> provideAboutPresenterProvider;

  /**
   * These chat presenters come from differently named packages: message.msgactivity and
   * im.ui.fragment. Their imports must stay exact, because the names are close.
   */
  private Provider<ChatMvpPresenter<ChatMvpView>> provideChatMvpPresenterProvider;

  /**
   * ChatFunctionMvpPresenter is parameterized on ChatFunctionMvpView, not on ChatMvpView. The two
   * chat providers cannot stand in for each other.
   */
  private Provider<ChatFunctionMvpPresenter<ChatFunctionMvpView>>
      provideChatFunctionMvpPresenterProvider;

  private Provider<ChoseWayMvpPresenter<ChoseWayMvpView>> provideChoseWayPresenterProvider;

  private MembersInjector<MomentFragment> momentFragmentMembersInjector;

  private Provider<MomentPresenter<MomentMvpView>> momentPresenterProvider;

  private MembersInjector<ProjectDetailActivity> projectDetailActivityMembersInjector;

  /**
   * The project-detail screen is split across six fragments (Info, Zdxmjd, Xm, Sdh, Cl, Jz). Each
   * has its own view interface and presenter, and each pair must match in type.
   */
  private Provider<ProjectDetailInfoPresenter<ProjectDetailInfoMvpView>>
      projectDetailInfoPresenterProvider;

  private MembersInjector<ProjectDetailZdxmjdFragment>
      projectDetailZdxmjdFragmentMembersInjector;

  private Provider<ProjectDetailZdxmjdPresenter<ProjectDetailZdxmjdMvpView>>
      projectDetailZdxmjdPresenterProvider;

  private MembersInjector<ProjectDetailXmFragment> projectDetailXmFragmentMembersInjector;

  private Provider<ProjectDetailXmPresenter<ProjectDetailXmMvpView>>
      projectDetailXmPresenterProvider;

  private MembersInjector<ProjectDetailSdhFragment>
      projectDetailSdhFragmentMembersInjector;

  private Provider<ProjectDetailSdhPresenter<ProjectDetailSdhMvpView>>
      projectDetailSdhPresenterProvider;

  private MembersInjector<ProjectDetailClFragment>
      projectDetailClFragmentMembersInjector;

  private Provider<ProjectDetailClPresenter<ProjectDetailClMvpView>>
      projectDetailClPresenterProvider;

  /**
   * The injector for ProjectDetailInfoFragment is declared after its presenter provider
   * (projectDetailInfoPresenterProvider, above). The pairing goes by type, not by position.
   */
  private MembersInjector<ProjectDetailInfoFragment>
      projectDetailInfoFragmentMembersInjector;

  private MembersInjector<ProjectDetailJzFragment> projectDetailJzFragmentMembersInjector;

  private Provider<ProjectDetailJzPresenter<ProjectDetailJzMvpView>>
      projectDetailJzPresenterProvider;

  /**
   * ProjectDetailJzFjActivity is fed by projectDetailJzFjPresenterProvider, declared at the end of
   * the class.
   */
  private MembersInjector<ProjectDetailJzFjActivity>
      projectDetailJzFjActivityMembersInjector;

  /**
   * The MineCX pair lives in the mine.changxing package, separate from MineFragment and its
   * MinePresenter. Don't mix the two.
   */
  private MembersInjector<MineCXFragment> mineCXFragmentMembersInjector;

  private Provider<MineCXPresenter<MineCXMvpView>> mineCXPresenterProvider;

  /**
   * This log screen lives under projectdetail.fragment.projectdetailrz. Its presenter provider
   * follows directly below.
   */
  private MembersInjector<ProjectDetailJzLogActivity>
      projectDetailJzLogActivityMembersInjector;

  private Provider<ProjectDetailJzLogPresenter<ProjectDetailJzLogMvpView>>
      projectDetailJzLogPresenterProvider;

  private Provider<ProjectDetailJzFjPresenter<ProjectDetailJzFjMvpView>>
      projectDetailJzFjPresenterProvider;

  /**
   * Typed on ChoosePeopleMvpView from task.changxing.choosepeople. No MembersInjector for that
   * screen is held here.
   */
  private Provider<ChoosePeopleMvpPresenter<ChoosePeopleMvpView>>
      provideChoosePeopleMvpPresenterProvider;
}
