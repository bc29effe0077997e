package cn.com.solvovex.moac.ui.allfunction;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.CommonFunction;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.data.network.api.SaveCommonFunctionListApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.SaveCommonFunc;
import cn.com.solvovex.moac.data.network.model.SaveCommonFuncRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.ui.base.FunctionHub;
import cn.com.solvovex.moac.ui.home.modules.commonfunction.CommonFunctionChangeEvent;
import cn.com.solvovex.moac.ui.work.FunctionTemp;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AllFuncPresenter<V extends IAllFunctionView> extends BasePresenter<V> implements IAllFuncPresenter<V> {

    @Inject
    public AllFuncPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadFunctions() {
        // 所有功能区的功能，按功能区顺序
        List<Function> functionList = new ArrayList<>();
        for (Segment segment : getDataManager().getSegments()) {
            functionList.addAll(getDataManager().getFunctions(segment.getSegid()));
        }
        List<FunctionTemp> functions = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (FunctionTemp f : new FunctionHub().bindFunctions(functionList).getFunctions()) {
            // 同一功能可以出现在多个功能区，只列一次
            if (ids.add(f.getId())) {
                functions.add(f);
            }
        }
        Set<String> commonIds = new HashSet<>();
        for (CommonFunction commonFunction : getDataManager().getCommonFunctions()) {
            commonIds.add(commonFunction.getFnid());
        }
        getMvpView().showFunctions(functions, commonIds);
    }

    @Override
    public void saveCommonFunctions(List<FunctionTemp> functions) {
        final List<SaveCommonFunc> saveList = new ArrayList<>();
        final List<CommonFunction> commonFunctions = new ArrayList<>();
        for (int i = 0; i < functions.size(); i++) {
            FunctionTemp f = functions.get(i);
            saveList.add(new SaveCommonFunc(f.getId(), f.getName(), String.valueOf(i)));
            commonFunctions.add(new CommonFunction(f.getId(), f.getName(), i, f.getAppid(), f.getPdid()));
        }
        getMvpView().showLoading();
        getCompositeDisposable().add(new SaveCommonFunctionListApi(getDataManager()) {
            @Override
            protected SaveCommonFuncRequest param() {
                return new SaveCommonFuncRequest(saveList);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                getDataManager().saveCommonFunctions(commonFunctions);
                EventBus.getDefault().post(new CommonFunctionChangeEvent());
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    getMvpView().saveSuccess();
                }
            }

            @Override
            protected void onFail(String errorCode, String errorText) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    getMvpView().onError(errorText);
                }
            }
        }.build().post());
    }
}
