package com.belbevik.core.js;

import com.google.gson.JsonObject;

/**
 * One message of a web page's bridge: the event name (api), its data, and the index the page
 * matches the answer with. It keeps identity equality, as a key of WebViewModel's answers.
 */
public class RouteBean {

    /**
     * api is matched against the JsToAndroidRoute names.
     */
    private String api;
    /**
     * Echoed back in the reply, so the page can match the answer to its request.
     */
    private int index;
    private Data data;

    public String getApi() {
        return api;
    }

    public int getIndex() {
        return index;
    }

    public Data getData() {
        return data;
    }

    /** A fetch: the url and its options (method, get, post). */
    public static class Data {
        private String url;
        /**
         * Options stay as raw JSON (method, get, post) for the request code to read.
         */
        private JsonObject option;

        public String getUrl() {
            return url;
        }

        public JsonObject getOption() {
            return option;
        }
    }
}
