/*
 * Implements the app's ApiHelper with the Fast Android Networking library and its RxJava 2
 * bindings, giving one method per server function. Most methods POST form parameters to
 * ApiEndPoint.BASE_URL plus a /moas path and attach a cookie of TOKEN= followed by the current
 * user's short token, which is read from MvpApp at the moment the method runs. They route the
 * request through tokenOkHttpClient and return an Observable that parses the JSON reply into a
 * response class. Several /moas/common calls, among them login, logout, password change and code
 * lookup, go out without that cookie. Three methods run synchronously and return plain results or
 * null instead: refreshToken, workFlowLogon and workFlowCheckSession.
 */
package cn.com.solvovex.moac.data.network;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.db.model.TodoList;
import cn.com.solvovex.moac.data.network.api.GetScheduleResponse;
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANResponse;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.rx2androidnetworking.Rx2ANRequest;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;

import android.net.Uri;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONArray;

@Singleton
public class AppApiHelper implements ApiHelper {
    /**
     * Supplies the long-token headers that only refreshToken sends, and getApiHeader hands it
     * back. The short-token cookie used everywhere else comes from MvpApp, not from this object.
     */
    private ApiHeader mApiHeader;
    /**
     * Used only to construct TokenInterceptor instances: once for tokenOkHttpClient in the
     * constructor and again for the per-call client built in syncMessage.
     */
    private PreferencesHelper mPreferencesHelper;
    /**
     * Client for authenticated traffic: it carries TokenInterceptor and 60-minute connect, read
     * and write timeouts. A request that never calls setOkHttpClient with this client bypasses the
     * interceptor, even when it sends the TOKEN cookie by hand.
     */
    private OkHttpClient tokenOkHttpClient;
    /**
     * Has the same 60-minute timeouts but no interceptor. It serves chat file and voice uploads,
     * the workflow query, and the unauthenticated modifySomeInfo, qAccountInfo and
     * sendVerificationCode calls, so no interceptor logic runs on them.
     */
    private OkHttpClient timeOkHttpClient;
    private static final String TAG = "AppApiHelper";

    /**
     * Builds both clients eagerly from fresh OkHttpClient defaults, so only the interceptor and
     * the three timeouts differ from OkHttp's stock settings. With 60-minute limits, a stalled
     * connect, read or write can keep a subscriber waiting up to an hour in each phase before an
     * error is emitted.
     */
    @Inject
    public AppApiHelper(ApiHeader apiHeader, PreferencesHelper preferencesHelper) {
        this.mApiHeader = apiHeader;
        this.mPreferencesHelper = preferencesHelper;
        // addInterceptor registers an application-level interceptor. It sees each call once, ahead
        // of OkHttp's own retry and redirect handling, and only for requests that select this
        // client.
        tokenOkHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new TokenInterceptor(mPreferencesHelper))
                .connectTimeout(60, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES)
                .build();
        timeOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES).build();
    }

    /**
     * Returns the injected instance itself, not a copy.
     */
    @Override
    public ApiHeader getApiHeader() {
        return mApiHeader;
    }

    /**
     * Login posts without any cookie and without tokenOkHttpClient, so the client the library was
     * initialised with carries it and TokenInterceptor never sees it. The LoginRequest fields are
     * turned into form body parameters by the library. No network traffic happens until the
     * returned Observable is subscribed.
     */
    @Override
    public Observable<LoginResponse> doLoginApiCall(LoginRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/login")
                .addBodyParameter(request)
                .build()
                .getObjectObservable(LoginResponse.class);
    }

    /**
     * Synchronous: executeForOkHttpResponse performs the call on the calling thread, so this must
     * not run on Android's main thread. It hits the same /moas/secure/login endpoint as autoLogin
     * but authenticates with ApiHeader's long-token headers instead of the short-token cookie. It
     * also uses the library's initial client, so TokenInterceptor does not process it. The raw
     * OkHttp Response goes back to the caller, who must read or close its body to release the
     * connection.
     */
    @Override
    public Response refreshToken() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/login")
                .addHeaders(mApiHeader.getLongTokenHeader())
                .build()
                .executeForOkHttpResponse()
                .getOkHttpResponse();
    }

    /**
     * Creates a schedule entry from the AddScheduleRequest fields. The short token is concatenated
     * into the cookie when this method runs, not when the Observable is subscribed, so an
     * Observable held across a token change still sends the older token.
     */
    @Override
    public Observable<StringResponse> addScheduleApiCall(AddScheduleRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/addSchedule")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Same shape as addScheduleApiCall but against updateSchedule. Nothing outside the
     * ModifyScheduleRequest fields identifies which entry the server changes.
     */
    @Override
    public Observable<StringResponse> modifyScheduleApiCall(ModifyScheduleRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/updateSchedule")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts the CompleteScheduleRequest to the maintainSchedule endpoint and parses the reply as a
     * StringResponse, like the add and modify calls.
     */
    @Override
    public Observable<StringResponse> completeScheduleApiCall(CompleteScheduleRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/maintainSchedule")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Unlike the other schedule writes, the reply is parsed into DeleteScheduleResponse, so
     * callers read that type's fields rather than StringResponse's.
     */
    @Override
    public Observable<DeleteScheduleResponse> deleteScheduleApiCall(DeleteScheduleRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/deleteSchedule")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(DeleteScheduleResponse.class);
    }

    /**
     * Filtered work list from qWorkList. getClaimedWorkList and getUnClaimedWorkList return the
     * same WorkListResponse type from endpoints that take no body, so a parsing change to that
     * class affects all three calls.
     */
    @Override
    public Observable<WorkListResponse> getWorkList(WorkListRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qWorkList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(WorkListResponse.class);
    }

    /**
     * Posts the GetBaseUrlRequest fields to qAPPUrl and parses GetBaseUrlResponse. Like most
     * secure calls, it needs a current user in MvpApp because the cookie is built before the
     * request exists.
     */
    @Override
    public Observable<GetBaseUrlResponse> getBaseUrlApiCall(GetBaseUrlRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qAPPUrl")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetBaseUrlResponse.class);
    }

    /**
     * Posts the GetTickerRequest fields to qSSOTicket and parses the reply into GetTicketResponse.
     * The token cookie and tokenOkHttpClient are applied exactly as in the schedule calls.
     */
    @Override
    public Observable<GetTicketResponse> getTicketApiCall(GetTickerRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qSSOTicket")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetTicketResponse.class);
    }

    /**
     * Shares the qOpenProcessUrl endpoint and the GetOpenWorkflowUrlResponse type with
     * getOpenWorkflowUrl. Only the request class differs, so the server has to accept the form
     * fields of either class.
     */
    @Override
    public Observable<GetOpenWorkflowUrlResponse> getWholeUrlApiCall(GetWholeUrlRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qOpenProcessUrl")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetOpenWorkflowUrlResponse.class);
    }

    /**
     * Although the path is under /moas/common, this call still sends the short-token cookie and
     * uses tokenOkHttpClient. If MvpApp.instance.getCurrentUser() returns null, the method throws
     * NullPointerException before any request is built.
     */
    @Override
    public Observable<GetUpdateResponse> getUpdateApiCall(GetUpdateRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/checkUpdate")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetUpdateResponse.class);
    }

    /**
     * Employee paging via getPageEmp. getAllContact posts to the same endpoint with different
     * request and response classes, so a change to the server's paging fields touches both
     * methods.
     */
    @Override
    public Observable<ContactResponse> getAllContactApiCall(AllContactRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getPageEmp")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(ContactResponse.class);
    }

    /**
     * Sends an empty body, so the cookie is the only caller-specific input the qMyOrgn endpoint
     * receives.
     */
    @Override
    public Observable<ContactTdwResponse> getTdwContactApiCall() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qMyOrgn")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(ContactTdwResponse.class);
    }

    /**
     * Like getTdwContactApiCall, this posts nothing but the cookie, here to queryEmpByWdxs, and
     * parses ContactWdxsResponse.
     */
    @Override
    public Observable<ContactWdxsResponse> getWdxsContactApiCall() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/queryEmpByWdxs")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(ContactWdxsResponse.class);
    }

    /**
     * Cookie-only POST to queryscLxr, parsed into ContactCollectResponse.
     */
    @Override
    public Observable<ContactCollectResponse> getWdscContactApiCall() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/queryscLxr")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(ContactCollectResponse.class);
    }

    /**
     * Sends the SearchContactRequest fields to queryEmp. It shares the ContactResponse type with
     * getAllContactApiCall, so a change to that class changes how both results parse.
     */
    @Override
    public Observable<ContactResponse> getSearchContactApiCall(SearchContactRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/queryEmp")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(ContactResponse.class);
    }

    /**
     * Posts the DepartmentContactRequest to getChildOrg and parses DepartmentContactResponse. Each
     * call sends exactly one request, so any walk through nested departments is driven by callers
     * issuing repeated calls.
     */
    @Override
    public Observable<DepartmentContactResponse> getLowerDepartmentContactApiCall(DepartmentContactRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getChildOrg")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(DepartmentContactResponse.class);
    }

    /**
     * Builds the body from one explicit form field, nodeno, taken straight from the argument
     * instead of serialising a request object. The cookie header is split over two lines only for
     * layout.
     */
    @Override
    public Observable<DocumentFolderResponse> getDocumentFolderCall(String nodeNo) {

        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getFilesChild")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("nodeno", nodeNo)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(DocumentFolderResponse.class);
    }

    /**
     * Lists files of a node through getNodeFiles using the DocumentRequest fields, whereas
     * getDocumentFolderCall posts a bare nodeno to getFilesChild.
     */
    @Override
    public Observable<DocumentFileResponse> getDocumentFileCall(DocumentRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getNodeFiles")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(DocumentFileResponse.class);
    }

    /**
     * Posts the QRCodeRequest fields to appScan. build() and getObjectObservable are chained on
     * one line, but the order of steps is the same as elsewhere: headers, body, client, build,
     * parse.
     */
    @Override
    public Observable<StringResponse> getTaskQRCodeSendCall(QRCodeRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/appScan")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken()).addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build().getObjectObservable(StringResponse.class);
    }

    /**
     * Posts the DepartmentContactListRequest to getOrgEmp and parses
     * DepartmentContactListResponse, using the standard cookie and token client.
     */
    @Override
    public Observable<DepartmentContactListResponse> getOrgDepartmentContactListApiCall(DepartmentContactListRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getOrgEmp")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(DepartmentContactListResponse.class);
    }

    /**
     * Fetches one employee's details from getEmpInfor. Which employee is fetched comes entirely
     * from the ContactDetailRequest fields.
     */
    @Override
    public Observable<ContactDetailResponse> getContactDetailApiCall(ContactDetailRequest request) {

        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getEmpInfor")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(ContactDetailResponse.class);
    }

    /**
     * The cancel flag picks the endpoint. For example, cancel true posts to /moas/secure/qxscLxr
     * and false posts to /moas/secure/scLxr. Either way the same ContactStoreRequest body, cookie
     * and BaseResponse type are used, so callers tell the outcome apart only by which flag they
     * passed.
     */
    @Override
    public Observable<BaseResponse> setContactStoreApiCall(ContactStoreRequest request,boolean cancel) {
        return Rx2AndroidNetworking.post(
                cancel ? ApiEndPoint.BASE_URL + "/moas/secure/qxscLxr" : ApiEndPoint.BASE_URL + "/moas/secure/scLxr")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build().getObjectObservable(BaseResponse.class);
    }

    /**
     * Posts the GetRoomMemberRequest to getMembers and parses GetRoomMemberResponse.
     */
    @Override
    public Observable<GetRoomMemberResponse> getRoomMembers(GetRoomMemberRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getMembers")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build().getObjectObservable(GetRoomMemberResponse.class);
    }

    /**
     * Same getPageEmp endpoint as getAllContactApiCall, but with GetAllContactRequest and
     * GetAllContactResponse, so its field mapping is independent of that method.
     */
    @Override
    public Observable<GetAllContactResponse> getAllContact(GetAllContactRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getPageEmp")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build().getObjectObservable(GetAllContactResponse.class);
    }

    /**
     * Posts the AddMemberRequest to addMember and parses AddMemberResponse.
     */
    @Override
    public Observable<AddMemberResponse> addMembers(AddMemberRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/addMember")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build().getObjectObservable(AddMemberResponse.class);
    }

    /**
     * Posts to updateMember rather than addMember, with the AddMeToRoomRequest fields, and parses
     * AddMeToRoomResponse.
     */
    @Override
    public Observable<AddMeToRoomResponse> addMeToRoom(AddMeToRoomRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/updateMember")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build().getObjectObservable(AddMeToRoomResponse.class);
    }

    /**
     * Posts the GetGroupByUserNoRequest to queryMyRoom. The body fields and the short-token cookie
     * are both sent, so the server receives user identity from two places.
     */
    @Override
    public Observable<GetGroupByUserNoResponse> getGroupByUserNo(GetGroupByUserNoRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/queryMyRoom")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build().getObjectObservable(GetGroupByUserNoResponse.class);
    }

    /**
     * Sent with neither cookie nor tokenOkHttpClient, so building it does not touch MvpApp's
     * current user. Only the LogoutRequest fields travel with it, through the library's initial
     * client.
     */
    @Override
    public Observable<StringResponse> logout(LogoutRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/logout")
                .addBodyParameter(request)
                .build().getObjectObservable(StringResponse.class);

    }

    /**
     * Asynchronous counterpart to refreshToken on the same /moas/secure/login endpoint. It
     * presents the short-token cookie instead of long-token headers and goes through
     * tokenOkHttpClient, so TokenInterceptor does process this request. The reply is parsed into
     * AutoLoginResponse.
     */
    @Override
    public Observable<AutoLoginResponse> autoLogin() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/login")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(AutoLoginResponse.class);
    }

    /**
     * setOkHttpClient appears before addBodyParameter here, but the builder only records both and
     * applies them at build(), so the order has no effect.
     */
    @Override
    public Observable<RemoveMemberResponse> removeMember(RemoveMemberRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/removeMember")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(RemoveMemberResponse.class);
    }

    /**
     * Posts the GetGroupInfoRequest to getRoomInfo and parses GetGroupInfoResponse.
     */
    @Override
    public Observable<GetGroupInfoResponse> getGroupInfo(GetGroupInfoRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getRoomInfo")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(GetGroupInfoResponse.class);
    }

    /**
     * Cookie-only POST to qClaimedWorkList. It parses into the same WorkListResponse as
     * getWorkList and getUnClaimedWorkList.
     */
    @Override
    public Observable<WorkListResponse> getClaimedWorkList() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qClaimedWorkList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(WorkListResponse.class);
    }

    /**
     * Cookie-only POST to qUnClaimedWorkList, sharing WorkListResponse with the claimed list.
     */
    @Override
    public Observable<WorkListResponse> getUnClaimedWorkList() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qUnClaimedWorkList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(WorkListResponse.class);
    }

    @Override
    public Observable<TodoWorkResponse> getTodoWorkUrl(TodoWorkRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qTodoProcessUrl")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(TodoWorkResponse.class);
    }

    /**
     * Cookie-only POST to clockConfig, parsed into ClockConfigResponse.
     */
    @Override
    public Observable<ClockConfigResponse> getClockConfig() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/clockConfig")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(ClockConfigResponse.class);
    }

    /**
     * Posts the SignInAndOutRequest to clockin. The reply is only a BaseResponse, so no payload
     * beyond that type's fields comes back.
     */
    @Override
    public Observable<BaseResponse> signIn(SignInAndOutRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/clockin")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(BaseResponse.class);
    }

    /**
     * Posts the GetTaskRequest to queryRwList and parses GetTaskResponse. getTaskDetail reads a
     * single entry from queryRwInfor.
     */
    @Override
    public Observable<GetTaskResponse> getTaskList(GetTaskRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/queryRwList")
                .addHeaders("cookie", "TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(GetTaskResponse.class);
    }

    /**
     * Returns an unbuilt builder. The caller must still call build() and pick a response method,
     * and nothing is sent before that. The only preset is tokenOkHttpClient. No TOKEN cookie is
     * added, so any cookie must be included in the header object, which the library converts into
     * header entries. The url is used as given, not prefixed with BASE_URL.
     */
    @Override
    public Rx2ANRequest.PostRequestBuilder build(String url, Object request,Object header) {
        return Rx2AndroidNetworking.post(url)
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .addHeaders(header);
    }

    /**
     * Cookie-only POST to the /moas/common/noticeColumn endpoint, though it still uses the token
     * cookie and tokenOkHttpClient.
     */
    @Override
    public Observable<GetNoticeColumnResponse> getNoticeColumn() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/noticeColumn")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetNoticeColumnResponse.class);
    }

    /**
     * Posts the GetNoticeListRequest to columnList and parses GetNoticeListResponse.
     */
    @Override
    public Observable<GetNoticeListResponse> getNoticeList(GetNoticeListRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/columnList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(GetNoticeListResponse.class);
    }

    /**
     * Posts the GetNoticeContentRequest to noticeInfo and parses GetNoticeContentResponse.
     */
    @Override
    public Observable<GetNoticeContentResponse> getNoticeContent(GetNoticeContentRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/noticeInfo")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(GetNoticeContentResponse.class);
    }

    @Override
    public Observable<TodoList> getTodoList(TodoListRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getMWorklistGroupsByPD")
                .addHeaders("cookie", "TOKEN=" +MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build().getObjectObservable(TodoList.class);
    }

    /**
     * Posts the GetTaskDetailRequest to queryRwInfor and parses GetTaskDetailResponse.
     */
    @Override
    public Observable<GetTaskDetailResponse> getTaskDetail(GetTaskDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/queryRwInfor")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(GetTaskDetailResponse.class);
    }



    /**
     * Builds a fresh OkHttpClient on every call, so the upload gets OkHttp's default timeouts, no
     * interceptor and no shared connection pool. No token cookie is sent. The url argument is a
     * local file path opened as a File and sent as multipart part image to UPLOAD_URL with query
     * wjlx=img. The progress listener is attached after build() on the built request.
     */
    @Override
    public Observable<UploadResponse> uploadChatPicture(String url, UploadProgressListener listener) {
        return Rx2AndroidNetworking.upload(ApiEndPoint.UPLOAD_URL+"/fileUpload?wjlx=img")
                .setOkHttpClient(new OkHttpClient())
                .addMultipartFile("image",new File(url))
                .build()
                .setUploadProgressListener(listener)
                .getObjectObservable(UploadResponse.class);
    }

    /**
     * The file name is escaped with Uri.encode before being put in the mfname query parameter; for
     * example, "a b.pdf" becomes "a%20b.pdf". The file goes as multipart part file through
     * timeOkHttpClient, with 60-minute timeouts, no interceptor and no cookie.
     */
    @Override
    public Observable<UploadResponse> uploadChatFile(File file, UploadProgressListener listener) {
        return Rx2AndroidNetworking.upload(ApiEndPoint.UPLOAD_URL+"/fileUpload?wjlx=file&mfname="+Uri.encode(file.getName()))
                .addMultipartFile("file",file)
                .setOkHttpClient(timeOkHttpClient)
                .build()
                .setUploadProgressListener(listener)
                .getObjectObservable(UploadResponse.class);
    }

    /**
     * Same upload path as uploadChatFile but with wjlx=voice and part name voice. No progress
     * listener is attached, so callers learn only completion or error.
     */
    @Override
    public Observable<UploadResponse> uploadChatVoice(File file) {
        return Rx2AndroidNetworking.upload(ApiEndPoint.UPLOAD_URL+"/fileUpload?wjlx=voice")
                .addMultipartFile("voice",file)
                .setOkHttpClient(timeOkHttpClient)
                .build()
                .getObjectObservable(UploadResponse.class);
    }

    /**
     * Downloads url into dirPath/fileName through the library's initial client with response
     * caching turned off. No cookie is added, so the url itself must grant access.
     */
    @Override
    public Observable<String> downloadFile(String url, String dirPath, String fileName) {
        return Rx2AndroidNetworking.download(url,dirPath,fileName)
                .doNotCacheResponse()
                .build()
                .getDownloadObservable();
    }

    /**
     * Multipart upload to an arbitrary url. The params map becomes text parts and the files map
     * becomes file parts, keyed by part name. Unlike the chat uploads, it sends the short-token
     * cookie and uses tokenOkHttpClient, so the interceptor applies.
     */
    @Override
    public Observable<StringResponse> uploadMultiFile(String url, Map<String, String> params, Map<String, File> files) {
        return Rx2AndroidNetworking.upload(url)
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addMultipartParameter(params)
                .addMultipartFile(files)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Sends one explicit form field, fileUrl, to collectFile.
     */
    @Override
    public Observable<StringResponse> storeImageOrFile(String fileUrl) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/collectFile")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("fileUrl",fileUrl)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Sends groupId to qGroupFiles and parses GroupFileResponse.
     */
    @Override
    public Observable<GroupFileResponse> getGroupFile(String groupId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qGroupFiles")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("groupId",groupId)
                .build()
                .getObjectObservable(GroupFileResponse.class);
    }

    /**
     * The argument is posted as form field wjbh, the same field name checkFileExists uses.
     */
    @Override
    public Observable<StringResponse> delGroupFile(String fileNo) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/delGroupFile")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("wjbh",fileNo)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Maps three arguments onto the form fields wjscr, dxbh and url, in that order. Swapping
     * arguments at the call site goes unnoticed here because all three are Strings.
     */
    @Override
    public Observable<StringResponse> transformImImgUrl(String fileScr, String objectNo, String imageUrl) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/uploadImFile")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("wjscr",fileScr)
                .addBodyParameter("dxbh",objectNo)
                .addBodyParameter("url",imageUrl)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts roomId to qIdentity. The result arrives as a StringResponse, so callers must interpret
     * its content themselves.
     */
    @Override
    public Observable<StringResponse> identityMineRank(String roomId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qIdentity")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("roomId",roomId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts roomId to quitGroup. dismissGroup takes the same single field but hits a different
     * endpoint.
     */
    @Override
    public Observable<StringResponse> quitGroup(String roomId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/quitGroup")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("roomId",roomId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts roomId to dismissGroup and parses the reply as a StringResponse.
     */
    @Override
    public Observable<StringResponse> dismissGroup(String roomId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/dismissGroup")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("roomId",roomId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * The only call under the /moas/secure/businessProcess sub-path. It posts the TravelRequest
     * fields and parses TravelResponse.
     */
    @Override
    public Observable<TravelResponse> getTravels(TravelRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/businessProcess/getClbxList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(TravelResponse.class);
    }

    /**
     * The schedule number is posted as form field rcbh, and the reply parses into
     * GetScheduleResponse from the api package rather than the model package.
     */
    @Override
    public Observable<GetScheduleResponse> loadScheduleDetail(String scheduleNo) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qSingleSchedule")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("rcbh",scheduleNo)
                .build()
                .getObjectObservable(GetScheduleResponse.class);
    }

    /**
     * Cookie-only POST to qEmpInfo, parsed into BaseInfoResponse.
     */
    @Override
    public Observable<BaseInfoResponse> getBaseInfo() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qEmpInfo")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(BaseInfoResponse.class);
    }

    /**
     * Cookie-only POST to qMeetingTabs, sharing TabResponse with qOfficialDocTabs.
     */
    @Override
    public Observable<TabResponse> getMeetingTabs() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qMeetingTabs")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(TabResponse.class);
    }

    /**
     * Posts the DataPageRequest paging fields to qMeetingList. getProductData sends the same
     * request class to qProjectList.
     */
    @Override
    public Observable<MeetingResponse> getMeetingData(DataPageRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qMeetingList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(MeetingResponse.class);
    }

    /**
     * Posts the DataPageRequest to qProjectList and parses ProjectResponse.
     */
    @Override
    public Observable<ProjectResponse> getProductData(DataPageRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(ProjectResponse.class);
    }

    /**
     * Year, page and count are passed as Strings and sent unchanged as form fields nd, page and
     * num; for example, page "1" with num "20" asks for the first page of twenty. The five methods
     * that follow use the same three fields against other endpoints.
     */
    @Override
    public Observable<AnnualLeaveResponse> getAnnualLeaveData(String year, String page, String num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qAnnualLeave")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("nd", year)
                .addBodyParameter("page", page)
                .addBodyParameter("num", num)
                .build()
                .getObjectObservable(AnnualLeaveResponse.class);
    }

    /**
     * Same nd, page and num body as getAnnualLeaveData, but against qNormalLeave, parsed into
     * NormalLeaveResponse.
     */
    @Override
    public Observable<NormalLeaveResponse> getNormalLeaveData(String year, String page, String num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qNormalLeave")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("nd", year)
                .addBodyParameter("page", page)
                .addBodyParameter("num", num)
                .build()
                .getObjectObservable(NormalLeaveResponse.class);
    }

    /**
     * Same three-field paging body, sent to qEvection and parsed into TravelsResponse, a different
     * class from getTravels' TravelResponse.
     */
    @Override
    public Observable<TravelsResponse> getTravelsData(String year, String page, String num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qEvection")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("nd", year)
                .addBodyParameter("page", page)
                .addBodyParameter("num", num)
                .build()
                .getObjectObservable(TravelsResponse.class);
    }

    /**
     * Same three-field paging body, sent to qCar and parsed into UseCarResponse.
     */
    @Override
    public Observable<UseCarResponse> getUseCarData(String year, String page, String num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qCar")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("nd", year)
                .addBodyParameter("page", page)
                .addBodyParameter("num", num)
                .build()
                .getObjectObservable(UseCarResponse.class);
    }

    /**
     * Same three-field paging body, sent to qStamp and parsed into StampResponse.
     */
    @Override
    public Observable<StampResponse> getStampData(String year, String page, String num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qStamp")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("nd", year)
                .addBodyParameter("page", page)
                .addBodyParameter("num", num)
                .build()
                .getObjectObservable(StampResponse.class);
    }

    /**
     * Same three-field paging body, sent to qExpenses and parsed into ExpensesResponse.
     */
    @Override
    public Observable<ExpensesResponse> getExpensesData(String year, String page, String num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qExpenses")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("nd", year)
                .addBodyParameter("page", page)
                .addBodyParameter("num", num)
                .build()
                .getObjectObservable(ExpensesResponse.class);
    }

    /**
     * Same three-field paging body, sent to qStuff and parsed into OfficialApplyResponse.
     */
    @Override
    public Observable<OfficialApplyResponse> getOfficialApplyData(String year, String page, String num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qStuff")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("nd", year)
                .addBodyParameter("page", page)
                .addBodyParameter("num", num)
                .build()
                .getObjectObservable(OfficialApplyResponse.class);
    }

    /**
     * Sends type instead of nd alongside page and num. It carries the cookie but uses
     * timeOkHttpClient, so TokenInterceptor does not process this request.
     */
    @Override
    public Observable<WFQueryResponse> getWFQueryData(String type, String page, String num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qWorkFlow")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(timeOkHttpClient)
                .addBodyParameter("type", type)
                .addBodyParameter("page", page)
                .addBodyParameter("num", num)
                .build()
                .getObjectObservable(WFQueryResponse.class);
    }

    /**
     * The argument is posted as form field zlid to qFileUrl, and the resulting URL comes back
     * inside a StringResponse.
     */
    @Override
    public Observable<StringResponse> getZLXGFileUrl(String fileId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qFileUrl")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("zlid",fileId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * The first of three meeting-detail calls that send the same MeetingDetailRequest. This one
     * hits qMeetingDetail; the others hit qMeetingMembers and qMeetingFiles, each with its own
     * response class.
     */
    @Override
    public Observable<MeetingDetailXxResponse> getMeetingDetailXx(MeetingDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qMeetingDetail")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(MeetingDetailXxResponse.class);
    }

    /**
     * Same MeetingDetailRequest as getMeetingDetailXx, posted to qMeetingMembers and parsed into
     * MeetingDetailRyResponse.
     */
    @Override
    public Observable<MeetingDetailRyResponse> getMeetingDetailRy(MeetingDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qMeetingMembers")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(MeetingDetailRyResponse.class);
    }

    /**
     * Same MeetingDetailRequest, posted to qMeetingFiles and parsed into MeetingDetailClResponse.
     */
    @Override
    public Observable<MeetingDetailClResponse> getMeetingDetailCl(MeetingDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qMeetingFiles")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(MeetingDetailClResponse.class);
    }

    /**
     * Does not serialise the request object. It copies four getters into fields meetid, fkxx,
     * tkhempnolist and bz, and takes the list field from getTkhempnolistStr, its String form. Any
     * other field on the request is not sent.
     */
    @Override
    public Observable<StringResponse> setMeetingFankui(MeetingDetailInfoFankuiRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/sMeetingFb")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("meetid", request.getMeetid())
                .addBodyParameter("fkxx", request.getFkxx())
                .addBodyParameter("tkhempnolist", request.getTkhempnolistStr())
                .addBodyParameter("bz", request.getBz())
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Sends only getXmbh() as field xmbh to qProjectNode. The rest of ProjectDetailRequest is
     * ignored here, unlike in the qProjectDetail calls below.
     */
    @Override
    public Observable<ProjectDetailTabResponse> getProjectDetailTab(ProjectDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectNode")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("xmbh", request.getXmbh())
                .build()
                .getObjectObservable(ProjectDetailTabResponse.class);
    }

    /**
     * The first of five methods that post the whole ProjectDetailRequest to qProjectDetail and
     * differ only in the response class. The request's own fields must tell the server which
     * section to return, while this method just chooses how to parse it.
     */
    @Override
    public Observable<ProjectDetailInfoResponse> getProjectDetailInfo(ProjectDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectDetail")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(ProjectDetailInfoResponse.class);
    }

    /**
     * Same qProjectDetail request as getProjectDetailInfo, parsed into ProjectDetailJzResponse.
     */
    @Override
    public Observable<ProjectDetailJzResponse> getProjectDetailJz(ProjectDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectDetail")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(ProjectDetailJzResponse.class);
    }

    /**
     * Unlike its neighbours, this posts the ProjectDetailRequest to qProjectProgressFiles and
     * parses ProjectDetailJzFjResponse.
     */
    @Override
    public Observable<ProjectDetailJzFjResponse> getProjectDetailJzFj(ProjectDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectProgressFiles")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(ProjectDetailJzFjResponse.class);
    }

    /**
     * Same qProjectDetail request, parsed into ProjectDetailClResponse.
     */
    @Override
    public Observable<ProjectDetailClResponse> getProjectDetailCl(ProjectDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectDetail")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(ProjectDetailClResponse.class);
    }

    /**
     * Same qProjectDetail request, parsed into ProjectDetailSdhResponse.
     */
    @Override
    public Observable<ProjectDetailSdhResponse> getProjectDetailSdh(ProjectDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectDetail")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(ProjectDetailSdhResponse.class);
    }

    /**
     * Same qProjectDetail request, parsed into ProjectDetailXmResponse.
     */
    @Override
    public Observable<ProjectDetailXmResponse> getProjectDetailXm(ProjectDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectDetail")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(ProjectDetailXmResponse.class);
    }

    /**
     * Same qProjectDetail request, parsed into ProjectDetailZdxmjdResponse.
     */
    @Override
    public Observable<ProjectDetailZdxmjdResponse> getProjectDetailZdxmjd(ProjectDetailRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qProjectDetail")
                .addHeaders("cookie",
                        "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(ProjectDetailZdxmjdResponse.class);
    }

    /**
     * Password change goes to /moas/common/mPassword with no cookie and the library's initial
     * client. The ModifyPasswordRequest fields are the only credentials sent.
     */
    @Override
    public Observable<StringResponse> modifyPassword(ModifyPasswordRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/mPassword")
                .addBodyParameter(request)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Cookie-only POST to qOfficialDocTabs, reusing TabResponse from the meeting tabs call.
     */
    @Override
    public Observable<TabResponse> qOfficialDocTabs() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qOfficialDocTabs")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(TabResponse.class);
    }

    /**
     * Integer paging is turned into text by string concatenation; for example, page 2 and num 15
     * send "2" and "15". The condition string goes out as field cxfw.
     */
    @Override
    public Observable<OfficialDocResponse> qOfficialDocList(String condition, int page, int num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qOfficialDocList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("cxfw",condition)
                .addBodyParameter("page",""+page)
                .addBodyParameter("num",""+num)
                .build()
                .getObjectObservable(OfficialDocResponse.class);
    }

    /**
     * The first of three calls to qOfficialDocDetail that send the same gwid. They differ only in
     * the fixed tabid value, gwxq here, and in the response class.
     */
    @Override
    public Observable<OfficialDocInfoResponse> qOfficialDocInfo(String docId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qOfficialDocDetail")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("gwid",docId)
                .addBodyParameter("tabid","gwxq")
                .build()
                .getObjectObservable(OfficialDocInfoResponse.class);
    }

    /**
     * Same gwid body as qOfficialDocInfo with tabid gwfj, parsed into GetOfficialDocFileResponse.
     */
    @Override
    public Observable<GetOfficialDocFileResponse> qOfficialDocFile(String docId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qOfficialDocDetail")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("gwid",docId)
                .addBodyParameter("tabid","gwfj")
                .build()
                .getObjectObservable(GetOfficialDocFileResponse.class);
    }

    /**
     * Same gwid body with tabid swdw, parsed into GetOfficialDocOrgnResponse.
     */
    @Override
    public Observable<GetOfficialDocOrgnResponse> qOfficialDocOrgn(String docId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qOfficialDocDetail")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("gwid",docId)
                .addBodyParameter("tabid","swdw")
                .build()
                .getObjectObservable(GetOfficialDocOrgnResponse.class);
    }

    /**
     * Sends the argument as field dmbh to /moas/common/qCode without a cookie, so it can run
     * before any user is logged in.
     */
    @Override
    public Observable<CodeResponse> qCode(String codeNo) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/qCode")
                .addBodyParameter("dmbh",codeNo)
                .build()
                .getObjectObservable(CodeResponse.class);
    }

    /**
     * Cookie-only POST to qMeetingRoomList, parsed into GetMeetingRoomResponse.
     */
    @Override
    public Observable<GetMeetingRoomResponse> qMeetingRoom() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qMeetingRoomList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetMeetingRoomResponse.class);
    }

    /**
     * Posts roomName to checkRoomName. The verdict arrives inside a StringResponse.
     */
    @Override
    public Observable<StringResponse> checkGroupName(String roomName) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/checkRoomName")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("roomName",roomName)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * The application id is posted as form field sqid to cancelMeetingRoom.
     */
    @Override
    public Observable<StringResponse> cancelMeetingRoomApply(String applyId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/cancelMeetingRoom")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("sqid",applyId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Integer paging is stringified by concatenation into fields page and num; for example, page 0
     * sends "0".
     */
    @Override
    public Observable<MomentResponse> qMoment(int page, int num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qMoment")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("page",""+page)
                .addBodyParameter("num",""+num)
                .build()
                .getObjectObservable(MomentResponse.class);
    }

    /**
     * Posts momentId to likeMoment. unlikeMoment sends the same field to its own endpoint.
     */
    @Override
    public Observable<StringResponse> likeMoment(String momentId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/likeMoment")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("momentId",momentId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts momentId to unlikeMoment. The field name is camel-case here, while deleteMoment sends
     * the lower-case momentid.
     */
    @Override
    public Observable<StringResponse> unlikeMoment(String momentId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/unlikeMoment")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("momentId",momentId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts the CommitCommentRequest fields to commentMoment and parses a CommentResponse rather
     * than a bare StringResponse.
     */
    @Override
    public Observable<CommentResponse> commitComment(CommitCommentRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/commentMoment")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(CommentResponse.class);
    }

    /**
     * The comment id travels as field commentid to dMomentComment.
     */
    @Override
    public Observable<StringResponse> deleteComment(String commentId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/dMomentComment")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("commentid",commentId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * The log number travels as field rzlsh to dTaskLog.
     */
    @Override
    public Observable<StringResponse> deleteTaskLog(String logNo) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/dTaskLog")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("rzlsh",logNo)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * The moment id travels as field momentid, in lower case, to dMoment.
     */
    @Override
    public Observable<StringResponse> deleteMoment(String momentId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/dMoment")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("momentid",momentId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * The progress number travels as field rzbh to dProjectProgress.
     */
    @Override
    public Observable<StringResponse> deleteProjectProgress(String progressNo) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/dProjectProgress")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("rzbh",progressNo)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * empList is sent as one pre-formatted String alongside roomId, so callers must encode the
     * member list into the format the server expects before calling.
     */
    @Override
    public Observable<StringResponse> broadcastNewMembers(String empList,String roomId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/bNewMembers")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("empList",empList)
                .addBodyParameter("roomId",roomId)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts the CopyToRequest fields to copyTo and parses a StringResponse.
     */
    @Override
    public Observable<StringResponse> copyTo(CopyToRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/copyTo")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Goes to /moas/common/mSomeInfo without a cookie but through timeOkHttpClient, so it gets the
     * long timeouts and no interceptor.
     */
    @Override
    public Observable<StringResponse> modifySomeInfo(ModifyInfoRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/mSomeInfo")
                .setOkHttpClient(timeOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts the GetJSPRequest fields to qOpenJSPUrl, and the URL comes back in a StringResponse.
     */
    @Override
    public Observable<StringResponse> getJspUrl(GetJSPRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qOpenJSPUrl")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Synchronous login to a separate workflow server at baseUrl; executeForObject blocks the
     * calling thread. userId and password are escaped with Uri.encode into the query string, so a
     * userId of "a b" goes out as "a%20b". The method returns null whenever the library reports
     * failure.
     */
    @Override
    public WorkFlowLoginResponse workFlowLogon(String userId, String password,String baseUrl) {
        // passWordLogSign=0 is a fixed query value appended after the credentials, and no body is
        // posted.
        ANResponse<WorkFlowLoginResponse> response = AndroidNetworking.post(baseUrl + "/logon.do?method=doLogonMobile&userid="+Uri.encode(userId)+"&passwd="+Uri.encode(password)+"&passWordLogSign=0")
                .build()
                .executeForObject(WorkFlowLoginResponse.class);
        // Only the success branch reads the OkHttp response headers. A failed call never reaches
        // the cookie scan.
        if (response.isSuccess()) {
            WorkFlowLoginResponse result = response.getResult();
            // Keep the JSESSIONID cookie from the logon response
            for (String co : response.getOkHttpResponse().headers("Set-Cookie")) {
                // Takes the first Set-Cookie header that contains JSESSIONID and stores the whole
                // header string, attributes included, on the result. If no header matches, the
                // result keeps whatever cookie it already had.
                if(co.contains("JSESSIONID")){
                    result.setCookie(co);
                    break;
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Synchronous session probe against the workflow server. doMethod is placed unescaped in the
     * __usersession_uuid query parameter, and the stored cookie is sent verbatim as the Cookie
     * header. The method returns the parsed response on success and null otherwise.
     */
    @Override
    public CheckSessionResponse workFlowCheckSession(String cookie, String doMethod,String baseUrl) {
        // Uses the library's initial client and no TOKEN cookie, so only the workflow session
        // cookie authenticates this request.
        ANResponse<CheckSessionResponse> response = AndroidNetworking.post(baseUrl+"/checkSession?__usersession_uuid="+doMethod)
                .addHeaders("Cookie",cookie)
                .build()
                .executeForObject(CheckSessionResponse.class);
        if (response.isSuccess()) {
            return response.getResult();
        }
        return null;
    }

    /**
     * Cookie-only POST to loadMonitorConfig, parsed into MonitorResponse.
     */
    @Override
    public Observable<MonitorResponse> loadMonitorConfig() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/loadMonitorConfig")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(MonitorResponse.class);
    }

    /**
     * Posts the MaintainInfoRequest fields to setODSEmpInforByEmpno. getMaintainInfo reads from
     * the separate getMyEmpInfor endpoint.
     */
    @Override
    public Observable<MaintainInfoResponse> maintainInfo(MaintainInfoRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/setODSEmpInforByEmpno")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(MaintainInfoResponse.class);
    }

    /**
     * Posts the GetMaintainInfoRequest to getMyEmpInfor and parses GetMaintainInfoResponse.
     */
    @Override
    public Observable<GetMaintainInfoResponse> getMaintainInfo(GetMaintainInfoRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/getMyEmpInfor")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(request)
                .build()
                .getObjectObservable(GetMaintainInfoResponse.class);
    }

    /**
     * Same endpoint and response type as getWholeUrlApiCall, differing only in the request class.
     */
    @Override
    public Observable<GetOpenWorkflowUrlResponse> getOpenWorkflowUrl(GetOpenWorkflowUrlRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qOpenProcessUrl")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetOpenWorkflowUrlResponse.class);
    }

    /**
     * The app id is posted as field appid to qCookieUrl, and the result comes back in a
     * StringResponse.
     */
    @Override
    public Observable<StringResponse> getCookieUrl(String appId) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qCookieUrl")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("appid",appId)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Cookie-only POST to qJournalType, parsed into GetJournalTypeResponse.
     */
    @Override
    public Observable<GetJournalTypeResponse> loadJournalType() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qJournalType")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetJournalTypeResponse.class);
    }

    /**
     * Posts the GetJournalListRequest fields to qJournalList and parses GetJournalListResponse.
     */
    @Override
    public Observable<GetJournalListResponse> loadJournalList(GetJournalListRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qJournalList")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetJournalListResponse.class);
    }

    /**
     * Uses the nested /statistics/attendance/single path with the GetAttendanceRequest fields as
     * the body.
     */
    @Override
    public Observable<GetAttendanceResponse> loadSingleAttendance(GetAttendanceRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/statistics/attendance/single")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(GetAttendanceResponse.class);
    }

    /**
     * Sends loginname to /moas/common/qAccountInfo with no cookie, through timeOkHttpClient, so it
     * can run before login.
     */
    @Override
    public Observable<GetAccountInfoResponse> qAccountInfo(String loginName) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/qAccountInfo")
                .addBodyParameter("loginname",loginName)
                .setOkHttpClient(timeOkHttpClient)
                .build()
                .getObjectObservable(GetAccountInfoResponse.class);
    }

    /**
     * Unauthenticated like qAccountInfo: no cookie, timeOkHttpClient, and the
     * SendVerificationCodeRequest fields as the body.
     */
    @Override
    public Observable<StringResponse> sendVerificationCode(SendVerificationCodeRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/common/sendICode")
                .addBodyParameter(request)
                .setOkHttpClient(timeOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts the SubmitScheduleRequest to submitSchedule using the same cookie and client as the
     * other schedule writes.
     */
    @Override
    public Observable<StringResponse> submitSchedule(SubmitScheduleRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/submitSchedule")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter(request)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * The date is passed as a preformatted String in field rq, so this method does no date
     * formatting or validation.
     */
    @Override
    public Observable<StringResponse> qScheduleStatus(String date) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qScheduleStatus")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("rq",date)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts systemName to the /oauth/qThirdAccount sub-path and parses a StringResponse.
     */
    @Override
    public Observable<StringResponse> qThirdAccount(String systemName) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/oauth/qThirdAccount")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("systemName",systemName)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Sends the file number as wjbh, the same field delGroupFile uses, to checkFileExists.
     */
    @Override
    public Observable<StringResponse> checkFileExists(String fileNo) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/checkFileExists")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("wjbh",fileNo)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Builds a new client on every call with TokenInterceptor but 3-minute timeouts instead of the
     * shared client's 60 minutes, so a stalled sync fails much sooner. Because the client is not
     * reused, connections are not pooled with the other requests.
     */
    @Override
    public Observable<MessageResponse> syncMessage(long time) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new TokenInterceptor(mPreferencesHelper))
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();
        // The long timestamp is stringified by concatenation; for example, 42L is sent as "42".
        // Callers pass the point after which messages are wanted.
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/extractMessageForSync")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("time",""+time)
                .setOkHttpClient(client)
                .build()
                .getObjectObservable(MessageResponse.class);
    }

    /**
     * emps is serialised with JSONArray.toString into JSON text; for example, a two-element array
     * of "a" and "b" becomes ["a","b"]. A null emps throws NullPointerException before any request
     * is built.
     */
    @Override
    public Observable<StringResponse> checkRemove(String roomId, JSONArray emps) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/checkRemove")
                .addHeaders("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("roomId",roomId)
                .addBodyParameter("emps",emps.toString())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts funcId and para as two plain form fields to doFuncByIm. Any structure inside para must
     * already be encoded by the caller.
     */
    @Override
    public Observable<StringResponse> doFuncByIm(String funcId, String para) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/doFuncByIm")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("funcId",funcId)
                .addBodyParameter("para",para)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Cookie-only POST to queryRzpzr, answered with a StringResponse.
     */
    @Override
    public Observable<StringResponse> queryRzpzr() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/queryRzpzr")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * The search condition goes as field condition, and page and num are stringified by
     * concatenation; for example, page 1 and num 10 send "1" and "10".
     */
    @Override
    public Observable<SearchGroupResponse> qGroupList(String condition, int page, int num) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qGroup")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("condition",condition)
                .addBodyParameter("page",""+page)
                .addBodyParameter("num",""+num)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(SearchGroupResponse.class);
    }

    /**
     * Posts groupName to joinGroup, so the group is identified by name rather than by room id.
     */
    @Override
    public Observable<StringResponse> joinGroup(String groupName) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/joinGroup")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .addBodyParameter("groupName",groupName)
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Cookie-only POST to the qPzCount endpoint, returning the count inside a StringResponse.
     */
    @Override
    public Observable<StringResponse> qRzCount() {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/qPzCount")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Posts the device token as field deviceToken to saveDeviceToken using the short-token cookie.
     */
    @Override
    public Observable<StringResponse> saveDeviceToken(String deviceToken) {
        return Rx2AndroidNetworking.post(ApiEndPoint.BASE_URL + "/moas/secure/saveDeviceToken")
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter("deviceToken",deviceToken)
                .build()
                .getObjectObservable(StringResponse.class);
    }

    /**
     * Generic authenticated POST: it adds the TOKEN cookie and tokenOkHttpClient to any url, which
     * is used as given rather than joined to BASE_URL. The params map becomes form fields, and the
     * reply parses into ObjectResponse.
     */
    @Override
    public Observable<ObjectResponse> post(String url, Map<String, String> params) {
        return Rx2AndroidNetworking.post(url)
                .addHeaders("cookie","TOKEN="+MvpApp.instance.getCurrentUser().getShortToken())
                .setOkHttpClient(tokenOkHttpClient)
                .addBodyParameter(params)
                .build()
                .getObjectObservable(ObjectResponse.class);
    }


}
