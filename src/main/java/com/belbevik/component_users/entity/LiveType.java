package com.belbevik.component_users.entity;

/**
 * The kind of a user's live: a landscape or a portrait stream.
 */
public enum LiveType {
    /**
     * The names are sent lower-cased as the "type" query, so renaming a constant changes the
     * request.
     */
    LANDSCAPE, PORTRAIT
}
