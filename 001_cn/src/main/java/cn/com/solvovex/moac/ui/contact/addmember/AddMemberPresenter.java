/*
 * Runs the add-member screen's server calls and passes their outcomes to the attached view. Each
 * method wraps its arguments in a request and asks the DataManager for an observable. It runs that
 * observable on the io scheduler, handles the result on the Android main thread, and adds the
 * subscription to the composite disposable held by the base presenter, so clearing that composite
 * cancels pending calls. An error code of "0" counts as success; any other code sends the
 * response's error text to the view's onError, and a thrown error sends its message there.
 */
package cn.com.solvovex.moac.ui.contact.addmember;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.data.network.model.AddMemberRequest;
import cn.com.solvovex.moac.data.network.model.AddMemberResponse;
import cn.com.solvovex.moac.data.network.model.ContactResponse;
import cn.com.solvovex.moac.data.network.model.GetAllContactRequest;
import cn.com.solvovex.moac.data.network.model.GetAllContactResponse;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberRequest;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberResponse;
import cn.com.solvovex.moac.data.network.model.SearchContactRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddMemberPresenter<V extends AddMemberMvpView> extends BasePresenter<V>
        implements AddMemberMvpPresenter<V> {

    private static final String TAG = AddMemberPresenter.class.getSimpleName();

    @Inject
    public AddMemberPresenter(DataManager dataManager,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    @Override
    public void getRoomMembers(String roomId) {
        getCompositeDisposable().add(getDataManager()
                .getRoomMembers(new GetRoomMemberRequest(roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetRoomMemberResponse response) -> {
                    // The code is compared as a string from the literal side, so a null code is
                    // treated as a failure instead of throwing.
                    if ("0".equals(response.getErrorCode())) {
                        getMvpView().loadRoomMembers(response.getMemberList());
                    } else {
                        getMvpView().onError(response.getErrorText());
                    }
                }, throwable -> {
                    // Network failures are logged and reported to the view.
                    throwable.printStackTrace();
                    getMvpView().onError(throwable.getMessage());
                }));
    }

    @Override
    public void getAllContact(int pageNo, int pageSize, int ignoreOwnerCompany) {
        // pageNo, pageSize and ignoreOwnerCompany go into the request unchanged; the presenter
        // keeps no paging state, so callers track which page comes next.
        getCompositeDisposable().add(getDataManager()
                .getAllContact(new GetAllContactRequest(pageNo,pageSize,ignoreOwnerCompany))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetAllContactResponse response) -> {
                    if ("0".equals(response.getErrorCode())) {
                        getMvpView().loadAllContacts(response.getMemberList());
                    } else {
                        getMvpView().onError(response.getErrorText());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().onError(throwable.getMessage());
                }));
    }

    @Override
    public void addMembers(String roomId, List<Member> memberList) {
        // Builds the request body as a JSON array with one object of empno and empname per member,
        // and in the same pass a comma-terminated id string. For two members with empno a and b,
        // the string is "a,b," and the array holds two objects in list order; an empty list gives
        // "[]" and an empty string.
        JSONArray jsonArray = new JSONArray();
        String emplist = "";
        try {
            for (int i = 0; i < memberList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("empno", memberList.get(i).getEmpno());
                jsonObject.put("empname", memberList.get(i).getEmpname());
                jsonArray.put(jsonObject);
                emplist += memberList.get(i).getEmpno() + ",";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy is needed because the lambda below may capture only an effectively final
        // variable, and emplist is reassigned in the loop.
        String finalEmplist = emplist;
        getCompositeDisposable().add(getDataManager()
                .addMembers(new AddMemberRequest(roomId, jsonArray.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AddMemberResponse response) -> {
                    if ("0".equals(response.getErrorCode())) {
                        // The view receives the id string built before the call, not anything
                        // taken from the response.
                        getMvpView().addSuccess(finalEmplist);
                    } else {
                        getMvpView().onError(response.getErrorText());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().onError(throwable.getMessage());
                }));
    }

    @Override
    public void searchContact(String keyword, int ignoreOwnerCompany) {
        // Search results come back in a different shape, so they are converted into a
        // GetAllContactResponse and delivered through the same loadAllContacts callback as the
        // paged list.
        getCompositeDisposable().add(getDataManager()
                .getSearchContactApiCall(new SearchContactRequest(keyword, ignoreOwnerCompany))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ContactResponse, GetAllContactResponse>() {
                    @Override
                    public GetAllContactResponse apply(@NonNull ContactResponse response) throws Exception {
                        GetAllContactResponse getAllContactResponse = new GetAllContactResponse();
                        getAllContactResponse.setErrorCode(response.getErrorCode());
                        getAllContactResponse.setErrorText(response.getErrorText());
                        List<ContactResponse.DataBean> dataList = response.getData();
                        List<Member> memberList = new ArrayList<>();
                        // A null data list makes this loop throw, and the error handler below
                        // reports it to the view.
                        for (ContactResponse.DataBean dataBean : dataList) {
                            Member member = new Member();
                            member.setSelect(false);

                            String empno = dataBean.getEmpno();

                            // Marks the signed-in user by comparing the result's empno with the
                            // app's current user id; a null empno throws here and ends up in the
                            // error handler.
                            if (empno.equals(MvpApp.instance.getCurrentUser().getUserId())) {
                                member.setCurrentUser(true);
                            } else {
                                member.setCurrentUser(false);
                            }

                            member.setEmail(dataBean.getEmail());
                            member.setEmpname(dataBean.getEmpname());
                            member.setEmpno(empno);
                            member.setNsjgmc(dataBean.getNsjgmc());
                            member.setDwmc(dataBean.getDwmc());
                            member.setLoginname((dataBean.getLoginname()));
                            member.setMphone(dataBean.getMphone());
                            member.setEmpnamepy(dataBean.getEmpnamepy());
                            member.setOfficetel(dataBean.getOfficetel());
                            member.setOrgname(dataBean.getOrgname());
                            member.setOrgno(dataBean.getOrgno());
                            member.setPost(dataBean.getPost());
                            memberList.add(member);
                        }
                        getAllContactResponse.setMemberList(memberList);
                        return getAllContactResponse;
                    }
                })
                .subscribe((GetAllContactResponse response) -> {
                    // A result that arrives after the view has detached is dropped instead of
                    // being passed on.
                    if (!isViewAttached()) {
                        return;
                    }
                    if (!"0".equals(response.getErrorCode())) {
                        getMvpView().onError(response.getErrorText());
                        return;
                    }
                    getMvpView().loadAllContacts(response.getMemberList());

                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void broadcastNewMembers(String roomId, String emplist) {
        // Sends the room id and a comma-joined id string, such as the one addMembers passes to
        // addSuccess; the response and any error are ignored, and nothing reaches the view.
        getCompositeDisposable().add(getDataManager()
                .broadcastNewMembers(roomId, emplist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((StringResponse response) -> {

                }, throwable -> {

                }));
    }
}
