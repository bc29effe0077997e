/*
 * Builds a set of Dagger providers and members injectors once per instance, then fills each
 * screen's injectable fields through one inject overload per activity or fragment type. A
 * component can only be made through Builder, which refuses to build unless both an ActivityModule
 * and an ApplicationComponent have been set. The private constructor then runs four initialization
 * steps in a fixed order, because later steps read providers that earlier steps assign. Most
 * presenters follow one path: a presenter factory combines the DataManager taken from the
 * application component with the module's CompositeDisposable, an ActivityModule method turns the
 * result into the screen's presenter interface, and DoubleCheck memoizes it. Every screen injected
 * by the same instance that asks for that presenter therefore gets the same object. A few
 * providers skip the module method or the memoization, and three inject overloads write nothing at
 * all.
 */
package cn.com.solvovex.moac.di.component;

import android.app.Activity;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.di.module.ActivityModule;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAboutPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideActivityFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAddAssistHisPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAddMemberPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAddSchedulePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAllContactPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAnnualLeaveMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAttendanceAppealMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAttendanceSummaryMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAvailableCarsMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideBaseActivityFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideBaseInfoMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCalendarPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideChatFunctionMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideChatMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideChoosePeopleMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideChoseWayPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCommonFunctionPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideContactDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCopyToPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCreateRoomPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCreateTaskMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDepartmentContactListPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDepartmentContactPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDialogPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDinnerAllowanceListMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDocumentMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideEmployeeWeeklyPlanMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideEnterAccountPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideExpensesMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideExternalSharingPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideGroupFInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideGroupFilePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideGroupPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideIAllFuncPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideIDepChildTasksPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideIDepTaskDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideIDepTaskListPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideLeaveDetailsMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideLeaveSummaryMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideLocationPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideLoginPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMainPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMaintainInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideManageRoomPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideManegeGroupMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailFankuiPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailFilePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailPersonPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMeetingRoomPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMessageMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMineCXMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMineMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideModifyPasswordPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideModifySchedulePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMomentPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMonitorMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMyJournalListPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNewsMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNormalLeaveMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNoteBookMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNoteDetailMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNoticeContentMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNoticeMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialApplyMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocFilePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocOrgnPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideOfficialDocPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvidePersonalWeeklyPlanMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailClPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailInfoPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailJzFjPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailJzLogPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailJzPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailSdhPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailTabPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailXmPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectDetailZdxmjdPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProjectMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideProlongVacationMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideRemoveMemberMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideResetPasswordPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideRevokeVacationMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSalaryReviewMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideScanMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideScheduleOuterPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSearchGroupPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSendMeJournalListPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSettingPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideShareMomentPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSignInAndOutMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSplashPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideStampMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSwitchUserPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTaskDetailMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTaskListMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTaskLogMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTaskMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTodoListMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTodoMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTodoWorkMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTravelMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTravelsMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideUseCarMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideVerifyCodePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideViewTaskReplyMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWFQueryPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWebViewPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWorkDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWorkFlowPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWorkSheetPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWriteJournalPresenterFactory;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseMvpView;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFilePresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFilePresenter_Factory;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoPresenter_Factory;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingActivity;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpPresenter;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpView;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionFragment;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionFragment_MembersInjector;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpView;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionPresenter_Factory;
import cn.com.solvovex.moac.im.ui.location.BaiduActivity;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpPresenter;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpView;
import cn.com.solvovex.moac.im.ui.location.BaiduPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentFragment;
import cn.com.solvovex.moac.im.ui.moment.MomentFragment_MembersInjector;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.MomentPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentPresenter_Factory;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentActivity;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentPresenter;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentPresenter_Factory;
import cn.com.solvovex.moac.ui.about.AboutFragment;
import cn.com.solvovex.moac.ui.about.AboutFragment_MembersInjector;
import cn.com.solvovex.moac.ui.about.AboutMvpPresenter;
import cn.com.solvovex.moac.ui.about.AboutMvpView;
import cn.com.solvovex.moac.ui.about.AboutPresenter;
import cn.com.solvovex.moac.ui.about.AboutPresenter_Factory;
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
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity_MembersInjector;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpPresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpView;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealPresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealPresenter_Factory;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity_MembersInjector;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpPresenter;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpView;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryPresenter;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryPresenter_Factory;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsActivity;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsActivity_MembersInjector;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpPresenter;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpView;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsPresenter;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsPresenter_Factory;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.ContactFragment;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpView;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactFragment;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactFragment_MembersInjector;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpView;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactPresenter_Factory;
import cn.com.solvovex.moac.ui.contact.collect.CollectFragment;
import cn.com.solvovex.moac.ui.contact.collect.CollectFragment_MembersInjector;
import cn.com.solvovex.moac.ui.contact.collect.CollectMvpView;
import cn.com.solvovex.moac.ui.contact.collect.CollectPresenter;
import cn.com.solvovex.moac.ui.contact.collect.CollectPresenter_Factory;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomActivity;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpView;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactPresenter_Factory;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentFragment;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentFragment_MembersInjector;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListActivity;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListPresenter;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomActivity;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpView;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpView;
import cn.com.solvovex.moac.ui.contact.personal.DetailPresenter;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpView;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberPresenter;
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
import cn.com.solvovex.moac.ui.deptask.list.TaskListFragment;
import cn.com.solvovex.moac.ui.deptask.list.TaskListFragment_MembersInjector;
import cn.com.solvovex.moac.ui.dialog.DialogActivity;
import cn.com.solvovex.moac.ui.dialog.DialogActivity_MembersInjector;
import cn.com.solvovex.moac.ui.dialog.DialogMvpPresenter;
import cn.com.solvovex.moac.ui.dialog.DialogMvpView;
import cn.com.solvovex.moac.ui.dialog.DialogPresenter;
import cn.com.solvovex.moac.ui.dialog.DialogPresenter_Factory;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity_MembersInjector;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpPresenter;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpView;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListPresenter;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListPresenter_Factory;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.document.DocumentFileActivity;
import cn.com.solvovex.moac.ui.document.DocumentFolderFragment;
import cn.com.solvovex.moac.ui.document.DocumentFolderFragment_MembersInjector;
import cn.com.solvovex.moac.ui.document.DocumentMvpPresenter;
import cn.com.solvovex.moac.ui.document.DocumentMvpView;
import cn.com.solvovex.moac.ui.document.DocumentPresenter;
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
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordPresenter_Factory;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeFragment;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeFragment_MembersInjector;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodePresenter;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodePresenter_Factory;
import cn.com.solvovex.moac.ui.group.GroupActivity;
import cn.com.solvovex.moac.ui.group.GroupFragment;
import cn.com.solvovex.moac.ui.group.GroupFragment_MembersInjector;
import cn.com.solvovex.moac.ui.group.GroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.GroupMvpView;
import cn.com.solvovex.moac.ui.group.GroupPresenter;
import cn.com.solvovex.moac.ui.group.GroupPresenter_Factory;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpView;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupPresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupActivity;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupActivity_MembersInjector;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpView;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupPresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupPresenter_Factory;
import cn.com.solvovex.moac.ui.journal.look.LookJournalFragment;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListFragment;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListFragment_MembersInjector;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListPresenter;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListPresenter_Factory;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListFragment;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListFragment_MembersInjector;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListPresenter;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListPresenter_Factory;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalFragment;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalFragment_MembersInjector;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalMvpPresenter;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalMvpView;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalPresenter;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalPresenter_Factory;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsBaseActivity;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsBaseActivity_MembersInjector;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpPresenter;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpView;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsPresenter;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsPresenter_Factory;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationActivity;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationActivity_MembersInjector;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpPresenter;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpView;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationPresenter;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationPresenter_Factory;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationActivity;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationActivity_MembersInjector;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpPresenter;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpView;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationPresenter;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationPresenter_Factory;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity_MembersInjector;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpPresenter;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpView;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryPresenter;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryPresenter_Factory;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.login.LoginMvpPresenter;
import cn.com.solvovex.moac.ui.login.LoginMvpView;
import cn.com.solvovex.moac.ui.login.LoginPresenter;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.main.MainMvpPresenter;
import cn.com.solvovex.moac.ui.main.MainMvpView;
import cn.com.solvovex.moac.ui.main.MainPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpView;
import cn.com.solvovex.moac.ui.meeting.MeetingPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileFragment_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFilePresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFilePresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonFragment_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiPresenter_Factory;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity_MembersInjector;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomPresenter_Factory;
import cn.com.solvovex.moac.ui.message.MessageFragment;
import cn.com.solvovex.moac.ui.message.MessageFragment_MembersInjector;
import cn.com.solvovex.moac.ui.message.MessageMvpPresenter;
import cn.com.solvovex.moac.ui.message.MessageMvpView;
import cn.com.solvovex.moac.ui.message.MessagePresenter;
import cn.com.solvovex.moac.ui.message.MessagePresenter_Factory;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatActivity;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpView;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.GroupChatActivity;
import cn.com.solvovex.moac.ui.mine.MineFragment;
import cn.com.solvovex.moac.ui.mine.MineFragment_MembersInjector;
import cn.com.solvovex.moac.ui.mine.MineMvpPresenter;
import cn.com.solvovex.moac.ui.mine.MineMvpView;
import cn.com.solvovex.moac.ui.mine.MinePresenter;
import cn.com.solvovex.moac.ui.mine.MinePresenter_Factory;
import cn.com.solvovex.moac.ui.mine.SetIpActivity;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveActivity;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpPresenter;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeavePresenter;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeavePresenter_Factory;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoActivity;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpView;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoPresenter;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXFragment;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXFragment_MembersInjector;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpPresenter;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpView;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXPresenter;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserActivity;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserMvpPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserView;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordActivity;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpView;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordPresenter;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpView;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesActivity;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpPresenter;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpView;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesPresenter;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveActivity;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpPresenter;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeavePresenter;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeavePresenter_Factory;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyActivity;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpPresenter;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpView;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyPresenter;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpPresenter;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpView;
import cn.com.solvovex.moac.ui.mine.setting.SettingPresenter;
import cn.com.solvovex.moac.ui.mine.setting.SettingPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.stamp.StampActivity;
import cn.com.solvovex.moac.ui.mine.stamp.StampActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.stamp.StampMvpPresenter;
import cn.com.solvovex.moac.ui.mine.stamp.StampMvpView;
import cn.com.solvovex.moac.ui.mine.stamp.StampPresenter;
import cn.com.solvovex.moac.ui.mine.stamp.StampPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.travels.TravelsActivity;
import cn.com.solvovex.moac.ui.mine.travels.TravelsActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.travels.TravelsMvpPresenter;
import cn.com.solvovex.moac.ui.mine.travels.TravelsMvpView;
import cn.com.solvovex.moac.ui.mine.travels.TravelsPresenter;
import cn.com.solvovex.moac.ui.mine.travels.TravelsPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarActivity;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarMvpPresenter;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarMvpView;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarPresenter;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.web.WebViewActivity;
import cn.com.solvovex.moac.ui.mine.web.WebViewActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.web.WebViewMvpPresenter;
import cn.com.solvovex.moac.ui.mine.web.WebViewMvpView;
import cn.com.solvovex.moac.ui.mine.web.WebViewPresenter;
import cn.com.solvovex.moac.ui.mine.web.WebViewPresenter_Factory;
import cn.com.solvovex.moac.ui.mine.wfquery.FinishedWorkFragment;
import cn.com.solvovex.moac.ui.mine.wfquery.FinishedWorkFragment_MembersInjector;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryActivity;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryActivity_MembersInjector;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryMvpPresenter;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryMvpView;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryPresenter;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryPresenter_Factory;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;
import cn.com.solvovex.moac.ui.monitor.MonitorPresenter;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorOtherFragment;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorOtherFragment_MembersInjector;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorRatioFragment;
import cn.com.solvovex.moac.ui.monitor.fragment.MonitorRatioFragment_MembersInjector;
import cn.com.solvovex.moac.ui.news.NewsFragment;
import cn.com.solvovex.moac.ui.news.NewsFragment_MembersInjector;
import cn.com.solvovex.moac.ui.news.NewsMvpPresenter;
import cn.com.solvovex.moac.ui.news.NewsMvpView;
import cn.com.solvovex.moac.ui.news.NewsPresenter;
import cn.com.solvovex.moac.ui.news.NewsPresenter_Factory;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity_MembersInjector;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteBookPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteBookPresenter_Factory;
import cn.com.solvovex.moac.ui.notebook.NoteDetailActivity;
import cn.com.solvovex.moac.ui.notebook.NoteDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteDetailPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.notice.NoticeActivity;
import cn.com.solvovex.moac.ui.notice.NoticeMvpPresenter;
import cn.com.solvovex.moac.ui.notice.NoticeMvpView;
import cn.com.solvovex.moac.ui.notice.NoticePresenter;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpPresenter;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpView;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentPresenter;
import cn.com.solvovex.moac.ui.office.OfficeFragment;
import cn.com.solvovex.moac.ui.office.OfficeFragment_MembersInjector;
import cn.com.solvovex.moac.ui.office.OfficeMvpView;
import cn.com.solvovex.moac.ui.office.OfficePresenter;
import cn.com.solvovex.moac.ui.office.OfficePresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpView;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocPresenter;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocPresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileFragment_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFilePresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFilePresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoFragment_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnFragment;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnFragment_MembersInjector;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnPresenter_Factory;
import cn.com.solvovex.moac.ui.project.ProjectActivity;
import cn.com.solvovex.moac.ui.project.ProjectActivity_MembersInjector;
import cn.com.solvovex.moac.ui.project.ProjectMvpPresenter;
import cn.com.solvovex.moac.ui.project.ProjectMvpView;
import cn.com.solvovex.moac.ui.project.ProjectPresenter;
import cn.com.solvovex.moac.ui.project.ProjectPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdFragment_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogPresenter_Factory;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity_MembersInjector;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjPresenter_Factory;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewActivity;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewActivity_MembersInjector;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpPresenter;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpView;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewPresenter;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewPresenter_Factory;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpView;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterPresenter_Factory;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity_MembersInjector;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.add.AddSchedulePresenter;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleFragment;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleFragment_MembersInjector;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.check.SchedulePresenter;
import cn.com.solvovex.moac.ui.schedule.check.SchedulePresenter_Factory;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.modify.ModifySchedulePresenter;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutActivity;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutMvpPresenter;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutMvpView;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutPresenter;
import cn.com.solvovex.moac.ui.splash.SplashActivity;
import cn.com.solvovex.moac.ui.splash.SplashMvpPresenter;
import cn.com.solvovex.moac.ui.splash.SplashMvpView;
import cn.com.solvovex.moac.ui.splash.SplashPresenter;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceActivity;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceActivity_MembersInjector;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceMvpView;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendancePresenter;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendancePresenter_Factory;
import cn.com.solvovex.moac.ui.task.TaskFragment;
import cn.com.solvovex.moac.ui.task.TaskFragment_MembersInjector;
import cn.com.solvovex.moac.ui.task.TaskMvpPresenter;
import cn.com.solvovex.moac.ui.task.TaskMvpView;
import cn.com.solvovex.moac.ui.task.TaskPresenter;
import cn.com.solvovex.moac.ui.task.TaskPresenter_Factory;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity_MembersInjector;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpView;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeoplePresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeoplePresenter_Factory;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity_MembersInjector;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpView;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskPresenter;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskPresenter_Factory;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity_MembersInjector;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListMvpView;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListPresenter;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListPresenter_Factory;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyActivity;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyActivity_MembersInjector;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyMvpView;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyPresenter;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyPresenter_Factory;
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
import cn.com.solvovex.moac.ui.todo.detaillist.BaseTodoFragment;
import cn.com.solvovex.moac.ui.todo.detaillist.BaseTodoFragment_MembersInjector;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListMvpPresenter;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListMvpView;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListPresenter;
import cn.com.solvovex.moac.ui.travel.TravelActivity;
import cn.com.solvovex.moac.ui.travel.TravelActivity_MembersInjector;
import cn.com.solvovex.moac.ui.travel.TravelMvpPresenter;
import cn.com.solvovex.moac.ui.travel.TravelMvpView;
import cn.com.solvovex.moac.ui.travel.TravelPresenter;
import cn.com.solvovex.moac.ui.travel.TravelPresenter_Factory;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity_MembersInjector;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanPresenter_Factory;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity_MembersInjector;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanPresenter_Factory;
import cn.com.solvovex.moac.ui.work.WorkActivity;
import cn.com.solvovex.moac.ui.work.WorkFragment;
import cn.com.solvovex.moac.ui.work.WorkFragment_MembersInjector;
import cn.com.solvovex.moac.ui.work.WorkMvpPresenter;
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
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf_Factory;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetActivity;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetActivity_MembersInjector;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetMvpView;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetPresenter;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetPresenter_Factory;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkMvpView;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkPresenter;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity_MembersInjector;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveFragment;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveFragment_MembersInjector;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveMvpView;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitivePresenter;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitivePresenter_Factory;
import cn.com.solvovex.moac.utils.DoubleClickExitHelper;
import cn.com.solvovex.moac.utils.DoubleClickExitHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds the provider fields that supply the activity's presenters and shared
 * helpers.
 */
/*
 * Activity component that wires the providers and members injectors; the private
 * constructor runs the initialization steps in order.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned in the first initialization step and read only by inject(LoginActivity). It is built
   * from provideLoginPresenterProvider, the memoized login presenter. Two LoginActivity instances
   * injected by the same component therefore receive the same presenter object, while a component
   * made by a separate build() call has its own.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Raw LoginPresenter factory taking a no-op members injector, the DataManager provider and the
   * CompositeDisposable provider. Nothing reads it except the module method wrapped into
   * provideLoginPresenterProvider, so login screens only ever see the cached presenter that this
   * chain yields.
   */
  private Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;

  /**
   * Takes two providers, in this order: the memoized main presenter and the DoubleClickExitHelper
   * provider. The helper provider is not wrapped in DoubleCheck, so whether MainActivity instances
   * share a helper depends on the helper's factory, not on this component.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * The only presenter members injector in this class that is not MembersInjectors.noOp(). It is
   * created from the module's Activity provider, so a MainPresenter receives an injected
   * Activity-typed member in addition to its constructor inputs. Every other presenter factory
   * here is given a no-op in this first argument.
   */
  private MembersInjector<MainPresenter<MainMvpView>> mainPresenterOfMainMvpViewMembersInjector;

  /**
   * Combines three providers, in argument order: the members injector above, the DataManager
   * provider and the CompositeDisposable provider. Screens never read it directly; it reaches
   * MainActivity only through the module method and DoubleCheck wrapper in
   * provideMainPresenterProvider.
   */
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  /**
   * Set in the second step and wrapped by provideGroupPresenterProvider, which only
   * GroupFragment's injector reads. GroupActivity is not served by this chain:
   * inject(GroupActivity) runs a no-op members injector and writes nothing.
   */
  private Provider<GroupPresenter<GroupMvpView>> groupPresenterProvider;

  /**
   * Handed straight to CollectFragment's injector, with no ActivityModule method and no
   * DoubleCheck in between. Each injection therefore calls this factory's get() again, instead of
   * reusing one cached presenter as most screens here do.
   */
  private Provider<CollectPresenter<CollectMvpView>> collectPresenterProvider;

  /**
   * Feeds provideAllContactPresenterProvider, the cached AllContactMvpPresenter that
   * AllContactFragment receives. The factory, the cached provider and the injector are assigned
   * together in the second step.
   */
  private Provider<AllContactPresenter<AllContactMvpView>> allContactPresenterProvider;

  /**
   * Serves DepartmentFragment only, through provideDepartmentContactPresenterProvider.
   * DepartmentContactListActivity has its own separate factory and cached provider, built in the
   * first step, so the two screens never share a presenter object.
   */
  private Provider<DepartmentContactPresenter<DepartmentContactMvpView>>
      departmentContactPresenterProvider;

  /**
   * Reads provideGroupPresenterProvider, so every GroupFragment injected by one component instance
   * shares one GroupPresenter.
   */
  private MembersInjector<GroupFragment> groupFragmentMembersInjector;

  /**
   * Built directly from collectPresenterProvider in the second step; see that field for why its
   * presenter is not cached by this component.
   */
  private MembersInjector<CollectFragment> collectFragmentMembersInjector;

  /**
   * Reads the cached all-contact presenter, so repeated AllContactFragment injections on one
   * component get the same object.
   */
  private MembersInjector<AllContactFragment> allContactFragmentMembersInjector;

  /**
   * Reads provideDepartmentContactPresenterProvider from the second step.
   */
  private MembersInjector<DepartmentFragment> departmentFragmentMembersInjector;

  /**
   * Assigned in the first step from provideAddMemberPresenterProvider; inject(AddMemberActivity)
   * is its only reader.
   */
  private MembersInjector<AddMemberActivity> addMemberActivityMembersInjector;

  private Provider<AddMemberPresenter<AddMemberMvpView>> addMemberPresenterProvider;

  /**
   * Writes the cached DepartmentContactListMvpPresenter into DepartmentContactListActivity. This
   * chain is independent of DepartmentFragment's, so the two screens never share a presenter
   * object.
   */
  private MembersInjector<DepartmentContactListActivity>
      departmentContactListActivityMembersInjector;

  private Provider<DepartmentContactListPresenter<DepartmentContactListMvpView>>
      departmentContactListPresenterProvider;

  private MembersInjector<BaseTodoFragment> baseTodoFragmentMembersInjector;

  /**
   * One of the four account-recovery fragments wired in the fourth step: enter account, choose
   * way, verify code and reset password. Each has its own presenter factory and its own cached
   * provider, so no two of them share a presenter object.
   */
  private MembersInjector<ChoseWayFragment> choseWayFragmentMembersInjector;

  private Provider<ChoseWayPresenter<ChoseWayMvpView>> choseWayPresenterProvider;

  /**
   * Reads provideEnterAccountPresenterProvider, built in the fourth step.
   */
  private MembersInjector<EnterAccountFragment> enterAccountFragmentMembersInjector;

  private Provider<EnterAccountPresenter<EnterAccountMvpView>> enterAccountPresenterProvider;

  /**
   * Reads provideGroupFInfoPresenterProvider, the cached group-info presenter assigned in the
   * second step.
   */
  private MembersInjector<GroupInfoActivity> groupInfoActivityMembersInjector;

  /**
   * Raw factory; only the module method wrapped into provideGroupFInfoPresenterProvider reads it.
   */
  private Provider<GroupInfoPresenter<GroupInfoMvpView>> groupInfoPresenterProvider;

  /**
   * Built in the first step from the module's Activity provider and read only by MainActivity's
   * injector. It is not memoized here, so each get() goes back to DoubleClickExitHelper's factory.
   */
  private Provider<DoubleClickExitHelper> doubleClickExitHelperProvider;

  /**
   * The component's only source of a DataManager. It is assigned first, in the first step, and
   * every presenter factory here takes it as its second argument; SetIpActivity's injector takes
   * it alone. It is not wrapped in DoubleCheck, so each get() asks the application component
   * afresh.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Reads provideChatMvpPresenterProvider; see groupChatActivityMembersInjector for the sharing
   * this implies.
   */
  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * Built from the same provideChatMvpPresenterProvider as ChatActivity's injector. A ChatActivity
   * and a GroupChatActivity injected by one component instance therefore receive the very same
   * ChatPresenter object; there is no separate presenter chain for GroupChatActivity.
   */
  private MembersInjector<GroupChatActivity> groupChatActivityMembersInjector;

  /**
   * Raw ChatPresenter factory; only the module method wrapped into provideChatMvpPresenterProvider
   * reads it.
   */
  private Provider<ChatPresenter<ChatMvpView>> chatPresenterProvider;

  /**
   * Typed on LeaveDetailsBaseActivity and read only by inject(LeaveDetailsBaseActivity). It
   * receives the cached LeaveDetailsMvpPresenter built in the second step.
   */
  private MembersInjector<LeaveDetailsBaseActivity> leaveDetailsBaseActivityMembersInjector;

  private Provider<LeaveDetailsPresenter<LeaveDetailsMvpView>> leaveDetailsPresenterProvider;

  /**
   * Second-step chain for LeaveSummaryActivity. The prolong, revoke and leave-details screens are
   * built next to it, each with its own presenter and its own cache.
   */
  private MembersInjector<LeaveSummaryActivity> leaveSummaryActivityMembersInjector;

  private Provider<LeaveSummaryPresenter<LeaveSummaryMvpView>> leaveSummaryPresenterProvider;

  /**
   * Assigned in the third step from provideAttendanceAppealMvpPresenterProvider.
   */
  private MembersInjector<AttendanceAppealActivity> attendanceAppealActivityMembersInjector;

  private Provider<AttendanceAppealPresenter<AttendanceAppealMvpView>>
      attendanceAppealPresenterProvider;

  /**
   * Reads the cached AttendanceSummaryMvpPresenter built in the second step.
   * SingleAttendanceActivity uses an unrelated presenter that is not cached.
   */
  private MembersInjector<AttendanceSummaryActivity> attendanceSummaryActivityMembersInjector;

  private Provider<AttendanceSummaryPresenter<AttendanceSummaryMvpView>>
      attendanceSummaryPresenterProvider;

  /**
   * Assigned as the last statement of the fourth step from provideWFQueryPresenterProvider, which
   * only exists after the third step. The fragment and WFQueryActivity therefore share one cached
   * WFQuery presenter per component instance.
   */
  private MembersInjector<FinishedWorkFragment> finishedWorkFragmentMembersInjector;

  /**
   * Third-step chain; BaseInfoActivity receives the cached BaseInfoMvpPresenter.
   */
  private MembersInjector<BaseInfoActivity> baseInfoActivityMembersInjector;

  private Provider<BaseInfoPresenter<BaseInfoMvpView>> baseInfoPresenterProvider;

  /**
   * Written in the first step from provideManageRoomPresenterProvider.
   */
  private MembersInjector<ManageRoomActivity> manageRoomActivityMembersInjector;

  private Provider<ManageRoomPresenter<ManageRoomMvpView>> manageRoomPresenterProvider;

  /**
   * Third-step chain; CreateTaskActivity receives the cached CreateTaskMvpPresenter.
   */
  private MembersInjector<CreateTaskActivity> createTaskActivityMembersInjector;

  private Provider<CreateTaskPresenter<CreateTaskMvpView>> createTaskPresenterProvider;

  /**
   * Reads provideContactDetailPresenterProvider, the cached provider built from
   * detailPresenterProvider; the differing names refer to one chain.
   */
  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private Provider<DetailPresenter<DetailMvpView>> detailPresenterProvider;

  /**
   * First-step chain; CreateRoomActivity receives the cached CreateRoomMvpPresenter.
   */
  private MembersInjector<CreateRoomActivity> createRoomActivityMembersInjector;

  private Provider<CreateRoomPresenter<CreateRoomMvpView>> createRoomPresenterProvider;

  /**
   * Reads the first chain built in the third step.
   */
  private MembersInjector<EmployeeWeeklyPlanActivity> employeeWeeklyPlanActivityMembersInjector;

  private Provider<EmployeeWeeklyPlanPresenter<EmployeeWeeklyPlanMvpView>>
      employeeWeeklyPlanPresenterProvider;

  /**
   * Reads provideChatFunctionMvpPresenterProvider from the second step. It is unrelated to the
   * chat activities' presenter, so a ChatFunctionFragment does not share state with ChatActivity
   * through this component.
   */
  private MembersInjector<ChatFunctionFragment> chatFunctionFragmentMembersInjector;

  private Provider<ChatFunctionPresenter<ChatFunctionMvpView>> chatFunctionPresenterProvider;

  /**
   * ManageGroupActivity receives provideManegeGroupMvpPresenterProvider. The activity and
   * presenter type names are spelled differently, but they form one chain built in the first step.
   */
  private MembersInjector<ManageGroupActivity> manageGroupActivityMembersInjector;

  private Provider<ManegeGroupPresenter<ManegeGroupMvpView>> manegeGroupPresenterProvider;

  /**
   * Second-step chain: groupFilePresenterProvider, then its cached provider, then this injector.
   */
  private MembersInjector<GroupFileActivity> groupFileActivityMembersInjector;

  private Provider<GroupFilePresenter<GroupFileMvpView>> groupFilePresenterProvider;

  /**
   * Second-step chain for AvailableCarsActivity.
   */
  private MembersInjector<AvailableCarsActivity> availableCarsActivityMembersInjector;

  private Provider<AvailableCarsPresenter<AvailableCarsMvpView>> availableCarsPresenterProvider;

  /**
   * Third-step chain for ChoosePeopleActivity.
   */
  private MembersInjector<ChoosePeopleActivity> choosePeopleActivityMembersInjector;

  private Provider<ChoosePeoplePresenter<ChoosePeopleMvpView>> choosePeoplePresenterProvider;

  /**
   * Fourth-step chain for DialogActivity.
   */
  private MembersInjector<DialogActivity> dialogActivityMembersInjector;

  private Provider<DialogPresenter<DialogMvpView>> dialogPresenterProvider;

  /**
   * One of three readers of provideDocumentMvpPresenterProvider, together with
   * DocumentFileActivity and DocumentFolderFragment. All three share one cached DocumentPresenter
   * per component instance, so state held in that presenter is seen by each of them.
   */
  private MembersInjector<DocumentActivity> documentActivityMembersInjector;

  /**
   * Built in the second step from the document provider created in the first step, which is one
   * reason the second step must follow the first.
   */
  private MembersInjector<DocumentFolderFragment> documentFolderFragmentMembersInjector;

  private Provider<DocumentPresenter<DocumentMvpView>> documentPresenterProvider;

  /**
   * Shares the cached document presenter with DocumentActivity; assigned right after it in the
   * first step.
   */
  private MembersInjector<DocumentFileActivity> documentFileActivityMembersInjector;

  /**
   * Third-step chain for MeetingActivity.
   */
  private MembersInjector<MeetingActivity> meetingActivityMembersInjector;

  /**
   * Fourth-step chain; receives provideMeetingDetailPresenterProvider.
   */
  private MembersInjector<MeetingDetailActivity> meetingDetailActivityMembersInjector;

  /**
   * Typed on MeetingDetailMvpView, the same view type used by the info, person and meeting-detail
   * presenters. Each of those four still has its own factory and its own cached provider, so none
   * of them share an instance.
   */
  private Provider<MeetingDetailFilePresenter<MeetingDetailMvpView>>
      meetingDetailFilePresenterProvider;

  /**
   * Reads the cached meeting-detail info presenter built in the second step.
   */
  private MembersInjector<MeetingDetailInfoFragment> meetingDetailInfoFragmentMembersInjector;

  /**
   * Third-step chain for MeetingDetailInfoFankuiActivity, fed by
   * provideMeetingDetailFankuiPresenterProvider.
   */
  private MembersInjector<MeetingDetailInfoFankuiActivity>
      meetingDetailInfoFankuiActivityMembersInjector;

  private Provider<MeetingDetailInfoFankuiPresenter<MeetingDetailInfoFankuiMvpView>>
      meetingDetailInfoFankuiPresenterProvider;

  /**
   * Second-step chain for MeetingDetailFileFragment.
   */
  private MembersInjector<MeetingDetailFileFragment> meetingDetailFileFragmentMembersInjector;

  /**
   * Fourth-step raw factory, wrapped into provideAddAssistHisPresenterProvider.
   */
  private Provider<AddAssistHisPresenter<AddAssistHisMvpView>> addAssistHisPresenterProvider;

  private MembersInjector<AddAssistHisActivity> addAssistHisActivityMembersInjector;

  /**
   * Typed on IDepTaskDetailView rather than an ...MvpView type. It feeds
   * provideIDepTaskDetailPresenterProvider for DepTaskDetailActivity in the fourth step.
   */
  private Provider<DepTaskDetailPresenter<IDepTaskDetailView>> depTaskDetailPresenterProvider;

  /**
   * Feeds provideIDepTaskListPresenterProvider, which TaskListFragment reads. TaskListActivity
   * belongs to a different task-list chain built in the third step.
   */
  private Provider<DepTaskListPresenter<IDepTaskListView>> depTaskListPresenterProvider;

  private MembersInjector<DepTaskDetailActivity> depTaskDetailActivityMembersInjector;

  /**
   * Feeds provideIDepChildTasksPresenterProvider for DepChildTasksActivity in the fourth step.
   */
  private Provider<DepChildTasksPresenter<IDepChildTasksView>> depChildTasksPresenterProvider;

  private MembersInjector<DepChildTasksActivity> depChildTasksActivityMembersInjector;

  /**
   * Fourth-step chain for CopyToActivity.
   */
  private Provider<CopyToPresenter<CopyToMvpView>> copyToPresenterProvider;

  private MembersInjector<CopyToActivity> copyToActivityMembersInjector;

  /**
   * Raw factory behind provideCalendarPresenterProvider, which AddScheduleActivity receives.
   */
  private Provider<AddSchedulePresenter<AddScheduleMvpView>> addSchedulePresenterProvider;

  private MembersInjector<AddScheduleActivity> addScheduleActivityMembersInjector;

  /**
   * Third-step chain for DinnerAllowanceListActivity.
   */
  private Provider<DinnerAllowanceListPresenter<DinnerAllowanceListMvpView>>
      dinnerAllowanceListPresenterProvider;

  private MembersInjector<DinnerAllowanceListActivity> dinnerAllowanceListActivityMembersInjector;

  /**
   * First-step chain for ExternalSharingActivity.
   */
  private Provider<ExternalSharingPresenter<ExternalSharingMvpView>>
      externalSharingPresenterProvider;

  private MembersInjector<ExternalSharingActivity> externalSharingActivityMembersInjector;

  /**
   * Read raw by three injectors: those for IMSingleActivity, IMGroupActivity and IMBaseActivity.
   * There is no module method and no DoubleCheck in between, so unlike most screens these do not
   * share one cached presenter through this component. It is created in the first step, and the
   * third step reads it again for IMBaseActivity.
   */
  private Provider<IMBasePresenter<IMBaseMvpView>> iMBasePresenterProvider;

  /**
   * Assigned in the third step, after the first step has created iMBasePresenterProvider.
   */
  private MembersInjector<IMBaseActivity> iMBaseActivityMembersInjector;

  /**
   * First-step injector using the raw IM base presenter factory.
   */
  private MembersInjector<IMSingleActivity> iMSingleActivityMembersInjector;

  private MembersInjector<IMGroupActivity> iMGroupActivityMembersInjector;

  /**
   * Second-step raw factory; see provideAboutPresenterProvider for how it is exposed.
   */
  private Provider<AboutPresenter<AboutMvpView>> aboutPresenterProvider;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  /**
   * Typed on IAllFunctionView; feeds provideIAllFuncPresenterProvider for AllFuncActivity in the
   * fourth step.
   */
  private Provider<AllFuncPresenter<IAllFunctionView>> allFuncPresenterProvider;

  private MembersInjector<AllFuncActivity> allFuncActivityMembersInjector;

  /**
   * Feeds provideLocationPresenterProvider, which BaiduActivity receives.
   */
  private Provider<BaiduPresenter<BaiduMvpView>> baiduPresenterProvider;

  private MembersInjector<BaiduActivity> baiduActivityMembersInjector;

  /**
   * Third-step chain for ExpensesActivity.
   */
  private Provider<ExpensesPresenter<ExpensesMvpView>> expensesPresenterProvider;

  private MembersInjector<ExpensesActivity> expensesActivityMembersInjector;

  /**
   * Third-step chain for AnnualLeaveActivity.
   */
  private Provider<AnnualLeavePresenter<AnnualLeaveMvpView>> annualLeavePresenterProvider;

  private MembersInjector<AnnualLeaveActivity> annualLeaveActivityMembersInjector;

  /**
   * Fourth-step chain for MaintainInfoActivity.
   */
  private Provider<MaintainInfoPresenter<MaintainInfoMvpView>> maintainInfoPresenterProvider;

  private MembersInjector<MaintainInfoActivity> maintainInfoActivityMembersInjector;

  /**
   * Second-step chain for PersonalWeeklyPlanActivity. EmployeeWeeklyPlanActivity has its own chain
   * in the third step, so the two never share a presenter.
   */
  private MembersInjector<PersonalWeeklyPlanActivity> personalWeeklyPlanActivityMembersInjector;

  private Provider<PersonalWeeklyPlanPresenter<PersonalWeeklyPlanMvpView>>
      personalWeeklyPlanPresenterProvider;

  /**
   * Module-adapted, memoized add-member presenter. The first get() calls the module method with
   * addMemberPresenterProvider, and every later get() returns that same object.
   */
  private Provider<AddMemberMvpPresenter<AddMemberMvpView>> provideAddMemberPresenterProvider;

  private Provider<AllContactMvpPresenter<AllContactMvpView>> provideAllContactPresenterProvider;

  /**
   * The module's BaseActivity, used only to build workFlowJSInterfProvider; it is not memoized
   * here.
   */
  private Provider<BaseActivity> provideBaseActivityProvider;

  /**
   * Third-step cached presenter for BaseInfoActivity.
   */
  private Provider<BaseInfoMvpPresenter<BaseInfoMvpView>> provideBaseInfoMvpPresenterProvider;

  /**
   * Despite its name, this yields a ScheduleMvpPresenter built from schedulePresenterProvider, and
   * only ScheduleFragment's injector reads it. AddScheduleActivity is served by
   * provideCalendarPresenterProvider instead.
   */
  private Provider<ScheduleMvpPresenter<ScheduleMvpView>> provideAddSchedulePresenterProvider;

  /**
   * Despite its name, this yields the AddScheduleMvpPresenter built from
   * addSchedulePresenterProvider; AddScheduleActivity's injector is its only reader.
   */
  private Provider<AddScheduleMvpPresenter<AddScheduleMvpView>> provideCalendarPresenterProvider;

  /**
   * Third-step raw factory behind provideMeetingMvpPresenterProvider.
   */
  private Provider<MeetingPresenter<MeetingMvpView>> meetingPresenterProvider;

  /**
   * First-step chain for ModifyScheduleActivity.
   */
  private MembersInjector<ModifyScheduleActivity> modifyScheduleActivityMembersInjector;

  private Provider<ModifySchedulePresenter<ModifyScheduleMvpView>>
      modifySchedulePresenterProvider;

  /**
   * Third-step chain for MeetingRoomActivity.
   */
  private MembersInjector<MeetingRoomActivity> meetingRoomActivityMembersInjector;

  private Provider<MeetingRoomPresenter<MeetingRoomMvpView>> meetingRoomPresenterProvider;

  /**
   * Second-step chain for ProlongVacationActivity.
   */
  private MembersInjector<ProlongVacationActivity> prolongVacationActivityMembersInjector;

  private Provider<ProlongVacationPresenter<ProlongVacationMvpView>>
      prolongVacationPresenterProvider;

  private Provider<AttendanceAppealMvpPresenter<AttendanceAppealMvpView>>
      provideAttendanceAppealMvpPresenterProvider;

  /**
   * Third-step raw factory behind provideNormalLeaveMvpPresenterProvider.
   */
  private Provider<NormalLeavePresenter<NormalLeaveMvpView>>
      normalLeavePresenterProvider;

  /**
   * The module's Activity, not memoized. Both of its readers, MainPresenter's members injector and
   * the DoubleClickExitHelper factory, are built in the first step, so it is assigned as the third
   * statement there, before either of them.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Cached presenter read by AttendanceSummaryActivity's injector and nothing else.
   */
  private Provider<AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>>
      provideAttendanceSummaryMvpPresenterProvider;

  /**
   * Feeds provideMonitorMvpPresenterProvider, which MonitorActivity, MonitorRatioFragment and
   * MonitorOtherFragment all read. Those three screens therefore share one cached MonitorPresenter
   * per component instance.
   */
  private Provider<MonitorPresenter<MonitorMvpView>> monitorPresenterProvider;

  /**
   * Third-step chain for NormalLeaveActivity.
   */
  private MembersInjector<NormalLeaveActivity> normalLeaveActivityMembersInjector;

  /**
   * Second-step injector reading the monitor provider created in the first step.
   */
  private MembersInjector<MonitorOtherFragment> monitorOtherFragmentMembersInjector;

  private Provider<AvailableCarsMvpPresenter<AvailableCarsMvpView>>
      provideAvailableCarsMvpPresenterProvider;

  /**
   * Second-step chain for MeetingDetailPersonFragment.
   */
  private MembersInjector<MeetingDetailPersonFragment>
      meetingDetailPersonFragmentMembersInjector;

  private Provider<MeetingDetailPersonPresenter<MeetingDetailMvpView>>
      meetingDetailPersonPresenterProvider;

  private Provider<MeetingDetailInfoPresenter<MeetingDetailMvpView>>
      meetingDetailInfoPresenterProvider;

  /**
   * First-step injector; shares its cached presenter with the two monitor fragments.
   */
  private MembersInjector<MonitorActivity> monitorActivityMembersInjector;

  private Provider<AnnualLeaveMvpPresenter<AnnualLeaveMvpView>>
      provideAnnualLeaveMvpPresenterProvider;

  /**
   * Second-step raw factory behind provideNoteBookMvpPresenterProvider. NoteDetailActivity has a
   * separate chain.
   */
  private Provider<NoteBookPresenter<NoteBookMvpView>> noteBookPresenterProvider;

  /**
   * First-step injector taking two providers: the workflow JS interface and the cached
   * notice-content presenter.
   */
  private MembersInjector<NoticeContentActivity> noticeContentActivityMembersInjector;

  private Provider<NoticeContentPresenter<NoticeContentMvpView>>
      noticeContentPresenterProvider;

  /**
   * First-step raw factory behind provideNoticeMvpPresenterProvider.
   */
  private Provider<NoticePresenter<NoticeMvpView>> noticePresenterProvider;

  /**
   * Second-step raw factory for MineFragment. MineCXFragment has a separate chain.
   */
  private Provider<MinePresenter<MineMvpView>> minePresenterProvider;

  /**
   * Third-step chain for OfficialApplyActivity.
   */
  private MembersInjector<OfficialApplyActivity> officialApplyActivityMembersInjector;

  private Provider<OfficialApplyPresenter<OfficialApplyMvpView>>
      officialApplyPresenterProvider;

  /**
   * Third-step raw factory behind provideOfficialDocPresenterProvider.
   */
  private Provider<OfficialDocPresenter<OfficialDocMvpView>>
      officialDocPresenterProvider;

  /**
   * Third-step raw factory behind provideOfficialDocDetailPresenterProvider. The info, file and
   * orgn fragments each have their own chains.
   */
  private Provider<OfficialDocDetailPresenter<OfficialDocDetailMvpView>>
      officialDocDetailPresenterProvider;

  /**
   * Second-step injector sharing the monitor presenter.
   */
  private MembersInjector<MonitorRatioFragment> monitorRatioFragmentMembersInjector;

  /**
   * Third-step chain for ProjectActivity.
   */
  private MembersInjector<ProjectActivity> projectActivityMembersInjector;

  private Provider<ProjectPresenter<ProjectMvpView>> projectPresenterProvider;

  /**
   * Feeds provideProjectDetailTabPresenterProvider, which ProjectDetailActivity receives.
   */
  private Provider<ProjectDetailPresenter<ProjectDetailMvpView>>
      projectDetailPresenterProvider;

  /**
   * Third-step chain for NewsFragment.
   */
  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private Provider<NewsPresenter<NewsMvpView>> newsPresenterProvider;

  /**
   * Second-step injector reading provideMineMvpPresenterProvider.
   */
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  /**
   * Third-step injector reading provideOfficialDocPresenterProvider.
   */
  private MembersInjector<OfficialDocActivity> officialDocActivityMembersInjector;

  /**
   * Receives the raw OfficePresenter factory. OfficeFragment is one of the screens with no
   * ActivityModule step and no DoubleCheck between its presenter factory and its injector.
   */
  private MembersInjector<OfficeFragment> officeFragmentMembersInjector;

  /**
   * Second-step raw factory, used directly; there is no OfficeMvpPresenter provider in this class.
   */
  private Provider<OfficePresenter<OfficeMvpView>> officePresenterProvider;

  /**
   * Third-step chain for ModifyPasswordActivity.
   */
  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

  private Provider<ModifyPasswordPresenter<ModifyPasswordMvpView>>
      modifyPasswordPresenterProvider;

  /**
   * Fourth-step raw factory behind provideMeetingDetailPresenterProvider.
   */
  private Provider<MeetingDetailPresenter<MeetingDetailMvpView>>
      meetingDetailPresenterProvider;

  /**
   * Third-step injector for OfficialDocDetailActivity.
   */
  private MembersInjector<OfficialDocDetailActivity>
      officialDocDetailActivityMembersInjector;

  /**
   * Third-step injector with its own cached info presenter, distinct from the file and orgn
   * fragments' presenters.
   */
  private MembersInjector<OfficialDocInfoFragment> officialDocInfoFragmentMembersInjector;

  private Provider<OfficialDocInfoPresenter<OfficialDocInfoMvpView>>
      officialDocInfoPresenterProvider;

  /**
   * Third-step injector with its own cached orgn presenter.
   */
  private MembersInjector<OfficialDocOrgnFragment> officialDocOrgnFragmentMembersInjector;

  private Provider<OfficialDocOrgnPresenter<OfficialDocOrgnMvpView>>
      officialDocOrgnPresenterProvider;

  /**
   * Third-step injector with its own cached file presenter.
   */
  private MembersInjector<OfficialDocFileFragment> officialDocFileFragmentMembersInjector;

  private Provider<OfficialDocFilePresenter<OfficialDocFileMvpView>>
      officialDocFilePresenterProvider;

  /**
   * First-step injector reading the cached notice presenter.
   */
  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  private Provider<NoteDetailPresenter<NoteDetailMvpView>> noteDetailPresenterProvider;

  /**
   * Second-step injector reading provideNoteBookMvpPresenterProvider.
   */
  private MembersInjector<NoteBookActivity> noteBookActivityMembersInjector;

  /**
   * Fourth-step injector for MyJournalListFragment. LookJournalFragment gets no injected members
   * at all.
   */
  private MembersInjector<MyJournalListFragment> myJournalListFragmentMembersInjector;

  private Provider<MyJournalListPresenter<MyJournalListMvpView>>
      myJournalListPresenterProvider;

  /**
   * Second-step injector reading provideNoteDetailMvpPresenterProvider.
   */
  private MembersInjector<NoteDetailActivity> noteDetailActivityMembersInjector;

  /**
   * Second-step injector reading provideMessageMvpPresenterProvider.
   */
  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private Provider<MessagePresenter<MessageMvpView>> messagePresenterProvider;

  /**
   * Fourth-step cached presenter for AddAssistHisActivity.
   */
  private Provider<AddAssistHisMvpPresenter<AddAssistHisMvpView>>
      provideAddAssistHisPresenterProvider;

  /**
   * The only presenter provider from an ActivityModule method that is not wrapped in
   * DoubleCheck.provider. Each get() calls the module's about-presenter method again, so whether
   * AboutFragment instances share a presenter depends on that method, not on this component.
   */
  private Provider<AboutMvpPresenter<AboutMvpView>> provideAboutPresenterProvider;

  /**
   * First-step cached chat presenter, shared by ChatActivity and GroupChatActivity.
   */
  private Provider<ChatMvpPresenter<ChatMvpView>> provideChatMvpPresenterProvider;

  /**
   * Second-step cached presenter for ChatFunctionFragment.
   */
  private Provider<ChatFunctionMvpPresenter<ChatFunctionMvpView>>
      provideChatFunctionMvpPresenterProvider;

  private Provider<ChoseWayMvpPresenter<ChoseWayMvpView>> provideChoseWayPresenterProvider;

  /**
   * Fourth-step chain for MomentFragment. ShareMomentActivity has its own chain.
   */
  private MembersInjector<MomentFragment> momentFragmentMembersInjector;

  private Provider<MomentPresenter<MomentMvpView>> momentPresenterProvider;

  /**
   * Third-step injector reading provideProjectDetailTabPresenterProvider.
   */
  private MembersInjector<ProjectDetailActivity> projectDetailActivityMembersInjector;

  /**
   * The project-detail fragments (info, Zdxmjd, Xm, Sdh, Cl and Jz) each get their own presenter
   * chain in the second step, so no two of them share a presenter object.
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

  private MembersInjector<ProjectDetailInfoFragment>
      projectDetailInfoFragmentMembersInjector;

  private MembersInjector<ProjectDetailJzFragment> projectDetailJzFragmentMembersInjector;

  private Provider<ProjectDetailJzPresenter<ProjectDetailJzMvpView>>
      projectDetailJzPresenterProvider;

  /**
   * Third-step injector for ProjectDetailJzFjActivity.
   */
  private MembersInjector<ProjectDetailJzFjActivity>
      projectDetailJzFjActivityMembersInjector;

  private MembersInjector<MineCXFragment> mineCXFragmentMembersInjector;

  private Provider<MineCXPresenter<MineCXMvpView>> mineCXPresenterProvider;

  /**
   * Third-step injector for ProjectDetailJzLogActivity.
   */
  private MembersInjector<ProjectDetailJzLogActivity>
      projectDetailJzLogActivityMembersInjector;

  private Provider<ProjectDetailJzLogPresenter<ProjectDetailJzLogMvpView>>
      projectDetailJzLogPresenterProvider;

  private Provider<ProjectDetailJzFjPresenter<ProjectDetailJzFjMvpView>>
      projectDetailJzFjPresenterProvider;

  private Provider<ChoosePeopleMvpPresenter<ChoosePeopleMvpView>>
      provideChoosePeopleMvpPresenterProvider;


    /**
     * Despite its name, this is typed on WorkMvpPresenter and built from workPresenterProvider.
     * WorkActivity's injector (first step) and WorkFragment's (second step) both read it, so the
     * two screens share one cached presenter, and the second step relies on the first having
     * assigned it.
     */
    private Provider<WorkMvpPresenter<WorkMvpView>> provideCommonFunctionPresenterProvider;

    /**
     * Cached DetailMvpPresenter read only by DetailActivity's injector.
     */
    private Provider<DetailMvpPresenter<DetailMvpView>> provideContactDetailPresenterProvider;

    /**
     * Fourth-step cached presenter for DepChildTasksActivity.
     */
    private Provider<IDepChildTasksPresenter<IDepChildTasksView>> provideIDepChildTasksPresenterProvider;

    /**
     * Fourth-step cached presenter for DepTaskDetailActivity.
     */
    private Provider<IDepTaskDetailPresenter<IDepTaskDetailView>> provideIDepTaskDetailPresenterProvider;

    /**
     * Fourth-step cached presenter read by TaskListFragment's injector.
     */
    private Provider<IDepTaskListPresenter<IDepTaskListView>> provideIDepTaskListPresenterProvider;

    private Provider<DepartmentContactMvpPresenter<DepartmentContactMvpView>> provideDepartmentContactPresenterProvider;

    private Provider<CreateTaskMvpPresenter<CreateTaskMvpView>> provideCreateTaskMvpPresenterProvider;

    /**
     * Third-step cached presenter for SalaryReviewActivity.
     */
    private Provider<SalaryReviewMvpPresenter<SalaryReviewMvpView>> provideSalaryReviewMvpPresenterProvider;

    /**
     * Fourth-step cached presenter for ResetPasswordFragment.
     */
    private Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> provideResetPasswordPresenterProvider;

    private Provider<MineCXMvpPresenter<MineCXMvpView>> provideMineCXMvpPresenterProvider;

    private Provider<NormalLeaveMvpPresenter<NormalLeaveMvpView>> provideNormalLeaveMvpPresenterProvider;

    private Provider<ModifyPasswordMvpPresenter<ModifyPasswordMvpView>> provideModifyPasswordPresenterProvider;

    private Provider<OfficialApplyMvpPresenter<OfficialApplyMvpView>> provideOfficialApplyMvpPresenterProvider;

    private Provider<EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView>> provideEmployeeWeeklyPlanMvpPresenterProvider;

    private Provider<PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>> providePersonalWeeklyPlanMvpPresenterProvider;

    private Provider<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>> provideDepartmentContactListPresenterProvider;

    /**
     * Passed as the third argument to every presenter factory here. It is the module method's
     * output without DoubleCheck, so whether presenters share one CompositeDisposable or each get
     * their own depends on that method, not on this class. It is assigned in the first step,
     * before mainPresenterProvider, its first reader.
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
     * Yields the GroupInfoMvpPresenter; GroupInfoActivity's injector is its only reader.
     */
    private Provider<GroupInfoMvpPresenter<GroupInfoMvpView>> provideGroupFInfoPresenterProvider;

    private Provider<GroupFileMvpPresenter<GroupFileMvpView>> provideGroupFilePresenterProvider;

    private Provider<GroupMvpPresenter<GroupMvpView>> provideGroupPresenterProvider;

    private Provider<IAllFuncPresenter<IAllFunctionView>> provideIAllFuncPresenterProvider;

    private Provider<LeaveDetailsMvpPresenter<LeaveDetailsMvpView>> provideLeaveDetailsMvpPresenterProvider;

    private Provider<LeaveSummaryMvpPresenter<LeaveSummaryMvpView>> provideLeaveSummaryMvpPresenterProvider;

    /**
     * Yields the BaiduMvpPresenter; BaiduActivity's injector is its only reader.
     */
    private Provider<BaiduMvpPresenter<BaiduMvpView>> provideLocationPresenterProvider;

    private Provider<LoginMvpPresenter<LoginMvpView>> provideLoginPresenterProvider;

    private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

    private Provider<MaintainInfoMvpPresenter<MaintainInfoMvpView>> provideMaintainInfoPresenterProvider;

    private Provider<ManageRoomMvpPresenter<ManageRoomMvpView>> provideManageRoomPresenterProvider;

    private Provider<ManegeGroupMvpPresenter<ManegeGroupMvpView>> provideManegeGroupMvpPresenterProvider;

    /**
     * Yields the presenter for MeetingDetailInfoFankuiActivity, built in the third step.
     */
    private Provider<MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView>> provideMeetingDetailFankuiPresenterProvider;

    private Provider<MeetingDetailFileMvpPresenter<MeetingDetailMvpView>> provideMeetingDetailFilePresenterProvider;

    private Provider<MeetingDetailInfoMvpPresenter<MeetingDetailMvpView>> provideMeetingDetailInfoPresenterProvider;

    private Provider<MeetingDetailPersonMvpPresenter<MeetingDetailMvpView>> provideMeetingDetailPersonPresenterProvider;

    /**
     * Cached presenter for MeetingDetailActivity. It is distinct from the three meeting-detail
     * fragment presenters even though all four share one view type.
     */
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

    private Provider<ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView>> provideProjectDetailJzFjPresenterProvider;

    private Provider<ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView>> provideProjectDetailJzLogPresenterProvider;

    private Provider<ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>> provideProjectDetailJzPresenterProvider;

    private Provider<ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView>> provideProjectDetailSdhPresenterProvider;

    /**
     * Yields the ProjectDetailMvpPresenter for ProjectDetailActivity.
     */
    private Provider<ProjectDetailMvpPresenter<ProjectDetailMvpView>> provideProjectDetailTabPresenterProvider;

    private Provider<ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>> provideProjectDetailXmPresenterProvider;

    private Provider<ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>> provideProjectDetailZdxmjdPresenterProvider;

    private Provider<ProjectMvpPresenter<ProjectMvpView>> provideProjectMvpPresenterProvider;

    private Provider<ProlongVacationMvpPresenter<ProlongVacationMvpView>> provideProlongVacationMvpPresenterProvider;

    private Provider<RemoveMemberMvpPresenter<RemoveMemberMvpView>> provideRemoveMemberMvpPresenterProvider;

    private Provider<RevokeVacationMvpPresenter<RevokeVacationMvpView>> provideRevokeVacationMvpPresenterProvider;

  /**
   * First-step chain for ScanActivity.
   */
  private Provider<ScanPresenter<ScanMvpView>> scanPresenterProvider;

  private Provider<ScanMvpPresenter<ScanMvpView>> provideScanMvpPresenterProvider;

  private MembersInjector<ScanActivity> scanActivityMembersInjector;

  /**
   * Fourth-step raw factory behind provideWebViewPresenterProvider.
   */
  private Provider<WebViewPresenter<WebViewMvpView>> webViewPresenterProvider;

  private Provider<WebViewMvpPresenter<WebViewMvpView>> provideWebViewPresenterProvider;

  /**
   * The only injector here with three providers: the workflow JS interface, the raw
   * work-flow-unitive presenter and the cached WebView presenter, in that order. It is built in
   * the fourth step from fields assigned in the first, second and fourth steps.
   */
  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<ScheduleOuterPresenter<ScheduleOuterMvpView>>
      scheduleOuterPresenterProvider;

  private Provider<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>>
      provideScheduleOuterPresenterProvider;

  /**
   * Reads the ScheduleOuter presenter chain, not the schedule or add-schedule chains.
   */
  private MembersInjector<ScheduleTemporaryActivity> scheduleTemporaryActivityMembersInjector;

  /**
   * First-step raw factory behind SplashActivity's cached presenter.
   */
  private Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;

  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Built from the DataManager provider alone, with no presenter. It is the second statement of
   * the first step because getDataManagerProvider is all it needs.
   */
  private MembersInjector<SetIpActivity> setIpActivityMembersInjector;

  /**
   * Third-step chain for UseCarActivity.
   */
  private Provider<UseCarPresenter<UseCarMvpView>> useCarPresenterProvider;

  private Provider<UseCarMvpPresenter<UseCarMvpView>> provideUseCarMvpPresenterProvider;

  private MembersInjector<UseCarActivity> useCarActivityMembersInjector;

  /**
   * Raw factory behind provideAddSchedulePresenterProvider, which ScheduleFragment reads.
   */
  private Provider<SchedulePresenter<ScheduleMvpView>> schedulePresenterProvider;

  private MembersInjector<ScheduleFragment> scheduleFragmentMembersInjector;

  /**
   * Read directly by SingleAttendanceActivity's injector in the fourth step, with no module method
   * and no DoubleCheck.
   */
  private Provider<SingleAttendancePresenter<SingleAttendanceMvpView>>
      singleAttendancePresenterProvider;

  private MembersInjector<SingleAttendanceActivity> singleAttendanceActivityMembersInjector;

  /**
   * Fourth-step chain for SearchGroupActivity.
   */
  private Provider<SearchGroupPresenter<SearchGroupMvpView>> searchGroupPresenterProvider;

  private Provider<SearchGroupMvpPresenter<SearchGroupMvpView>>
      provideSearchGroupPresenterProvider;

  private MembersInjector<SearchGroupActivity> searchGroupActivityMembersInjector;

  /**
   * First-step injector reading the cached to-do presenter.
   */
  private MembersInjector<ToDoActivity> toDoActivityMembersInjector;

  private Provider<ToDoListPresenter<ToDoListMvpView>> toDoListPresenterProvider;

  private Provider<ToDoListMvpPresenter<ToDoListMvpView>> provideTodoListMvpPresenterProvider;

  private MembersInjector<ToDoListActivity> toDoListActivityMembersInjector;

  /**
   * First-step chain for SignInAndOutActivity.
   */
  private Provider<SignInAndOutPresenter<SignInAndOutMvpView>>
      signInAndOutPresenterProvider;

  private Provider<SignInAndOutMvpPresenter<SignInAndOutMvpView>>
      provideSignInAndOutMvpPresenterProvider;

  private MembersInjector<SignInAndOutActivity> signInAndOutActivityMembersInjector;

  /**
   * Third-step chain for TaskListActivity; it is unrelated to TaskListFragment's dep-task chain.
   */
  private Provider<TaskListPresenter<TaskListMvpView>> taskListPresenterProvider;

  private Provider<TaskListMvpPresenter<TaskListMvpView>> provideTaskListMvpPresenterProvider;

  private MembersInjector<TaskListActivity> taskListActivityMembersInjector;

  /**
   * Although it shares a simple name with TaskListActivity, this fragment is fed
   * provideIDepTaskListPresenterProvider from the fourth step.
   */
  private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

  /**
   * Second-step injector reading provideTaskMvpPresenterProvider.
   */
  private MembersInjector<TaskFragment> taskFragmentMembersInjector;

  private Provider<TaskPresenter<TaskMvpView>> taskPresenterProvider;

  private Provider<TaskMvpPresenter<TaskMvpView>> provideTaskMvpPresenterProvider;

  /**
   * Third-step chain for ViewTaskReplyActivity.
   */
  private MembersInjector<ViewTaskReplyActivity> viewTaskReplyActivityMembersInjector;

  private Provider<ViewTaskReplyPresenter<ViewTaskReplyMvpView>>
      viewTaskReplyPresenterProvider;

  private Provider<ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView>>
      provideViewTaskReplyMvpPresenterProvider;

  private Provider<ToDoPresenter<ToDoMvpView>> toDoPresenterProvider;

  private Provider<ToDoMvpPresenter<ToDoMvpView>> provideTodoMvpPresenterProvider;

  /**
   * First-step chain for TaskDetailActivity.
   */
  private MembersInjector<TaskDetailActivity> taskDetailActivityMembersInjector;

  private Provider<TaskDetailPresenter<TaskDetailMvpView>> taskDetailPresenterProvider;

  private Provider<TaskDetailMvpPresenter<TaskDetailMvpView>>
      provideTaskDetailMvpPresenterProvider;

  /**
   * First-step chain for WorkFlowActivity. Unlike the work-detail injector, it receives no JS
   * interface.
   */
  private MembersInjector<WorkFlowActivity> workFlowActivityMembersInjector;

  private Provider<WorkFlowPresenter<WorkFlowMvpView>> workFlowPresenterProvider;

  private Provider<WorkFlowMvpPresenter<WorkFlowMvpView>>
      provideWorkFlowPresenterProvider;

  /**
   * Raw factory behind provideCommonFunctionPresenterProvider.
   */
  private Provider<WorkPresenter<WorkMvpView>> workPresenterProvider;

  /**
   * Shares its cached presenter with WorkFragment's injector.
   */
  private MembersInjector<WorkActivity> workActivityMembersInjector;

  private MembersInjector<WorkFragment> workFragmentMembersInjector;

  /**
   * First-step chain for TaskLogActivity.
   */
  private MembersInjector<TaskLogActivity> taskLogActivityMembersInjector;

  private Provider<TaskLogPresenter<TaskLogMvpView>> taskLogPresenterProvider;

  private Provider<TaskLogMvpPresenter<TaskLogMvpView>> provideTaskLogMvpPresenterProvider;

  /**
   * Fourth-step chain for ShareMomentActivity, separate from MomentFragment's.
   */
  private MembersInjector<ShareMomentActivity> shareMomentActivityMembersInjector;

  private Provider<ShareMomentPresenter<ShareMomentMvpView>> shareMomentPresenterProvider;

  private Provider<ShareMomentMvpPresenter<ShareMomentMvpView>>
      provideShareMomentPresenterProvider;

  /**
   * Fourth-step chain for SettingActivity.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<SettingPresenter<SettingMvpView>> settingPresenterProvider;

  private Provider<SettingMvpPresenter<SettingMvpView>> provideSettingPresenterProvider;

  /**
   * Third-step raw factory behind provideWFQueryPresenterProvider, which WFQueryActivity and
   * FinishedWorkFragment share.
   */
  private Provider<WFQueryPresenter<WFQueryMvpView>> wFQueryPresenterProvider;

  private Provider<WFQueryMvpPresenter<WFQueryMvpView>>
      provideWFQueryPresenterProvider;

  private MembersInjector<WFQueryActivity> wFQueryActivityMembersInjector;

  /**
   * Third-step chain for StampActivity.
   */
  private Provider<StampPresenter<StampMvpView>> stampPresenterProvider;

  private Provider<StampMvpPresenter<StampMvpView>> provideStampMvpPresenterProvider;

  private MembersInjector<StampActivity> stampActivityMembersInjector;

  /**
   * Third-step chain for SalaryReviewActivity.
   */
  private Provider<SalaryReviewPresenter<SalaryReviewMvpView>>
      salaryReviewPresenterProvider;

  private MembersInjector<SalaryReviewActivity> salaryReviewActivityMembersInjector;

  /**
   * Fourth-step raw factory typed on SwitchUserView rather than an ...MvpView type.
   */
  private Provider<SwitchUserPresenter<SwitchUserView>> switchUserPresenterProvider;

  private Provider<SwitchUserMvpPresenter<SwitchUserView>>
      provideSwitchUserPresenterProvider;

  private MembersInjector<SwitchUserActivity> switchUserActivityMembersInjector;

  /**
   * First-step chain for WorkDetailActivity.
   */
  private Provider<WorkDetailPresenter<WorkDetailMvpView>> workDetailPresenterProvider;

  private Provider<WorkDetailMvpPresenter<WorkDetailMvpView>>
      provideWorkDetailPresenterProvider;

  private MembersInjector<WorkDetailActivity> workDetailActivityMembersInjector;

  /**
   * Created in the second step and never passed through a module method or DoubleCheck. Three
   * injectors read it directly: WorkFlowUnitiveFragment's in the same step, then WebViewActivity's
   * and WorkFlowUnitiveActivity's in the fourth.
   */
  private Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>>
      workFlowUnitivePresenterProvider;

  private MembersInjector<WorkFlowUnitiveActivity> workFlowUnitiveActivityMembersInjector;

  private MembersInjector<WorkFlowUnitiveFragment> workFlowUnitiveFragmentMembersInjector;

  /**
   * Second-step chain for RevokeVacationActivity.
   */
  private Provider<RevokeVacationPresenter<RevokeVacationMvpView>>
      revokeVacationPresenterProvider;

  private MembersInjector<RevokeVacationActivity> revokeVacationActivityMembersInjector;

  private Provider<TodoWorkPresenter<TodoWorkMvpView>> todoWorkPresenterProvider;

  private Provider<TodoWorkMvpPresenter<TodoWorkMvpView>>
      provideTodoWorkMvpPresenterProvider;

  private MembersInjector<TodoWorkActivity> todoWorkActivityMembersInjector;

  /**
   * First-step chain for RemoveMemberActivity.
   */
  private Provider<RemoveMemberPresenter<RemoveMemberMvpView>> removeMemberPresenterProvider;

  private MembersInjector<RemoveMemberActivity> removeMemberActivityMembersInjector;

  /**
   * Third-step chain for WorkSheetActivity.
   */
  private Provider<WorkSheetPresenter<WorkSheetMvpView>> workSheetPresenterProvider;

  private Provider<WorkSheetMvpPresenter<WorkSheetMvpView>>
      provideWorkSheetPresenterProvider;

  private MembersInjector<WorkSheetActivity> workSheetActivityMembersInjector;

  private Provider<WorkFlowJSInterf> workFlowJSInterfProvider;

  /**
   * Fourth-step chain for SendMeJournalListFragment.
   */
  private Provider<SendMeJournalListPresenter<SendMeJournalListMvpView>>
      sendMeJournalListPresenterProvider;

  private Provider<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>>
      provideSendMeJournalListPresenterProvider;

  private MembersInjector<SendMeJournalListFragment>
      sendMeJournalListFragmentMembersInjector;

  /**
   * Third-step chain for TravelsActivity, separate from TravelActivity's chain.
   */
  private Provider<TravelsPresenter<TravelsMvpView>> travelsPresenterProvider;

  private Provider<TravelsMvpPresenter<TravelsMvpView>> provideTravelsMvpPresenterProvider;

  private MembersInjector<TravelsActivity> travelsActivityMembersInjector;

  /**
   * Third-step chain for TravelActivity.
   */
  private Provider<TravelPresenter<TravelMvpView>> travelPresenterProvider;

  private Provider<TravelMvpPresenter<TravelMvpView>> provideTravelMvpPresenterProvider;

  private MembersInjector<TravelActivity> travelActivityMembersInjector;

  /**
   * Fourth-step chain for ResetPasswordFragment.
   */
  private Provider<ResetPasswordPresenter<ResetPasswordMvpView>>
      resetPasswordPresenterProvider;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  /**
   * Fourth-step chain for VerifyCodeFragment.
   */
  private Provider<VerifyCodePresenter<VerifyCodeMvpView>> verifyCodePresenterProvider;

  private Provider<VerifyCodeMvpPresenter<VerifyCodeMvpView>>
      provideVerifyCodePresenterProvider;

  private MembersInjector<VerifyCodeFragment> verifyCodeFragmentMembersInjector;

  /**
   * Fourth-step chain for WriteJournalFragment.
   */
  private Provider<WriteJournalPresenter<WriteJournalMvpView>>
      writeJournalPresenterProvider;

  private Provider<WriteJournalMvpPresenter<WriteJournalMvpView>>
      provideWriteJournalPresenterProvider;

  private MembersInjector<WriteJournalFragment> writeJournalFragmentMembersInjector;

  /**
   * Private, so Builder.build() is the only way to make a component, and build() has already
   * rejected a missing module or application component. The four steps share state only through
   * the fields above, and they must keep this order because later steps read providers that
   * earlier ones assign.
   */
  private DaggerActivityComponent(Builder builder) {
    // Must run first. It assigns getDataManagerProvider and provideCompositeDisposableProvider,
    // which every presenter factory in the later steps takes. It also assigns the document,
    // monitor, common-function, to-do list, IM base and JS-interface providers that later steps
    // reuse.
    initialize(builder);
    // Reads the first step's providers. It assigns workFlowUnitivePresenterProvider, which the
    // fourth step needs for WebViewActivity and WorkFlowUnitiveActivity.
    initialize2(builder);
    // Reads iMBasePresenterProvider and workFlowJSInterfProvider from the first step. It assigns
    // provideWFQueryPresenterProvider, which the fourth step needs for FinishedWorkFragment.
    initialize3(builder);
    // Runs last because it reads fields from all three earlier steps. Moving it up would pass null
    // providers into the WebView, work-flow-unitive, BaseTodoFragment and FinishedWorkFragment
    // injectors.
    initialize4(builder);
  }

  /**
   * Returns a fresh, empty Builder. Each build() makes an independent component with its own
   * memoized presenters, so two components never hand out the same cached presenter.
   */
  public static Builder builder() {
    return new Builder();
  }


  // Wires the presenter providers and members injectors for each activity.
  private void initialize(final Builder builder) {
    // An inline factory used in place of a module method. Each get() asks the application
    // component for its DataManager, and nothing is cached in this class, so any reuse of one
    // DataManager object is decided by the application component.
    this.getDataManagerProvider = new Factory<DataManager>(){
      // Read once, when this factory is created during the first step; build() has already
      // guaranteed it is non-null.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DataManager get() {
        // checkNotNull throws NullPointerException with the quoted message if the application
        // component returns null. A missing DataManager therefore surfaces when this get() runs,
        // not when the component is built.
        return Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs only the DataManager provider, so it can be built immediately after it.
    this.setIpActivityMembersInjector =
        cn.com.solvovex.moac.ui.mine.SetIpActivity_MembersInjector.create(getDataManagerProvider);
    // Must come before the next statement, which hands it to MainPresenter's members injector, and
    // before the exit-helper factory further down.
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    // The only presenter members injector built from a real dependency; every other presenter
    // factory gets MembersInjectors.noOp() in this slot.
    this.mainPresenterOfMainMvpViewMembersInjector =
        cn.com.solvovex.moac.ui.main.MainPresenter_MembersInjector.create(provideActivityProvider);
    // Assigned before mainPresenterProvider, its first reader. Every later presenter factory also
    // takes it as the third argument.
    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);
    // Argument order follows the factory: members injector, DataManager provider,
    // CompositeDisposable provider. The same order appears in every presenter factory call below.
    this.mainPresenterProvider =
        cn.com.solvovex.moac.ui.main.MainPresenter_Factory.create(
            mainPresenterOfMainMvpViewMembersInjector,
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // DoubleCheck.provider memoizes the module's main-presenter method. The first get() calls it
    // with mainPresenterProvider, and every later get() on this component returns that same
    // object. Example: injecting two MainActivity instances from one component gives both the same
    // presenter.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                builder.activityModule, mainPresenterProvider));
    // Not memoized; each get() goes back to the helper's factory with the module's Activity
    // provider.
    this.doubleClickExitHelperProvider =
        DoubleClickExitHelper_Factory.create(provideActivityProvider);
    // Built after both of its inputs exist; the presenter provider comes first and the helper
    // second.
    this.mainActivityMembersInjector =
        cn.com.solvovex.moac.ui.main.MainActivity_MembersInjector.create(
            provideMainPresenterProvider, doubleClickExitHelperProvider);
    // Unlike MainPresenter, the login presenter gets a no-op members injector, so no member of it
    // is injected beyond what its factory's constructor arguments supply.
    this.loginPresenterProvider =
        cn.com.solvovex.moac.ui.login.LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter<LoginMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // Same pattern as the main presenter: the module method adapts LoginPresenter to
    // LoginMvpPresenter, and DoubleCheck caches the result for this component's lifetime.
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLoginPresenterFactory.create(
                builder.activityModule, loginPresenterProvider));
    this.loginActivityMembersInjector =
        cn.com.solvovex.moac.ui.login.LoginActivity_MembersInjector.create(
            provideLoginPresenterProvider);
    // The untyped MembersInjectors.noOp() here relies on Java's type inference from the factory's
    // parameter type; the explicit type witness used for login has the same effect.
    this.splashPresenterProvider =
        cn.com.solvovex.moac.ui.splash.SplashPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(
                builder.activityModule, splashPresenterProvider));
    this.splashActivityMembersInjector =
        cn.com.solvovex.moac.ui.splash.SplashActivity_MembersInjector.create(
            provideSplashPresenterProvider);
    // Raw add-schedule factory. Its cached form is provideCalendarPresenterProvider, not
    // provideAddSchedulePresenterProvider, which holds the schedule presenter built in the second
    // step.
    this.addSchedulePresenterProvider =
        cn.com.solvovex.moac.ui.schedule.add.AddSchedulePresenter_Factory.create(
            MembersInjectors.<AddSchedulePresenter<AddScheduleMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // The module's calendar-presenter method receives the add-schedule presenter here, so
    // AddScheduleActivity's presenter arrives through this provider.
    this.provideCalendarPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCalendarPresenterFactory.create(
                builder.activityModule, addSchedulePresenterProvider));
    this.addScheduleActivityMembersInjector =
        cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity_MembersInjector.create(
            provideCalendarPresenterProvider);
    // ModifyScheduleActivity gets its own presenter chain, separate from both the add-schedule and
    // schedule chains.
    this.modifySchedulePresenterProvider =
        cn.com.solvovex.moac.ui.schedule.modify.ModifySchedulePresenter_Factory.create(
            MembersInjectors.<ModifySchedulePresenter<ModifyScheduleMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideModifySchedulePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideModifySchedulePresenterFactory.create(
                builder.activityModule, modifySchedulePresenterProvider));
    this.modifyScheduleActivityMembersInjector =
        cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity_MembersInjector.create(
            provideModifySchedulePresenterProvider);
    // WorkFlowActivity's chain; its injector takes only the presenter.
    this.workFlowPresenterProvider =
        cn.com.solvovex.moac.ui.workflow.WorkFlowPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideWorkFlowPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWorkFlowPresenterFactory.create(
                builder.activityModule, workFlowPresenterProvider));
    this.workFlowActivityMembersInjector =
        cn.com.solvovex.moac.ui.workflow.WorkFlowActivity_MembersInjector.create(
            provideWorkFlowPresenterProvider);
    // Must precede workFlowJSInterfProvider, the next statement, which in turn must precede every
    // injector that takes the JS interface.
    this.provideBaseActivityProvider =
        ActivityModule_ProvideBaseActivityFactory.create(builder.activityModule);
    // Not wrapped in DoubleCheck, so this component keeps no single WorkFlowJSInterf instance of
    // its own.
    this.workFlowJSInterfProvider =
        WorkFlowJSInterf_Factory.create(provideBaseActivityProvider);
    this.workDetailPresenterProvider =
        cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideWorkDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWorkDetailPresenterFactory.create(
                builder.activityModule, workDetailPresenterProvider));
    // Two providers, in order: the JS interface, then the cached work-detail presenter.
    this.workDetailActivityMembersInjector =
        cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailActivity_MembersInjector.create(
            workFlowJSInterfProvider, provideWorkDetailPresenterProvider);
    this.workPresenterProvider =
        cn.com.solvovex.moac.ui.work.WorkPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // The module's common-function method receives the work presenter here. The cached result is
    // reused by WorkFragment's injector in the second step.
    this.provideCommonFunctionPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCommonFunctionPresenterFactory.create(
                builder.activityModule, workPresenterProvider));
    this.workActivityMembersInjector =
        cn.com.solvovex.moac.ui.work.WorkActivity_MembersInjector.create(
            provideCommonFunctionPresenterProvider);
    this.createRoomPresenterProvider =
        cn.com.solvovex.moac.ui.contact.createroom.CreateRoomPresenter_Factory.create(
            MembersInjectors.<CreateRoomPresenter<CreateRoomMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideCreateRoomPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCreateRoomPresenterFactory.create(
                builder.activityModule, createRoomPresenterProvider));
    this.createRoomActivityMembersInjector =
        cn.com.solvovex.moac.ui.contact.createroom.CreateRoomActivity_MembersInjector.create(
            provideCreateRoomPresenterProvider);
    this.manageRoomPresenterProvider =
        cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomPresenter_Factory.create(
            MembersInjectors.<ManageRoomPresenter<ManageRoomMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideManageRoomPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideManageRoomPresenterFactory.create(
                builder.activityModule, manageRoomPresenterProvider));
    this.manageRoomActivityMembersInjector =
        cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomActivity_MembersInjector.create(
            provideManageRoomPresenterProvider);
    // Add-member chain; its cached provider has AddMemberActivity as its only reader.
    this.addMemberPresenterProvider =
        cn.com.solvovex.moac.ui.contact.addmember.AddMemberPresenter_Factory.create(
            MembersInjectors.<AddMemberPresenter<AddMemberMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideAddMemberPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAddMemberPresenterFactory.create(
                builder.activityModule, addMemberPresenterProvider));
    this.addMemberActivityMembersInjector =
        cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity_MembersInjector.create(
            provideAddMemberPresenterProvider);
    this.departmentContactListPresenterProvider =
        cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListPresenter_Factory
            .create(
                MembersInjectors
                    .<DepartmentContactListPresenter<DepartmentContactListMvpView>>noOp(),
                getDataManagerProvider,
                provideCompositeDisposableProvider);
    this.provideDepartmentContactListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideDepartmentContactListPresenterFactory.create(
                builder.activityModule, departmentContactListPresenterProvider));
    this.departmentContactListActivityMembersInjector =
        cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListActivity_MembersInjector
            .create(provideDepartmentContactListPresenterProvider);
    this.manegeGroupPresenterProvider =
        cn.com.solvovex.moac.ui.group.manage.ManegeGroupPresenter_Factory.create(
            MembersInjectors.<ManegeGroupPresenter<ManegeGroupMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideManegeGroupMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideManegeGroupMvpPresenterFactory.create(
                builder.activityModule, manegeGroupPresenterProvider));
    this.manageGroupActivityMembersInjector =
        cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity_MembersInjector.create(
            provideManegeGroupMvpPresenterProvider);
    // RemoveMemberPresenter is built with an untyped noOp; the cached provider feeds
    // RemoveMemberActivity only.
    this.removeMemberPresenterProvider =
        cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideRemoveMemberMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRemoveMemberMvpPresenterFactory.create(
                builder.activityModule, removeMemberPresenterProvider));
    this.removeMemberActivityMembersInjector =
        cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity_MembersInjector.create(
            provideRemoveMemberMvpPresenterProvider);
    this.detailPresenterProvider =
        cn.com.solvovex.moac.ui.contact.personal.DetailPresenter_Factory.create(
            MembersInjectors.<DetailPresenter<DetailMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // The module's contact-detail method receives DetailPresenter, and DetailActivity gets the
    // cached result.
    this.provideContactDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideContactDetailPresenterFactory.create(
                builder.activityModule, detailPresenterProvider));
    this.detailActivityMembersInjector =
        cn.com.solvovex.moac.ui.contact.personal.DetailActivity_MembersInjector.create(
            provideContactDetailPresenterProvider);
    this.chatPresenterProvider =
        cn.com.solvovex.moac.ui.message.msgactivity.ChatPresenter_Factory.create(
            MembersInjectors.<ChatPresenter<ChatMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // This single cached provider serves two injectors below, ChatActivity's and
    // GroupChatActivity's.
    this.provideChatMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideChatMvpPresenterFactory.create(
                builder.activityModule, chatPresenterProvider));
    this.chatActivityMembersInjector =
        cn.com.solvovex.moac.ui.message.msgactivity.ChatActivity_MembersInjector.create(
            provideChatMvpPresenterProvider);
    // Reuses the chat provider rather than building a new one, so both chat screens share one
    // presenter per component.
    this.groupChatActivityMembersInjector =
        cn.com.solvovex.moac.ui.message.msgactivity.GroupChatActivity_MembersInjector.create(
            provideChatMvpPresenterProvider);
    this.todoWorkPresenterProvider =
        cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideTodoWorkMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTodoWorkMvpPresenterFactory.create(
                builder.activityModule, todoWorkPresenterProvider));
    // Two providers: the JS interface first, then the cached to-do-work presenter.
    this.todoWorkActivityMembersInjector =
        cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity_MembersInjector.create(
            workFlowJSInterfProvider, provideTodoWorkMvpPresenterProvider);
    this.signInAndOutPresenterProvider =
        cn.com.solvovex.moac.ui.signinandout.SignInAndOutPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideSignInAndOutMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSignInAndOutMvpPresenterFactory.create(
                builder.activityModule, signInAndOutPresenterProvider));
    this.signInAndOutActivityMembersInjector =
        cn.com.solvovex.moac.ui.signinandout.SignInAndOutActivity_MembersInjector.create(
            provideSignInAndOutMvpPresenterProvider);
    this.taskDetailPresenterProvider =
        cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideTaskDetailMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTaskDetailMvpPresenterFactory.create(
                builder.activityModule, taskDetailPresenterProvider));
    this.taskDetailActivityMembersInjector =
        cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailActivity_MembersInjector.create(
            provideTaskDetailMvpPresenterProvider);
    this.noticePresenterProvider =
        cn.com.solvovex.moac.ui.notice.NoticePresenter_Factory.create(
            MembersInjectors.<NoticePresenter<NoticeMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideNoticeMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNoticeMvpPresenterFactory.create(
                builder.activityModule, noticePresenterProvider));
    this.noticeActivityMembersInjector =
        cn.com.solvovex.moac.ui.notice.NoticeActivity_MembersInjector.create(
            provideNoticeMvpPresenterProvider);
    this.noticeContentPresenterProvider =
        cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentPresenter_Factory.create(
            MembersInjectors.<NoticeContentPresenter<NoticeContentMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideNoticeContentMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNoticeContentMvpPresenterFactory.create(
                builder.activityModule, noticeContentPresenterProvider));
    // NoticeContentActivity also takes the JS interface, unlike NoticeActivity just above.
    this.noticeContentActivityMembersInjector =
        cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity_MembersInjector.create(
            workFlowJSInterfProvider, provideNoticeContentMvpPresenterProvider);
    this.toDoPresenterProvider =
        cn.com.solvovex.moac.ui.todo.ToDoPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // The to-do screen's cached presenter; the to-do list chain that follows is separate.
    this.provideTodoMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTodoMvpPresenterFactory.create(
                builder.activityModule, toDoPresenterProvider));
    this.toDoActivityMembersInjector =
        cn.com.solvovex.moac.ui.todo.ToDoActivity_MembersInjector.create(
            provideTodoMvpPresenterProvider);
    this.toDoListPresenterProvider =
        cn.com.solvovex.moac.ui.todo.detaillist.ToDoListPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // This cached provider is reused in the fourth step for BaseTodoFragment, so it must be
    // assigned before that step runs.
    this.provideTodoListMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTodoListMvpPresenterFactory.create(
                builder.activityModule, toDoListPresenterProvider));
    this.toDoListActivityMembersInjector =
        cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity_MembersInjector.create(
            provideTodoListMvpPresenterProvider);
    this.documentPresenterProvider =
        cn.com.solvovex.moac.ui.document.DocumentPresenter_Factory.create(
            MembersInjectors.<DocumentPresenter<DocumentMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideDocumentMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideDocumentMvpPresenterFactory.create(
                builder.activityModule, documentPresenterProvider));
    // DocumentActivity and DocumentFileActivity both read this same cached provider, and the
    // second step adds DocumentFolderFragment as a third reader.
    this.documentActivityMembersInjector =
        cn.com.solvovex.moac.ui.document.DocumentActivity_MembersInjector.create(
            provideDocumentMvpPresenterProvider);
    this.documentFileActivityMembersInjector =
        cn.com.solvovex.moac.ui.document.DocumentFileActivity_MembersInjector.create(
            provideDocumentMvpPresenterProvider);
    this.scanPresenterProvider =
        cn.com.solvovex.moac.ui.work.scan.ScanPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideScanMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideScanMvpPresenterFactory.create(
                builder.activityModule, scanPresenterProvider));
    this.scanActivityMembersInjector =
        cn.com.solvovex.moac.ui.work.scan.ScanActivity_MembersInjector.create(
            provideScanMvpPresenterProvider);
    this.monitorPresenterProvider =
        cn.com.solvovex.moac.ui.monitor.MonitorPresenter_Factory.create(
            MembersInjectors.<MonitorPresenter<MonitorMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // Read here by MonitorActivity and again in the second step by the two monitor fragments.
    this.provideMonitorMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMonitorMvpPresenterFactory.create(
                builder.activityModule, monitorPresenterProvider));
    this.monitorActivityMembersInjector =
        cn.com.solvovex.moac.ui.monitor.MonitorActivity_MembersInjector.create(
            provideMonitorMvpPresenterProvider);
    this.taskLogPresenterProvider =
        cn.com.solvovex.moac.ui.task.tasklog.TaskLogPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideTaskLogMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTaskLogMvpPresenterFactory.create(
                builder.activityModule, taskLogPresenterProvider));
    this.taskLogActivityMembersInjector =
        cn.com.solvovex.moac.ui.task.tasklog.TaskLogActivity_MembersInjector.create(
            provideTaskLogMvpPresenterProvider);
    // Not wrapped in a module method or DoubleCheck; its readers take this raw provider directly.
    this.iMBasePresenterProvider =
        cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter_Factory.create(
            MembersInjectors.<IMBasePresenter<IMBaseMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // IMSingleActivity and IMGroupActivity are wired here. IMBaseActivity's injector, built from
    // the same provider, follows in the third step.
    this.iMSingleActivityMembersInjector =
        cn.com.solvovex.moac.im.ui.activity.IMSingleActivity_MembersInjector.create(
            iMBasePresenterProvider);
    this.iMGroupActivityMembersInjector =
        cn.com.solvovex.moac.im.ui.activity.IMGroupActivity_MembersInjector.create(
            iMBasePresenterProvider);
    this.baiduPresenterProvider =
        cn.com.solvovex.moac.im.ui.location.BaiduPresenter_Factory.create(
            MembersInjectors.<BaiduPresenter<BaiduMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // The module's location method receives the Baidu presenter, and BaiduActivity reads the
    // cached result.
    this.provideLocationPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLocationPresenterFactory.create(
                builder.activityModule, baiduPresenterProvider));
    this.baiduActivityMembersInjector =
        cn.com.solvovex.moac.im.ui.location.BaiduActivity_MembersInjector.create(
            provideLocationPresenterProvider);
    this.externalSharingPresenterProvider =
        cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingPresenter_Factory.create(
            MembersInjectors.<ExternalSharingPresenter<ExternalSharingMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideExternalSharingPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideExternalSharingPresenterFactory.create(
                builder.activityModule, externalSharingPresenterProvider));
    this.externalSharingActivityMembersInjector =
        cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingActivity_MembersInjector.create(
            provideExternalSharingPresenterProvider);
  }


    /**
     * Second step. It builds chains for groups, about, office, mine, messages, contacts, the
     * schedule and task fragments, the meeting and project detail fragments, the work-flow-unitive
     * fragment, leave and attendance screens, notes and the personal weekly plan. It also reuses
     * the first step's common-function, document, monitor and JS-interface providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(Builder builder) {
        groupFilePresenterProvider = GroupFilePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideGroupFilePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGroupFilePresenterFactory.create(builder.activityModule,
                groupFilePresenterProvider));
        groupFileActivityMembersInjector = GroupFileActivity_MembersInjector.create(provideGroupFilePresenterProvider);
        groupInfoPresenterProvider = GroupInfoPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        provideGroupFInfoPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGroupFInfoPresenterFactory.create(builder.activityModule,
                groupInfoPresenterProvider));
        groupInfoActivityMembersInjector = GroupInfoActivity_MembersInjector.create(provideGroupFInfoPresenterProvider);
        // The about presenter is adapted by the module but, unlike the rest, is not wrapped in
        // DoubleCheck.
        aboutPresenterProvider = AboutPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
        // No DoubleCheck here, so each get() calls the module's about method again.
        provideAboutPresenterProvider = ActivityModule_ProvideAboutPresenterFactory.create(builder.activityModule,
                aboutPresenterProvider);
        aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(provideAboutPresenterProvider);
        // OfficePresenter's raw factory is handed straight to OfficeFragment's injector, with no
        // module method and no cache.
        officePresenterProvider = OfficePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
                provideCompositeDisposableProvider);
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
        // Reuses the first step's cached work presenter, so WorkFragment and WorkActivity share
        // one instance per component.
        workFragmentMembersInjector = WorkFragment_MembersInjector.create(provideCommonFunctionPresenterProvider);
        departmentContactPresenterProvider = DepartmentContactPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideDepartmentContactPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideDepartmentContactPresenterFactory.create(builder.activityModule,
                        departmentContactPresenterProvider));
        departmentFragmentMembersInjector =
                DepartmentFragment_MembersInjector.create(provideDepartmentContactPresenterProvider);
        allContactPresenterProvider = AllContactPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        provideAllContactPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideAllContactPresenterFactory.create(builder.activityModule,
                        allContactPresenterProvider));
        allContactFragmentMembersInjector = AllContactFragment_MembersInjector.create(provideAllContactPresenterProvider);
        // The schedule presenter, not the add-schedule one, goes into the module's add-schedule
        // method below, and ScheduleFragment receives the result.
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
        // Raw collect presenter, with no module method and no cache.
        collectFragmentMembersInjector = CollectFragment_MembersInjector.create(collectPresenterProvider);
        // These three injectors read providers already cached in the first step, so no new
        // presenter is made for these fragments.
        documentFolderFragmentMembersInjector = DocumentFolderFragment_MembersInjector.create(provideDocumentMvpPresenterProvider);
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
        // Created raw and kept raw. WorkFlowUnitiveFragment's injector here and two fourth-step
        // injectors read it without a module method or cache.
        workFlowUnitivePresenterProvider = WorkFlowUnitivePresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        // Two providers: the JS interface first, then the raw work-flow-unitive presenter.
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
        // Last chain of the second step; the employee weekly plan follows in the third.
        personalWeeklyPlanPresenterProvider = PersonalWeeklyPlanPresenter_Factory.create(MembersInjectors.noOp(),
                getDataManagerProvider, provideCompositeDisposableProvider);
        providePersonalWeeklyPlanMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvidePersonalWeeklyPlanMvpPresenterFactory.create(builder.activityModule,
                        personalWeeklyPlanPresenterProvider));
        personalWeeklyPlanActivityMembersInjector =
                PersonalWeeklyPlanActivity_MembersInjector.create(providePersonalWeeklyPlanMvpPresenterProvider);
    }


    // Each screen: presenter factory, module-scoped presenter provider, then its members injector.
    private void initialize3(Builder builder) {
        // First chain of the third step. Like every chain here, it needs the first step's
        // DataManager and CompositeDisposable providers.
        this.employeeWeeklyPlanPresenterProvider =
                EmployeeWeeklyPlanPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideEmployeeWeeklyPlanMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideEmployeeWeeklyPlanMvpPresenterFactory.create(
                                builder.activityModule, employeeWeeklyPlanPresenterProvider));

        this.employeeWeeklyPlanActivityMembersInjector =
                EmployeeWeeklyPlanActivity_MembersInjector.create(
                        provideEmployeeWeeklyPlanMvpPresenterProvider);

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

        this.newsPresenterProvider =
                NewsPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideNewsMvpPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideNewsMvpPresenterFactory.create(
                                builder.activityModule, newsPresenterProvider));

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

        // The one statement in this step that builds no new presenter: it reuses the first step's
        // raw IM base presenter provider.
        this.iMBaseActivityMembersInjector =
                IMBaseActivity_MembersInjector.create(iMBasePresenterProvider);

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

        // Creates the WFQuery presenter chain that the fourth step reuses for
        // FinishedWorkFragment.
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

        // The fankui presenter enters the module's fankui method, and
        // MeetingDetailInfoFankuiActivity reads the cached result.
        this.provideMeetingDetailFankuiPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideMeetingDetailFankuiPresenterFactory.create(
                                builder.activityModule, meetingDetailInfoFankuiPresenterProvider));

        this.meetingDetailInfoFankuiActivityMembersInjector =
                MeetingDetailInfoFankuiActivity_MembersInjector.create(
                        provideMeetingDetailFankuiPresenterProvider);

        this.projectDetailPresenterProvider =
                ProjectDetailPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        // The module's project-detail-tab method receives the ProjectDetailPresenter, and
        // ProjectDetailActivity reads the cached result.
        this.provideProjectDetailTabPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideProjectDetailTabPresenterFactory.create(
                                builder.activityModule, projectDetailPresenterProvider));

        this.projectDetailActivityMembersInjector =
                ProjectDetailActivity_MembersInjector.create(provideProjectDetailTabPresenterProvider);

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

        this.workSheetPresenterProvider =
                WorkSheetPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        getDataManagerProvider,
                        provideCompositeDisposableProvider);

        this.provideWorkSheetPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideWorkSheetPresenterFactory.create(
                                builder.activityModule, workSheetPresenterProvider));

        // Like the work-detail and to-do-work injectors, this one takes the JS interface first and
        // then its cached presenter.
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

        // The official-doc info, file and orgn fragments each get their own presenter and cache
        // below. None of them shares a presenter with another or with OfficialDocDetailActivity.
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


  /**
   * Fourth and last step. Besides its own chains, it reuses workFlowJSInterfProvider and
   * provideTodoListMvpPresenterProvider from the first step, workFlowUnitivePresenterProvider from
   * the second and provideWFQueryPresenterProvider from the third.
   */
  private void initialize4(final Builder builder) {

    // Moment chain; ShareMoment follows with a separate presenter.
    this.momentPresenterProvider =
        MomentPresenter_Factory.create(
            MembersInjectors.<MomentPresenter<MomentMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideMomentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMomentPresenterFactory.create(
                builder.activityModule, momentPresenterProvider));

    this.momentFragmentMembersInjector =
        MomentFragment_MembersInjector.create(provideMomentPresenterProvider);

    this.shareMomentPresenterProvider =
        ShareMomentPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideShareMomentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideShareMomentPresenterFactory.create(
                builder.activityModule, shareMomentPresenterProvider));

    this.shareMomentActivityMembersInjector =
        ShareMomentActivity_MembersInjector.create(provideShareMomentPresenterProvider);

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

    this.webViewPresenterProvider =
        WebViewPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideWebViewPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWebViewPresenterFactory.create(
                builder.activityModule, webViewPresenterProvider));

    // Three providers, in order: the JS interface (first step), the raw work-flow-unitive
    // presenter (second step) and the cached WebView presenter just built.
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

    // Reuses two existing providers and builds no presenter of its own.
    this.workFlowUnitiveActivityMembersInjector =
        WorkFlowUnitiveActivity_MembersInjector.create(
            workFlowJSInterfProvider, workFlowUnitivePresenterProvider);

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

    // Raw single-attendance factory; no module method or cache follows it.
    this.singleAttendancePresenterProvider =
        SingleAttendancePresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    // Reads the raw factory directly, so SingleAttendanceActivity does not get a presenter cached
    // by this component.
    this.singleAttendanceActivityMembersInjector =
        SingleAttendanceActivity_MembersInjector.create(singleAttendancePresenterProvider);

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

    this.scheduleOuterPresenterProvider =
        ScheduleOuterPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideScheduleOuterPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideScheduleOuterPresenterFactory.create(
                builder.activityModule, scheduleOuterPresenterProvider));

    // ScheduleTemporaryActivity takes the ScheduleOuter presenter.
    this.scheduleTemporaryActivityMembersInjector =
        ScheduleTemporaryActivity_MembersInjector.create(provideScheduleOuterPresenterProvider);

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

    // Dep-task list chain; its injector is TaskListFragment's, not TaskListActivity's.
    this.depTaskListPresenterProvider =
        DepTaskListPresenter_Factory.create(
            MembersInjectors.<DepTaskListPresenter<IDepTaskListView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);

    this.provideIDepTaskListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideIDepTaskListPresenterFactory.create(
                builder.activityModule, depTaskListPresenterProvider));

    this.taskListFragmentMembersInjector =
        TaskListFragment_MembersInjector.create(provideIDepTaskListPresenterProvider);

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

    // Reuses the first step's cached to-do list provider.
    this.baseTodoFragmentMembersInjector =
        BaseTodoFragment_MembersInjector.create(provideTodoListMvpPresenterProvider);

    // Reuses the third step's cached WFQuery provider, which is why this step must run after the
    // third.
    this.finishedWorkFragmentMembersInjector =
        FinishedWorkFragment_MembersInjector.create(provideWFQueryPresenterProvider);
  }


  /**
   * Writes only DataManager-backed members into SetIpActivity; no presenter is involved.
   */
  @Override
  public void inject(SetIpActivity activity) {
    setIpActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives MainActivity the cached main presenter and an exit helper.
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

  /**
   * AddScheduleActivity receives the presenter from provideCalendarPresenterProvider.
   */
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

  /**
   * Injects the JS interface as well as the presenter.
   */
  @Override
  public void inject(WorkDetailActivity activity) {
    workDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkActivity activity) {
    workActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No-op: nothing is written into a GroupActivity. The group presenters here go only to
   * GroupFragment.
   */
  @Override
  public void inject(GroupActivity activity) {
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

  /**
   * When both run on one component, this gives the same presenter instance as
   * inject(ChatActivity).
   */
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

  /**
   * Shares the document presenter with DocumentActivity and DocumentFolderFragment.
   */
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

  /**
   * Uses the raw IM base presenter provider, so this component does not cache one presenter for
   * these screens.
   */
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
   * The about presenter is not cached here; each injection calls the module method again.
   */
  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the raw office factory, with no cached presenter.
   */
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

  /**
   * Shares WorkActivity's cached presenter.
   */
  @Override
  public void inject(WorkFragment fragment) {
    workFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op: nothing is written into a ContactFragment.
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

  /**
   * Receives the schedule presenter from provideAddSchedulePresenterProvider.
   */
  @Override
  public void inject(ScheduleFragment fragment) {
    scheduleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TaskFragment fragment) {
    taskFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a presenter that this component does not cache.
   */
  @Override
  public void inject(CollectFragment fragment) {
    collectFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Third reader of the cached document presenter.
   */
  @Override
  public void inject(DocumentFolderFragment fragment) {
    documentFolderFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Shares the monitor presenter with MonitorActivity and MonitorOtherFragment.
   */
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

  /**
   * Receives the JS interface and the raw work-flow-unitive presenter.
   */
  @Override
  public void inject(WorkFlowUnitiveFragment fragment) {
    workFlowUnitiveFragmentMembersInjector.injectMembers(fragment);
  }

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
   * Accepts the base leave-details type and writes the cached leave-details presenter.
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
   * Third reader of the raw IM base presenter provider.
   */
  @Override
  public void inject(IMBaseActivity activity) {
    iMBaseActivityMembersInjector.injectMembers(activity);
  }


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

  /**
   * Reads provideMeetingDetailFankuiPresenterProvider.
   */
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

  /**
   * Injects the JS interface as well as the presenter.
   */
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

  /**
   * Injects three members: the JS interface, the raw work-flow-unitive presenter and the cached
   * WebView presenter.
   */
  @Override
  public void inject(WebViewActivity activity) {
    webViewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MaintainInfoActivity activity) {
    maintainInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the same two providers as the work-flow-unitive fragment, so both receive the raw,
   * uncached presenter.
   */
  @Override
  public void inject(WorkFlowUnitiveActivity activity) {
    workFlowUnitiveActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WriteJournalFragment fragment) {
    writeJournalFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op: nothing is written into a LookJournalFragment; the two journal-list fragments have
   * their own injectors.
   */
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

  /**
   * Uses the raw single-attendance factory.
   */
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

  /**
   * Receives the ScheduleOuter presenter.
   */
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

  /**
   * Receives the dep-task list presenter, not TaskListActivity's.
   */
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

  @Override
  public void inject(BaseTodoFragment fragment) {
    baseTodoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Shares WFQueryActivity's cached presenter.
   */
  @Override
  public void inject(FinishedWorkFragment fragment) {
    finishedWorkFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. The component reads them only during construction, through
   * builder.activityModule and builder.applicationComponent.
   */
  public static final class Builder {
    /**
     * Passed to every ActivityModule factory in the four steps; it must be non-null by the time
     * build() runs.
     */
    private ActivityModule activityModule;

    /**
     * Read only by the inline DataManager factory.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private; a Builder is obtained only through DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Checks both inputs, then constructs. Nothing is reset afterwards, so calling build() twice
     * returns two independent components, each with its own cached presenters.
     */
    public ActivityComponent build() {
      // Example: builder().applicationComponent(app).build() with no module set throws
      // IllegalStateException with the message "cn.com.solvovex.moac.di.module.ActivityModule must
      // be set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // The application component is checked second, so when both inputs are missing, the module
      // message is the one thrown.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException. Calling this twice keeps the
     * last module, and it returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rules as the module setter: null throws immediately, a second call replaces the first,
     * and the builder is returned for chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
