package com.belbevik.component_tv.net;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;

/**
 * The TV and radio service, on the content address.
 */
public class ApiTV {

    private static TVService service;

    /**
     * Made on first use. synchronized makes concurrent first calls share one service.
     */
    public static synchronized TVService getInstance() {
        if (service == null) service = BaseApi.create(ApiConstance.API_CQ, TVService.class);
        return service;
    }
}
