/*
 * Keeps one Room database of the stored channels in the file channel.db. getInstance builds it on
 * first use from BaseApp's application context and returns the same object after that.
 */
package com.belbevik.core.channeldao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belbevik.core.base.BaseApp;

/**
 * The local database of the home page's channels, one for the application.
 */
@Database(entities = {ChannelData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;
    private static Context owner;

    public static synchronized AppDatabase getInstance() {
        Context context = BaseApp.getAppContext();
        // The database is built on the first call, and built again when BaseApp returns a context
        // object other than the one it was made with. The method is synchronized, so two threads
        // cannot both build it at once.
        if (instance == null || owner != context) {
            // Main-thread queries are allowed, so ChannelDao calls may run on the UI thread.
            instance = Room.databaseBuilder(context, AppDatabase.class, "channel.db")
                    .allowMainThreadQueries()
                    .build();
            owner = context;
        }
        return instance;
    }

    public abstract ChannelDao ChannelDao();
}
