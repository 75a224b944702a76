package com.belbevik.core.net;

/**
 * The core server's services: init() on the core address, init_cq() on the content address.
 * init() also reads the upload server's chunk answers (see ChunkConverterFactory).
 */
public class ApiCore {

    private static CoreService core;
    private static CoreService cq;

    /**
     * Synchronized so callers that race on first use share one service. core and cq are separate
     * instances, each built once.
     */
    public static synchronized CoreService init() {
        if (core == null) core = BaseApi.create(ApiConstance.API_CORE, CoreService.class, new ChunkConverterFactory());
        return core;
    }

    public static synchronized CoreService init_cq() {
        if (cq == null) cq = BaseApi.create(ApiConstance.API_CQ, CoreService.class);
        return cq;
    }
}
