package com.belbevik.component_users.entity;

/**
 * A collected item of another user's page (the page shows placeholders only).
 */
public class CollectEntity {
}
