/*
 * One shared instance sends the channel request through ApiTV's service, which it fetches on each
 * call, and hands the call and callback to BaseRepository's requestData.
 */
package com.belbevik.component_tv.repository;

import com.belbevik.component_tv.entity.TVChannelEntity;
import com.belbevik.component_tv.net.ApiTV;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

import java.util.List;

/**
 * The TV and radio requests.
 */
public class TVRepository extends BaseRepository {

    private static final TVRepository TV_REPOSITORY = new TVRepository();

    public static TVRepository instance() {
        return TV_REPOSITORY;
    }

    public void requestChannels(TVColumnType type, BaseCallBack<ApiResponse<List<TVChannelEntity>>> callBack) {
        // Each call builds a new Call, so the request can be repeated each time the page resumes.
        requestData(ApiTV.getInstance().requestChannels(type), callBack);
    }
}
