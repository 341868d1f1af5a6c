/*
 * Drives the home menu and the high score, about and contact screens through AppDriver, as a user
 * would. Each home button must start its screen, and back from home must hand off to the launcher.
 * High scores must show every category in German, the about screen its section titles, and contact
 * a mail intent and two links.
 */
package net.zalralia.goethe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import net.zalralia.goethe.activity.AboutActivity;
import net.zalralia.goethe.activity.CategorySelectionActivity;
import net.zalralia.goethe.activity.ContactActivity;
import net.zalralia.goethe.activity.HighScoreActivity;
import net.zalralia.goethe.activity.MainActivity;
import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.library.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3, 10, 11 and 12: the home menu, high scores, about and contact. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Test
    public void homeButtonsOpenTheirScreensAndBackLeavesForLauncher() throws Exception {
        AppDriver app = new AppDriver().launch().tap("englishBtn");
        // One home visit after choosing a language puts the rating-reminder counter at 1. The
        // second launch at the end raises it to 2.
        assertEquals(1, SharedPrefs.getPreferenceInt(AppDriver.app(), "numEnterToRemindRating", 0));
        String[][] buttons = {{"takeQuizBtn", CategorySelectionActivity.class.getName()},
                {"showHighScoreBtn", HighScoreActivity.class.getName()},
                {"aboutBtn", AboutActivity.class.getName()}, {"contactBtn", ContactActivity.class.getName()}};
        for (String[] button : buttons) {
            // This uses performClick rather than tap, so the started screen is not opened and the
            // loop stays on home to try the next button. getNextStartedActivity takes each started
            // intent in turn.
            app.find(button[0]).performClick();
            assertEquals(button[1], shadowOf(app.current).getNextStartedActivity().getComponent().getClassName());
        }

        // Back on home starts the launcher's home intent. AppDriver records it as an outside
        // intent and does not follow it.
        app.back();
        assertEquals(Intent.ACTION_MAIN, app.lastOutsideIntent.getAction());
        assertTrue(app.lastOutsideIntent.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(app.current.isFinishing());

        new AppDriver().launch();
        assertEquals(2, SharedPrefs.getPreferenceInt(AppDriver.app(), "numEnterToRemindRating", 0));
    }

    @Test
    public void highScoresListEveryCategoryInCurrentLanguage() throws Exception {
        AppDriver app = new AppDriver().launch().tap("germanBtn");
        // The score is stored under the English name and "en", yet the German list must still show
        // 85 next to the German name.
        new QuizSQLiteHelper(AppDriver.app()).updateHighScore("Health", "en", 85);
        app.tap("showHighScoreBtn");
        ListView list = (ListView) app.find("highScoreListView");
        assertEquals(11, list.getAdapter().getCount());
        // Row 8 is expected to be Health, shown in German as Gesundheit.
        TextView name = list.getAdapter().getView(8, null, list).findViewById(R.id.categoryTV);
        TextView score = list.getAdapter().getView(8, null, list).findViewById(R.id.highScoreTV);
        assertEquals("Gesundheit", name.getText().toString());
        assertEquals("85", score.getText().toString());
        assertEquals("Bestenliste", app.text("titleActionBar"));
        // The screen's own back button finishes it, and AppDriver then brings back the home screen
        // below.
        app.tap("backBtn");
        assertTrue(app.current instanceof MainActivity);
    }

    @Test
    public void aboutShowsItsSections() throws Exception {
        AppDriver app = new AppDriver().launch().tap("englishBtn").tap("aboutBtn");
        assertEquals("About", app.text("titleActionBar"));
        assertEquals("Publisher", app.text("hostTitleTV"));
        assertEquals("Legal notice", app.text("legalTitleTV"));
        assertEquals("Development", app.text("developerTitleTV"));
    }

    @Test
    public void contactSendsMailToContactAddressAndShowsLinks() throws Exception {
        AppDriver app = new AppDriver().launch().tap("englishBtn").tap("contactBtn");
        assertTrue(app.current instanceof ContactActivity);
        // Sending feedback leaves the app. The chooser lands in lastOutsideIntent, and the intent
        // wrapped inside it must be a send to the contact address.
        app.tap("sendFeedbackBtn");
        Intent chooser = app.lastOutsideIntent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@quiz.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Each link text must carry exactly one URL span, so tapping it opens a web page.
        for (String link : new String[] {"moreInfoLinkTV", "morePractiseLinkTV"}) {
            CharSequence text = ((TextView) app.find(link)).getText();
            assertEquals(1, ((Spanned) text).getSpans(0, text.length(), URLSpan.class).length);
        }
        app.tap("backBtn");
        assertTrue(app.current instanceof MainActivity);
    }
}
