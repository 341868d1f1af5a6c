/*
 * Checks the base activity, controller and view classes and the fragment helpers, using small
 * subclasses. The subclasses record each hook call in the shared calls list. The first test
 * asserts the order of those hooks across activity, controller and view, and that the view's
 * layout becomes the activity's content. The second test hosts LabelFragment instances in a plain
 * FrameLayout and runs each helper in turn. It drains the main looper after each helper call so
 * that the fragment state can be asserted.
 */
package net.zalralia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.zalralia.goethe.R;
import net.zalralia.goethe.library.ASCoreActionBarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 13: the base classes' hooks, controller and view, and the fragment helpers. */
@RunWith(RobolectricTestRunner.class)
public class CoreBaseClassesTest {

    /**
     * The list is static and so shared by every subclass; each test clears it before the activity
     * it checks is built.
     */
    static final List<String> calls = new ArrayList<>();
    /**
     * A fixed id for the host's container; it only has to be unique within HostActivity's views.
     */
    static final int CONTAINER = 0x7f0f0001;

    public static class PlainActivity extends ASCoreActivity {
        PlainController controller;
        /**
         * The controller is created in initController; PlainController builds its view in
         * initView.
         */
        public void initController() { calls.add("initController"); controller = new PlainController(this); }
        public void initValue() { calls.add("initValue"); }
        public void cleanUp() { calls.add("cleanUp"); }
    }

    public static class PlainController extends ASCoreController<PlainActivity> {
        PlainView view;
        public PlainController(PlainActivity activity) { super(activity); }
        public void initView() { view = new PlainView(this); }
        public void initValue() { calls.add("controller.initValue"); }
        public void cleanUp() { }
        public void onClick(View v) { }
    }

    public static class PlainView extends ASCoreView<PlainActivity, PlainController> {
        View takeQuiz;
        public PlainView(PlainController controller) { super(controller); }
        /**
         * The layout set here is the activity's, as the assertSame on takeQuizBtn below shows.
         */
        public void initLayout() { setContentView(R.layout.activity_main); takeQuiz = findViewById(R.id.takeQuizBtn); }
        public void initValue() { calls.add("view.initValue"); }
        public void cleanUp() { }
    }

    public static class BarActivity extends ASCoreActionBarActivity {
        /**
         * The theme is set before super.onCreate so it is in place when the base class builds the
         * activity.
         */
        protected void onCreate(Bundle state) { setTheme(R.style.AppTheme); super.onCreate(state); }
        public void initController() { calls.add("bar.initController"); }
        public void initValue() { calls.add("bar.initValue"); }
        public void cleanUp() { calls.add("bar.cleanUp"); }
    }

    public static class HostActivity extends ASCoreFragmentActivity {
        /**
         * The host has no layout file, so the container is made and given CONTAINER here, where
         * the hook runs before any fragment is added.
         */
        public void initController() {
            calls.add("host.initController");
            FrameLayout frame = new FrameLayout(this);
            frame.setId(CONTAINER);
            setContentView(frame);
        }
        public void initValue() { calls.add("host.initValue"); }
        public void cleanUp() { calls.add("host.cleanUp"); }
    }

    public static class LabelFragment extends ASCoreFragment {
        String label = "x";
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView view = new TextView(getActivity());
            view.setId(android.R.id.text1);
            return view;
        }
        /**
         * This runs after onCreateView, so the label set on the fragment before it is added shows
         * in its TextView.
         */
        public void initLayout() { ((TextView) findViewById(android.R.id.text1)).setText(label); }
        public void initValue() { }
        public void cleanUp() { }
    }

    @Test
    public void activitiesRunTheirHooksInOrderAndBuildTheirView() {
        calls.clear();
        ActivityController<PlainActivity> plain = Robolectric.buildActivity(PlainActivity.class).setup();
        // The order is the activity's initController first, then the view's and the controller's
        // initValue, and the activity's own initValue last.
        assertEquals(List.of("initController", "view.initValue", "controller.initValue", "initValue"), calls);
        assertSame(plain.get().findViewById(R.id.takeQuizBtn), plain.get().controller.view.takeQuiz);
        assertSame(plain.get(), plain.get().controller.getActivity());
        // cleanUp is the last hook recorded once the activity is destroyed.
        plain.pause().stop().destroy();
        assertEquals("cleanUp", calls.get(calls.size() - 1));

        calls.clear();
        Robolectric.buildActivity(BarActivity.class).setup().pause().stop().destroy();
        // The action-bar base runs the same three activity hooks, in the same order.
        assertEquals(List.of("bar.initController", "bar.initValue", "bar.cleanUp"), calls);
    }

    @Test
    public void fragmentHelpersActOnTheFragmentManager() {
        calls.clear();
        ActivityController<HostActivity> hostController = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity host = hostController.get();
        assertEquals(List.of("host.initController", "host.initValue"), calls);
        LabelFragment first = new LabelFragment();
        first.label = "first";
        // The final true adds the transaction to the back stack, which hasBackStack then reports.
        host.addFragment(CONTAINER, first, "first", true);
        // The helpers' changes take effect only after the main looper runs its pending work.
        idle();
        assertTrue(first.isAdded());
        assertEquals("first", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertTrue(host.hasBackStack());

        host.hideFragmentByTag("first");
        idle();
        assertTrue(first.isHidden());
        host.showFragment(first);
        idle();
        assertFalse(first.isHidden());
        host.detachFragmentByTag("first");
        idle();
        assertTrue(first.isDetached());
        host.attachFragment(first);
        idle();
        assertFalse(first.isDetached());

        LabelFragment second = new LabelFragment();
        // Replacing with the back stack removes the first fragment; popping the stack restores it
        // and removes the second.
        host.replaceFragment(CONTAINER, second, "second", true);
        idle();
        assertTrue(second.isAdded());
        assertFalse(first.isAdded());
        assertTrue(host.popBackStackImmediate());
        assertTrue(first.isAdded());
        assertFalse(second.isAdded());

        host.removeFragmentByTag("first");
        idle();
        assertFalse(first.isAdded());
        // Removing a tag that was never added must not throw.
        host.removeFragmentByTag("never added");
        idle();
        hostController.pause().stop().destroy();
        assertEquals("host.cleanUp", calls.get(calls.size() - 1));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
