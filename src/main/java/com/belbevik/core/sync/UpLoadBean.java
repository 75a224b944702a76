package com.belbevik.core.sync;

/**
 * The upload's parameters sent as JSON with every chunk: the app, the organisation, the file's
 * kind, the file's id (all its chunks share it) and, for images, the watermark.
 */
public class UpLoadBean {

    /**
     * No getters: these fields are only read when the bean becomes JSON, so a rename changes what
     * the server receives.
     */
    private final String app;
    private final String orgid;
    private final String fileType;
    private final String uuid;
    private final WaterMark watermark;

    public UpLoadBean(String app, String orgid, String fileType, String uuid) {
        // Without a watermark, which is left null.
        this(app, orgid, fileType, uuid, null);
    }

    public UpLoadBean(String app, String orgid, String fileType, String uuid, WaterMark watermark) {
        this.app = app;
        this.orgid = orgid;
        this.fileType = fileType;
        this.uuid = uuid;
        this.watermark = watermark;
    }
}
