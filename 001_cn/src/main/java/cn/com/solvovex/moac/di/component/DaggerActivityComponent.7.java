package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAnnualLeaveMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAttendanceAppealMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideBaseInfoMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideChoosePeopleMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCreateTaskMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDinnerAllowanceListMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideEmployeeWeeklyPlanMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideExpensesMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailFankuiPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingRoomPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideModifyPasswordPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNewsMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNormalLeaveMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialApplyMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocFilePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocOrgnPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailJzFjPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailJzLogPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailTabPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSalaryReviewMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideStampMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTaskListMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTravelMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTravelsMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideUseCarMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideViewTaskReplyMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWFQueryPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWorkSheetPresenterFactory;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseMvpView;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity_MembersInjector;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpView;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealPresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealPresenter_Factory;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity_MembersInjector;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpView;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListPresenter;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpView;
import cn.com.solvovex.moac.ui.meeting.MeetingPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveActivity;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeavePresenter;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeavePresenter_Factory;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoActivity;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpView;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoPresenter;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordActivity;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpView;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordPresenter;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesActivity;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpView;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesPresenter;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveActivity;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeavePresenter;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeavePresenter_Factory;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyActivity;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpView;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyPresenter;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.stamp.StampActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.stamp.StampPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.travels.TravelsActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.travels.TravelsPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryPresenter_Factory;
import cn.com.solvovex.moac.ui.news.NewsFragment;
import cn.com.solvovex.moac.ui.news.NewsFragment_MembersInjector;
import cn.com.solvovex.moac.ui.news.NewsMvpView;
import cn.com.solvovex.moac.ui.news.NewsPresenter;
import cn.com.solvovex.moac.ui.news.NewsPresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpView;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocPresenter;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocPresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileFragment_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFilePresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFilePresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoFragment_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnFragment_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnPresenter_Factory;
import cn.com.solvovex.moac.ui.project.ProjectActivity;
import cn.com.solvovex.moac.ui.project.ProjectActivity_MembersInjector;
import cn.com.solvovex.moac.ui.project.ProjectPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjPresenter_Factory;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewActivity_MembersInjector;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewPresenter_Factory;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity_MembersInjector;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpView;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeoplePresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeoplePresenter_Factory;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity_MembersInjector;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpView;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskPresenter;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskPresenter_Factory;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity_MembersInjector;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListPresenter_Factory;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyActivity_MembersInjector;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyPresenter_Factory;
import cn.com.solvovex.moac.ui.travel.TravelActivity_MembersInjector;
import cn.com.solvovex.moac.ui.travel.TravelPresenter_Factory;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity_MembersInjector;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanPresenter_Factory;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetActivity_MembersInjector;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger component for the activity graph. Each screen is wired in three steps: a presenter
 * factory, a memoized module provider wrapping it, and a members injector that reads that
 * provider. The injector captures the provider object passed at create time, so the provider field
 * must be assigned before the injector that uses it.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    private MembersInjector<AnnualLeaveActivity> annualLeaveActivityMembersInjector;
    private Provider<AnnualLeavePresenter<AnnualLeaveMvpView>> annualLeavePresenterProvider;
    private MembersInjector<AttendanceAppealActivity> attendanceAppealActivityMembersInjector;
    private Provider<AttendanceAppealPresenter<AttendanceAppealMvpView>> attendanceAppealPresenterProvider;
    private MembersInjector<BaseInfoActivity> baseInfoActivityMembersInjector;
    private Provider<BaseInfoPresenter<BaseInfoMvpView>> baseInfoPresenterProvider;
    private MembersInjector<ChoosePeopleActivity> choosePeopleActivityMembersInjector;
    private Provider<ChoosePeoplePresenter<ChoosePeopleMvpView>> choosePeoplePresenterProvider;
    private MembersInjector<CreateTaskActivity> createTaskActivityMembersInjector;
    private Provider<CreateTaskPresenter<CreateTaskMvpView>> createTaskPresenterProvider;
    private MembersInjector<DinnerAllowanceListActivity> dinnerAllowanceListActivityMembersInjector;
    private Provider<DinnerAllowanceListPresenter<DinnerAllowanceListMvpView>> dinnerAllowanceListPresenterProvider;
    private MembersInjector<EmployeeWeeklyPlanActivity> employeeWeeklyPlanActivityMembersInjector;
    private Provider<EmployeeWeeklyPlanPresenter<EmployeeWeeklyPlanMvpView>> employeeWeeklyPlanPresenterProvider;
    private MembersInjector<ExpensesActivity> expensesActivityMembersInjector;
    private Provider<ExpensesPresenter<ExpensesMvpView>> expensesPresenterProvider;
    private Provider<DataManager> getDataManagerProvider;
    private MembersInjector<IMBaseActivity> iMBaseActivityMembersInjector;
    private Provider<IMBasePresenter<IMBaseMvpView>> iMBasePresenterProvider;
    private MembersInjector<MeetingActivity> meetingActivityMembersInjector;
    private MembersInjector<MeetingDetailInfoFankuiActivity> meetingDetailInfoFankuiActivityMembersInjector;
    private Provider<MeetingDetailInfoFankuiPresenter<MeetingDetailInfoFankuiMvpView>> meetingDetailInfoFankuiPresenterProvider;
    private Provider<MeetingPresenter<MeetingMvpView>> meetingPresenterProvider;
    private MembersInjector<MeetingRoomActivity> meetingRoomActivityMembersInjector;
    private Provider<MeetingRoomPresenter<MeetingRoomMvpView>> meetingRoomPresenterProvider;
    private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;
    private Provider<ModifyPasswordPresenter<ModifyPasswordMvpView>> modifyPasswordPresenterProvider;
    private MembersInjector<NewsFragment> newsFragmentMembersInjector;
    private Provider<NewsPresenter<NewsMvpView>> newsPresenterProvider;
    private MembersInjector<NormalLeaveActivity> normalLeaveActivityMembersInjector;
    private Provider<NormalLeavePresenter<NormalLeaveMvpView>> normalLeavePresenterProvider;
    private MembersInjector<OfficialApplyActivity> officialApplyActivityMembersInjector;
    private Provider<OfficialApplyPresenter<OfficialApplyMvpView>> officialApplyPresenterProvider;
    private MembersInjector<OfficialDocActivity> officialDocActivityMembersInjector;
    private MembersInjector<OfficialDocDetailActivity> officialDocDetailActivityMembersInjector;
    private Provider<OfficialDocDetailPresenter<OfficialDocDetailMvpView>> officialDocDetailPresenterProvider;
    private MembersInjector<OfficialDocFileFragment> officialDocFileFragmentMembersInjector;
    private Provider<OfficialDocFilePresenter<OfficialDocFileMvpView>> officialDocFilePresenterProvider;
    private MembersInjector<OfficialDocInfoFragment> officialDocInfoFragmentMembersInjector;
    private Provider<OfficialDocInfoPresenter<OfficialDocInfoMvpView>> officialDocInfoPresenterProvider;
    private MembersInjector<OfficialDocOrgnFragment> officialDocOrgnFragmentMembersInjector;
    private Provider<OfficialDocOrgnPresenter<OfficialDocOrgnMvpView>> officialDocOrgnPresenterProvider;
    private Provider<OfficialDocPresenter<OfficialDocMvpView>> officialDocPresenterProvider;
    private MembersInjector<ProjectActivity> projectActivityMembersInjector;
    private MembersInjector<ProjectDetailActivity> projectDetailActivityMembersInjector;
    private MembersInjector<ProjectDetailJzFjActivity> projectDetailJzFjActivityMembersInjector;
    private Provider<ProjectDetailJzFjPresenter<ProjectDetailJzFjMvpView>> projectDetailJzFjPresenterProvider;

    // Each screen: presenter factory, module-scoped presenter provider, then its members injector.
    private void initialize3(Builder builder) {
        // The presenter factory gets a no-op members injector, so no fields are injected into the
        // presenter after construction. The data manager and composite disposable providers must
        // already be assigned when this method runs.
        this.employeeWeeklyPlanPresenterProvider =
                EmployeeWeeklyPlanPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        // DoubleCheck.provider memoizes the module result, so every injection through this
        // component gets the same presenter instance. A new component instance gets a new
        // presenter. Removing the wrapper would hand a fresh presenter to each get() call.
        this.provideEmployeeWeeklyPlanMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideEmployeeWeeklyPlanMvpPresenterFactory.create(
                                builder.activityModule, employeeWeeklyPlanPresenterProvider));

        // The activity receives the memoized module provider rather than the raw factory. This
        // keeps the presenter the one chosen by the activity module.
        this.employeeWeeklyPlanActivityMembersInjector =
                EmployeeWeeklyPlanActivity_MembersInjector.create(
                        provideEmployeeWeeklyPlanMvpPresenterProvider);

        // This follows the same three steps as the weekly plan screen.
        this.salaryReviewPresenterProvider =
                SalaryReviewPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideSalaryReviewMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideSalaryReviewMvpPresenterFactory.create(
                                builder.activityModule, salaryReviewPresenterProvider));

        this.salaryReviewActivityMembersInjector =
                SalaryReviewActivity_MembersInjector.create(
                        provideSalaryReviewMvpPresenterProvider);

        // The news presenter is injected into a fragment, yet it comes from the activity module.
        // Every NewsFragment injected through one component instance therefore shares one
        // presenter.
        this.newsPresenterProvider =
                NewsPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideNewsMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideNewsMvpPresenterFactory.create(
                                builder.activityModule, newsPresenterProvider));

        // Fragment injection uses the same memoized provider, so re-injecting a recreated fragment
        // from the same component returns the existing presenter.
        this.newsFragmentMembersInjector =
                NewsFragment_MembersInjector.create(provideNewsMvpPresenterProvider);

        this.dinnerAllowanceListPresenterProvider =
                DinnerAllowanceListPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideDinnerAllowanceListMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideDinnerAllowanceListMvpPresenterFactory.create(
                                builder.activityModule, dinnerAllowanceListPresenterProvider));

        this.dinnerAllowanceListActivityMembersInjector =
                DinnerAllowanceListActivity_MembersInjector.create(
                        provideDinnerAllowanceListMvpPresenterProvider);

        // TaskList, ViewTaskReply, CreateTask and ChoosePeople are wired the same way. Each has
        // its own provider, so their presenters are not shared with each other.
        this.taskListPresenterProvider =
                TaskListPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideTaskListMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideTaskListMvpPresenterFactory.create(
                                builder.activityModule, taskListPresenterProvider));

        this.taskListActivityMembersInjector =
                TaskListActivity_MembersInjector.create(provideTaskListMvpPresenterProvider);

        this.viewTaskReplyPresenterProvider =
                ViewTaskReplyPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideViewTaskReplyMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideViewTaskReplyMvpPresenterFactory.create(
                                builder.activityModule, viewTaskReplyPresenterProvider));

        this.viewTaskReplyActivityMembersInjector =
                ViewTaskReplyActivity_MembersInjector.create(
                        provideViewTaskReplyMvpPresenterProvider);

        this.createTaskPresenterProvider =
                CreateTaskPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideCreateTaskMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideCreateTaskMvpPresenterFactory.create(
                                builder.activityModule, createTaskPresenterProvider));

        this.createTaskActivityMembersInjector =
                CreateTaskActivity_MembersInjector.create(provideCreateTaskMvpPresenterProvider);

        this.choosePeoplePresenterProvider =
                ChoosePeoplePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideChoosePeopleMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideChoosePeopleMvpPresenterFactory.create(
                                builder.activityModule, choosePeoplePresenterProvider));

        this.choosePeopleActivityMembersInjector =
                ChoosePeopleActivity_MembersInjector.create(provideChoosePeopleMvpPresenterProvider);

        // The IM base injector takes iMBasePresenterProvider as it stands, with no DoubleCheck
        // wrapping at this point. That field must already be assigned before this line, or the
        // injector captures null.
        this.iMBaseActivityMembersInjector =
                IMBaseActivity_MembersInjector.create(iMBasePresenterProvider);

        // Travel and Travels are separate screens with separate factories and module methods. Keep
        // their provider fields distinct when editing.
        this.travelPresenterProvider =
                TravelPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideTravelMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideTravelMvpPresenterFactory.create(
                                builder.activityModule, travelPresenterProvider));

        this.travelActivityMembersInjector =
                TravelActivity_MembersInjector.create(provideTravelMvpPresenterProvider);

        this.attendanceAppealPresenterProvider =
                AttendanceAppealPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideAttendanceAppealMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideAttendanceAppealMvpPresenterFactory.create(
                                builder.activityModule, attendanceAppealPresenterProvider));

        this.attendanceAppealActivityMembersInjector =
                AttendanceAppealActivity_MembersInjector.create(
                        provideAttendanceAppealMvpPresenterProvider);

        this.meetingPresenterProvider =
                MeetingPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideMeetingMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideMeetingMvpPresenterFactory.create(
                                builder.activityModule, meetingPresenterProvider));

        this.meetingActivityMembersInjector =
                MeetingActivity_MembersInjector.create(provideMeetingMvpPresenterProvider);

        // The project list presenter is memoized the same way as the other screens. It is
        // independent of the project detail presenters below.
        this.projectPresenterProvider =
                ProjectPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideProjectMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideProjectMvpPresenterFactory.create(
                                builder.activityModule, projectPresenterProvider));

        this.projectActivityMembersInjector =
                ProjectActivity_MembersInjector.create(provideProjectMvpPresenterProvider);

        this.baseInfoPresenterProvider =
                BaseInfoPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideBaseInfoMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideBaseInfoMvpPresenterFactory.create(
                                builder.activityModule, baseInfoPresenterProvider));

        this.baseInfoActivityMembersInjector =
                BaseInfoActivity_MembersInjector.create(provideBaseInfoMvpPresenterProvider);

        this.annualLeavePresenterProvider =
                AnnualLeavePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideAnnualLeaveMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideAnnualLeaveMvpPresenterFactory.create(
                                builder.activityModule, annualLeavePresenterProvider));

        this.annualLeaveActivityMembersInjector =
                AnnualLeaveActivity_MembersInjector.create(provideAnnualLeaveMvpPresenterProvider);

        this.expensesPresenterProvider =
                ExpensesPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideExpensesMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideExpensesMvpPresenterFactory.create(
                                builder.activityModule, expensesPresenterProvider));

        this.expensesActivityMembersInjector =
                ExpensesActivity_MembersInjector.create(provideExpensesMvpPresenterProvider);

        this.normalLeavePresenterProvider =
                NormalLeavePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideNormalLeaveMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideNormalLeaveMvpPresenterFactory.create(
                                builder.activityModule, normalLeavePresenterProvider));

        this.normalLeaveActivityMembersInjector =
                NormalLeaveActivity_MembersInjector.create(provideNormalLeaveMvpPresenterProvider);

        this.officialApplyPresenterProvider =
                OfficialApplyPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideOfficialApplyMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideOfficialApplyMvpPresenterFactory.create(
                                builder.activityModule, officialApplyPresenterProvider));

        this.officialApplyActivityMembersInjector =
                OfficialApplyActivity_MembersInjector.create(provideOfficialApplyMvpPresenterProvider);

        this.stampPresenterProvider =
                StampPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideStampMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideStampMvpPresenterFactory.create(
                                builder.activityModule, stampPresenterProvider));

        this.stampActivityMembersInjector =
                StampActivity_MembersInjector.create(provideStampMvpPresenterProvider);

        this.travelsPresenterProvider =
                TravelsPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideTravelsMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideTravelsMvpPresenterFactory.create(
                                builder.activityModule, travelsPresenterProvider));

        this.travelsActivityMembersInjector =
                TravelsActivity_MembersInjector.create(provideTravelsMvpPresenterProvider);

        this.useCarPresenterProvider =
                UseCarPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideUseCarMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideUseCarMvpPresenterFactory.create(
                                builder.activityModule, useCarPresenterProvider));

        this.useCarActivityMembersInjector =
                UseCarActivity_MembersInjector.create(provideUseCarMvpPresenterProvider);

        this.wFQueryPresenterProvider =
                WFQueryPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideWFQueryPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideWFQueryPresenterFactory.create(
                                builder.activityModule, wFQueryPresenterProvider));

        this.wFQueryActivityMembersInjector =
                WFQueryActivity_MembersInjector.create(provideWFQueryPresenterProvider);

        this.meetingDetailInfoFankuiPresenterProvider =
                MeetingDetailInfoFankuiPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideMeetingDetailFankuiPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideMeetingDetailFankuiPresenterFactory.create(
                                builder.activityModule, meetingDetailInfoFankuiPresenterProvider));

        this.meetingDetailInfoFankuiActivityMembersInjector =
                MeetingDetailInfoFankuiActivity_MembersInjector.create(
                        provideMeetingDetailFankuiPresenterProvider);

        // The ProjectDetail presenter is exposed through the module method named for the detail
        // tab. The activity injector must receive that wrapped provider.
        this.projectDetailPresenterProvider =
                ProjectDetailPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideProjectDetailTabPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideProjectDetailTabPresenterFactory.create(
                                builder.activityModule, projectDetailPresenterProvider));

        this.projectDetailActivityMembersInjector =
                ProjectDetailActivity_MembersInjector.create(provideProjectDetailTabPresenterProvider);

        // The JzFj and JzLog detail screens each build their own presenter. They do not share the
        // tab presenter above.
        this.projectDetailJzFjPresenterProvider =
                ProjectDetailJzFjPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideProjectDetailJzFjPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideProjectDetailJzFjPresenterFactory.create(
                                builder.activityModule, projectDetailJzFjPresenterProvider));

        this.projectDetailJzFjActivityMembersInjector =
                ProjectDetailJzFjActivity_MembersInjector.create(
                        provideProjectDetailJzFjPresenterProvider);

        this.projectDetailJzLogPresenterProvider =
                ProjectDetailJzLogPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideProjectDetailJzLogPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideProjectDetailJzLogPresenterFactory.create(
                                builder.activityModule, projectDetailJzLogPresenterProvider));

        this.projectDetailJzLogActivityMembersInjector =
                ProjectDetailJzLogActivity_MembersInjector.create(
                        provideProjectDetailJzLogPresenterProvider);

        // The official doc list is wired here. Its detail activity and the three detail fragments
        // below get their own separately memoized presenters.
        this.officialDocPresenterProvider =
                OfficialDocPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideOfficialDocPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideOfficialDocPresenterFactory.create(
                                builder.activityModule, officialDocPresenterProvider));

        this.officialDocActivityMembersInjector =
                OfficialDocActivity_MembersInjector.create(provideOfficialDocPresenterProvider);

        this.modifyPasswordPresenterProvider =
                ModifyPasswordPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideModifyPasswordPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideModifyPasswordPresenterFactory.create(
                                builder.activityModule, modifyPasswordPresenterProvider));

        this.modifyPasswordActivityMembersInjector =
                ModifyPasswordActivity_MembersInjector.create(provideModifyPasswordPresenterProvider);

        this.officialDocDetailPresenterProvider =
                OfficialDocDetailPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideOfficialDocDetailPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideOfficialDocDetailPresenterFactory.create(
                                builder.activityModule, officialDocDetailPresenterProvider));

        this.officialDocDetailActivityMembersInjector =
                OfficialDocDetailActivity_MembersInjector.create(
                        provideOfficialDocDetailPresenterProvider);

        // The WorkSheet presenter is wired the same way. Its injector below also needs a second
        // dependency.
        this.workSheetPresenterProvider =
                WorkSheetPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideWorkSheetPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideWorkSheetPresenterFactory.create(
                                builder.activityModule, workSheetPresenterProvider));

        // This injector takes two providers, and the argument order must match the generated
        // injector's parameters. workFlowJSInterfProvider must already be set before this line.
        this.workSheetActivityMembersInjector =
                WorkSheetActivity_MembersInjector.create(
                        workFlowJSInterfProvider, provideWorkSheetPresenterProvider);

        this.meetingRoomPresenterProvider =
                MeetingRoomPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideMeetingRoomPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideMeetingRoomPresenterFactory.create(
                                builder.activityModule, meetingRoomPresenterProvider));

        this.meetingRoomActivityMembersInjector =
                MeetingRoomActivity_MembersInjector.create(provideMeetingRoomPresenterProvider);

        // The info, file and orgn fragments each use a distinct memoized presenter. Fragments of
        // one kind injected through the same component share a single instance, while different
        // kinds never share one.
        this.officialDocInfoPresenterProvider =
                OfficialDocInfoPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideOfficialDocInfoPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideOfficialDocInfoPresenterFactory.create(
                                builder.activityModule, officialDocInfoPresenterProvider));

        this.officialDocInfoFragmentMembersInjector =
                OfficialDocInfoFragment_MembersInjector.create(
                        provideOfficialDocInfoPresenterProvider);

        this.officialDocFilePresenterProvider =
                OfficialDocFilePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideOfficialDocFilePresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideOfficialDocFilePresenterFactory.create(
                                builder.activityModule, officialDocFilePresenterProvider));

        this.officialDocFileFragmentMembersInjector =
                OfficialDocFileFragment_MembersInjector.create(
                        provideOfficialDocFilePresenterProvider);

        this.officialDocOrgnPresenterProvider =
                OfficialDocOrgnPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideOfficialDocOrgnPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideOfficialDocOrgnPresenterFactory.create(
                                builder.activityModule, officialDocOrgnPresenterProvider));

        this.officialDocOrgnFragmentMembersInjector =
                OfficialDocOrgnFragment_MembersInjector.create(
                        provideOfficialDocOrgnPresenterProvider);
    }
}
