/*
 * Gathers the app's local database, stored preferences, network API, file download and location
 * services behind one object, so the rest of the program needs only one injected dependency. Every
 * method except compressImage passes its arguments unchanged to one of five helpers held in final
 * fields and returns that helper's result as is. No caching, retry, threading or mapping is added
 * here. The helpers are set once by the injected constructor and never reassigned, so the
 * dependency graph alone decides which implementations do the work. compressImage is the one
 * method that builds its own reactive pipeline, wrapping a bitmap compression step in an
 * Observable.
 */
package cn.com.solvovex.moac.data;

import android.content.Context;

import cn.com.solvovex.moac.data.db.DbHelper;
import cn.com.solvovex.moac.data.db.model.ChatMessage;
import cn.com.solvovex.moac.data.db.model.CommonFunction;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.QuickEntry;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.data.db.model.Tab;
import cn.com.solvovex.moac.data.db.model.TodoList;
import cn.com.solvovex.moac.data.db.model.UnReadMessage;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.data.network.ApiHeader;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.GetScheduleResponse;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadHelper;
import cn.com.solvovex.moac.data.network.location.DataObserver;
import cn.com.solvovex.moac.data.network.location.interf.ClientInterf;
import cn.com.solvovex.moac.data.network.location.interf.LocationHelper;
import cn.com.solvovex.moac.data.network.model.AddMeToRoomRequest;
import cn.com.solvovex.moac.data.network.model.AddMeToRoomResponse;
import cn.com.solvovex.moac.data.network.model.AddMemberRequest;
import cn.com.solvovex.moac.data.network.model.AddMemberResponse;
import cn.com.solvovex.moac.data.network.model.AddScheduleRequest;
import cn.com.solvovex.moac.data.network.model.AllContactRequest;
import cn.com.solvovex.moac.data.network.model.AnnualLeaveResponse;
import cn.com.solvovex.moac.data.network.model.AutoLoginResponse;
import cn.com.solvovex.moac.data.network.model.BaseInfoResponse;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.CheckSessionResponse;
import cn.com.solvovex.moac.data.network.model.ClockConfigResponse;
import cn.com.solvovex.moac.data.network.model.CodeResponse;
import cn.com.solvovex.moac.data.network.model.CommentResponse;
import cn.com.solvovex.moac.data.network.model.CommitCommentRequest;
import cn.com.solvovex.moac.data.network.model.CompleteScheduleRequest;
import cn.com.solvovex.moac.data.network.model.ContactCollectResponse;
import cn.com.solvovex.moac.data.network.model.ContactDetailRequest;
import cn.com.solvovex.moac.data.network.model.ContactDetailResponse;
import cn.com.solvovex.moac.data.network.model.ContactResponse;
import cn.com.solvovex.moac.data.network.model.ContactStoreRequest;
import cn.com.solvovex.moac.data.network.model.ContactTdwResponse;
import cn.com.solvovex.moac.data.network.model.ContactWdxsResponse;
import cn.com.solvovex.moac.data.network.model.CopyToRequest;
import cn.com.solvovex.moac.data.network.model.DataPageRequest;
import cn.com.solvovex.moac.data.network.model.DeleteScheduleRequest;
import cn.com.solvovex.moac.data.network.model.DeleteScheduleResponse;
import cn.com.solvovex.moac.data.network.model.DepartmentContactListRequest;
import cn.com.solvovex.moac.data.network.model.DepartmentContactListResponse;
import cn.com.solvovex.moac.data.network.model.DepartmentContactRequest;
import cn.com.solvovex.moac.data.network.model.DepartmentContactResponse;
import cn.com.solvovex.moac.data.network.model.DocumentFileResponse;
import cn.com.solvovex.moac.data.network.model.DocumentFolderResponse;
import cn.com.solvovex.moac.data.network.model.DocumentRequest;
import cn.com.solvovex.moac.data.network.model.ExpensesResponse;
import cn.com.solvovex.moac.data.network.model.GetAccountInfoResponse;
import cn.com.solvovex.moac.data.network.model.GetAllContactRequest;
import cn.com.solvovex.moac.data.network.model.GetAllContactResponse;
import cn.com.solvovex.moac.data.network.model.GetAttendanceRequest;
import cn.com.solvovex.moac.data.network.model.GetAttendanceResponse;
import cn.com.solvovex.moac.data.network.model.GetBaseUrlRequest;
import cn.com.solvovex.moac.data.network.model.GetBaseUrlResponse;
import cn.com.solvovex.moac.data.network.model.GetGroupByUserNoRequest;
import cn.com.solvovex.moac.data.network.model.GetGroupByUserNoResponse;
import cn.com.solvovex.moac.data.network.model.GetGroupInfoRequest;
import cn.com.solvovex.moac.data.network.model.GetGroupInfoResponse;
import cn.com.solvovex.moac.data.network.model.GetJSPRequest;
import cn.com.solvovex.moac.data.network.model.GetJournalListRequest;
import cn.com.solvovex.moac.data.network.model.GetJournalListResponse;
import cn.com.solvovex.moac.data.network.model.GetJournalTypeResponse;
import cn.com.solvovex.moac.data.network.model.GetMaintainInfoRequest;
import cn.com.solvovex.moac.data.network.model.GetMaintainInfoResponse;
import cn.com.solvovex.moac.data.network.model.GetMeetingRoomResponse;
import cn.com.solvovex.moac.data.network.model.GetNoticeColumnResponse;
import cn.com.solvovex.moac.data.network.model.GetNoticeContentRequest;
import cn.com.solvovex.moac.data.network.model.GetNoticeContentResponse;
import cn.com.solvovex.moac.data.network.model.GetNoticeListRequest;
import cn.com.solvovex.moac.data.network.model.GetNoticeListResponse;
import cn.com.solvovex.moac.data.network.model.GetOfficialDocFileResponse;
import cn.com.solvovex.moac.data.network.model.GetOfficialDocOrgnResponse;
import cn.com.solvovex.moac.data.network.model.GetOpenWorkflowUrlRequest;
import cn.com.solvovex.moac.data.network.model.GetOpenWorkflowUrlResponse;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberRequest;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberResponse;
import cn.com.solvovex.moac.data.network.model.GetTaskDetailRequest;
import cn.com.solvovex.moac.data.network.model.GetTaskDetailResponse;
import cn.com.solvovex.moac.data.network.model.GetTaskRequest;
import cn.com.solvovex.moac.data.network.model.GetTaskResponse;
import cn.com.solvovex.moac.data.network.model.GetTickerRequest;
import cn.com.solvovex.moac.data.network.model.GetTicketResponse;
import cn.com.solvovex.moac.data.network.model.GetUpdateRequest;
import cn.com.solvovex.moac.data.network.model.GetUpdateResponse;
import cn.com.solvovex.moac.data.network.model.GetWholeUrlRequest;
import cn.com.solvovex.moac.data.network.model.GroupFileResponse;
import cn.com.solvovex.moac.data.network.model.LoginRequest;
import cn.com.solvovex.moac.data.network.model.LoginResponse;
import cn.com.solvovex.moac.data.network.model.LogoutRequest;
import cn.com.solvovex.moac.data.network.model.MaintainInfoRequest;
import cn.com.solvovex.moac.data.network.model.MaintainInfoResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailClResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailInfoFankuiRequest;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRequest;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRyResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailXxResponse;
import cn.com.solvovex.moac.data.network.model.MeetingResponse;
import cn.com.solvovex.moac.data.network.model.MessageResponse;
import cn.com.solvovex.moac.data.network.model.ModifyInfoRequest;
import cn.com.solvovex.moac.data.network.model.ModifyPasswordRequest;
import cn.com.solvovex.moac.data.network.model.ModifyScheduleRequest;
import cn.com.solvovex.moac.data.network.model.MomentResponse;
import cn.com.solvovex.moac.data.network.model.MonitorResponse;
import cn.com.solvovex.moac.data.network.model.NormalLeaveResponse;
import cn.com.solvovex.moac.data.network.model.ObjectResponse;
import cn.com.solvovex.moac.data.network.model.OfficialApplyResponse;
import cn.com.solvovex.moac.data.network.model.OfficialDocInfoResponse;
import cn.com.solvovex.moac.data.network.model.OfficialDocResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailClResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailInfoResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailJzFjResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailJzResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailRequest;
import cn.com.solvovex.moac.data.network.model.ProjectDetailSdhResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailTabResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailXmResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailZdxmjdResponse;
import cn.com.solvovex.moac.data.network.model.ProjectResponse;
import cn.com.solvovex.moac.data.network.model.QRCodeRequest;
import cn.com.solvovex.moac.data.network.model.RemoveMemberRequest;
import cn.com.solvovex.moac.data.network.model.RemoveMemberResponse;
import cn.com.solvovex.moac.data.network.model.SearchContactRequest;
import cn.com.solvovex.moac.data.network.model.SearchGroupResponse;
import cn.com.solvovex.moac.data.network.model.SendVerificationCodeRequest;
import cn.com.solvovex.moac.data.network.model.SignInAndOutRequest;
import cn.com.solvovex.moac.data.network.model.StampResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.data.network.model.SubmitScheduleRequest;
import cn.com.solvovex.moac.data.network.model.TabResponse;
import cn.com.solvovex.moac.data.network.model.TodoListRequest;
import cn.com.solvovex.moac.data.network.model.TodoWorkRequest;
import cn.com.solvovex.moac.data.network.model.TodoWorkResponse;
import cn.com.solvovex.moac.data.network.model.TravelRequest;
import cn.com.solvovex.moac.data.network.model.TravelResponse;
import cn.com.solvovex.moac.data.network.model.TravelsResponse;
import cn.com.solvovex.moac.data.network.model.UploadResponse;
import cn.com.solvovex.moac.data.network.model.UseCarResponse;
import cn.com.solvovex.moac.data.network.model.WFQueryResponse;
import cn.com.solvovex.moac.data.network.model.WorkFlowLoginResponse;
import cn.com.solvovex.moac.data.network.model.WorkListRequest;
import cn.com.solvovex.moac.data.network.model.WorkListResponse;
import cn.com.solvovex.moac.data.prefs.PreferencesHelper;
import cn.com.solvovex.moac.di.ApplicationContext;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.utils.BitmapUtils;

import com.androidnetworking.interfaces.UploadProgressListener;
import com.rx2androidnetworking.Rx2ANRequest;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Response;

import org.json.JSONArray;

@Singleton
public class AppDataManager implements DataManager, ApiHelper, PreferencesHelper {

    private static final String TAG = "AppDataManager";

    private final Context mContext;

    /**
     * Handles the user record, chat messages, unread counts, tabs, segments, functions, quick
     * entries and common functions. Some of its methods return Observable and others return plain
     * values or void. Which form a caller gets depends on the method, not on this class.
     */
    private final DbHelper mDbHelper;

    /**
     * Handles the cookie, UUID, cookie URL, login name, server address, device token and
     * ignore-tip calls, plus clearData. Every method routed to it returns its value directly or is
     * void, so none of them goes through Observable.
     */
    private final PreferencesHelper mPreferencesHelper;

    /**
     * Handles every server call. Most of its methods return Observable. getApiHeader,
     * refreshToken, build, workFlowLogon and workFlowCheckSession return their results directly,
     * so those five complete their helper work on the calling thread.
     */
    private final ApiHelper mApiHelper;
    /**
     * Handles downloadFileHttp, stopDownload and the three download observer calls. All of them
     * return void, so this class hands callers no result from a download. The DataWatcher
     * registration methods are the only route the API offers here for following one.
     */
    private final DownloadHelper mDownloadHelper;
    /**
     * Used only by getLocationClient.
     */
    private final LocationHelper mLocationHelper;

    /**
     * The injector calls this with every helper already built. It only stores references and does
     * no other work. It performs no null checks, so a missing binding would show up as a
     * NullPointerException at the first forwarded call rather than here.
     */
    @Inject
    public AppDataManager(@ApplicationContext Context context, DbHelper dbHelper,
                          PreferencesHelper preferencesHelper, ApiHelper apiHelper,
                          DownloadHelper downloadHelper, LocationHelper locationHelper) {
        mContext = context;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
        mDownloadHelper = downloadHelper;
        mLocationHelper = locationHelper;
    }

    /**
     * Returns whatever header object the API helper returns. Any copying or sharing of that object
     * is decided by the helper, because nothing is copied here.
     */
    @Override
    public ApiHeader getApiHeader() {
        return mApiHelper.getApiHeader();
    }

    /**
     * One-argument overload with no service key. Its reader is getCookie below. The service-keyed
     * pair is saveCookie(ser, cookie) and queryCookie(ser), and that pair is routed to a different
     * preferences method.
     */
    @Override
    public void saveCookie(String cookie) {
        mPreferencesHelper.saveCookie(cookie);
    }

    @Override
    public String getCookie() {
        return mPreferencesHelper.getCookie();
    }

    /**
     * saveUUID/getUUID take no service argument, while saveUuid/queryUuid below take ser. The two
     * method names differ only in letter case, so choose the pair by its parameters, not by the
     * spelling.
     */
    @Override
    public void saveUUID(String uuid) {
        mPreferencesHelper.saveUUID(uuid);
    }

    @Override
    public String getUUID() {
        return mPreferencesHelper.getUUID();
    }

    /**
     * Keyed by ser, so each service can hold its own value. Read it back with queryUuid using the
     * same ser string, not with getUUID.
     */
    @Override
    public void saveUuid(String ser, String uuid) {
        mPreferencesHelper.saveUuid(ser, uuid);
    }

    @Override
    public String queryUuid(String ser) {
        return mPreferencesHelper.queryUuid(ser);
    }

    /**
     * Service-keyed overload of saveCookie. Because both overloads take Strings, one argument
     * versus two is the only thing that selects between them. Calling with a single String
     * silently stores into the unkeyed entry instead.
     */
    @Override
    public void saveCookie(String ser, String cookie) {
        mPreferencesHelper.saveCookie(ser, cookie);
    }

    @Override
    public String queryCookie(String ser) {
        return mPreferencesHelper.queryCookie(ser);
    }

    /**
     * Returns a single String even though the saver takes one userId per call. How several users
     * are combined into that string is up to the preferences helper.
     */
    @Override
    public String getTodoListIgnoreTipUsers() {
        return mPreferencesHelper.getTodoListIgnoreTipUsers();
    }

    @Override
    public void saveTodoListIgnoreTipUsers(String userId) {
        mPreferencesHelper.saveTodoListIgnoreTipUsers(userId);
    }

    @Override
    public void saveLoginName(String loginName) {
        mPreferencesHelper.saveLoginName(loginName);
    }

    @Override
    public String getLoginName() {
        return mPreferencesHelper.getLoginName();
    }

    /**
     * Stores a cookie URL locally under serviceName. getCookieUrl further down is a server call
     * through the API helper, not a read of this value. Use queryCookieUrl to read back what was
     * stored here.
     */
    @Override
    public void saveCookieUrl(String serviceName, String cookieUrl) {
        mPreferencesHelper.saveCookieUrl(serviceName, cookieUrl);
    }

    @Override
    public String queryCookieUrl(String serviceName) {
        return mPreferencesHelper.queryCookieUrl(serviceName);
    }

    /**
     * Returns the API helper's Observable unchanged. This class adds no schedulers or error
     * handling, so the subscriber must supply subscribeOn, observeOn and an onError handler as
     * needed.
     */
    @Override
    public Observable<LoginResponse> doLoginApiCall(LoginRequest request) {
        return mApiHelper.doLoginApiCall(request);
    }

    /**
     * Returns void, and there is no Observable to wait on. The insert is carried out during the
     * helper call on the calling thread.
     */
    @Override
    public void insertUser(User user) {
        mDbHelper.insertUser(user);
    }

    /**
     * Synchronous: the helper's lookup runs on the calling thread, and its return value, including
     * a null, reaches the caller unchanged.
     */
    @Override
    public User getUser() {
        return mDbHelper.getUser();
    }

    @Override
    public void deleteUser() {
        mDbHelper.deleteUser();
    }

    /**
     * The Long emitted is the database helper's result, passed through untouched.
     */
    @Override
    public Observable<Long> insertMessage(ChatMessage message) {
        return mDbHelper.insertMessage(message);
    }

    @Override
    public Observable<List<ChatMessage>> getAllChatMessage(String userId) {
        return mDbHelper.getAllChatMessage(userId);
    }

    @Override
    public void saveLastMessage(ChatMessage message) {
        mDbHelper.saveLastMessage(message);
    }

    /**
     * Void save; a later loadUnReadMessage call is the way to read this data back.
     */
    @Override
    public void saveUnReadMessage(UnReadMessage message) {
        mDbHelper.saveUnReadMessage(message);
    }

    /**
     * Takes sender first, then receiver, and both are Strings. Swapping them still compiles, so
     * the argument order must be checked by hand here and in deleteAllUnReadMessage.
     */
    @Override
    public Observable<List<UnReadMessage>> loadUnReadMessage(String sender, String receiver) {
        return mDbHelper.loadUnReadMessage(sender, receiver);
    }

    @Override
    public void deleteAllUnReadMessage(String sender, String receiver) {
        mDbHelper.deleteAllUnReadMessage(sender, receiver);
    }

    /**
     * Takes only receiver. The sender-and-receiver variant above, deleteAllUnReadMessage, is the
     * narrower form.
     */
    @Override
    public void clearAllMessage(String receiver) {
        mDbHelper.clearAllMessage(receiver);
    }

    /**
     * Returns the helper's long result as a plain value, with no Observable around it.
     */
    @Override
    public long saveMessageHis(MessageHis h) {
        return mDbHelper.saveMessageHis(h);
    }

    @Override
    public long saveMessageInfo(MessageInfo messageInfo) {
        return mDbHelper.saveMessageInfo(messageInfo);
    }

    /**
     * Returns a boolean synchronously, on the calling thread.
     */
    @Override
    public boolean checkHzkey(String hzkey) {
        return mDbHelper.checkHzkey(hzkey);
    }

    /**
     * The long overload. A String argument selects the hzkey overload below instead, so a key held
     * as a String must not be parsed to a number before calling.
     */
    @Override
    public MessageHis getMessageHis(long id) {
        return mDbHelper.getMessageHis(id);
    }

    @Override
    public MessageHis getMessageHis(String hzkey) {
        return mDbHelper.getMessageHis(hzkey);
    }

    /**
     * Arguments are forwarded in the same order: hzkey, status, newTime.
     */
    @Override
    public void updateSendStatus(String hzkey, int status, long newTime) {
        mDbHelper.updateSendStatus(hzkey, status, newTime);
    }

    @Override
    public void setMessageChecked(MessageHis preCheck) {
        mDbHelper.setMessageChecked(preCheck);
    }

    /**
     * The falg argument is passed through as given. The same parameter appears in
     * checkMessageExist and checkMessageExistSync.
     */
    @Override
    public Observable<String> setAllMessageChecked(String userId, String falg) {
        return mDbHelper.setAllMessageChecked(userId, falg);
    }

    @Override
    public Observable<List<MessageInfo>> loadAllMessageInfo(String userId) {
        return mDbHelper.loadAllMessageInfo(userId);
    }

    /**
     * Forwards receiver, userId, readyType, page and refTime in that order. receiver and userId
     * are both Strings, so swapping them compiles. An int passed for refTime widens to long
     * without a compile error.
     */
    @Override
    public Observable<List<MessageHis>> loadConversation(String receiver, String userId, int readyType, int page, long refTime) {
        return mDbHelper.loadConversation(receiver, userId, readyType, page, refTime);
    }

    @Override
    public Observable<List<MessageHis>> loadUnConversation(String receiver, String userId) {
        return mDbHelper.loadUnConversation(receiver, userId);
    }

    /**
     * Asynchronous form; it returns Observable<String>. checkMessageExistSync below takes the same
     * arguments and returns its boolean on the calling thread.
     */
    @Override
    public Observable<String> checkMessageExist(String userId, String falg) {
        return mDbHelper.checkMessageExist(userId, falg);
    }

    @Override
    public boolean checkMessageExistSync(String userId, String falg) {
        return mDbHelper.checkMessageExistSync(userId, falg);
    }

    /**
     * The write is a plain void call while getTab returns an Observable. This class adds no
     * ordering between the two.
     */
    @Override
    public void saveTab(List<Tab> tabs) {
        mDbHelper.saveTab(tabs);
    }

    @Override
    public Observable<List<Tab>> getTab() {
        return mDbHelper.getTab();
    }

    @Override
    public void saveSegment(List<Segment> segments) {
        mDbHelper.saveSegment(segments);
    }

    /**
     * Filters by tabId and returns an Observable. getSegments below takes no argument and returns
     * a List directly.
     */
    @Override
    public Observable<List<Segment>> getSegment(String tabId) {
        return mDbHelper.getSegment(tabId);
    }

    @Override
    public List<Segment> getSegments() {
        return mDbHelper.getSegments();
    }

    /**
     * Same segId input as getFunction further down. This form returns the List directly, and that
     * one wraps it in an Observable.
     */
    @Override
    public List<Function> getFunctions(String segId) {
        return mDbHelper.getFunctions(segId);
    }

    @Override
    public void saveFunction(List<Function> functions) {
        mDbHelper.saveFunction(functions);
    }

    @Override
    public void saveQuickEntries(List<QuickEntry> entries) {
        mDbHelper.saveQuickEntries(entries);
    }

    @Override
    public List<QuickEntry> getQuickEntries() {
        return mDbHelper.getQuickEntries();
    }

    @Override
    public Observable<List<Function>> getFunction(String segId) {
        return mDbHelper.getFunction(segId);
    }

    /**
     * Takes no request object, unlike doLoginApiCall. Whatever the login needs comes from inside
     * the API helper.
     */
    @Override
    public Observable<AutoLoginResponse> autoLogin() {
        return mApiHelper.autoLogin();
    }

    /**
     * Returns an okhttp3 Response directly rather than an Observable, so the call occupies the
     * calling thread until the helper returns. OkHttp expects the receiver of a Response to close
     * its body.
     */
    @Override
    public Response refreshToken() {
        return mApiHelper.refreshToken();
    }

    /**
     * Four schedule calls, each taking its own request type. Add, modify and complete share
     * StringResponse, while delete has its own DeleteScheduleResponse.
     */
    @Override
    public Observable<StringResponse> addScheduleApiCall(AddScheduleRequest request) {
        return mApiHelper.addScheduleApiCall(request);
    }

    @Override
    public Observable<StringResponse> modifyScheduleApiCall(ModifyScheduleRequest request) {
        return mApiHelper.modifyScheduleApiCall(request);
    }

    @Override
    public Observable<StringResponse> completeScheduleApiCall(CompleteScheduleRequest request) {
        return mApiHelper.completeScheduleApiCall(request);
    }

    @Override
    public Observable<DeleteScheduleResponse> deleteScheduleApiCall(DeleteScheduleRequest request) {
        return mApiHelper.deleteScheduleApiCall(request);
    }

    @Override
    public Observable<WorkListResponse> getWorkList(WorkListRequest request) {
        return mApiHelper.getWorkList(request);
    }

    @Override
    public Observable<GetBaseUrlResponse> getBaseUrlApiCall(GetBaseUrlRequest request) {
        return mApiHelper.getBaseUrlApiCall(request);
    }

    /**
     * The request class is spelled GetTickerRequest while the response is GetTicketResponse. Both
     * names are used exactly as declared.
     */
    @Override
    public Observable<GetTicketResponse> getTicketApiCall(GetTickerRequest request) {
        return mApiHelper.getTicketApiCall(request);
    }

    /**
     * Returns GetOpenWorkflowUrlResponse, the same response type as getOpenWorkflowUrl further
     * down, though it takes a GetWholeUrlRequest.
     */
    @Override
    public Observable<GetOpenWorkflowUrlResponse> getWholeUrlApiCall(GetWholeUrlRequest request) {
        return mApiHelper.getWholeUrlApiCall(request);
    }

    @Override
    public Observable<GetUpdateResponse> getUpdateApiCall(GetUpdateRequest request) {
        return mApiHelper.getUpdateApiCall(request);
    }

    /**
     * Distinct from getAllContact further down, which uses GetAllContactRequest and
     * GetAllContactResponse. The two are not interchangeable.
     */
    @Override
    public Observable<ContactResponse> getAllContactApiCall(AllContactRequest request) {
        return mApiHelper.getAllContactApiCall(request);
    }

    /**
     * This call and the next two take no arguments. The third, getWdscContactApiCall, returns
     * ContactCollectResponse rather than a name-matched type.
     */
    @Override
    public Observable<ContactTdwResponse> getTdwContactApiCall() {
        return mApiHelper.getTdwContactApiCall();
    }

    @Override
    public Observable<ContactWdxsResponse> getWdxsContactApiCall() {
        return mApiHelper.getWdxsContactApiCall();
    }

    @Override
    public Observable<ContactCollectResponse> getWdscContactApiCall() {
        return mApiHelper.getWdscContactApiCall();
    }

    /**
     * Returns ContactResponse, the same type as getAllContactApiCall, so the same parsing code can
     * handle both results.
     */
    @Override
    public Observable<ContactResponse> getSearchContactApiCall(SearchContactRequest request) {
        return mApiHelper.getSearchContactApiCall(request);
    }

    @Override
    public Observable<DepartmentContactResponse> getLowerDepartmentContactApiCall(DepartmentContactRequest request) {
        return mApiHelper.getLowerDepartmentContactApiCall(request);
    }

    /**
     * Takes a raw path String, while the file listing below takes a DocumentRequest object.
     */
    @Override
    public Observable<DocumentFolderResponse> getDocumentFolderCall(String path) {
        return mApiHelper.getDocumentFolderCall(path);
    }

    @Override
    public Observable<DocumentFileResponse> getDocumentFileCall(DocumentRequest documentRequest) {
        return mApiHelper.getDocumentFileCall(documentRequest);
    }

    @Override
    public Observable<StringResponse> getTaskQRCodeSendCall(QRCodeRequest qrCodeRequest) {
        return mApiHelper.getTaskQRCodeSendCall(qrCodeRequest);
    }

    @Override
    public Observable<DepartmentContactListResponse> getOrgDepartmentContactListApiCall(
            DepartmentContactListRequest request) {
        return mApiHelper.getOrgDepartmentContactListApiCall(request);
    }

    @Override
    public Observable<ContactDetailResponse> getContactDetailApiCall(ContactDetailRequest request) {
        return mApiHelper.getContactDetailApiCall(request);
    }

    /**
     * The apply flag is forwarded beside the request. Its effect is decided by the API helper.
     */
    @Override
    public Observable<BaseResponse> setContactStoreApiCall(ContactStoreRequest request, boolean apply) {
        return mApiHelper.setContactStoreApiCall(request,apply);
    }

    /**
     * Group membership calls from here through getGroupInfo each take one request object of their
     * own type and return a matching response type.
     */
    @Override
    public Observable<GetRoomMemberResponse> getRoomMembers(GetRoomMemberRequest request) {
        return mApiHelper.getRoomMembers(request);
    }

    @Override
    public Observable<GetAllContactResponse> getAllContact(GetAllContactRequest request) {
        return mApiHelper.getAllContact(request);
    }

    @Override
    public Observable<AddMemberResponse> addMembers(AddMemberRequest request) {
        return mApiHelper.addMembers(request);
    }

    @Override
    public Observable<AddMeToRoomResponse> addMeToRoom(AddMeToRoomRequest request) {
        return mApiHelper.addMeToRoom(request);
    }

    @Override
    public Observable<GetGroupByUserNoResponse> getGroupByUserNo(GetGroupByUserNoRequest request) {
        return mApiHelper.getGroupByUserNo(request);
    }

    @Override
    public Observable<RemoveMemberResponse> removeMember(RemoveMemberRequest request) {
        return mApiHelper.removeMember(request);
    }

    @Override
    public Observable<GetGroupInfoResponse> getGroupInfo(GetGroupInfoRequest request) {
        return mApiHelper.getGroupInfo(request);
    }

    /**
     * Neither the claimed nor the unclaimed list takes arguments, unlike getWorkList, which is
     * driven by a WorkListRequest.
     */
    @Override
    public Observable<WorkListResponse> getClaimedWorkList() {
        return mApiHelper.getClaimedWorkList();
    }

    @Override
    public Observable<WorkListResponse> getUnClaimedWorkList() {
        return mApiHelper.getUnClaimedWorkList();
    }

    @Override
    public Observable<TodoWorkResponse> getTodoWorkUrl(TodoWorkRequest request) {
        return mApiHelper.getTodoWorkUrl(request);
    }

    @Override
    public Observable<ClockConfigResponse> getClockConfig() {
        return mApiHelper.getClockConfig();
    }

    /**
     * Returns BaseResponse rather than StringResponse. Callers check the outcome through that
     * type.
     */
    @Override
    public Observable<BaseResponse> signIn(SignInAndOutRequest request) {
        return mApiHelper.signIn(request);
    }

    @Override
    public Observable<GetTaskResponse> getTaskList(GetTaskRequest request) {
        return mApiHelper.getTaskList(request);
    }

    @Override
    public Observable<GetTaskDetailResponse> getTaskDetail(GetTaskDetailRequest request) {
        return mApiHelper.getTaskDetail(request);
    }

    /**
     * Returns an Android Networking Rx2ANRequest.PostRequestBuilder rather than a finished call.
     * The caller still builds it into a request and subscribes to get anything back. fileLink,
     * jsonObject and tag are passed through as given.
     */
    @Override
    public Rx2ANRequest.PostRequestBuilder build(String fileLink, Object jsonObject, Object tag) {
        return mApiHelper.build(fileLink,jsonObject,tag);
    }

    @Override
    public Observable<GetNoticeColumnResponse> getNoticeColumn() {
        return mApiHelper.getNoticeColumn();
    }

    @Override
    public Observable<GetNoticeListResponse> getNoticeList(GetNoticeListRequest request) {
        return mApiHelper.getNoticeList(request);
    }

    @Override
    public Observable<GetNoticeContentResponse> getNoticeContent(GetNoticeContentRequest request) {
        return mApiHelper.getNoticeContent(request);
    }

    @Override
    public Observable<TodoList> getTodoList(TodoListRequest request) {
        return mApiHelper.getTodoList(request);
    }

    /**
     * Takes a path String, while uploadChatFile takes a File. Both accept an Android Networking
     * UploadProgressListener for progress callbacks.
     */
    @Override
    public Observable<UploadResponse> uploadChatPicture(String filePath, UploadProgressListener listener) {
        return mApiHelper.uploadChatPicture(filePath, listener);
    }

    @Override
    public Observable<UploadResponse> uploadChatFile(File file, UploadProgressListener listener) {
        return mApiHelper.uploadChatFile(file, listener);
    }

    /**
     * Unlike the picture and file uploads, this one takes no progress listener.
     */
    @Override
    public Observable<UploadResponse> uploadChatVoice(File file) {
        return mApiHelper.uploadChatVoice(file);
    }

    /**
     * One of two download routes. This one goes to the API helper and returns Observable<String>.
     * downloadFileHttp below goes to the download helper, takes the size as a double and returns
     * nothing.
     */
    @Override
    public Observable<String> downloadFile(String url, String path, String fileName) {
        return mApiHelper.downloadFile(url, path, fileName);
    }


    @Override
    public Observable<StringResponse> logout(LogoutRequest request) {
        return mApiHelper.logout(request);
    }

    /**
     * Text parameters and files travel in two separate maps, with fileLink as the target. Both
     * maps are handed over untouched.
     */
    @Override
    public Observable<StringResponse> uploadMultiFile(String fileLink, Map<String, String> paramsMap, Map<String, File> filesMap) {
        return mApiHelper.uploadMultiFile(fileLink,paramsMap,filesMap);
    }

    @Override
    public void downloadFileHttp(String url, double size, String path, String fileName) {
        mDownloadHelper.downloadFileHttp(url, size, path, fileName);
    }

    /**
     * Registrations live in the download helper, so a watcher added here stays registered until
     * removeDownloadObserver or removeAllObservers is called.
     */
    @Override
    public void addDownloadObserver(DataWatcher watcher) {
        mDownloadHelper.addDownloadObserver(watcher);
    }

    @Override
    public void removeDownloadObserver(DataWatcher watcher) {
        mDownloadHelper.removeDownloadObserver(watcher);
    }

    @Override
    public void removeAllObservers() {
        mDownloadHelper.removeAllObservers();
    }

    /**
     * The caller supplies the Context rather than this class using the stored mContext, so the
     * choice of context lifetime is the caller's.
     */
    @Override
    public ClientInterf getLocationClient(Context context, LocationHelper.LocationType type, DataObserver observer) {
        return mLocationHelper.getLocationClient(context, type, observer);
    }

    @Override
    public void stopDownload() {
        mDownloadHelper.stopDownload();
    }

    @Override
    public Observable<StringResponse> storeImageOrFile(String fileId) {
        return mApiHelper.storeImageOrFile(fileId);
    }

    @Override
    public Observable<GroupFileResponse> getGroupFile(String groupId) {
        return mApiHelper.getGroupFile(groupId);
    }

    @Override
    public Observable<StringResponse> delGroupFile(String uid) {
        return mApiHelper.delGroupFile(uid);
    }

    /**
     * Forwards three Strings in order: beforeUrl, oldSecret, newSecret. Swapping the two secrets
     * still compiles.
     */
    @Override
    public Observable<StringResponse> transformImImgUrl(String beforeUrl, String oldSecret, String newSecret) {
        return mApiHelper.transformImImgUrl(beforeUrl, oldSecret, newSecret);
    }

    @Override
    public Observable<StringResponse> identityMineRank(String conversionId) {
        return mApiHelper.identityMineRank(conversionId);
    }

    /**
     * quitGroup and dismissGroup below both take only the conversionId and return StringResponse,
     * so the outcome can only be told apart through that response's content.
     */
    @Override
    public Observable<StringResponse> quitGroup(String conversionId) {
        return mApiHelper.quitGroup(conversionId);
    }

    @Override
    public Observable<StringResponse> dismissGroup(String conversionId) {
        return mApiHelper.dismissGroup(conversionId);
    }

    @Override
    public Observable<TravelResponse> getTravels(TravelRequest request) {
        return mApiHelper.getTravels(request);
    }

    /**
     * Returns GetScheduleResponse from the network api package rather than the network model
     * package.
     */
    @Override
    public Observable<GetScheduleResponse> loadScheduleDetail(String id) {
        return mApiHelper.loadScheduleDetail(id);
    }

    /**
     * A database call, not a server one, so history removed here is removed only from local
     * storage by this class.
     */
    @Override
    public void deleteHistoryMessage(String userId, String allId) {
        mDbHelper.deleteHistoryMessage(userId, allId);
    }

    @Override
    public Observable<BaseInfoResponse> getBaseInfo() {
        return mApiHelper.getBaseInfo();
    }

    /**
     * getMeetingTabs and qOfficialDocTabs further down both return TabResponse.
     */
    @Override
    public Observable<TabResponse> getMeetingTabs() {
        return mApiHelper.getMeetingTabs();
    }

    /**
     * getMeetingData and getProductData both page through a DataPageRequest but return different
     * response types.
     */
    @Override
    public Observable<MeetingResponse> getMeetingData(DataPageRequest request) {
        return mApiHelper.getMeetingData(request);
    }

    @Override
    public Observable<ProjectResponse> getProductData(DataPageRequest request) {
        return mApiHelper.getProductData(request);
    }

    /**
     * This and the next seven report queries share the shape (id, start, end). getUseCarData takes
     * a phone number in the first slot instead of a user id. The start and end strings are sent in
     * whatever format the caller built.
     */
    @Override
    public Observable<AnnualLeaveResponse> getAnnualLeaveData(String uid, String start, String end) {
        return mApiHelper.getAnnualLeaveData(uid, start, end);
    }

    @Override
    public Observable<NormalLeaveResponse> getNormalLeaveData(String uid, String start, String end) {
        return mApiHelper.getNormalLeaveData(uid, start, end);
    }

    @Override
    public Observable<TravelsResponse> getTravelsData(String uid, String start, String end) {
        return mApiHelper.getTravelsData(uid, start, end);
    }

    @Override
    public Observable<UseCarResponse> getUseCarData(String phone, String start, String end) {
        return mApiHelper.getUseCarData(phone, start, end);
    }

    @Override
    public Observable<StampResponse> getStampData(String userId, String start, String end) {
        return mApiHelper.getStampData(userId, start, end);
    }

    @Override
    public Observable<ExpensesResponse> getExpensesData(String userId, String start, String end) {
        return mApiHelper.getExpensesData(userId, start, end);
    }

    @Override
    public Observable<OfficialApplyResponse> getOfficialApplyData(String userId, String start, String end) {
        return mApiHelper.getOfficialApplyData(userId, start, end);
    }

    @Override
    public Observable<WFQueryResponse> getWFQueryData(String userId, String start, String end) {
        return mApiHelper.getWFQueryData(userId, start, end);
    }

    @Override
    public Observable<StringResponse> getZLXGFileUrl(String fileId) {
        return mApiHelper.getZLXGFileUrl(fileId);
    }

    /**
     * The three meeting detail calls share one MeetingDetailRequest type, so one request object
     * can be reused for all three.
     */
    @Override
    public Observable<MeetingDetailXxResponse> getMeetingDetailXx(MeetingDetailRequest request) {
        return mApiHelper.getMeetingDetailXx(request);
    }

    @Override
    public Observable<MeetingDetailRyResponse> getMeetingDetailRy(MeetingDetailRequest request) {
        return mApiHelper.getMeetingDetailRy(request);
    }

    @Override
    public Observable<MeetingDetailClResponse> getMeetingDetailCl(MeetingDetailRequest request) {
        return mApiHelper.getMeetingDetailCl(request);
    }

    @Override
    public Observable<StringResponse> setMeetingFankui(MeetingDetailInfoFankuiRequest request) {
        return mApiHelper.setMeetingFankui(request);
    }

    /**
     * These eight project detail calls all take the same ProjectDetailRequest and each returns its
     * own response type.
     */
    @Override
    public Observable<ProjectDetailTabResponse> getProjectDetailTab(ProjectDetailRequest request) {
        return mApiHelper.getProjectDetailTab(request);
    }

    @Override
    public Observable<ProjectDetailInfoResponse> getProjectDetailInfo(ProjectDetailRequest request) {
        return mApiHelper.getProjectDetailInfo(request);
    }

    @Override
    public Observable<ProjectDetailJzResponse> getProjectDetailJz(ProjectDetailRequest request) {
        return mApiHelper.getProjectDetailJz(request);
    }

    @Override
    public Observable<ProjectDetailJzFjResponse> getProjectDetailJzFj(ProjectDetailRequest request) {
        return mApiHelper.getProjectDetailJzFj(request);
    }

    @Override
    public Observable<ProjectDetailClResponse> getProjectDetailCl(ProjectDetailRequest request) {
        return mApiHelper.getProjectDetailCl(request);
    }

    @Override
    public Observable<ProjectDetailSdhResponse> getProjectDetailSdh(ProjectDetailRequest request) {
        return mApiHelper.getProjectDetailSdh(request);
    }

    @Override
    public Observable<ProjectDetailXmResponse> getProjectDetailXm(ProjectDetailRequest request) {
        return mApiHelper.getProjectDetailXm(request);
    }

    @Override
    public Observable<ProjectDetailZdxmjdResponse> getProjectDetailZdxmjd(ProjectDetailRequest request) {
        return mApiHelper.getProjectDetailZdxmjd(request);
    }

    @Override
    public Observable<StringResponse> modifyPassword(ModifyPasswordRequest request) {
        return mApiHelper.modifyPassword(request);
    }

    @Override
    public Observable<TabResponse> qOfficialDocTabs() {
        return mApiHelper.qOfficialDocTabs();
    }

    /**
     * Takes type with page and size, while the info, file and orgn queries below take only an id.
     */
    @Override
    public Observable<OfficialDocResponse> qOfficialDocList(String type, int page, int size) {
        return mApiHelper.qOfficialDocList(type, page, size);
    }

    @Override
    public Observable<OfficialDocInfoResponse> qOfficialDocInfo(String id) {
        return mApiHelper.qOfficialDocInfo(id);
    }

    @Override
    public Observable<GetOfficialDocFileResponse> qOfficialDocFile(String id) {
        return mApiHelper.qOfficialDocFile(id);
    }

    @Override
    public Observable<GetOfficialDocOrgnResponse> qOfficialDocOrgn(String id) {
        return mApiHelper.qOfficialDocOrgn(id);
    }

    @Override
    public Observable<CodeResponse> qCode(String type) {
        return mApiHelper.qCode(type);
    }

    @Override
    public Observable<GetMeetingRoomResponse> qMeetingRoom() {
        return mApiHelper.qMeetingRoom();
    }

    @Override
    public Observable<StringResponse> checkGroupName(String name) {
        return mApiHelper.checkGroupName(name);
    }

    @Override
    public Observable<StringResponse> cancelMeetingRoomApply(String conversationId) {
        return mApiHelper.cancelMeetingRoomApply(conversationId);
    }

    /**
     * Paged by page and size. likeMoment, unlikeMoment and deleteMoment act on one item by id.
     */
    @Override
    public Observable<MomentResponse> qMoment(int page, int size) {
        return mApiHelper.qMoment(page, size);
    }

    @Override
    public Observable<StringResponse> likeMoment(String id) {
        return mApiHelper.likeMoment(id);
    }

    @Override
    public Observable<StringResponse> unlikeMoment(String id) {
        return mApiHelper.unlikeMoment(id);
    }

    @Override
    public Observable<CommentResponse> commitComment(CommitCommentRequest request) {
        return mApiHelper.commitComment(request);
    }

    @Override
    public Observable<StringResponse> deleteComment(String id) {
        return mApiHelper.deleteComment(id);
    }

    @Override
    public Observable<StringResponse> deleteTaskLog(String id) {
        return mApiHelper.deleteTaskLog(id);
    }

    @Override
    public Observable<StringResponse> deleteMoment(String id) {
        return mApiHelper.deleteMoment(id);
    }

    @Override
    public Observable<StringResponse> deleteProjectProgress(String id) {
        return mApiHelper.deleteProjectProgress(id);
    }

    /**
     * Nothing is compressed when this method is called. The compression runs inside map when the
     * Observable is subscribed, on whatever scheduler the subscriber applies, so without
     * subscribeOn it blocks the subscribing thread. A null filePath makes Observable.just throw
     * NullPointerException at once, before any subscription.
     */
    @Override
    public Observable<String> compressImage(final Context context, final String filePath) {
        return Observable
                .just(filePath)
                .map(new io.reactivex.functions.Function<String, String>() {
                    @Override
                    public String apply(@NonNull String s) throws Exception {
                        // Uses the captured filePath rather than the emitted s, which hold the
                        // same value here. The output name is the source file's own name: a path
                        // ending in /pics/a.jpg passes a.jpg. The value 60 is handed as given to
                        // BitmapUtils. Any exception thrown here is delivered to onError.
                        return BitmapUtils.compressImage(context, filePath, new
                                File(filePath).getName(), 60);

                    }

                });
    }

    @Override
    public Observable<StringResponse> broadcastNewMembers(String groupId, String memberStringArray) {
        return mApiHelper.broadcastNewMembers(groupId, memberStringArray);
    }

    @Override
    public Observable<StringResponse> copyTo(CopyToRequest request) {
        return mApiHelper.copyTo(request);
    }

    @Override
    public Observable<StringResponse> modifySomeInfo(ModifyInfoRequest request) {
        return mApiHelper.modifySomeInfo(request);
    }

    @Override
    public Observable<StringResponse> getJspUrl(GetJSPRequest request) {
        return mApiHelper.getJspUrl(request);
    }

    /**
     * Synchronous: returns the parsed response directly, so the whole exchange occupies the
     * calling thread.
     */
    @Override
    public WorkFlowLoginResponse workFlowLogon(String userName, String password, String url) {
        return mApiHelper.workFlowLogon(userName, password, url);
    }

    /**
     * Also synchronous, with the three Strings forwarded in order: userId, folder,
     * workFlowSessionId.
     */
    @Override
    public CheckSessionResponse workFlowCheckSession(String userId, String folder, String workFlowSessionId) {
        return mApiHelper.workFlowCheckSession(userId, folder, workFlowSessionId);
    }

    @Override
    public Observable<MonitorResponse> loadMonitorConfig() {
        return mApiHelper.loadMonitorConfig();
    }

    @Override
    public Observable<MaintainInfoResponse> maintainInfo(MaintainInfoRequest request) {
        return mApiHelper.maintainInfo(request);
    }

    @Override
    public Observable<GetMaintainInfoResponse> getMaintainInfo(GetMaintainInfoRequest request) {
        return mApiHelper.getMaintainInfo(request);
    }

    @Override
    public Observable<GetOpenWorkflowUrlResponse> getOpenWorkflowUrl(GetOpenWorkflowUrlRequest request) {
        return mApiHelper.getOpenWorkflowUrl(request);
    }

    /**
     * Server call through the API helper. queryCookieUrl above reads the locally stored value
     * instead.
     */
    @Override
    public Observable<StringResponse> getCookieUrl(String ser) {
        return mApiHelper.getCookieUrl(ser);
    }

    /**
     * Clears only the preferences helper. The user record and chat history in the database are
     * left to deleteUser and the message deletion calls.
     */
    @Override
    public void clearData() {
        mPreferencesHelper.clearData();
    }


    @Override
    public Observable<GetJournalTypeResponse> loadJournalType() {
        return mApiHelper.loadJournalType();
    }

    /**
     * loadJournalList takes a request object, while loadJournalType above takes none.
     */
    @Override
    public Observable<GetJournalListResponse> loadJournalList(GetJournalListRequest request) {
        return mApiHelper.loadJournalList(request);
    }

    @Override
    public Observable<GetAttendanceResponse> loadSingleAttendance(GetAttendanceRequest request) {
        return mApiHelper.loadSingleAttendance(request);
    }

    @Override
    public Observable<GetAccountInfoResponse> qAccountInfo(String userId) {
        return mApiHelper.qAccountInfo(userId);
    }

    @Override
    public Observable<StringResponse> sendVerificationCode(SendVerificationCodeRequest request) {
        return mApiHelper.sendVerificationCode(request);
    }

    @Override
    public Observable<StringResponse> submitSchedule(SubmitScheduleRequest request) {
        return mApiHelper.submitSchedule(request);
    }

    @Override
    public Observable<StringResponse> checkFileExists(String path) {
        return mApiHelper.checkFileExists(path);
    }

    /**
     * Database query for the receiver's unread total, emitted as an Integer.
     */
    @Override
    public Observable<Integer> getTotalUnread(String receiver) {
        return mDbHelper.getTotalUnread(receiver);
    }

    @Override
    public Observable<StringResponse> qScheduleStatus(String id) {
        return mApiHelper.qScheduleStatus(id);
    }

    @Override
    public Observable<StringResponse> qThirdAccount(String userId) {
        return mApiHelper.qThirdAccount(userId);
    }

    /**
     * Takes the timestamp from the caller. getMaxMessageTime and updateLatestMessageTime are
     * separate database calls, and nothing here links them to this sync, so reading the stored
     * time first and saving the new one afterwards is the caller's job.
     */
    @Override
    public Observable<MessageResponse> syncMessage(long latestMessageTime) {
        return mApiHelper.syncMessage(latestMessageTime);
    }

    @Override
    public Observable<Long> getMaxMessageTime() {
        return mDbHelper.getMaxMessageTime();
    }

    /**
     * Field-wise overload keyed by mh_key. The overload further down takes a whole MessageHis
     * instead.
     */
    @Override
    public void updateMessageHis(String mh_key, int status, String hzkey, int serinoCode) {
        mDbHelper.updateMessageHis(mh_key,status,hzkey,serinoCode);
    }

    /**
     * The org.json JSONArray is forwarded as the same object, not copied here.
     */
    @Override
    public Observable<StringResponse> checkRemove(String groupId, JSONArray array) {
        return mApiHelper.checkRemove(groupId,array);
    }

    @Override
    public Observable<StringResponse> doFuncByIm(String func, String receiverType) {
        return mApiHelper.doFuncByIm(func,receiverType);
    }

    @Override
    public Observable<StringResponse> queryRzpzr() {
        return mApiHelper.queryRzpzr();
    }

    /**
     * Paged search by keyword. joinGroup below takes only the id of a group found this way.
     */
    @Override
    public Observable<SearchGroupResponse> qGroupList(String keyword, int page, int size) {
        return mApiHelper.qGroupList(keyword, page, size);
    }

    @Override
    public Observable<StringResponse> joinGroup(String id) {
        return mApiHelper.joinGroup(id);
    }

    @Override
    public Observable<StringResponse> qRzCount() {
        return mApiHelper.qRzCount();
    }

    /**
     * Sends the token to the server. updateDeviceToken below only stores it locally. Neither calls
     * the other, so keeping them in step is up to the caller.
     */
    @Override
    public Observable<StringResponse> saveDeviceToken(String deviceToken) {
        return mApiHelper.saveDeviceToken(deviceToken);
    }

    @Override
    public void updateDeviceToken(String token) {
        mPreferencesHelper.updateDeviceToken(token);
    }

    @Override
    public String getDeviceToken() {
        return mPreferencesHelper.getDeviceToken();
    }

    /**
     * Local preference only. Nothing in this class passes the stored IP to the API helper.
     */
    @Override
    public void saveServerIp(String ip) {
        mPreferencesHelper.saveServerIp(ip);
    }

    @Override
    public String getServerIp() {
        return mPreferencesHelper.getServerIp();
    }

    /**
     * Generic POST to a caller-given fileLink with a String-to-String parameter map. It returns
     * ObjectResponse, so the caller interprets the payload.
     */
    @Override
    public Observable<ObjectResponse> post(String fileLink, Map<String, String> params) {
        return mApiHelper.post(fileLink,params);
    }

    /**
     * Whole-object overload of updateMessageHis. The four-argument form above updates by key and
     * fields instead.
     */
    @Override
    public void updateMessageHis(MessageHis h) {
        mDbHelper.updateMessageHis(h);
    }

    /**
     * Stores the time that getMaxMessageTime and syncMessage callers work with. This class does
     * not call it automatically after a sync.
     */
    @Override
    public void updateLatestMessageTime(long time) {
        mDbHelper.updateLatestMessageTime(time);
    }

    /**
     * Void save paired with getCommonFunctions below. Both are synchronous List calls.
     */
    @Override
    public void saveCommonFunctions(List<CommonFunction> functions) {
        mDbHelper.saveCommonFunctions(functions);
    }

    @Override
    public List<CommonFunction> getCommonFunctions() {
        return mDbHelper.getCommonFunctions();
    }


}
