/*
 * Runs the splash screen: after a fixed two-second delay it opens the main screen if a language
 * was already chosen, or otherwise waits for database setup to finish and then opens the language
 * picker. startInitDB runs that setup on a background AsyncTask. The task inserts categories into
 * the database when the stored version code differs from the installed one, or when the question
 * count is zero. It then publishes the categories as JSON in shared preferences and a high-score
 * list in ProductConfig. The volatile completion flag is the state shared between the background
 * task and the UI-thread runnable.
 */
package net.zalralia.goethe.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.zalralia.goethe.app.ProductConfig;
import net.zalralia.goethe.controller.SplashScreenController;
import net.zalralia.goethe.database.DatabaseManager;
import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Category;
import net.zalralia.goethe.model.HighScoreItem;
import net.zalralia.library.ASCoreActivity;
import net.zalralia.library.utils.SharedPrefs;

public class SplashScreenActivity extends ASCoreActivity {

    private static final String TAG = "SplashScreenActivity";
    private static final boolean LOGD = false;
    private static final boolean LOGV = false;
    private static final boolean LOGE = false;
    private static final boolean ENABLE_LOG = true;

    private SplashScreenController mController;

    /**
     * Written by the background task at the end of initCategoryList and read by the polling
     * runnable on the UI thread; volatile makes that write visible across the two threads.
     */
    private volatile boolean isInitDBCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppsFlyerLib.sendTracking(getApplicationContext());
    }


    @Override
    public void initController() {
        mController = new SplashScreenController(this);
    }

    @Override
    public void initValue() {

        boolean isSelectedLang = SharedPrefs.getPreferenceBoolean(getApplicationContext(), "isSelectedLang", false);
        if (isSelectedLang) {
            // A language is already chosen, so there is no wait for the database: the main screen
            // opens 2000 ms after this call and the splash finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                    finish();
                }
            }, 2000);

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // wait until the database task has built the category list, checking again
                    // later instead of holding the UI thread
                    if (!isInitDBCompleted) {
                        new Handler().postDelayed(this, 100);
                        return;
                    }
                    startActivity(new Intent(SplashScreenActivity.this, SelectLanguageActivity.class));
                    finish();
                }
            }, 2000);

        }

    }


    @Override
    public void cleanUp() {

    }

    /**
     * Each call starts a new task; the language-picker path in initValue only moves on once a task
     * has reached the end of initCategoryList.
     */
    public void startInitDB() {
        new InitialDatabaseAsyncTask().execute();
    }

    private void initDatabase() {
        // Example: a stored code of 1 and an installed versionCode of 3 give false, so categories
        // are inserted again; with equal codes they are inserted only when getNumQues returns 0.
        boolean isUpToDate = checkDatabaseUpToDate();

        if (isUpToDate) {
            SharedPrefs.setPreference(getApplicationContext(), "isInsertedQuestion", true);

            QuizSQLiteHelper db = new QuizSQLiteHelper(getApplicationContext());
            if (db.getNumQues() == 0) {
                DatabaseManager dbManager = new DatabaseManager(getApplicationContext());
                dbManager.insertCategory();
            }

        } else {
            DatabaseManager dbManager = new DatabaseManager(getApplicationContext());
            dbManager.insertCategory();
        }


        // Runs on every path, so the category JSON and high-score list are rebuilt from the
        // database each time the task runs, whether or not anything was inserted.
        QuizSQLiteHelper db = new QuizSQLiteHelper(getApplicationContext());
        ArrayList<Category> cateList = db.queryAllCategories();
        initCategoryList(cateList);
    }

    private class InitialDatabaseAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread so database work does not block the splash; onPostExecute
            // does nothing, and completion is signalled through the flag instead.
            initDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    private boolean checkDatabaseUpToDate() {
        boolean result = true;

        // A missing preference reads as 1; if the package lookup fails currentVersion stays -1,
        // which differs from that default, so the database is reported as out of date.
        int saveVersionCode = SharedPrefs.getPreferenceInt(getApplicationContext(), "pref_version_code", 1);
        int currentVersion = -1;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (saveVersionCode != currentVersion) {
            result = false;
        }
        return result;
    }

    private void initCategoryList(ArrayList<Category> list) {
        Gson gson = new Gson();
        // This JSON string under categoryList is what CategoryAdapter.setCategoryList parses back
        // into Category objects.
        String categoryList = gson.toJson(list);
        SharedPrefs.setPreference(getApplicationContext(), "categoryList", categoryList);

        int size = list.size();
        ArrayList<HighScoreItem> highScoreList = null;
        // An empty category list leaves highScoreList null, so ProductConfig.highScoreList is set
        // to null rather than to an empty list.
        if (size > 0) {
            highScoreList = new ArrayList<HighScoreItem>();
            for (int i = 0; i < size; i++) {

                HighScoreItem item = new HighScoreItem();
                // Only the locale value en, which is also the default, selects the English name;
                // any other stored locale uses getNameDE.
                if (SharedPrefs.getPreferenceString(getApplicationContext(), "locale", "en").equals("en")) {
                    item.setCategory(list.get(i).getName());
                } else {
                    item.setCategory(list.get(i).getNameDE());
                }

                item.setScore(list.get(i).getHighscore());
                highScoreList.add(item);
            }
        }

        ProductConfig.highScoreList = highScoreList;
        // Set last, so the delayed runnable opens the language picker only once both lists are
        // published.
        isInitDBCompleted = true;
    }

}
