/*
 * Checks three rules by running the real app under Robolectric. The category list published to
 * preferences must match the database field by field. A changed stored version code must clear the
 * played list without inserting questions or categories again. The blur must return a scaled,
 * blurred copy and leave the source as it was.
 */
package net.zalralia.goethe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Category;
import net.zalralia.goethe.util.ImageManager;
import net.zalralia.library.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the jobs rest on: the published category list, the version check, the blur. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    private final Context context = AppDriver.app();

    @Test
    public void categoryListRoundTripsAllFields() throws Exception {
        new AppDriver().launch().tap("englishBtn");
        QuizSQLiteHelper db = new QuizSQLiteHelper(context);
        db.updateHighScore("Leisure", "en", 65);
        // A second launch after the score update makes the app publish the list again, now holding
        // the new score.
        new AppDriver().launch();

        // Gson maps the JSON array back onto Category by field name, so this reads exactly what
        // the app wrote.
        Category[] published = new Gson().fromJson(SharedPrefs.getPreferenceString(context, "categoryList", null), Category[].class);
        ArrayList<Category> stored = db.queryAllCategories();
        for (int i = 0; i < stored.size(); i++) {
            assertEquals(stored.get(i).getId(), published[i].getId());
            assertEquals(stored.get(i).getName(), published[i].getName());
            assertEquals(stored.get(i).getNameDE(), published[i].getNameDE());
            assertEquals(stored.get(i).getHighscore(), published[i].getHighscore());
        }
        // The fifth stored category is expected to be Leisure, so the score of 65 set above must
        // appear in its published entry.
        assertEquals(65, published[4].getHighscore());
    }

    @Test
    public void versionChangeResetsPlayedListWithoutSeedingTwice() throws Exception {
        new AppDriver().launch().tap("englishBtn");
        SharedPrefs.setPreference(context, "wasPlayedCategories", "Housing");
        new AppDriver().launch();
        assertEquals("Housing", SharedPrefs.getPreferenceString(context, "wasPlayedCategories", null));

        // Storing 3 makes the next launch see a different version. Afterwards the code is back at
        // 1, the played list is empty, and the counts stay at 140 questions and 10 categories.
        SharedPrefs.setPreference(context, "pref_version_code", 3);
        new AppDriver().launch();
        assertEquals("", SharedPrefs.getPreferenceString(context, "wasPlayedCategories", null));
        assertEquals(1, SharedPrefs.getPreferenceInt(context, "pref_version_code", 0));
        assertEquals(140, new QuizSQLiteHelper(context).getNumQues());
        assertEquals(10, new QuizSQLiteHelper(context).queryCategoryCount());
    }

    @Test
    public void fastBlurScalesACopyAndLeavesTheSource() {
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The left half is red and the right half blue, so a blur can mix them only near the
        // middle column.
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                source.setPixel(x, y, x < 20 ? Color.RED : Color.BLUE);
            }
        }
        // Scale 0.5 gives 20 by 10, and radius 2 averages up to five pixels per direction. Column
        // 0 averages columns 0 to 2, all red. Column 19 averages columns 17 to 19, all blue.
        // Column 10 averages columns 8 to 12, which cross the red-blue boundary.
        Bitmap blurred = ImageManager.fastBlur(source, 0.5f, 2);
        assertEquals(20, blurred.getWidth());
        assertEquals(10, blurred.getHeight());
        // The source still has its sharp edge, which shows that fastBlur worked on a copy.
        assertEquals(Color.RED, source.getPixel(19, 5));
        assertEquals(Color.BLUE, source.getPixel(20, 5));
        assertEquals(Color.RED, blurred.getPixel(0, 5));
        assertEquals(Color.BLUE, blurred.getPixel(19, 5));
        int edge = blurred.getPixel(10, 5);
        assertNotEquals(Color.RED, edge);
        assertNotEquals(Color.BLUE, edge);
        // Red and blue both have no green, so any average of them keeps green at 0.
        assertEquals(0, Color.green(edge));
    }
}
