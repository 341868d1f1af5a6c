/*
 * Plays quizzes end to end through AppDriver: picking a category, answering with a popup after
 * each pick, leaving midway, and reading the result screen. Helpers find the answer button by its
 * shown text, so the tests do not depend on which button holds which answer. playQuiz answers a
 * whole quiz with a chosen number of wrong tries on the first question. The scores checked here
 * are 10 per question, 5 fewer for each wrong try, with the higher score kept as the high score.
 */
package net.zalralia.goethe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import net.zalralia.goethe.activity.CategorySelectionActivity;
import net.zalralia.goethe.activity.CompleteQuizActivity;
import net.zalralia.goethe.activity.MainActivity;
import net.zalralia.goethe.activity.QuestionActivity;
import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 to 8: the category picker, a quiz, leaving it, and its result screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {

    /**
     * Ids of the three answer buttons, which buttonFor searches in this order.
     */
    static final String[] ANSWER_BUTTONS = {"firstAnsBtn", "secondAnsBtn", "thirdAnsBtn"};

    static AppDriver home(String languageButton) throws Exception {
        return new AppDriver().launch().tap(languageButton);
    }

    static Question question(AppDriver app, int index) {
        // Reads the list held by the running quiz, so tests know the right answer without
        // hard-coding quiz content. It throws ClassCastException if the current screen is not the
        // quiz.
        return ((QuestionActivity) app.current).getQuestionList().get(index);
    }

    /** The id of the answer button showing the given text. */
    static String buttonFor(AppDriver app, String answer) {
        for (String id : ANSWER_BUTTONS) {
            // Matching is by exact text, so with two equal answers the first matching button would
            // win.
            if (app.text(id).equals(answer)) {
                return id;
            }
        }
        throw new AssertionError("No button shows " + answer);
    }

    /** Answers every question of the running quiz, the first after wrongTries wrong picks. */
    static void playQuiz(AppDriver app, int wrongTries) throws Exception {
        int count = ((QuestionActivity) app.current).getQuestionList().size();
        for (int i = 0; i < count; i++) {
            Question q = question(app, i);
            if (i == 0) {
                // wrongTries must be 0 to 2, the number of wrong answers a question has.
                String[] wrong = {q.getWrongAns1(), q.getWrongAns2()};
                for (int w = 0; w < wrongTries; w++) {
                    // Each wrong pick opens the popup, and confirming it stays on the same
                    // question.
                    app.tap(buttonFor(app, wrong[w])).tap("confirmBtn");
                }
            }
            // Confirming the right answer moves to the next question. After the last one, the app
            // opens the result screen.
            app.tap(buttonFor(app, q.getCorrectAns())).tap("confirmBtn");
        }
    }

    @Test
    public void pickerShowsTenNamedTilesMarksPlayedAndOpensQuiz() throws Exception {
        // The played list is cleared before launch and set after it, so Shopping is the only
        // played category when the picker opens.
        SharedPrefs.setPreference(AppDriver.app(), "wasPlayedCategories", "");
        AppDriver app = home("germanBtn");
        SharedPrefs.setPreference(AppDriver.app(), "wasPlayedCategories", "Shopping");
        app.tap("takeQuizBtn");
        GridView grid = (GridView) app.find("categoryGridView");
        assertEquals(10, grid.getAdapter().getCount());
        // Tile 2 is Shopping, named Einkaufen in German, and shows the played mark. Tile 0 was not
        // played, so its mark is hidden but keeps its space.
        View tile = grid.getAdapter().getView(2, null, grid);
        assertEquals("Einkaufen", ((TextView) tile.findViewById(R.id.categoryNameTV)).getText().toString());
        assertNotNull(((ImageView) tile.findViewById(R.id.categoryImView)).getDrawable());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.played_state_imView).getVisibility());
        assertEquals(View.INVISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.played_state_imView).getVisibility());

        // The child is clicked and settled by hand, because tap finds views by id and every tile
        // shares the same ids, so it would reach only the first tile.
        grid.getChildAt(5).performClick();
        app.settle();
        assertTrue(app.current instanceof QuestionActivity);
        // The quiz receives the category's English name in the intent extra, whatever language is
        // shown.
        assertEquals("Money & Banking", app.current.getIntent().getStringExtra("selectedCategory"));

        // Back asks first, and okBtn confirms leaving, which returns to the picker below.
        app.back().tap("okBtn");
        assertTrue(app.current instanceof CategorySelectionActivity);
        app.back();
        assertTrue(app.current instanceof MainActivity);
    }

    @Test
    public void quizShowsQuestionPopupsAndScoresToResult() throws Exception {
        // Tapping categoryNameTV hits the first tile, which is Housing.
        AppDriver app = home("englishBtn").tap("takeQuizBtn").tap("categoryNameTV");
        assertEquals("Question 1/10", app.text("titleActionBar"));
        Question first = question(app, 0);
        assertEquals(10, ((QuestionActivity) app.current).getQuestionList().size());
        assertEquals("Housing", first.getCategoryName());
        assertEquals(first.getQuestion(), app.text("questionTV"));
        assertEquals(first.getPhotoCredit(), app.text("photoCreditTV"));
        assertTrue(((ImageView) app.find("questionImView")).getDrawable() instanceof BitmapDrawable);
        HashSet<String> shown = new HashSet<>();
        for (String id : ANSWER_BUTTONS) {
            shown.add(app.text(id));
        }
        assertEquals(new HashSet<>(Arrays.asList(first.getCorrectAns(), first.getWrongAns1(), first.getWrongAns2())), shown);

        // A wrong pick opens the popup titled Wrong! with that answer's explanation. Confirming it
        // keeps the same question on screen.
        app.tap(buttonFor(app, first.getWrongAns2()));
        assertEquals("Wrong!", app.text("titleDialog"));
        assertEquals(first.getDescWrong2(), app.text("descriptionTV"));
        app.tap("confirmBtn");
        assertEquals(first.getQuestion(), app.text("questionTV"));

        app.tap(buttonFor(app, first.getCorrectAns()));
        assertEquals("Correct!", app.text("titleDialog"));
        assertEquals(first.getDescCorrect(), app.text("descriptionTV"));
        app.tap("confirmBtn");
        assertEquals("Question 2/10", app.text("titleActionBar"));
        assertEquals(question(app, 1).getQuestion(), app.text("questionTV"));

        // One wrong try on the first question: 5 + 9 * 10.
        for (int i = 1; i < 10; i++) {
            app.tap(buttonFor(app, question(app, i).getCorrectAns())).tap("confirmBtn");
        }
        assertTrue(app.current instanceof CompleteQuizActivity);
        // This is the first score in the category, so it is also the new high score, and the
        // database now stores it.
        assertEquals(95, app.current.getIntent().getIntExtra("yourScore", -1));
        assertEquals(95, app.current.getIntent().getIntExtra("highScore", -1));
        assertEquals(95, new QuizSQLiteHelper(AppDriver.app()).queryCategory("Housing").getHighscore());
    }

    @Test
    public void scoreCountsWrongTriesAndKeepsTheBestHighScore() throws Exception {
        AppDriver app = home("englishBtn").tap("takeQuizBtn").tap("categoryNameTV");
        // Two wrong tries leave the first question at 0 points, so the score is 9 * 10 = 90.
        playQuiz(app, 2);
        assertEquals("90", app.text("scoreTV"));
        assertEquals("90", app.text("highScorePntTV"));

        // Try again reopens the quiz for the same category and passes its name again.
        app.tap("tryAgainBtn");
        assertTrue(app.current instanceof QuestionActivity);
        assertEquals("Housing", app.current.getIntent().getStringExtra("selectedCategory"));
        playQuiz(app, 0);
        assertEquals("100", app.text("scoreTV"));
        assertEquals("100", app.text("highScorePntTV"));

        app.tap("tryAgainBtn");
        // One wrong try scores 95, which is below the stored 100, so the high score stays at 100.
        playQuiz(app, 1);
        assertEquals("95", app.text("scoreTV"));
        assertEquals("100", app.text("highScorePntTV"));
    }

    @Test
    public void backDuringQuizAsksFirstAndCancelStays() throws Exception {
        AppDriver app = home("englishBtn").tap("takeQuizBtn").tap("categoryNameTV");
        // Back during a quiz opens a confirmation popup instead of leaving.
        app.back();
        assertEquals("Leave the quiz?", app.text("warningTitleTV"));
        app.tap("cancelBtn");
        // Cancel closes the popup, and popup() returns null once nothing is showing.
        assertNull(app.popup());
        assertTrue(app.current instanceof QuestionActivity);
        assertTrue(!app.current.isFinishing());

        app.back().tap("okBtn");
        assertTrue(app.current instanceof CategorySelectionActivity);
    }

    @Test
    public void resultMarksPlayedAndItsButtonsLeadOn() throws Exception {
        AppDriver app = home("englishBtn").tap("takeQuizBtn").tap("categoryNameTV");
        playQuiz(app, 2);
        SharedPrefs.setPreference(AppDriver.app(), "notAllowRating", true);
        // Finishing the quiz records its category in the played list.
        assertEquals("Housing", SharedPrefs.getPreferenceString(AppDriver.app(), "wasPlayedCategories", ""));

        app.tap("changeCategoryBtn");
        assertTrue(app.current instanceof CategorySelectionActivity);
        GridView grid = (GridView) app.find("categoryGridView");
        // Child 0 is Housing, just played, so the picker opened from the result shows its mark.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.played_state_imView).getVisibility());

        // A result screen opened directly, with chosen scores and nothing below it.
        Intent result = new Intent(AppDriver.app(), CompleteQuizActivity.class).putExtra("yourScore", 40).putExtra("highScore", 90);
        app = new AppDriver().open(result);
        assertEquals("40", app.text("scoreTV"));
        // With nothing below, reaching home means the result screen started it on back, and home
        // then starts nothing further.
        app.back();
        assertTrue(app.current instanceof MainActivity);
        assertTrue(shadowOf(app.current).getNextStartedActivity() == null);
    }
}
