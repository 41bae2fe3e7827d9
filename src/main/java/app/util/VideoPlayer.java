/*
 * Wraps a MediaPlayer to play a video path on a SurfaceView and mirror playback progress to an
 * optional SeekBar and ProgressListener. A Timer task polls about every 26 ms and, while the
 * player is playing and the bar is not pressed, posts a message. handleMessage then reads position
 * and duration on the handler's thread. User drags go to the listener as they happen and seek the
 * player on release. release() and surfaceDestroyed() null the player, and play() builds a new
 * player and timer.
 */
package app.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, Handler.Callback,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    /**
     * Receives (position, duration) from handleMessage and (progress, max) while the user drags
     * the bar.
     */
    public ProgressListener progressListener;
    /**
     * Set on every new player, but surfaceCreated replaces it with this class's own onPrepared
     * once a surface exists.
     */
    public MediaPlayer.OnPreparedListener preparedListener;

    public SeekBar seekBar;

    public SurfaceHolder surfaceHolder;
    public MediaPlayer mediaPlayer;
    public Timer timer;

    /**
     * seekBar and surfaceView may be null; the matching listener and callback wiring is then
     * skipped.
     */
    public VideoPlayer(SurfaceView surfaceView, SeekBar seekBar, MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
        if (seekBar != null) {
            this.seekBar = seekBar;
            seekBar.setOnSeekBarChangeListener(this);
        }
        mediaPlayer = new MediaPlayer();
        if (surfaceView != null) {
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
        }
        if (preparedListener != null) {
            mediaPlayer.setOnPreparedListener(preparedListener);
        }

        timer = new Timer();
        // Runs about every 26 ms until release() cancels the timer; a later play() starts a new
        // one. The task handles a null player by doing nothing.
        timer.schedule(progressTask, 0, 26);
    }

    /**
     * progressTask and handler are field initializers, which run before the constructor body, so
     * both exist when the constructor schedules the task.
     */
    public TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            // Read once, since the UI thread may null the field at any time.
            MediaPlayer player = mediaPlayer;
            if (player == null) {
                return;
            }
            boolean playing = false;
            // isPlaying throws IllegalStateException in invalid player states; that case is
            // treated as not playing.
            try {
                playing = player.isPlaying();
            } catch (IllegalStateException e) {
            }
            if (playing) {
                // Skipping updates while the bar is pressed keeps the thumb under the user's
                // finger.
                if (getSeekBar(VideoPlayer.this) != null) {
                    if (!seekBar.isPressed()) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        }
    };

    public static SeekBar getSeekBar(VideoPlayer player) {
        return player.seekBar;
    }

    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
    }

    /**
     * 播放
     */
    public void play(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (preparedListener != null) {
                mediaPlayer.setOnPreparedListener(preparedListener);
            }
            // The new player gets the surface's display and callbacks again.
            if (surfaceHolder != null) {
                surfaceCreated(surfaceHolder);
            }
        }
        // release() cancelled the timer, so progress needs a new one.
        if (timer == null) {
            timer = new Timer();
            // A TimerTask cannot be scheduled a second time, so the cancelled progressTask is
            // wrapped in a fresh task that delegates to it.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    progressTask.run();
                }
            }, 0, 26);
        }
        // reset() returns the player to idle so a new source can follow earlier playback.
        // prepareAsync returns at once, and starting is left to whichever prepared listener is
        // installed.
        try {
            mediaPlayer.reset();
            // 设置播放的视频源
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure here, including one from setDataSource, triggers a single rescue
            // attempt. An IOException from that attempt is printed, while other exceptions it
            // throws reach the caller.
            e.printStackTrace();
            try {
                // 意外情况 尝试播放一次
                rescuePlay(path);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * 意外情况进行营救播放
     */
    public void rescuePlay(String path) throws IOException {
        // Blocks the calling thread for 160 ms before rebuilding the player. Unlike play(), it
        // does not recreate a cancelled timer.
        Log.i("LondonX", "rescue");
        try {
            // 暂停0.16s
            Thread.sleep(160);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The old player is released and replaced by one with the same listeners and display.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        if (preparedListener != null) {
            mediaPlayer.setOnPreparedListener(preparedListener);
        }
        if (surfaceHolder != null) {
            surfaceCreated(surfaceHolder);
        }
        mediaPlayer.reset();
        // 设置播放的视频源
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
    }

    /**
     * The timer is cancelled first so the task stops posting progress. Both fields become null,
     * and only play() recreates them.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (seekBar != null) {
            seekBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    /**
     * Size comes from the field and start goes to mp, which are the same player while only one
     * exists. A source with zero width or height is prepared but not started.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        int width = mediaPlayer.getVideoWidth();
        int height = mediaPlayer.getVideoHeight();
        if (height != 0 && width != 0) {
            mp.start();
        }
    }

    /**
     * Uses the stored surfaceHolder rather than the holder argument. Installing this as the
     * prepared listener replaces preparedListener, so onPrepared's auto-start applies from here
     * on.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no player (the surface was destroyed), play() wires the one it creates.
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // After this the player is null; play() creates a new one and reapplies the surface
            // callbacks.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Updates from handleMessage arrive with fromUser false and are ignored, so the listener gets
     * only drag positions here.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (progressListener != null) {
            progressListener.onProgress(progress, seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek bar's max is set to the duration in milliseconds, so its progress can be used
        // directly as a seek position. With no player (released) there is nothing to seek.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    /**
     * Runs on the handler's looper thread. The listener gets every reading even before getDuration
     * is positive, but the bar's max and progress are set only once a positive duration is known.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (mediaPlayer == null) {
            return false;
        }
        int progress = mediaPlayer.getCurrentPosition();
        int total = mediaPlayer.getDuration();
        if (progressListener != null) {
            progressListener.onProgress(progress, total);
        }
        if (total > 0) {
            if (seekBar != null) {
                seekBar.setMax(total);
                seekBar.setProgress(progress);
            }
        }
        return false;
    }

    /**
     * Handler(Callback) binds to the Looper of the thread constructing this object, so
     * construction must happen on a thread with a Looper, such as the main thread.
     */
    public Handler handler = new Handler(this);

    public interface ProgressListener {
        void onProgress(int progress, int total);
    }
}
