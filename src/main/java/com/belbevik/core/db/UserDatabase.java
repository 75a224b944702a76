/*
 * Gives the whole application one Room database file, "user.db", holding the user table.
 */
package com.belbevik.core.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.entity.UserEntity;

/**
 * The local database of the signed-in user, one for the application.
 */
@Database(entities = {UserEntity.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {

    private static UserDatabase instance;
    private static Context owner;

    // The method is synchronized, so at most one caller builds the database at a time. It builds a
    // new database when there is none yet, or when the application context differs from the one
    // the current database was built with.
    public static synchronized UserDatabase getInstance() {
        Context context = BaseApp.getAppContext();
        if (instance == null || owner != context) {
            instance = Room.databaseBuilder(context, UserDatabase.class, "user.db")
                    .allowMainThreadQueries()
                    .build();
            owner = context;
        }
        return instance;
    }

    public abstract UserDao getUserDao();
}
