/*
 * Loads project tabs through the callback-based pipeline with a plain base request, and parses the
 * reply as the tabs response.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.BaseRequest;
import cn.com.solvovex.moac.data.network.model.ProjectTabsResponse;

import io.reactivex.disposables.Disposable;

public abstract class QueryProjectTabsApi extends NoRxJavaApi<BaseRequest, ProjectTabsResponse> {
    @Override
    protected Class<ProjectTabsResponse> responseClass() {
        return ProjectTabsResponse.class;
    }

    @Override
    public Disposable post() {
        // Drops any earlier request under the same tag, the URL by default, before the new one
        // starts.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/qProjectTabs";
    }
}
