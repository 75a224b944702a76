package com.belbevik.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The radio's background service; the main page stops it when the app exits.
 */
public class RadioService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
