/*
 * Bound service that, when created, prepares a MediaPlayer on the home_level_bg.mp3 asset and
 * releases it when destroyed. The player is prepared but never started here.
 */
package com.dramevio.qws.bkj.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.io.IOException;

public class MusicService extends Service {

    public MediaPlayer player;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        try {
            AssetFileDescriptor fd = getAssets().openFd("home_level_bg.mp3");
            // The offset and length are needed because an asset descriptor points into the
            // packaged APK file rather than at a standalone file.
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * Declares no members, so binding yields a plain Binder that gives no access to the player.
     */
    public class LocalBinder extends Binder {
    }
}
