/*
 * Checks the rating popup on the quiz result screen: which scores bring it up, and what each of
 * its three buttons stores in shared preferences. Each test opens CompleteQuizActivity through
 * result(). popupShown() decides whether the rating popup is up by looking for its title view. The
 * "later" case needs two fresh MainActivity starts before the popup returns. The "rate now" case
 * swaps the connectivity manager's active network to test an offline tap and an online tap.
 */
package net.zalralia.goethe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import net.zalralia.goethe.activity.CompleteQuizActivity;
import net.zalralia.goethe.activity.MainActivity;
import net.zalralia.goethe.app.ProductConfig;
import net.zalralia.library.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the rating popup after a good result, its conditions and its three buttons. */
@RunWith(RobolectricTestRunner.class)
public class RatingPopupTest {

    /**
     * Used to build the result intents and to read the preferences and connectivity service the
     * app uses.
     */
    private final Context context = AppDriver.app();

    @Before
    public void playedHousing() {
        // The field is static, so its value outlives a test in the same JVM; resetting it before
        // each test gives every result screen the same category.
        ProductConfig.selectedCategory = "Housing";
    }

    private AppDriver result(int score) throws Exception {
        // Both extras get the same score, so a call such as result(80) controls every value the
        // screen is given.
        Intent intent = new Intent(context, CompleteQuizActivity.class).putExtra("yourScore", score).putExtra("highScore", score);
        return new AppDriver().open(intent);
    }

    private boolean popupShown(AppDriver app) {
        // A popup counts only if its content holds rateTitleTV, so some other popup is not
        // mistaken for it; a null popup short-circuits before getContentView is called.
        return app.popup() != null && app.popup().getContentView().findViewById(R.id.rateTitleTV) != null;
    }

    @Test
    public void goodResultOffersRatingLaterWaitsForTwoHomeStarts() throws Exception {
        AppDriver app = new AppDriver().launch().tap("englishBtn");
        // 79 shows nothing while 80 below shows the popup, which pins the threshold between them.
        assertFalse(popupShown(result(79)));

        app = result(80);
        assertTrue(popupShown(app));
        app.tap("laterBtn");
        assertNull(app.popup());
        assertTrue(SharedPrefs.getPreferenceBoolean(context, "isLaterRating", false));
        // Choosing Later sets isLaterRating and restarts the home-start counter at 0; the -1
        // default proves the value was actually written.
        assertEquals(0, SharedPrefs.getPreferenceInt(context, "numEnterToRemindRating", -1));

        // Each setup() of MainActivity is one home start: after one, even a score of 100 gets no
        // popup; after the second, it appears again.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(popupShown(result(100)));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(popupShown(result(100)));
    }

    @Test
    public void neverStopsThePopup() throws Exception {
        AppDriver app = result(90);
        // disableRateBtn is the "never" choice; it sets notAllowRating, which keeps a later score
        // of 100 from showing the popup.
        app.tap("disableRateBtn");
        assertTrue(SharedPrefs.getPreferenceBoolean(context, "notAllowRating", false));
        assertFalse(popupShown(result(100)));
    }

    @Test
    public void rateNowOpensStorePageWhenOnlineAndWarnsWhenOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline; the original network is kept so it
        // can be restored below.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver app = result(90).tap("rateNowBtn");
        assertEquals("Your internet connection failed", ShadowToast.getTextOfLatestToast());
        // The offline tap only warns; notAllowRating stays false, so the popup can still be
        // offered later.
        assertFalse(SharedPrefs.getPreferenceBoolean(context, "notAllowRating", false));

        shadowOf(cm).setActiveNetworkInfo(online);
        app = result(90).tap("rateNowBtn");
        assertNotNull(app.lastOutsideIntent);
        assertEquals(Intent.ACTION_VIEW, app.lastOutsideIntent.getAction());
        // The store page is opened with a market URI for the app's own package.
        assertEquals("market://details?id=net.zalralia.goethe", app.lastOutsideIntent.getDataString());
        // Once the store page opens, the popup is switched off just as with the "never" choice.
        assertTrue(SharedPrefs.getPreferenceBoolean(context, "notAllowRating", false));
    }
}
