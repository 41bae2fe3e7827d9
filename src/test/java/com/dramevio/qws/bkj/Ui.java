package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramevio.qws.bkj.bean.UpdateLevelEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: the main looper, the started activities and the views of the topmost dialog layer. */
public final class Ui {
    private Ui() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the home screen, which seeds the six game stores from the assets on a first start. */
    public static MainActivity home() {
        return start(MainActivity.class, null);
    }

    /** The next activity that {@code from} started, asserted to be of {@code type}. */
    public static Intent nextStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A view by id, looked up from the topmost dialog layer down to the screen. */
    public static <V extends View> V find(Activity activity, int id) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View view = decor.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) return (V) view;
        }
        return null;
    }

    public static void click(Activity activity, int id) {
        View view = find(activity, id);
        assertNotNull("no view to click: " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** Does the task flow's first task, then its second, each with its rewarded video closed. */
    public static void doBothTasks(Activity activity) {
        click(activity, R.id.tvDoFirstTask);
        idleFor(600);
        click(activity, R.id.tvDoSecondTask);
        idleFor(600);
    }

    /** How many dialog layers are shown over the activity's content. */
    public static int layers(Activity activity) {
        return ((ViewGroup) activity.getWindow().getDecorView()).getChildCount() - 1;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    /** Records the UpdateLevelEvents posted while it is registered. */
    public static class Events {
        public final List<UpdateLevelEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(UpdateLevelEvent event) {
            seen.add(event);
        }
    }

    public static Events events() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    /** The text of the latest toast (utilcode's toasts carry their own view with the message). */
    public static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
