package cn.com.solvovex.moac.di.component;

import android.app.Activity;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideActivityFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideAddMemberPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideBaseActivityFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCalendarPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideChatMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCommonFunctionPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideContactDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideCreateRoomPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDepartmentContactListPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideDocumentMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideExternalSharingPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideLocationPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideLoginPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMainPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideManageRoomPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideManegeGroupMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideModifySchedulePresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideMonitorMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNoticeContentMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideNoticeMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideRemoveMemberMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideScanMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSignInAndOutMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideSplashPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTaskDetailMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTaskLogMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTodoListMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTodoMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideTodoWorkMvpPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWorkDetailPresenterFactory;
import cn.com.solvovex.moac.di.module.ActivityModule_ProvideWorkFlowPresenterFactory;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseMvpView;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingActivity;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpView;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingPresenter;
import cn.com.solvovex.moac.im.ui.location.BaiduActivity;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpView;
import cn.com.solvovex.moac.im.ui.location.BaiduPresenter;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpView;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberPresenter;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomActivity;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpView;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListActivity;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListPresenter;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomActivity;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpView;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpView;
import cn.com.solvovex.moac.ui.contact.personal.DetailPresenter;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.document.DocumentFileActivity;
import cn.com.solvovex.moac.ui.document.DocumentMvpPresenter;
import cn.com.solvovex.moac.ui.document.DocumentMvpView;
import cn.com.solvovex.moac.ui.document.DocumentPresenter;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpView;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupPresenter;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.login.LoginMvpView;
import cn.com.solvovex.moac.ui.login.LoginPresenter;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.main.MainMvpView;
import cn.com.solvovex.moac.ui.main.MainPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatActivity;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpView;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.GroupChatActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;
import cn.com.solvovex.moac.ui.monitor.MonitorPresenter;
import cn.com.solvovex.moac.ui.notice.NoticeActivity;
import cn.com.solvovex.moac.ui.notice.NoticeMvpView;
import cn.com.solvovex.moac.ui.notice.NoticePresenter;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpView;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentPresenter;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.add.AddSchedulePresenter;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.modify.ModifySchedulePresenter;
import cn.com.solvovex.moac.ui.work.WorkMvpPresenter;
import cn.com.solvovex.moac.ui.work.WorkMvpView;
import cn.com.solvovex.moac.ui.work.scan.ScanActivity;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf_Factory;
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
 * Dagger component that builds every activity's presenter from the application-level DataManager
 * plus per-activity bindings from ActivityModule. Each screen follows the same chain: a raw
 * presenter factory, then a module provide method wrapped in DoubleCheck, then the activity's
 * members injector that reads from that wrapped provider. Adding a screen means adding all three
 * links, in that order, inside initialize.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Delegates to the parent ApplicationComponent on every get(). This component adds no caching of
   * its own, so whatever scope the parent gives DataManager is what every presenter here shares.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to the module's provide method. Any
   * sharing of the Activity instance comes from the module, not from this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Only MainPresenter gets a real members injector, fed with the Activity provider. Every other
   * presenter is built with a no-op injector, so it receives no field injection after
   * construction.
   */
  private MembersInjector<MainPresenter<MainMvpView>> mainPresenterOfMainMvpViewMembersInjector;

  /**
   * Unscoped, so each presenter factory call may receive its own CompositeDisposable.
   * Subscriptions held by one presenter are disposed independently of another's.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Raw factory: every get() builds a new MainPresenter. Activities must be injected through the
   * DoubleCheck-wrapped module provider to see one shared instance.
   */
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  private Provider<DoubleClickExitHelper> doubleClickExitHelperProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<AddSchedulePresenter<AddScheduleMvpView>> addSchedulePresenterProvider;

  /**
   * Named after the calendar, but it is the provider that AddScheduleActivity is injected with,
   * and it wraps AddSchedulePresenter.
   */
  private Provider<AddScheduleMvpPresenter<AddScheduleMvpView>> provideCalendarPresenterProvider;

  private MembersInjector<AddScheduleActivity> addScheduleActivityMembersInjector;

  private Provider<ModifySchedulePresenter<ModifyScheduleMvpView>> modifySchedulePresenterProvider;

  private MembersInjector<ModifyScheduleActivity> modifyScheduleActivityMembersInjector;

  private Provider<BaseActivity> provideBaseActivityProvider;

  /**
   * Named for a common-function presenter, but it wraps WorkPresenter and is what WorkActivity
   * receives.
   */
  private Provider<WorkMvpPresenter<WorkMvpView>> provideCommonFunctionPresenterProvider;

  private Provider<CreateRoomPresenter<CreateRoomMvpView>> createRoomPresenterProvider;

  private Provider<CreateRoomMvpPresenter<CreateRoomMvpView>> provideCreateRoomPresenterProvider;

  private MembersInjector<CreateRoomActivity> createRoomActivityMembersInjector;

  private Provider<ManageRoomPresenter<ManageRoomMvpView>> manageRoomPresenterProvider;

  private MembersInjector<ManageRoomActivity> manageRoomActivityMembersInjector;

  private Provider<AddMemberPresenter<AddMemberMvpView>> addMemberPresenterProvider;

  private Provider<AddMemberMvpPresenter<AddMemberMvpView>> provideAddMemberPresenterProvider;

  private MembersInjector<AddMemberActivity> addMemberActivityMembersInjector;

  private Provider<DepartmentContactListPresenter<DepartmentContactListMvpView>>
      departmentContactListPresenterProvider;

  private Provider<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>>
      provideDepartmentContactListPresenterProvider;

  private MembersInjector<DepartmentContactListActivity> departmentContactListActivityMembersInjector;

  private Provider<ManegeGroupPresenter<ManegeGroupMvpView>> manegeGroupPresenterProvider;

  private MembersInjector<ManageGroupActivity> manageGroupActivityMembersInjector;

  private Provider<DetailPresenter<DetailMvpView>> detailPresenterProvider;

  private Provider<DetailMvpPresenter<DetailMvpView>> provideContactDetailPresenterProvider;

  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private Provider<ChatPresenter<ChatMvpView>> chatPresenterProvider;

  /**
   * Shared by ChatActivity and GroupChatActivity. Both injectors read this one DoubleCheck
   * provider, so within one component instance both get the same chat presenter.
   */
  private Provider<ChatMvpPresenter<ChatMvpView>> provideChatMvpPresenterProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private MembersInjector<GroupChatActivity> groupChatActivityMembersInjector;

  private Provider<NoticePresenter<NoticeMvpView>> noticePresenterProvider;

  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  private Provider<NoticeContentPresenter<NoticeContentMvpView>> noticeContentPresenterProvider;

  private MembersInjector<NoticeContentActivity> noticeContentActivityMembersInjector;

  private Provider<DocumentPresenter<DocumentMvpView>> documentPresenterProvider;

  /**
   * Shared by DocumentActivity and DocumentFileActivity. Within one component instance both
   * receive the same DoubleCheck-held presenter.
   */
  private Provider<DocumentMvpPresenter<DocumentMvpView>> provideDocumentMvpPresenterProvider;

  private MembersInjector<DocumentActivity> documentActivityMembersInjector;

  private MembersInjector<DocumentFileActivity> documentFileActivityMembersInjector;

  private MembersInjector<ScanActivity> scanActivityMembersInjector;

  private Provider<MonitorPresenter<MonitorMvpView>> monitorPresenterProvider;

  private MembersInjector<MonitorActivity> monitorActivityMembersInjector;

  /**
   * Used directly, with no module method and no DoubleCheck wrapper. IMSingleActivity and
   * IMGroupActivity each get a fresh IMBasePresenter on every injection, unlike the other screens.
   */
  private Provider<IMBasePresenter<IMBaseMvpView>> iMBasePresenterProvider;

  private MembersInjector<IMSingleActivity> iMSingleActivityMembersInjector;

  private MembersInjector<IMGroupActivity> iMGroupActivityMembersInjector;

  private Provider<BaiduPresenter<BaiduMvpView>> baiduPresenterProvider;

  private MembersInjector<BaiduActivity> baiduActivityMembersInjector;

  private Provider<ExternalSharingPresenter<ExternalSharingMvpView>>
      externalSharingPresenterProvider;

  private MembersInjector<ExternalSharingActivity> externalSharingActivityMembersInjector;

  // Wires the presenter providers and members injectors for each activity.
  private void initialize(final Builder builder) {
    // Anonymous adapter that turns the component method into a Provider so that generated
    // factories can depend on it.
    this.getDataManagerProvider = new Factory<DataManager>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DataManager get() {
        // The parent component method is not @Nullable, so a null DataManager fails here at lookup
        // time, with this message. It does not surface later inside a presenter.
        return Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Depends only on DataManager, with no presenter involved, so it can be built before any
    // Activity-scoped binding.
    this.setIpActivityMembersInjector =
        cn.com.solvovex.moac.ui.mine.SetIpActivity_MembersInjector.create(getDataManagerProvider);
    // Must come before the MainPresenter injector and the exit helper, which both capture this
    // provider.
    this.provideActivityProvider =
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);
    this.mainPresenterOfMainMvpViewMembersInjector =
        cn.com.solvovex.moac.ui.main.MainPresenter_MembersInjector.create(provideActivityProvider);
    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);
    // Takes the members injector as its first argument, so the Activity is injected into the
    // presenter after construction. The DataManager and CompositeDisposable come through the
    // constructor.
    this.mainPresenterProvider =
        cn.com.solvovex.moac.ui.main.MainPresenter_Factory.create(
            mainPresenterOfMainMvpViewMembersInjector,
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // DoubleCheck memoises the first result with double-checked locking. Every later get() on this
    // component returns the same presenter, so the screen keeps one presenter across repeated
    // injections of the same component.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                builder.activityModule, mainPresenterProvider));
    // Unscoped, so each injection builds a new exit helper bound to the current Activity.
    this.doubleClickExitHelperProvider =
        DoubleClickExitHelper_Factory.create(provideActivityProvider);
    this.mainActivityMembersInjector =
        cn.com.solvovex.moac.ui.main.MainActivity_MembersInjector.create(
            provideMainPresenterProvider, doubleClickExitHelperProvider);
    // The noOp injector means the login presenter receives no member injection after construction.
    // Only constructor arguments reach it.
    this.loginPresenterProvider =
        cn.com.solvovex.moac.ui.login.LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter<LoginMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLoginPresenterFactory.create(
                builder.activityModule, loginPresenterProvider));
    this.loginActivityMembersInjector =
        cn.com.solvovex.moac.ui.login.LoginActivity_MembersInjector.create(
            provideLoginPresenterProvider);
    // Untyped noOp here, while other screens name the presenter type explicitly. Both forms yield
    // a no-op injector; the explicit type only guides generic inference.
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
    this.addSchedulePresenterProvider =
        cn.com.solvovex.moac.ui.schedule.add.AddSchedulePresenter_Factory.create(
            MembersInjectors.<AddSchedulePresenter<AddScheduleMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    this.provideCalendarPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCalendarPresenterFactory.create(
                builder.activityModule, addSchedulePresenterProvider));
    this.addScheduleActivityMembersInjector =
        cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity_MembersInjector.create(
            provideCalendarPresenterProvider);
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
    // Separate from provideActivityProvider because WorkFlowJSInterf needs the BaseActivity type
    // specifically. It must be assigned before workFlowJSInterfProvider below.
    this.provideBaseActivityProvider =
        ActivityModule_ProvideBaseActivityFactory.create(builder.activityModule);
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
    // The argument order is JS interface then presenter, and it must match the generated
    // injector's create signature. Swapping the order would not compile, because the provider
    // types differ.
    this.workDetailActivityMembersInjector =
        cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailActivity_MembersInjector.create(
            workFlowJSInterfProvider, provideWorkDetailPresenterProvider);
    this.workPresenterProvider =
        cn.com.solvovex.moac.ui.work.WorkPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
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
    this.provideChatMvpPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideChatMvpPresenterFactory.create(
                builder.activityModule, chatPresenterProvider));
    this.chatActivityMembersInjector =
        cn.com.solvovex.moac.ui.message.msgactivity.ChatActivity_MembersInjector.create(
            provideChatMvpPresenterProvider);
    // Reuses the chat provider instead of building a second presenter, so group chat and single
    // chat share one presenter per component.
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
    // Needs workFlowJSInterfProvider, which is assigned much earlier. Keep that line above any
    // screen that embeds the workflow JS bridge.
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
    // The notice-content screen also takes the workflow JS interface, so notice pages can call
    // into the same bridge as the workflow screens.
    this.noticeContentActivityMembersInjector =
        cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity_MembersInjector.create(
            workFlowJSInterfProvider, provideNoticeContentMvpPresenterProvider);
    this.toDoPresenterProvider =
        cn.com.solvovex.moac.ui.todo.ToDoPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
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
    this.documentActivityMembersInjector =
        cn.com.solvovex.moac.ui.document.DocumentActivity_MembersInjector.create(
            provideDocumentMvpPresenterProvider);
    // Shares the document presenter with DocumentActivity. Any state stored on that presenter is
    // visible to both screens within one component.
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
    this.iMBasePresenterProvider =
        cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter_Factory.create(
            MembersInjectors.<IMBasePresenter<IMBaseMvpView>>noOp(),
            getDataManagerProvider,
            provideCompositeDisposableProvider);
    // Injected with the raw factory, which skips both the module provide method and memoisation.
    // Each injection therefore gets a new presenter, and the two IM activities never share one.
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
    // The location screen's provider is named for location but wraps BaiduPresenter. BaiduActivity
    // below is injected from this memoised provider.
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
    // The last binding in the chain. New screens can be appended after it, provided their
    // dependencies are already assigned above.
    this.provideExternalSharingPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideExternalSharingPresenterFactory.create(
                builder.activityModule, externalSharingPresenterProvider));
    this.externalSharingActivityMembersInjector =
        cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingActivity_MembersInjector.create(
            provideExternalSharingPresenterProvider);
  }

}
