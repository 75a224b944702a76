/*
 * One shared instance turns each subscription account call into a Retrofit call on the content
 * address. It hands that call, with the caller's callback, to requestData from BaseRepository. The
 * callbacks decide what an answer means, and the repository keeps no state beyond the service it
 * built once.
 */
package com.belbevik.component_subscibe.subsdetails;

import com.belbevik.component_subscibe.SubsDetail;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.BaseCallBack;

/**
 * The subscription account requests, on the content address.
 */
public class SubsRepository extends BaseRepository {

    private static final SubsRepository INSTANCE = new SubsRepository();

    private final SubsService service = BaseApi.create(ApiConstance.API_CQ, SubsService.class);

    public static SubsRepository instance() {
        return INSTANCE;
    }

    public void requestDetail(BaseCallBack<ApiResponse<SubsDetail>> callBack, String id) {
        requestData(service.requestDetail(id), callBack);
    }

    /**
     * The newer detail comes back as a raw ApiResponse, so the caller unpacks its "infos" and
     * "lists" itself.
     */
    public void requestDetailNew(BaseCallBack<ApiResponse> callBack, String id) {
        requestData(service.requestDetailNew(id), callBack);
    }

    /** Follows the account when subscribe is true, else stops following it. */
    public void subscribe(String id, boolean subscribe, BaseCallBack<ApiResponse<SubsDetail>> callBack) {
        requestData(subscribe ? service.subscribe(id) : service.unsubscribe(id), callBack);
    }
}
