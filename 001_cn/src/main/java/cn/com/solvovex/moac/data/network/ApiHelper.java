/*
 * Declares the calls the data layer makes to the server, each taking a request model or plain
 * strings and numbers and producing a typed response model. Nearly every method returns an RxJava
 * Observable, so callers chain and subscribe to the results. Four methods differ: build hands back
 * a POST request builder, and workFlowLogon, workFlowCheckSession and refreshToken return their
 * result directly when the method returns. Several response types are shared across calls, such as
 * StringResponse, TabResponse and WorkListResponse, so handling written for one of these models
 * applies to every call that returns it. The interface keeps no state; anything shared between
 * calls belongs to the implementation.
 */
package cn.com.solvovex.moac.data.network;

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

import com.androidnetworking.interfaces.UploadProgressListener;
import com.rx2androidnetworking.Rx2ANRequest;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;

public interface ApiHelper {

    /**
     * Exposes the implementation's ApiHeader; the nested ProtectedApiHeader type in this package
     * is constructed from a single cookie string, as ApiHeader_ProtectedApiHeader_Factory shows.
     */
    ApiHeader getApiHeader();

    /**
     * Returns a POST request builder for url and body rather than a finished call, so the caller
     * can add options before building and running it; body and time are typed Object, so any value
     * compiles and the implementation alone decides what each must hold.
     */
    Rx2ANRequest.PostRequestBuilder build(String url, Object body, Object time);

    /**
     * Takes no arguments, so whatever this call sends comes from the implementation itself;
     * autoLogin below has the same shape.
     */
    Observable<BaseInfoResponse> getBaseInfo();

    Observable<AutoLoginResponse> autoLogin();

    Observable<LoginResponse> doLoginApiCall(LoginRequest request);

    /**
     * Returns the same GetOpenWorkflowUrlResponse model as getWholeUrlApiCall, so code reading one
     * result can read the other, though the two calls take different request types.
     */
    Observable<GetOpenWorkflowUrlResponse> getOpenWorkflowUrl(GetOpenWorkflowUrlRequest request);

    Observable<GetOpenWorkflowUrlResponse> getWholeUrlApiCall(GetWholeUrlRequest request);

    Observable<GetBaseUrlResponse> getBaseUrlApiCall(GetBaseUrlRequest request);

    Observable<GetUpdateResponse> getUpdateApiCall(GetUpdateRequest request);

    Observable<StringResponse> modifyPassword(ModifyPasswordRequest request);

    Observable<BaseResponse> signIn(SignInAndOutRequest request);

    Observable<ClockConfigResponse> getClockConfig();

    /**
     * Paging is passed as three Strings, not as ints like in qOfficialDocList or qGroupList, so
     * numeric values must be converted first, e.g. String.valueOf(2) gives "2"; the same page,
     * pageSize, pageNum shape repeats for the stamp, expenses, normal leave, official apply,
     * travels, use car and WFQuery lists below.
     */
    Observable<AnnualLeaveResponse> getAnnualLeaveData(String page,
                                                       String pageSize,
                                                       String pageNum);

    Observable<StampResponse> getStampData(String page,
                                                        String pageSize,
                                                        String pageNum);

    Observable<ExpensesResponse> getExpensesData(String page,
                                                       String pageSize,
                                                       String pageNum);

    Observable<NormalLeaveResponse> getNormalLeaveData(String page,
                                                              String pageSize,
                                                              String pageNum);

    Observable<OfficialApplyResponse> getOfficialApplyData(String page,
                                                                       String pageSize,
                                                                       String pageNum);

    Observable<TravelsResponse> getTravelsData(String page,
                                              String pageSize,
                                              String pageNum);


    Observable<UseCarResponse> getUseCarData(String page,
                                                   String pageSize,
                                                   String pageNum);

    Observable<WFQueryResponse> getWFQueryData(String page,
                                                     String pageSize,
                                                     String pageNum);


    /**
     * Takes a whole GetAttendanceRequest model, so any filter fields travel inside that object
     * instead of as separate arguments.
     */
    Observable<GetAttendanceResponse> loadSingleAttendance(GetAttendanceRequest request);

    Observable<GetAllContactResponse> getAllContact(GetAllContactRequest request);

    Observable<StringResponse> getJspUrl(GetJSPRequest request);

    Observable<TodoList> getTodoList(TodoListRequest request);

    Observable <TravelResponse> getTravels(TravelRequest request);

    Observable<GetTaskResponse> getTaskList(GetTaskRequest request);

    Observable<GetTaskDetailResponse> getTaskDetail(GetTaskDetailRequest request);

    Observable<StringResponse> getTaskQRCodeSendCall(QRCodeRequest request);

    /**
     * Returns TabResponse, the same model qOfficialDocTabs returns, so tab lists for meetings and
     * official documents share one shape.
     */
    Observable<TabResponse> getMeetingTabs();

    /**
     * Takes a DataPageRequest, the paging request also used by getProductData, unlike the string
     * or int paging arguments of other list calls.
     */
    Observable<MeetingResponse> getMeetingData(DataPageRequest request);

    /**
     * getMeetingDetailXx, getMeetingDetailCl and getMeetingDetailRy all take the same
     * MeetingDetailRequest, so one request object can drive all three and only the response type
     * tells them apart.
     */
    Observable<MeetingDetailXxResponse> getMeetingDetailXx(MeetingDetailRequest request);

    Observable<MeetingDetailClResponse> getMeetingDetailCl(MeetingDetailRequest request);

    Observable<MeetingDetailRyResponse> getMeetingDetailRy(MeetingDetailRequest request);

    /**
     * Sends a MeetingDetailInfoFankuiRequest and gets back the generic StringResponse rather than
     * a dedicated model.
     */
    Observable<StringResponse> setMeetingFankui(MeetingDetailInfoFankuiRequest request);


    /**
     * getWorkList filters through a WorkListRequest, while the claimed and unclaimed variants take
     * no arguments; all three emit WorkListResponse, so one consumer can process any of them.
     */
    Observable<WorkListResponse> getWorkList(WorkListRequest request);

    Observable<WorkListResponse> getUnClaimedWorkList();

    Observable<WorkListResponse> getClaimedWorkList();

    /**
     * Unlike most methods here, returns WorkFlowLoginResponse directly instead of an Observable,
     * so the result is produced before the method returns and the calling thread waits for it;
     * tUrl, UserName and Password are passed as plain strings.
     */
    WorkFlowLoginResponse workFlowLogon(String tUrl,String UserName,String Password);

    /**
     * Same synchronous shape and same three string arguments as workFlowLogon, returning a
     * CheckSessionResponse directly.
     */
    CheckSessionResponse workFlowCheckSession(String tUrl,String UserName,String Password);

    Observable<StringResponse> submitSchedule(SubmitScheduleRequest request);


    Observable<TodoWorkResponse> getTodoWorkUrl(TodoWorkRequest request);


    /**
     * The sync key is a long rather than a String, unlike most id arguments in this interface.
     */
    Observable<MessageResponse> syncMessage(long syncKey);


    /**
     * One ContactStoreRequest serves both values of toDeleted, so the flag rather than a second
     * method selects which variant the implementation sends; the result is a plain BaseResponse.
     */
    Observable<BaseResponse> setContactStoreApiCall(ContactStoreRequest request, boolean toDeleted);

    /**
     * Takes a bare url string and emits a StringResponse; no request model wraps it.
     */
    Observable<StringResponse> getCookieUrl(String url);

    Observable<StringResponse> saveDeviceToken(String token);

    Observable<DepartmentContactResponse> getLowerDepartmentContactApiCall(DepartmentContactRequest request);

    Observable<TabResponse> qOfficialDocTabs();

    /**
     * Paging here uses int page and pageCount plus a content string, e.g. page 1 and pageCount 20;
     * qGroupList and qMoment use the same int pair.
     */
    Observable<OfficialDocResponse> qOfficialDocList(String content, int page, int pageCount);


    /**
     * qOfficialDocInfo is keyed by retainId, while qOfficialDocOrgn and qOfficialDocFile below
     * take a modelID, so each call needs its matching identifier.
     */
    Observable<OfficialDocInfoResponse> qOfficialDocInfo(String retainId);

    Observable<GetOfficialDocOrgnResponse> qOfficialDocOrgn(String modelID);

    Observable<GetOfficialDocFileResponse> qOfficialDocFile(String modelID);

    Observable<GetMeetingRoomResponse> qMeetingRoom();

    Observable<CodeResponse> qCode(String code);

    Observable<GetAccountInfoResponse> qAccountInfo(String id);

    Observable<StringResponse> qThirdAccount(String id);

    Observable<SearchGroupResponse> qGroupList(String searchContent, int page, int pageCount);

    /**
     * Both func and params are single strings, so any structured parameters must already be
     * serialized by the caller before this call.
     */
    Observable<StringResponse> doFuncByIm(String func, String params);

    /**
     * Generic POST: the caller supplies the full url and a String-to-String parameter map, so
     * every value must be turned into text first, e.g. an int 5 as "5"; the ObjectResponse result
     * does not fix the payload type.
     */
    Observable<ObjectResponse> post(String url, Map<String, String> paramMap);

    Observable<MomentResponse> qMoment(int page, int pageCount);

    Observable<StringResponse> qRzCount();

    /**
     * Width and height travel as Strings, e.g. "200" and "100", alongside the image id.
     */
    Observable<StringResponse> transformImImgUrl(String imgID, String w, String h);

    Observable<StringResponse> qScheduleStatus(String scheduleId);

    Observable<StringResponse> addScheduleApiCall(AddScheduleRequest request);

    Observable<GetNoticeColumnResponse> getNoticeColumn();

    Observable<GetNoticeContentResponse> getNoticeContent(GetNoticeContentRequest request);

    Observable<GetNoticeListResponse> getNoticeList(GetNoticeListRequest request);

    /**
     * 获取群组信息
     */
    Observable <GetGroupInfoResponse> getGroupInfo(GetGroupInfoRequest req);

    Observable<ContactWdxsResponse> getWdxsContactApiCall();

    /**
     * 获取所有联系人
     */
    Observable<ContactResponse> getAllContactApiCall(AllContactRequest request);

    /**
     * Emits the same ContactResponse model as getAllContactApiCall, so search results and the full
     * contact list can be handled by the same code.
     */
    Observable<ContactResponse> getSearchContactApiCall(SearchContactRequest request);

    Observable<ContactTdwResponse> getTdwContactApiCall();

    /**
     * 联系录中的我的收藏列表
     */
    Observable<ContactCollectResponse> getWdscContactApiCall();

    Observable<ContactDetailResponse> getContactDetailApiCall(ContactDetailRequest request);

    /**
     * 创建群聊
     */
    Observable<AddMemberResponse> addMembers(AddMemberRequest request);

    Observable<GetGroupByUserNoResponse> getGroupByUserNo(GetGroupByUserNoRequest request);

    Observable<GetRoomMemberResponse> getRoomMembers(GetRoomMemberRequest memberRequest);

    Observable<StringResponse> identityMineRank(String type);

    Observable<StringResponse> getZLXGFileUrl(String id);

    Observable<StringResponse> quitGroup(String id);

    Observable<StringResponse> dismissGroup(String groupId);

    Observable<GroupFileResponse> getGroupFile(String id);

    /**
     * Uses the DepartmentContactListRequest and DepartmentContactListResponse pair, distinct from
     * the DepartmentContactRequest and DepartmentContactResponse used by
     * getLowerDepartmentContactApiCall.
     */
    Observable<DepartmentContactListResponse> getOrgDepartmentContactListApiCall(DepartmentContactListRequest req);

    Observable<StringResponse> storeImageOrFile(String id);

    Observable<AddMeToRoomResponse> addMeToRoom(AddMeToRoomRequest request);

    Observable<RemoveMemberResponse> removeMember(RemoveMemberRequest request);

    /**
     * Members arrive as an org.json JSONArray, the only org.json type in this interface, so
     * callers build that array themselves before calling.
     */
    Observable<StringResponse> checkRemove(String groupId, JSONArray members);

    Observable<StringResponse> sendVerificationCode(SendVerificationCodeRequest request);

    Observable<StringResponse> deleteTaskLog(String id);

    Observable<StringResponse> likeMoment(String id);

    Observable<StringResponse> unlikeMoment(String id);


    Observable<StringResponse> checkGroupName(String string);

    Observable<StringResponse> modifySomeInfo(ModifyInfoRequest modifyInfoReq);

    /**
     * Text parameters and files go in two separate maps, paramMap for String values and fileMap
     * for File objects, each keyed by a String name, along with a caller-chosen url.
     */
    Observable<StringResponse> uploadMultiFile(String url, Map<String, String> paramMap, Map<String, File> fileMap);

    Observable<StringResponse> copyTo(CopyToRequest request);

    Observable<StringResponse> deleteComment(String id);

    Observable<CommentResponse> commitComment(CommitCommentRequest request);

    Observable<StringResponse> deleteMoment(String idEntity);

    /**
     * 上传图片
     */
    Observable<UploadResponse> uploadChatPicture(String imagePath, UploadProgressListener uploadProgressListener);

    /**
     * 上传语音
     */
    Observable<UploadResponse> uploadChatVoice(File voiceFile);

    /**
     * 上传文件
     */
    Observable<UploadResponse> uploadChatFile(File file, UploadProgressListener uploadProgressListener);

    Observable<StringResponse> joinGroup(String id);

    Observable<GetMaintainInfoResponse> getMaintainInfo(GetMaintainInfoRequest req);

    Observable<MaintainInfoResponse> maintainInfo(MaintainInfoRequest req);

    Observable<GetTicketResponse> getTicketApiCall(GetTickerRequest request);

    /**
     * groupId and newUsers are both single strings, so any list of new users has to be combined
     * into that one string by the caller.
     */
    Observable<StringResponse> broadcastNewMembers(String groupId, String newUsers);

    Observable<StringResponse> cancelMeetingRoomApply(String id);

    /**
     * Folders are fetched by a bare folderId string, while getDocumentFileCall below takes a full
     * DocumentRequest.
     */
    Observable<DocumentFolderResponse> getDocumentFolderCall(String folderId);

    Observable<DocumentFileResponse> getDocumentFileCall(DocumentRequest request);

    Observable<ProjectResponse> getProductData(DataPageRequest request);

    /**
     * Every getProjectDetail call from here through getProjectDetailJzFj takes the same
     * ProjectDetailRequest and differs only in its response model, so one request object can feed
     * all eight.
     */
    Observable<ProjectDetailInfoResponse> getProjectDetailInfo(ProjectDetailRequest request);

    Observable<ProjectDetailTabResponse> getProjectDetailTab(ProjectDetailRequest request);

    Observable<ProjectDetailXmResponse> getProjectDetailXm(ProjectDetailRequest request);

    Observable<ProjectDetailClResponse> getProjectDetailCl(ProjectDetailRequest request);

    Observable<ProjectDetailZdxmjdResponse> getProjectDetailZdxmjd(ProjectDetailRequest request);

    Observable<ProjectDetailJzResponse> getProjectDetailJz(ProjectDetailRequest request);

    Observable<ProjectDetailSdhResponse> getProjectDetailSdh(ProjectDetailRequest request);

    Observable<ProjectDetailJzFjResponse> getProjectDetailJzFj(ProjectDetailRequest request);

    Observable<StringResponse> queryRzpzr();



    Observable<StringResponse> deleteProjectProgress(String idEntity);

    Observable<StringResponse> checkFileExists(String key);

    Observable<StringResponse> delGroupFile(String fileId);

    /**
     * Delete returns a dedicated DeleteScheduleResponse, while modifyScheduleApiCall and
     * completeScheduleApiCall return the generic StringResponse, so their results are read
     * differently.
     */
    Observable<DeleteScheduleResponse> deleteScheduleApiCall(DeleteScheduleRequest request);

    Observable<StringResponse> modifyScheduleApiCall(ModifyScheduleRequest request);

    Observable<StringResponse> logout(LogoutRequest request);

    Observable<StringResponse> completeScheduleApiCall(CompleteScheduleRequest request);

    /**
     * Emits GetScheduleResponse, which comes from the network.api package rather than
     * network.model like most responses here; the schedule is selected by its id string alone.
     */
    Observable<GetScheduleResponse> loadScheduleDetail(String scheduleId);

    Observable<MonitorResponse> loadMonitorConfig();

    Observable<GetJournalListResponse> loadJournalList(GetJournalListRequest request);

    Observable<GetJournalTypeResponse> loadJournalType();

    /**
     * Emits a plain String rather than a response model; the target is given as separate dirPath
     * and fileName strings alongside the source url.
     */
    Observable<String> downloadFile(String url, String dirPath, String fileName);

    /**
     * Returns a raw okhttp3 Response synchronously instead of an Observable; OkHttp responses are
     * Closeable, and the caller that receives one must close it or its body once done so the
     * connection is released.
     */
    Response refreshToken();
}
