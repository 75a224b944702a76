package com.belbevik.component_users.entity;

/**
 * A new-user task, shown as its picture.
 */
public class UserTaskEntity {

    /**
     * A drawable resource id, fixed when the task is made.
     */
    private final int drawableRes;

    public UserTaskEntity(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
