package com.belbevik.core.bean;

import java.io.Serializable;

/**
 * A newer version of the app the server offers: its name, what changed, where to download it,
 * and whether the update is required.
 */
public class UpdateBean implements Serializable {

    /**
     * Serializable, so it can travel in an Intent or Bundle; every field must stay serializable.
     */
    private String version;
    private String content;
    private String url;
    /**
     * False when absent; CommonBaseViewModel stores it under "force_to_update".
     */
    private boolean force;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
