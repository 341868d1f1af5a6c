/*
 * Covers the start-up flow: the first launch seeds the database and goes to language selection,
 * and a later launch goes straight to the home screen. A further test holds the splash screen's
 * background seeding on a latch, to show that the splash screen moves on only after seeding ends
 * and without blocking the main looper. The other tests check that a chosen language is stored
 * under "locale" and applied at once to the home screen's texts. They also check that screens
 * opened afterwards follow the switch.
 */
package net.zalralia.goethe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.zalralia.goethe.activity.AboutActivity;
import net.zalralia.goethe.activity.CategorySelectionActivity;
import net.zalralia.goethe.activity.MainActivity;
import net.zalralia.goethe.activity.SelectLanguageActivity;
import net.zalralia.goethe.activity.SplashScreenActivity;
import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Category;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Jobs 1, 2 and 4: first-run setup, picking a language and switching it on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLanguageTest {

    @Test
    public void firstRunSeedsOnceThenLaterStartOpensHome() throws Exception {
        // With no language chosen yet, a fresh launch ends on the language picker.
        AppDriver first = new AppDriver().launch();
        assertTrue(first.current instanceof SelectLanguageActivity);

        QuizSQLiteHelper db = new QuizSQLiteHelper(AppDriver.app());
        ArrayList<Category> categories = db.queryAllCategories();
        // The seeded data has 10 categories and 140 questions; the first category is
        // Housing/Wohnen and the tenth is Etikette in German.
        assertEquals(10, categories.size());
        assertEquals("Housing", categories.get(0).getName());
        assertEquals("Wohnen", categories.get(0).getNameDE());
        assertEquals("Etikette", categories.get(9).getNameDE());
        assertEquals(140, db.getNumQues());
        assertEquals(5, db.getNumQuesByCategory("Etiquette"));
        // getIdentifier returns 0 for a missing resource, so every question's image name must
        // match a drawable; the name is the failure message.
        for (Question q : db.queryAllQuestion()) {
            assertTrue(q.getImage(), AppDriver.app().getResources().getIdentifier(q.getImage(), "drawable", "net.zalralia.goethe") != 0);
        }
        // The category list is also cached in preferences as a JSON array of the same 10
        // categories.
        String json = SharedPrefs.getPreferenceString(AppDriver.app(), "categoryList", null);
        assertEquals(10, new Gson().fromJson(json, Category[].class).length);

        first.tap("englishBtn");
        // Once a language is picked, the next launch opens the home screen, and the unchanged
        // counts show that seeding was not repeated.
        AppDriver later = new AppDriver().launch();
        assertTrue(later.current instanceof MainActivity);
        assertEquals(10, db.queryCategoryCount());
        assertEquals(140, db.getNumQues());
    }

    @Test
    public void splashWaitsForSlowSeedingWithoutHoldingTheUiThread() throws Exception {
        // The latch holds each background task until it is released, or for at most 3 real
        // seconds.
        CountDownLatch seeding = new CountDownLatch(1);
        List<Thread> workers = new ArrayList<>();
        // Each AsyncTask runs on its own thread blocked on the latch, so seeding stays unfinished
        // while the main looper's clock moves forward.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread worker = new Thread(() -> {
                try {
                    seeding.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
                task.run();
            });
            workers.add(worker);
            worker.start();
        });
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Three seconds of main-looper time pass with seeding still held, and no activity may be
        // started, so moving on depends on seeding and not on a timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());

        seeding.countDown();
        // join() waits for the task's background part to finish before the looper runs whatever it
        // posted.
        workers.get(0).join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the release, one more second is enough to reach the language picker.
        assertEquals(SelectLanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingGermanOpensHomeInGerman() throws Exception {
        AppDriver app = new AppDriver().launch().tap("germanBtn");

        // Picking German stores "de" and marks a language as selected.
        assertEquals("de", SharedPrefs.getPreferenceString(AppDriver.app(), "locale", null));
        assertTrue(SharedPrefs.getPreferenceBoolean(AppDriver.app(), "isSelectedLang", false));
        assertTrue(app.current instanceof MainActivity);
        assertEquals("Quiz starten", app.text("takeQuizBtn"));
        // The switch button names the other language.
        assertEquals("English", app.text("switchLangBtn"));
    }

    @Test
    public void switchRedrawsHomeAtOnceAndLaterScreensFollow() throws Exception {
        AppDriver app = new AppDriver().launch().tap("englishBtn");
        assertEquals("Take the quiz", app.text("takeQuizBtn"));

        // The same activity's texts change in place, so the switch redraws home without a
        // relaunch.
        app.tap("switchLangBtn");
        assertEquals("de", SharedPrefs.getPreferenceString(AppDriver.app(), "locale", null));
        assertEquals("Quiz starten", app.text("takeQuizBtn"));
        assertEquals("Startseite", app.text("titleActionBar"));

        app.tap("aboutBtn");
        assertTrue(app.current instanceof AboutActivity);
        assertEquals("Herausgeber", app.text("hostTitleTV"));

        // Leaving About and finishing home means the next launch starts from the stored choice,
        // not from the activity still running.
        app.back();
        app.current.finish();
        app = new AppDriver().launch().tap("switchLangBtn");
        assertEquals("en", SharedPrefs.getPreferenceString(AppDriver.app(), "locale", null));
        assertEquals("Take the quiz", app.text("takeQuizBtn"));
        app.tap("takeQuizBtn");
        assertTrue(app.current instanceof CategorySelectionActivity);
        // A screen opened after switching back uses English too.
        assertEquals("Pick a category", app.text("titleActionBar"));
    }
}
