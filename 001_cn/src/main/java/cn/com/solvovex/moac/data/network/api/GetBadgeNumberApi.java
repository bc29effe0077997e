/*
 * Binds a GetBadgeNumberRequest call to /moas/secure/queryTabCount, with BadgeNumberResponse as
 * its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.BadgeNumberResponse;
import cn.com.solvovex.moac.data.network.model.GetBadgeNumberRequest;

import io.reactivex.disposables.Disposable;

public abstract class GetBadgeNumberApi extends NoRxJavaApi<GetBadgeNumberRequest, BadgeNumberResponse> {

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/queryTabCount";
    }

    @Override
    protected Class<BadgeNumberResponse> responseClass() {
        return BadgeNumberResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
