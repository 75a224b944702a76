package com.belbevik.core.net;

/**
 * The server's addresses. They all come from one setting, the system property "api.host"; by
 * default it is the stand-in server on this machine.
 */
public class ApiConstance {

    public static final String HOST = System.getProperty("api.host", "http://127.0.0.1:8866/");

    public static final String API_CORE = HOST + "core/";

    public static final String API_CQ = HOST + "cq/";

    public static final String API_JS_URL = HOST;

    public static final String API_UPLOAD_URL = HOST;
}
