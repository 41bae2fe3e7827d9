package com.dramevio.qws.bkj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls itself sideways at a steady speed between startAutoScroll and
 * stopAutoScroll (used by the bumper game's endless strip).
 */
public class AutoRecyclerView extends RecyclerView {
    /** Pixels moved per step. */
    public static final int STEP = 3;
    /** Time between steps, about one frame. */
    public static final long DELAY = 16;

    public boolean running;

    public final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollBy(STEP, 0);
            postDelayed(this, DELAY);
        }
    };

    public AutoRecyclerView(Context context) {
        super(context);
    }

    public AutoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Already running: a second loop would double the speed.
        if (running) return;
        running = true;
        postDelayed(scrollTask, DELAY);
    }

    public void stopAutoScroll() {
        running = false;
        removeCallbacks(scrollTask);
    }
}
