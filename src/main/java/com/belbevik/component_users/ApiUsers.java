/*
 * Builds the user service on the core address on first request and then returns the same instance;
 * synchronization keeps concurrent first calls from building two.
 */
package com.belbevik.component_users;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;

/**
 * The user service, on the core address.
 */
public class ApiUsers {

    private static UsersService service;

    public static synchronized UsersService getInstance() {
        if (service == null) service = BaseApi.create(ApiConstance.API_CORE, UsersService.class);
        return service;
    }
}
