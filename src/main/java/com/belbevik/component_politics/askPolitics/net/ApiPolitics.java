/*
 * Lazily builds one PoliticsService against the core API address and returns that same instance to
 * every caller.
 */
package com.belbevik.component_politics.askPolitics.net;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;

/**
 * The politics service, on the core address.
 */
public class ApiPolitics {

    private static PoliticsService service;

    /**
     * synchronized makes the null check and creation atomic, so concurrent first calls cannot
     * create two services.
     */
    public static synchronized PoliticsService getInstance() {
        if (service == null) service = BaseApi.create(ApiConstance.API_CORE, PoliticsService.class);
        return service;
    }
}
