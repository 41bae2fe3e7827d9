/*
 * Exercises library classes through their public methods alone: the runnable queue on the main
 * looper, two grid spacing decorations measured on a laid-out grid, the video player's prepare,
 * timer and surface handling, and the music service's release. Timing is driven by idling the main
 * looper for set amounts. Timer threads are found by comparing the set of live threads before and
 * after a call.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevio.qws.bkj.service.MusicService;

import app.decor.GridSpacing;
import app.decor.GridSpacingWithEdge;
import app.queue.RunnableQueue;
import app.util.VideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Library pieces with no caller in the app. */
public class LibraryPiecesTest extends HostTest {

    @Test
    public void runnableQueueRunsPostedAndDelayedAndRemovesCallbacks() {
        RunnableQueue queue = new RunnableQueue();
        List<String> ran = new ArrayList<>();
        queue.post(() -> ran.add("now"));
        queue.postDelayed(() -> ran.add("later"), 500);
        Runnable removed = () -> ran.add("removed");
        // The removed runnable is posted for 100 ms and taken off before it can run, so it never
        // appears.
        queue.postDelayed(removed, 100);
        queue.removeCallbacks(removed);
        // Idling with no time passing runs only the post with no delay.
        Ui.idle();
        assertEquals(List.of("now"), ran);
        // At 499 ms the 500 ms post is still pending; one more millisecond runs it.
        Ui.idleFor(499);
        assertEquals(List.of("now"), ran);
        Ui.idleFor(1);
        assertEquals(List.of("now", "later"), ran);
        // A further second runs nothing, so each delayed post runs once.
        Ui.idleFor(1000);
        assertEquals(List.of("now", "later"), ran);
    }

    @Test
    public void gridSpacingsGiveTheirOffsets() {
        // 3 columns, spacing 30: neighbours 20 apart with no outer edge (top 8 from row 2 on) ...
        assertEquals("[0 0 20 0][10 0 10 0][20 0 0 0][0 8 20 0]", offsets(new GridSpacing(3, 30, 8)));
        // ... or 30 apart with 30 at the edges and between the rows.
        assertEquals("[30 30 10 30][20 30 20 30][10 30 30 30][30 0 10 30]",
                offsets(new GridSpacingWithEdge(3, 30, true)));
        // Without the edge flag the side offsets equal the plain spacing's, and only the top of
        // the second row changes, to the spacing of 30. In every string each item's left and right
        // add up to the same amount, 20 without edges and 40 with them, for example 30+10 and
        // 20+20.
        assertEquals("[0 0 20 0][10 0 10 0][20 0 0 0][0 30 20 0]",
                offsets(new GridSpacingWithEdge(3, 30, false)));
    }

    @Test
    public void videoPlayerPreparesEachPlayAndItsTimerRunsUntilRelease() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        List<MediaPlayer> prepared = new ArrayList<>();
        // The thread set is taken before construction, so the timer found right after construction
        // is a new one.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        VideoPlayer player = new VideoPlayer(null, null, prepared::add);
        Thread timer = newTimerThread(before);
        player.play("https://example.com/a.mp4");
        Ui.idle();
        // The prepared callback received exactly the player's current media player, once.
        assertEquals(List.of(player.mediaPlayer), prepared);
        player.release();
        // Release must end the timer thread: join waits up to a second, and then the thread must
        // be dead.
        timer.join(1000);
        assertFalse(timer.isAlive());
        before = Thread.getAllStackTraces().keySet();
        player.play("https://example.com/b.mp4");
        // The second timer is looked for right after the second play, so that play must start a
        // new timer once the old one has ended.
        timer = newTimerThread(before);
        Ui.idle();
        assertEquals(2, prepared.size());
        // Each play after a release prepares a new media player.
        assertNotSame(prepared.get(0), prepared.get(1));
        player.release();
        timer.join(1000);
        assertFalse(timer.isAlive());
        // The manifest declares the (callerless) music service.
        assertNotNull(context.getPackageManager().resolveService(new Intent(context, MusicService.class), 0));
    }

    @Test
    public void videoPlayerWiresEachNewPlayerToItsSurface() {
        Context context = RuntimeEnvironment.getApplication();
        SurfaceView surface = new SurfaceView(context);
        VideoPlayer player = new VideoPlayer(surface, null, null);
        SurfaceHolder holder = surface.getHolder();
        // Creating, destroying and creating the surface again before play must still leave the new
        // player wired with the video player as its prepare listener.
        player.surfaceCreated(holder);
        player.surfaceDestroyed(holder); // the app goes to the background and comes back
        player.surfaceCreated(holder);
        player.play("https://example.com/a.mp4");
        assertSame(player, shadowOf(player.mediaPlayer).getOnPreparedListener());
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(player.mediaPlayer).getTheAudioStreamType());

        MediaPlayer first = player.mediaPlayer;
        // Makes setting this url throw an IOException in the shadow, so play takes its failing
        // path.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://example.com/gone.mp4"), new IOException("gone"));
        player.play("https://example.com/gone.mp4"); // the rescue play replaces the player
        // The first player is ended, and a new one replaces it, again with the video player as its
        // listener.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, player.mediaPlayer);
        assertSame(player, shadowOf(player.mediaPlayer).getOnPreparedListener());

        player.release();
        SeekBar seekBar = new SeekBar(context);
        // The test passes only if this call after release returns without throwing.
        player.onStopTrackingTouch(seekBar); // a drag after release seeks nothing
    }

    @Test
    public void musicServiceReleasesItsPlayer() {
        MusicService service = Robolectric.buildService(MusicService.class).create().destroy().get();
        // Destroying the service must release its player, leaving it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(service.player).getState());
    }

    /** The one timer thread started since {@code before}. */
    private static Thread newTimerThread(Set<Thread> before) {
        List<Thread> started = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads of java.util.Timer are named "Timer-" followed by a number; other threads
            // started meanwhile are ignored.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) started.add(thread);
        }
        // Exactly one new timer thread must exist.
        assertEquals(1, started.size());
        return started.get(0);
    }

    /** left top right bottom of the first four items of a laid-out 3-column grid with the decoration. */
    private static String offsets(RecyclerView.ItemDecoration decoration) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.addItemDecoration(decoration);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Each item fills its column and is 50 px tall, so six items make two rows of
                // three.
                item.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Six items give a second row, which is needed to see the row-top offset of the
                // fourth item.
                return 6;
            }
        });
        // An exact 300 by 600 measure and layout gives columns of 100 px and lays out all six
        // children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 600);
        StringBuilder out = new StringBuilder();
        Rect rect = new Rect();
        for (int i = 0; i < 4; i++) {
            // Asks the layout manager for each child's decoration insets, written as left, top,
            // right and bottom.
            grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(i), rect);
            out.append('[').append(rect.left).append(' ').append(rect.top).append(' ')
                    .append(rect.right).append(' ').append(rect.bottom).append(']');
        }
        return out.toString();
    }
}
