package com.belbevik.sd.net;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;

/**
 * The app's own requests (the home page's config, channels and cities), on the content address.
 */
public class ApiApp {

    private static AppService service;

    /**
     * Built once, lazily. Synchronized so that two first callers never build two services.
     */
    public static synchronized AppService init() {
        if (service == null) service = BaseApi.create(ApiConstance.API_CQ, AppService.class);
        return service;
    }
}
