package net.zalralia.goethe.app;

import java.util.ArrayList;

import net.zalralia.goethe.model.HighScoreItem;

/**
 * Process-wide state that the screens share.
 */
public class ProductConfig {

    /**
     * Published by the splash screen and the high score screen.
     */
    public static ArrayList<HighScoreItem> highScoreList;

    /**
     * Set when the result screen opens the category picker; cleared when a quiz starts.
     */
    public static boolean isCategoryChanged = false;

    /**
     * Set when a quiz result is shown, so the category picker redraws its played marks.
     */
    public static boolean completeQuiz = false;

    /**
     * English name of the category being played.
     */
    public static String selectedCategory;
}
