/*
 * Creates the LoginService client for the core address on the first call and returns that same
 * instance on every later call; the lock keeps two threads from creating two clients.
 */
package com.belbevik.component_login;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;

/**
 * The account service, on the core address.
 */
public class ApiLogin {

    private static LoginService service;

    public static synchronized LoginService getInstance() {
        if (service == null) service = BaseApi.create(ApiConstance.API_CORE, LoginService.class);
        return service;
    }
}
