package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAboutPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAddSchedulePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAllContactPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAttendanceSummaryMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAvailableCarsMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideChatFunctionMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDepartmentContactPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideGroupFInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideGroupFilePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideGroupPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideLeaveDetailsMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideLeaveSummaryMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailFilePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailPersonPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMessageMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMineCXMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMineMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNoteBookMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNoteDetailMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvidePersonalWeeklyPlanMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailClPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailJzPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailSdhPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailXmPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailZdxmjdPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProlongVacationMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideRevokeVacationMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTaskMvpPresenterFactory;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFilePresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFilePresenter_Factory;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoPresenter_Factory;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionFragment;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionFragment_MembersInjector;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpView;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionPresenter_Factory;
import cn.com.solvovex.moac.ui.about.AboutFragment;
import cn.com.solvovex.moac.ui.about.AboutFragment_MembersInjector;
import cn.com.solvovex.moac.ui.about.AboutMvpView;
import cn.com.solvovex.moac.ui.about.AboutPresenter;
import cn.com.solvovex.moac.ui.about.AboutPresenter_Factory;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity_MembersInjector;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpView;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryPresenter;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryPresenter_Factory;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsActivity;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsActivity_MembersInjector;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpView;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsPresenter;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsPresenter_Factory;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactFragment;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactFragment_MembersInjector;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpView;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactPresenter_Factory;
import cn.com.solvovex.moac.ui.contact.collect.CollectFragment;
import cn.com.solvovex.moac.ui.contact.collect.CollectFragment_MembersInjector;
import cn.com.solvovex.moac.ui.contact.collect.CollectMvpView;
import cn.com.solvovex.moac.ui.contact.collect.CollectPresenter;
import cn.com.solvovex.moac.ui.contact.collect.CollectPresenter_Factory;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactPresenter_Factory;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentFragment;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentFragment_MembersInjector;
import cn.com.solvovex.moac.ui.document.DocumentFolderFragment;
import cn.com.solvovex.moac.ui.document.DocumentFolderFragment_MembersInjector;
import cn.com.solvovex.moac.ui.group.GroupFragment;
import cn.com.solvovex.moac.ui.group.GroupFragment_MembersInjector;
import cn.com.solvovex.moac.ui.group.GroupMvpView;
import cn.com.solvovex.moac.ui.group.GroupPresenter;
import cn.com.solvovex.moac.ui.group.GroupPresenter_Factory;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsBaseActivity;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsBaseActivity_MembersInjector;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpView;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsPresenter;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsPresenter_Factory;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationActivity_MembersInjector;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationPresenter_Factory;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationActivity_MembersInjector;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationPresenter_Factory;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity_MembersInjector;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpView;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryPresenter;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileFragment_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFilePresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFilePresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonFragment_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonPresenter_Factory;
import cn.com.solvovex.moac.ui.message.MessageFragment;
import cn.com.solvovex.moac.ui.message.MessageFragment_MembersInjector;
import cn.com.solvovex.moac.ui.message.MessageMvpView;
import cn.com.solvovex.moac.ui.message.MessagePresenter;
import cn.com.solvovex.moac.ui.message.MessagePresenter_Factory;
import cn.com.solvovex.moac.ui.mine.MineFragment;
import cn.com.solvovex.moac.ui.mine.MineFragment_MembersInjector;
import cn.com.solvovex.moac.ui.mine.MineMvpView;
import cn.com.solvovex.moac.ui.mine.MinePresenter;
import cn.com.solvovex.moac.ui.mine.MinePresenter_Factory;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXFragment;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXFragment_MembersInjector;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpView;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXPresenter;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXPresenter_Factory;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorOtherFragment;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorOtherFragment_MembersInjector;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorRatioFragment;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorRatioFragment_MembersInjector;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity_MembersInjector;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteBookPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteBookPresenter_Factory;
import cn.com.solvovex.moac.ui.notebook.NoteDetailActivity;
import cn.com.solvovex.moac.ui.notebook.NoteDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteDetailPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.office.OfficeFragment;
import cn.com.solvovex.moac.ui.office.OfficeFragment_MembersInjector;
import cn.com.solvovex.moac.ui.office.OfficeMvpView;
import cn.com.solvovex.moac.ui.office.OfficePresenter;
import cn.com.solvovex.moac.ui.office.OfficePresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdPresenter_Factory;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleFragment_MembersInjector;
import cn.com.solvovex.moac.ui.schedule.check.SchedulePresenter_Factory;
import cn.com.solvovex.moac.ui.task.TaskFragment_MembersInjector;
import cn.com.solvovex.moac.ui.task.TaskPresenter_Factory;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity_MembersInjector;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanPresenter_Factory;
import cn.com.solvovex.moac.ui.work.WorkFragment_MembersInjector;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveFragment_MembersInjector;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitivePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Activity-level component. Each presenter is wired in three steps: a factory that builds the
 * presenter from the DataManager and CompositeDisposable providers, an ActivityModule factory that
 * exposes it under its view-facing type, and a MembersInjector that writes it into the screen.
 * Each step captures the provider object it is handed, so any provider it uses must already be
 * assigned.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    private MembersInjector<AboutFragment> aboutFragmentMembersInjector;
    private Provider<AboutPresenter<AboutMvpView>> aboutPresenterProvider;
    private MembersInjector<AllContactFragment> allContactFragmentMembersInjector;
    private Provider<AllContactPresenter<AllContactMvpView>> allContactPresenterProvider;
    private MembersInjector<AttendanceSummaryActivity> attendanceSummaryActivityMembersInjector;
    private Provider<AttendanceSummaryPresenter<AttendanceSummaryMvpView>> attendanceSummaryPresenterProvider;
    private MembersInjector<AvailableCarsActivity> availableCarsActivityMembersInjector;
    private Provider<AvailableCarsPresenter<AvailableCarsMvpView>> availableCarsPresenterProvider;
    private MembersInjector<ChatFunctionFragment> chatFunctionFragmentMembersInjector;
    private Provider<ChatFunctionPresenter<ChatFunctionMvpView>> chatFunctionPresenterProvider;
    private MembersInjector<CollectFragment> collectFragmentMembersInjector;
    private Provider<CollectPresenter<CollectMvpView>> collectPresenterProvider;
    private Provider<DepartmentContactPresenter<DepartmentContactMvpView>> departmentContactPresenterProvider;
    private MembersInjector<DepartmentFragment> departmentFragmentMembersInjector;
    private MembersInjector<DocumentFolderFragment> documentFolderFragmentMembersInjector;
    /**
     * Shared by every presenter factory in initialize2. It must be non-null before initialize2
     * runs, or every factory captures null and fails when its presenter is first requested.
     */
    private Provider<DataManager> getDataManagerProvider;
    private MembersInjector<GroupFileActivity> groupFileActivityMembersInjector;
    private Provider<GroupFilePresenter<GroupFileMvpView>> groupFilePresenterProvider;
    private MembersInjector<GroupFragment> groupFragmentMembersInjector;
    private MembersInjector<GroupInfoActivity> groupInfoActivityMembersInjector;
    private Provider<GroupInfoPresenter<GroupInfoMvpView>> groupInfoPresenterProvider;
    private Provider<GroupPresenter<GroupMvpView>> groupPresenterProvider;
    private MembersInjector<LeaveDetailsBaseActivity> leaveDetailsBaseActivityMembersInjector;
    private Provider<LeaveDetailsPresenter<LeaveDetailsMvpView>> leaveDetailsPresenterProvider;
    private MembersInjector<LeaveSummaryActivity> leaveSummaryActivityMembersInjector;
    private Provider<LeaveSummaryPresenter<LeaveSummaryMvpView>> leaveSummaryPresenterProvider;
    private MembersInjector<MeetingDetailFileFragment> meetingDetailFileFragmentMembersInjector;
    private Provider<MeetingDetailFilePresenter<MeetingDetailMvpView>> meetingDetailFilePresenterProvider;
    private MembersInjector<MeetingDetailInfoFragment> meetingDetailInfoFragmentMembersInjector;
    private Provider<MeetingDetailInfoPresenter<MeetingDetailMvpView>> meetingDetailInfoPresenterProvider;
    private MembersInjector<MeetingDetailPersonFragment> meetingDetailPersonFragmentMembersInjector;
    private Provider<MeetingDetailPersonPresenter<MeetingDetailMvpView>> meetingDetailPersonPresenterProvider;
    private MembersInjector<MessageFragment> messageFragmentMembersInjector;
    private Provider<MessagePresenter<MessageMvpView>> messagePresenterProvider;
    private MembersInjector<MineCXFragment> mineCXFragmentMembersInjector;
    private Provider<MineCXPresenter<MineCXMvpView>> mineCXPresenterProvider;
    private MembersInjector<MineFragment> mineFragmentMembersInjector;
    private Provider<MinePresenter<MineMvpView>> minePresenterProvider;
    private MembersInjector<MonitorOtherFragment> monitorOtherFragmentMembersInjector;
    private MembersInjector<MonitorRatioFragment> monitorRatioFragmentMembersInjector;
    private MembersInjector<NoteBookActivity> noteBookActivityMembersInjector;
    private Provider<NoteBookPresenter<NoteBookMvpView>> noteBookPresenterProvider;
    private MembersInjector<NoteDetailActivity> noteDetailActivityMembersInjector;
    private Provider<NoteDetailPresenter<NoteDetailMvpView>> noteDetailPresenterProvider;
    private MembersInjector<OfficeFragment> officeFragmentMembersInjector;
    private Provider<OfficePresenter<OfficeMvpView>> officePresenterProvider;
    private MembersInjector<PersonalWeeklyPlanActivity> personalWeeklyPlanActivityMembersInjector;
    private Provider<PersonalWeeklyPlanPresenter<PersonalWeeklyPlanMvpView>> personalWeeklyPlanPresenterProvider;
    private MembersInjector<ProjectDetailClFragment> projectDetailClFragmentMembersInjector;
    private Provider<ProjectDetailClPresenter<ProjectDetailClMvpView>> projectDetailClPresenterProvider;
    /**
     * Every presenter factory in initialize2 takes this provider. It must be assigned before
     * initialize2 for the same reason as getDataManagerProvider.
     */
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    /**
     * The casts between the raw presenter factories and the module's view-typed providers are
     * unchecked, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(Builder builder) {
        // MembersInjectors.noOp() means the presenter gets no field injection after construction.
        // Its only dependencies are the DataManager and CompositeDisposable passed here.
        groupFilePresenterProvider = GroupFilePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        // DoubleCheck memoizes the module provider. Within one component instance, every injection
        // of GroupFileActivity gets the same presenter, created lazily on first use.
        provideGroupFilePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGroupFilePresenterFactory.create(builder.activityModule,
                groupFilePresenterProvider));
        // The injector holds the memoized provider, not a presenter instance. Injecting twice into
        // activities sharing this component yields the same presenter.
        groupFileActivityMembersInjector = GroupFileActivity_MembersInjector.create(provideGroupFilePresenterProvider);
        groupInfoPresenterProvider = GroupInfoPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideGroupFInfoPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGroupFInfoPresenterFactory.create(builder.activityModule,
                groupInfoPresenterProvider));
        groupInfoActivityMembersInjector = GroupInfoActivity_MembersInjector.create(provideGroupFInfoPresenterProvider);
        aboutPresenterProvider = AboutPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        // Unlike most groups, this module provider is not wrapped in DoubleCheck. Each
        // AboutFragment injection therefore builds a new AboutPresenter. Wrapping it would make
        // all injections through this component share one.
        provideAboutPresenterProvider = ActivityModule_ProvideAboutPresenterFactory.create(builder.activityModule,
                aboutPresenterProvider);
        aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(provideAboutPresenterProvider);
        officePresenterProvider = OfficePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        // The fragment is injected straight from the presenter factory, skipping both
        // ActivityModule and DoubleCheck. Every OfficeFragment injection creates a fresh
        // OfficePresenter.
        officeFragmentMembersInjector = OfficeFragment_MembersInjector.create(officePresenterProvider);
        minePresenterProvider = MinePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideMineMvpPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMineMvpPresenterFactory.create(builder.activityModule,
                minePresenterProvider));
        mineFragmentMembersInjector = MineFragment_MembersInjector.create(provideMineMvpPresenterProvider);
        mineCXPresenterProvider = MineCXPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideMineCXMvpPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMineCXMvpPresenterFactory.create(builder.activityModule,
                mineCXPresenterProvider));
        mineCXFragmentMembersInjector = MineCXFragment_MembersInjector.create(provideMineCXMvpPresenterProvider);
        messagePresenterProvider = MessagePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideMessageMvpPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMessageMvpPresenterFactory.create(builder.activityModule,
                messagePresenterProvider));
        messageFragmentMembersInjector = MessageFragment_MembersInjector.create(provideMessageMvpPresenterProvider);
        // provideCommonFunctionPresenterProvider is not built in this method. It must be assigned
        // before initialize2 is called, because create keeps whatever reference it receives here,
        // including null.
        workFragmentMembersInjector = WorkFragment_MembersInjector.create(provideCommonFunctionPresenterProvider);
        departmentContactPresenterProvider = DepartmentContactPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideDepartmentContactPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideDepartmentContactPresenterFactory.create(builder.activityModule,
                        departmentContactPresenterProvider));
        // DepartmentFragment takes the memoized DepartmentContact provider. Repeated injections in
        // one component share the presenter.
        departmentFragmentMembersInjector =
                DepartmentFragment_MembersInjector.create(provideDepartmentContactPresenterProvider);
        allContactPresenterProvider = AllContactPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideAllContactPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideAllContactPresenterFactory.create(builder.activityModule,
                        allContactPresenterProvider));
        allContactFragmentMembersInjector = AllContactFragment_MembersInjector.create(provideAllContactPresenterProvider);
        // The schedule presenter is exposed through the AddSchedule module method.
        // ScheduleFragment therefore receives whatever type that module method declares.
        schedulePresenterProvider = SchedulePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideAddSchedulePresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideAddSchedulePresenterFactory.create(builder.activityModule,
                        schedulePresenterProvider));
        scheduleFragmentMembersInjector = ScheduleFragment_MembersInjector.create(provideAddSchedulePresenterProvider);
        taskPresenterProvider = TaskPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideTaskMvpPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideTaskMvpPresenterFactory.create(builder.activityModule,
                taskPresenterProvider));
        taskFragmentMembersInjector = TaskFragment_MembersInjector.create(provideTaskMvpPresenterProvider);
        collectPresenterProvider = CollectPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        // CollectFragment, like OfficeFragment, is injected from the raw factory with no
        // memoization. It gets a new CollectPresenter per injection.
        collectFragmentMembersInjector = CollectFragment_MembersInjector.create(collectPresenterProvider);
        // provideDocumentMvpPresenterProvider comes from outside this method and must be set
        // beforehand. Otherwise the injector stores null.
        documentFolderFragmentMembersInjector = DocumentFolderFragment_MembersInjector.create(provideDocumentMvpPresenterProvider);
        // Both monitor fragments take the same provideMonitorMvpPresenterProvider. If that
        // provider is memoized, the two fragments share one presenter within the component.
        monitorRatioFragmentMembersInjector = MonitorRatioFragment_MembersInjector.create(provideMonitorMvpPresenterProvider);
        monitorOtherFragmentMembersInjector = MonitorOtherFragment_MembersInjector.create(provideMonitorMvpPresenterProvider);
        chatFunctionPresenterProvider = ChatFunctionPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideChatFunctionMvpPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideChatFunctionMvpPresenterFactory.create(builder.activityModule,
                chatFunctionPresenterProvider));
        chatFunctionFragmentMembersInjector = ChatFunctionFragment_MembersInjector.create(provideChatFunctionMvpPresenterProvider);
        groupPresenterProvider = GroupPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideGroupPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGroupPresenterFactory.create(builder.activityModule,
                groupPresenterProvider));
        groupFragmentMembersInjector = GroupFragment_MembersInjector.create(provideGroupPresenterProvider);
        // The three meeting-detail presenters all present to MeetingDetailMvpView, yet each has
        // its own memoized provider. The file, person and info fragments never share a presenter
        // instance.
        meetingDetailFilePresenterProvider = MeetingDetailFilePresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideMeetingDetailFilePresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideMeetingDetailFilePresenterFactory.create(builder.activityModule,
                        meetingDetailFilePresenterProvider));
        meetingDetailFileFragmentMembersInjector =
                MeetingDetailFileFragment_MembersInjector.create(provideMeetingDetailFilePresenterProvider);
        meetingDetailPersonPresenterProvider = MeetingDetailPersonPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideMeetingDetailPersonPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideMeetingDetailPersonPresenterFactory.create(builder.activityModule,
                        meetingDetailPersonPresenterProvider));
        meetingDetailPersonFragmentMembersInjector =
                MeetingDetailPersonFragment_MembersInjector.create(provideMeetingDetailPersonPresenterProvider);
        meetingDetailInfoPresenterProvider = MeetingDetailInfoPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideMeetingDetailInfoPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideMeetingDetailInfoPresenterFactory.create(builder.activityModule,
                        meetingDetailInfoPresenterProvider));
        meetingDetailInfoFragmentMembersInjector =
                MeetingDetailInfoFragment_MembersInjector.create(provideMeetingDetailInfoPresenterProvider);
        // The six project-detail groups follow one pattern: factory, memoized module provider,
        // fragment injector. Each fragment type gets its own presenter, shared only across
        // injections of that same fragment type.
        projectDetailInfoPresenterProvider = ProjectDetailInfoPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideProjectDetailInfoPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideProjectDetailInfoPresenterFactory.create(builder.activityModule,
                        projectDetailInfoPresenterProvider));
        projectDetailInfoFragmentMembersInjector =
                ProjectDetailInfoFragment_MembersInjector.create(provideProjectDetailInfoPresenterProvider);
        projectDetailJzPresenterProvider = ProjectDetailJzPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideProjectDetailJzPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideProjectDetailJzPresenterFactory.create(builder.activityModule,
                        projectDetailJzPresenterProvider));
        projectDetailJzFragmentMembersInjector =
                ProjectDetailJzFragment_MembersInjector.create(provideProjectDetailJzPresenterProvider);
        projectDetailClPresenterProvider = ProjectDetailClPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideProjectDetailClPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideProjectDetailClPresenterFactory.create(builder.activityModule,
                        projectDetailClPresenterProvider));
        projectDetailClFragmentMembersInjector =
                ProjectDetailClFragment_MembersInjector.create(provideProjectDetailClPresenterProvider);
        projectDetailSdhPresenterProvider = ProjectDetailSdhPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideProjectDetailSdhPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideProjectDetailSdhPresenterFactory.create(builder.activityModule,
                        projectDetailSdhPresenterProvider));
        projectDetailSdhFragmentMembersInjector =
                ProjectDetailSdhFragment_MembersInjector.create(provideProjectDetailSdhPresenterProvider);
        projectDetailXmPresenterProvider = ProjectDetailXmPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideProjectDetailXmPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideProjectDetailXmPresenterFactory.create(builder.activityModule,
                        projectDetailXmPresenterProvider));
        projectDetailXmFragmentMembersInjector =
                ProjectDetailXmFragment_MembersInjector.create(provideProjectDetailXmPresenterProvider);
        projectDetailZdxmjdPresenterProvider = ProjectDetailZdxmjdPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideProjectDetailZdxmjdPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideProjectDetailZdxmjdPresenterFactory.create(builder.activityModule,
                        projectDetailZdxmjdPresenterProvider));
        projectDetailZdxmjdFragmentMembersInjector =
                ProjectDetailZdxmjdFragment_MembersInjector.create(provideProjectDetailZdxmjdPresenterProvider);
        // workFlowUnitivePresenterProvider is passed to the injector without a module wrapper or
        // DoubleCheck. A new presenter is built per injection.
        workFlowUnitivePresenterProvider = WorkFlowUnitivePresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        // This injector takes two providers. workFlowJSInterfProvider is assigned outside this
        // method and must be non-null by now. The argument order must match the injector's create
        // signature.
        workFlowUnitiveFragmentMembersInjector = WorkFlowUnitiveFragment_MembersInjector.create(workFlowJSInterfProvider,
                workFlowUnitivePresenterProvider);
        leaveSummaryPresenterProvider = LeaveSummaryPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideLeaveSummaryMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideLeaveSummaryMvpPresenterFactory.create(builder.activityModule,
                                leaveSummaryPresenterProvider));
        leaveSummaryActivityMembersInjector =
                LeaveSummaryActivity_MembersInjector.create(provideLeaveSummaryMvpPresenterProvider);
        // The prolong, revoke and details leave presenters each get their own memoized provider.
        // Screens of different types do not share leave state through a presenter.
        prolongVacationPresenterProvider = ProlongVacationPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideProlongVacationMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideProlongVacationMvpPresenterFactory.create(
                                builder.activityModule, prolongVacationPresenterProvider));
        prolongVacationActivityMembersInjector =
                ProlongVacationActivity_MembersInjector.create(provideProlongVacationMvpPresenterProvider);
        revokeVacationPresenterProvider = RevokeVacationPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideRevokeVacationMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideRevokeVacationMvpPresenterFactory.create(
                                builder.activityModule, revokeVacationPresenterProvider));
        revokeVacationActivityMembersInjector =
                RevokeVacationActivity_MembersInjector.create(provideRevokeVacationMvpPresenterProvider);
        leaveDetailsPresenterProvider = LeaveDetailsPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideLeaveDetailsMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideLeaveDetailsMvpPresenterFactory.create(
                                builder.activityModule, leaveDetailsPresenterProvider));
        // The injector targets LeaveDetailsBaseActivity, so any subclass injected through this
        // member receives the leave-details presenter.
        leaveDetailsBaseActivityMembersInjector =
                LeaveDetailsBaseActivity_MembersInjector.create(provideLeaveDetailsMvpPresenterProvider);
        attendanceSummaryPresenterProvider = AttendanceSummaryPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideAttendanceSummaryMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideAttendanceSummaryMvpPresenterFactory.create(
                                builder.activityModule, attendanceSummaryPresenterProvider));
        attendanceSummaryActivityMembersInjector =
                AttendanceSummaryActivity_MembersInjector.create(provideAttendanceSummaryMvpPresenterProvider);
        availableCarsPresenterProvider = AvailableCarsPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideAvailableCarsMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideAvailableCarsMvpPresenterFactory.create(builder.activityModule,
                                availableCarsPresenterProvider));
        availableCarsActivityMembersInjector =
                AvailableCarsActivity_MembersInjector.create(provideAvailableCarsMvpPresenterProvider);
        // The notebook and note-detail presenters are memoized separately. The list and detail
        // activities hold different presenter instances even within one component.
        noteBookPresenterProvider = NoteBookPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideNoteBookMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideNoteBookMvpPresenterFactory.create(builder.activityModule,
                                noteBookPresenterProvider));
        noteBookActivityMembersInjector = NoteBookActivity_MembersInjector.create(provideNoteBookMvpPresenterProvider);
        noteDetailPresenterProvider = NoteDetailPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideNoteDetailMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideNoteDetailMvpPresenterFactory.create(builder.activityModule,
                                noteDetailPresenterProvider));
        noteDetailActivityMembersInjector = NoteDetailActivity_MembersInjector.create(provideNoteDetailMvpPresenterProvider);
        personalWeeklyPlanPresenterProvider = PersonalWeeklyPlanPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        // This is the last group. Any new screen added here must follow the same order, or its
        // injector captures an unset provider.
        providePersonalWeeklyPlanMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvidePersonalWeeklyPlanMvpPresenterFactory.create(builder.activityModule,
                        personalWeeklyPlanPresenterProvider));
        personalWeeklyPlanActivityMembersInjector =
                PersonalWeeklyPlanActivity_MembersInjector.create(providePersonalWeeklyPlanMvpPresenterProvider);
    }
}
