package net.zalralia.goethe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user and the system would: starts the manifest's launcher activity, runs the
 * app's clock, brings up each activity of this package that the app starts, brings back the one
 * below when an activity finishes without starting another, and taps views by id.
 */
public class AppDriver {

    public Activity current;
    private ActivityController<? extends Activity> controller;
    /** The activities below the current one, stopped, the nearest first. */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    /** The last intent the app started that no activity of this package handles. */
    public Intent lastOutsideIntent;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public AppDriver launch() throws Exception {
        String pkg = app().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(pkg, launchers.get(0).activityInfo.name);
        return open(main);
    }

    public AppDriver open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        current = controller.get();
        settle();
        return this;
    }

    /**
     * Runs the app's clock, following each activity it starts and going back to the one below when
     * the current one finishes, until the screen stays and nothing is left scheduled.
     */
    public void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null && !current.isFinishing()
                    && !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
                // The app still has work scheduled, such as the splash checking on its database
                // task's thread: wait for that thread in real time, as a user would.
                Thread.sleep(200);
                continue;
            }
            if (next == null && current.isFinishing() && !below.isEmpty()) {
                ActivityController<? extends Activity> finished = controller.pause();
                controller = below.pop().restart().resume().topActivityResumed(true);
                current = controller.get();
                finished.stop().destroy();
                continue;
            }
            if (next == null) {
                return;
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app().getPackageName())) {
                lastOutsideIntent = next;
                return;
            }
            ActivityController<? extends Activity> previous = controller;
            controller = Robolectric.buildActivity(activityClass(next), next).setup();
            current = controller.get();
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            } else {
                below.push(previous);
            }
        }
    }

    public PopupWindow popup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Finds a view by id name: in a showing popup first, then in the current window. */
    public View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", app().getPackageName());
        View view = popup() == null ? null : popup().getContentView().findViewById(id);
        return view != null ? view : current.getWindow().getDecorView().findViewById(id);
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** Taps the view, or the nearest parent that handles taps, then lets the app run. */
    public AppDriver tap(String idName) throws Exception {
        View view = find(idName);
        if (view == null) {
            throw new IllegalStateException("No view " + idName + " on " + current.getClass().getSimpleName());
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
        return this;
    }

    public AppDriver back() throws Exception {
        current.onBackPressed();
        settle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
