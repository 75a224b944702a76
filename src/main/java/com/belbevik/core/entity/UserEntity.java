package com.belbevik.core.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in user, as the server gives it and the local database keeps it.
 */
@Entity(tableName = "user")
public class UserEntity {

    /**
     * The user id is the key, so there is one row per id.
     */
    @PrimaryKey
    private int id;

    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
